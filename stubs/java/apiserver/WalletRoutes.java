/*
 * The API server stand-in's answers (see ApiServer) for the wallet: balance, the accounts that
 * money is drawn to, the withdrawal password, withdrawals and the bills that income and
 * withdrawals leave.
 */
package apiserver;

import static apiserver.ApiServer.user;

import com.obririx.api.business.protobuf.AccountListResponse;
import com.obririx.api.business.protobuf.Bill;
import com.obririx.api.business.protobuf.BillDetail;
import com.obririx.api.business.protobuf.BillDetailRequest;
import com.obririx.api.business.protobuf.BillItem;
import com.obririx.api.business.protobuf.BillListRequest;
import com.obririx.api.business.protobuf.BillListResponse;
import com.obririx.api.business.protobuf.BillSection;
import com.obririx.api.business.protobuf.BillType;
import com.obririx.api.business.protobuf.DeleteAccountRequest;
import com.obririx.api.business.protobuf.MyPoint;
import com.obririx.api.business.protobuf.OrderState;
import com.obririx.api.business.protobuf.UserAccount;
import com.obririx.api.business.protobuf.UserPoint;
import com.obririx.api.business.protobuf.UserPointListRequest;
import com.obririx.api.business.protobuf.UserPointListResponse;
import com.obririx.api.business.protobuf.ValidWithdrawPwdResponse;
import com.obririx.api.business.protobuf.ValidWithdrawPwdStateCode;
import com.obririx.api.business.protobuf.Wallet;
import com.obririx.api.business.protobuf.WithdrawPasswordRequest;
import com.obririx.api.business.protobuf.WithdrawRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

final class WalletRoutes {
    private WalletRoutes() {
    }

    static final class BillRec {
        long id, userId, createTime;
        BillType type;
        String orderNo, name, description;
        float amount, remain;
    }

    /** Bill filter of BillListRequest: 0 all, 1 income, 2 withdrawals. */
    static final int FILTER_INCOME = 1, FILTER_WITHDRAW = 2;

    static void register() {
        final Store s = ApiServer.store;

        user("/app/wallet/viewBalance", null, c -> wallet(s, c.me()));
        user("/app/wallet/accountList", null, c -> new AccountListResponse(accounts(s, c.me())));
        user("/app/wallet/addAccount", UserAccount.ADAPTER, c -> {
            UserAccount a = c.need();
            if (a.account == null || a.account.isEmpty() || a.accountType == null) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请填写完整的账户");
            }
            int id = (int) s.newId();
            boolean first = accounts(s, c.me()).isEmpty();
            s.payAccounts.add(a.newBuilder().id(id).isDefault(first || Boolean.TRUE.equals(a.isDefault)).build());
            s.payAccountOwners.put(id, c.me().id);
            return null;
        });
        user("/app/wallet/deleteAccount", DeleteAccountRequest.ADAPTER, c -> {
            for (UserAccount a : accounts(s, c.me())) {
                if (a.id.equals(c.need().id)) {
                    s.payAccounts.remove(a);
                    return null;
                }
            }
            throw ApiServer.notFound("账户");
        });
        user("/app/wallet/addWithdrawPwd", WithdrawPasswordRequest.ADAPTER, c -> {
            if (c.need().password == null || c.req.password.isEmpty()) {
                throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "密码不能为空");
            }
            c.me().withdrawPassword = c.req.password;
            return null;
        });
        user("/app/wallet/validateWithdrawPwd", WithdrawPasswordRequest.ADAPTER, c -> {
            String kept = c.me().withdrawPassword;
            if (kept == null) return new ValidWithdrawPwdResponse(ValidWithdrawPwdStateCode.PASSWORD_EMPTY, "请先设置提现密码");
            if (!kept.equalsIgnoreCase(c.need().password)) {
                return new ValidWithdrawPwdResponse(ValidWithdrawPwdStateCode.PASSWORD_ERROR, "提现密码错误");
            }
            return new ValidWithdrawPwdResponse(ValidWithdrawPwdStateCode.VALID_SUCCESS, "");
        });
        user("/app/wallet/applyWithdraw", WithdrawRequest.ADAPTER, c -> {
            WithdrawRequest r = c.need();
            Store.Account me = c.me();
            if (me.withdrawPassword == null) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请先设置提现密码");
            if (r.fee == null || r.fee <= 0) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "提现金额必须大于0");
            if (r.fee > balance(me)) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "可提现余额不足");
            if (r.accountNo == null || r.accountNo.isEmpty()) throw new ApiServer.ApiError(ApiServer.ERROR_SYSTEM, "请选择提现账户");
            me.guide.balance -= r.fee;
            bill(s, me, BillType.BILL_TYPE_TRADE_RECORD, null, "提现", "提现到 " + r.accountName + " " + r.accountNo, -r.fee);
            return wallet(s, me);
        });
        user("/app/bill/validBillList", BillListRequest.ADAPTER, c -> {
            BillListRequest r = c.need();
            List<Bill> found = new ArrayList<>();
            float income = 0, withdrawn = 0;
            for (int i = s.bills.size() - 1; i >= 0; i--) {
                BillRec b = s.bills.get(i);
                if (b.userId != c.me().id) continue;
                if (r.startDate != null && r.startDate > 0 && b.createTime < r.startDate) continue;
                if (r.endDate != null && r.endDate > 0 && b.createTime > r.endDate) continue;
                if (b.amount > 0) income += b.amount; else withdrawn -= b.amount;
                int filter = r.billFilterType == null ? 0 : r.billFilterType;
                if (filter == FILTER_INCOME && b.amount < 0 || filter == FILTER_WITHDRAW && b.amount > 0) continue;
                found.add(bill(b));
            }
            return new BillListResponse(Store.page(found, r.pageNo, r.pageSize, 10), Store.hasNext(found, r.pageNo, r.pageSize, 10),
                    r.pageNo, money(income), money(withdrawn));
        });
        user("/app/bill/detail", BillDetailRequest.ADAPTER, c -> {
            for (BillRec b : s.bills) {
                if (b.userId == c.me().id && (String.valueOf(b.id).equals(c.need().number) || java.util.Objects.equals(c.req.number, b.orderNo))) {
                    List<BillItem> items = new ArrayList<>();
                    items.add(new BillItem("时间", date(b.createTime), null, null));
                    items.add(new BillItem("说明", b.description, null, null));
                    items.add(new BillItem("余额", money(b.remain), null, null));
                    BillItem button = b.orderNo == null ? null : new BillItem("查看订单", null, null, null);
                    return new BillDetail(new BillItem(b.name, signed(b.amount), true, null),
                            Arrays.asList(new BillSection("明细", items)), button);
                }
            }
            throw ApiServer.notFound("账单");
        });
        user("/app/userPoint/myPoint", null, c -> {
            int total = 0;
            for (Store.PointRec p : s.points) {
                if (p.userId == c.me().id) total += p.point;
            }
            return new MyPoint(total);
        });
        user("/app/userPoint/list", UserPointListRequest.ADAPTER, c -> {
            List<UserPoint> mine = new ArrayList<>();
            for (int i = s.points.size() - 1; i >= 0; i--) {
                Store.PointRec p = s.points.get(i);
                if (p.userId == c.me().id) mine.add(new UserPoint(p.id, p.title, p.point, date(p.createTime)));
            }
            UserPointListRequest r = c.need();
            return new UserPointListResponse(Store.page(mine, r.pageNo, r.pageSize, 10),
                    Store.hasNext(mine, r.pageNo, r.pageSize, 10), r.pageNo);
        });
    }

    /** What the guide earns when an order finishes. */
    static void income(Store s, OrderRoutes.OrderRec o) {
        Store.Account guide = s.accounts.get(o.guideId);
        if (guide != null && guide.isGuide()) {
            guide.guide.balance += o.totalPrice;
            bill(s, guide, BillType.BILL_TYPE_ORDER, o.orderNo, "订单收入", "订单 " + o.orderNo + " 完成", o.totalPrice);
        }
    }

    private static void bill(Store s, Store.Account a, BillType type, String orderNo, String name, String description, float amount) {
        BillRec b = new BillRec();
        b.id = s.newId();
        b.userId = a.id;
        b.createTime = Store.now();
        b.type = type;
        b.orderNo = orderNo;
        b.name = name;
        b.description = description;
        b.amount = amount;
        b.remain = balance(a);
        s.bills.add(b);
    }

    private static Bill bill(BillRec b) {
        return new Bill(b.id, b.type, b.orderNo, b.name, b.description, "", signed(b.amount), money(b.remain),
                date(b.createTime), null);
    }

    private static float balance(Store.Account a) {
        return a.guide == null ? 0 : a.guide.balance;
    }

    private static List<UserAccount> accounts(Store s, Store.Account me) {
        List<UserAccount> out = new ArrayList<>();
        for (UserAccount a : s.payAccounts) {
            if (s.payAccountOwners.get(a.id) == me.id) out.add(a);
        }
        return out;
    }

    private static Wallet wallet(Store s, Store.Account me) {
        float pending = 0;
        for (OrderRoutes.OrderRec o : s.orders) {
            if (o.guideId == me.id && (o.state == OrderState.SUBCRIBED || o.state == OrderState.TRAVELING)) pending += o.totalPrice;
        }
        UserAccount def = null;
        for (UserAccount a : accounts(s, me)) {
            if (def == null || Boolean.TRUE.equals(a.isDefault)) def = a;
        }
        return new Wallet(balance(me) + pending, balance(me), def, pending, null, me.withdrawPassword != null);
    }

    private static String money(float v) {
        return String.format("%.2f", v);
    }

    private static String signed(float v) {
        return (v >= 0 ? "+" : "-") + money(Math.abs(v));
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }
}
