/*
 * The API server stand-in's answers (see ApiServer) for accounts: captchas, register, login with
 * the password or with an issued captcha, the user's info read and changed, verifications.
 * WeChat sign-in is a service that isn't rebuilt: it is refused.
 */
package apiserver;

import static apiserver.ApiServer.open;
import static apiserver.ApiServer.user;

import com.obririx.api.business.protobuf.CaptchaLoginRequest;
import com.obririx.api.business.protobuf.EmailVerificationRequest;
import com.obririx.api.business.protobuf.GetCaptchaRequest;
import com.obririx.api.business.protobuf.GetRegistCaptchaRequest;
import com.obririx.api.business.protobuf.GetUserInfoRequest;
import com.obririx.api.business.protobuf.IdVerificationRequest;
import com.obririx.api.business.protobuf.LoginRequest;
import com.obririx.api.business.protobuf.LoginType;
import com.obririx.api.business.protobuf.MobileVerificationRequest;
import com.obririx.api.business.protobuf.User;
import com.obririx.api.business.protobuf.UserInfoItem;
import com.obririx.api.business.protobuf.UserInfoModifyReq;
import com.obririx.api.business.protobuf.UserInfoOption;
import com.obririx.api.business.protobuf.UserInfoSection;
import com.obririx.api.business.protobuf.UserInfoTemplate;
import com.obririx.api.business.protobuf.UserInfoType;
import com.obririx.api.business.protobuf.UserRegistRequest;
import com.obririx.api.business.protobuf.ValidateCaptchaRequest;
import com.obririx.api.business.protobuf.WechatBindRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class UserRoutes {
    private UserRoutes() {
    }

    static final int ITEM_AVATAR = 1, ITEM_NICKNAME = 2, ITEM_SEX = 3, ITEM_INTRODUCTION = 4;

    static void register() {
        final Store s = ApiServer.store;

        open("/app/sms/getCaptcha", GetCaptchaRequest.ADAPTER, c -> {
            // No number: the code goes to the logged-in user's own mobile (the withdraw password check).
            s.newCaptcha(c.need().mobile == null || c.req.mobile.isEmpty() ? c.me().mobile : c.req.mobile);
            return null;
        });
        open("/app/user/getRegistCaptcha", GetRegistCaptchaRequest.ADAPTER, c -> {
            if (s.accountByName(c.need().mobile) != null) {
                throw new ApiServer.ApiError(ApiServer.ERROR_MOBILE_EXIST, "此手机号码已注册");
            }
            s.newCaptcha(c.req.mobile);
            return null;
        });
        open("/app/sms/validateCaptcha", ValidateCaptchaRequest.ADAPTER, c -> {
            checkCaptcha(s, c.need().mobile, c.req.captcha);
            return null;
        });
        open("/app/user/regist", UserRegistRequest.ADAPTER, c -> {
            UserRegistRequest r = c.need();
            if (s.accountByName(r.loginName) != null) {
                throw new ApiServer.ApiError(ApiServer.ERROR_MOBILE_EXIST, "此手机号码已注册");
            }
            checkCaptcha(s, r.loginName, r.captcha);
            Store.Account a = new Store.Account();
            a.id = s.newId();
            a.loginName = r.loginName;
            a.mobile = Store.mobileOf(r.loginName);
            a.mobileVerified = true;
            a.password = r.password;
            a.nickname = "用户" + a.mobile.substring(Math.max(0, a.mobile.length() - 4));
            s.accounts.put(a.id, a);
            return null;
        });
        open("/app/login", LoginRequest.ADAPTER, c -> {
            LoginRequest r = c.need();
            if (r.loginType != LoginType.SYSTEM) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "此登录方式不可用");
            }
            Store.Account a = r.loginName == null ? null : s.accountByName(r.loginName);
            if (a == null) {
                throw new ApiServer.ApiError(ApiServer.ERROR_LOGINNAME_NOT_EXIST, "用户名不存在");
            }
            if (a.password == null || !a.password.equalsIgnoreCase(r.password)) {
                throw new ApiServer.ApiError(ApiServer.ERROR_PWD, "密码错误");
            }
            return loggedIn(s, a);
        });
        open("/app/captchaLogin", CaptchaLoginRequest.ADAPTER, c -> {
            CaptchaLoginRequest r = c.need();
            checkCaptcha(s, r.mobile, r.Captcha);
            Store.Account a = s.accountByName(r.mobile);
            if (a == null) {
                throw new ApiServer.ApiError(ApiServer.ERROR_LOGINNAME_NOT_EXIST, "用户名不存在");
            }
            a.mobileVerified = true;
            return loggedIn(s, a);
        });
        open("/app/user/getUserInfo", GetUserInfoRequest.ADAPTER, c -> {
            Store.Account a = s.account(c.need().uid);
            // The user's own info carries no token: the app keeps the one it holds.
            return s.user(a, c.user == a);
        });
        user("/app/user/modifyUserInfo", User.ADAPTER, c -> {
            Store.Account me = c.me();
            User u = c.need();
            if (u.nickname != null && !u.nickname.isEmpty()) me.nickname = u.nickname;
            if (u.avatar != null) me.avatar = u.avatar;
            if (u.sex != null) me.sex = u.sex;
            if (u.introduction != null) me.introduction = u.introduction;
            return null;
        });
        user("/app/user/v2/getUserInfo", null, c -> template(c.me()));
        user("/app/user/v2/modifyUserInfo", UserInfoModifyReq.ADAPTER, c -> {
            Store.Account me = c.me();
            for (UserInfoItem item : c.need().itemList) {
                String v = item.val == null ? "" : item.val;
                switch (item.id) {
                    case ITEM_AVATAR: me.avatar = v; break;
                    case ITEM_NICKNAME:
                        if (v.isEmpty()) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "昵称不能为空");
                        me.nickname = v;
                        break;
                    case ITEM_SEX: me.sex = "2".equals(v) ? 2 : 1; break;
                    case ITEM_INTRODUCTION: me.introduction = v; break;
                    default: throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "不能修改的资料: " + item.id);
                }
            }
            return null;
        });
        user("/app/user/mobileVerify", MobileVerificationRequest.ADAPTER, c -> {
            String mobile = c.need().mobile == null || c.req.mobile.isEmpty() ? c.me().mobile : c.req.mobile;
            checkCaptcha(s, mobile, c.req.captcha);
            c.me().mobile = Store.mobileOf(mobile);
            c.me().mobileVerified = true;
            return null;
        });
        user("/app/user/submitEmailVerification", EmailVerificationRequest.ADAPTER, c -> {
            String email = c.need().email;
            if (email == null || !email.contains("@")) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "邮箱格式不正确");
            }
            c.me().email = email;
            return null;
        });
        user("/app/user/saveIdVerification/v2", IdVerificationRequest.ADAPTER, c -> {
            if (c.need().imgUrls.isEmpty()) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请上传证件照片");
            }
            c.me().idVerified = true;
            return null;
        });
        ApiServer.Handler<WechatBindRequest> noWechat = c -> {
            throw new ApiServer.ApiError(9, "微信授权失败");
        };
        user("/app/user/wechatBind", WechatBindRequest.ADAPTER, noWechat);
        user("/app/user/wechatBindForG", WechatBindRequest.ADAPTER, noWechat);
    }

    private static void checkCaptcha(Store s, String mobile, String captcha) throws ApiServer.ApiError {
        if (!s.takeCaptcha(mobile, captcha)) {
            throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "验证码错误");
        }
    }

    private static User loggedIn(Store s, Store.Account a) {
        return s.user(a, true).newBuilder().token(s.login(a)).build();
    }

    private static UserInfoTemplate template(Store.Account me) {
        List<UserInfoItem> items = new ArrayList<>();
        items.add(new UserInfoItem.Builder().id(ITEM_AVATAR).title("头像").type(UserInfoType.AVATAR).editable(true)
                .val(me.avatar).text(me.avatar).build());
        items.add(new UserInfoItem.Builder().id(ITEM_NICKNAME).title("昵称").type(UserInfoType.TEXT).notNull(true)
                .editable(true).val(me.nickname).text(me.nickname).build());
        items.add(new UserInfoItem.Builder().id(ITEM_SEX).title("性别").type(UserInfoType.RADIO).editable(true)
                .val(String.valueOf(me.sex)).text(me.sex == 2 ? "女" : "男")
                .optionList(Arrays.asList(new UserInfoOption("1", "男"), new UserInfoOption("2", "女"))).build());
        items.add(new UserInfoItem.Builder().id(ITEM_INTRODUCTION).title("简介").type(UserInfoType.TEXT_AREA)
                .editable(true).val(me.introduction).text(me.introduction).build());
        return new UserInfoTemplate(Arrays.asList(new UserInfoSection("基本资料", items)));
    }
}
