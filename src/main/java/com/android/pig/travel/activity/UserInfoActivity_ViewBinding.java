/*
 * Connects the views of UserInfoActivity's layout to the activity's fields and click methods, and
 * later disconnects them. The constructor runs one fixed sequence for each of eleven views: find
 * it in the source view by id, cast it and store it in the target's field, keep a local reference,
 * and attach a debouncing listener that forwards clicks to the matching target method. unbind
 * reverses this by clearing the target's fields and then removing each listener through the local
 * references. It must come after the constructor and can run only once, because a second call
 * finds the target already null and throws.
 */
package com.android.pig.travel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;
import com.android.pig.travel.view.UserAvaInfoView;
import com.android.pig.travel.view.UserInfoView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills and whose methods the listeners call. unbind sets
     * it to null, and that null is how a repeated unbind is detected.
     */
    private UserInfoActivity target;

    /**
     * This field and the View fields after it hold the same views that are stored in the target.
     * They are kept here so that unbind can still reach the views to remove their listeners after
     * the target's fields have been set to null.
     */
    private View viewUserAva;

    private View viewNickName;

    private View viewCountryZone;

    private View viewSex;

    private View viewIntro;

    private View viewPhoneNumber;

    private View viewEmail;

    private View viewIdAuth;

    private View viewBindWechat;

    private View viewPersonalIntroduce;

    private View viewAlbum;

    /**
     * The source is searched by id for every view. If any one is missing or has the wrong type,
     * the constructor throws, and the binding does not finish for that view or for any view after
     * it.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method. Any error raised for this
        // lookup therefore identifies which part of the activity needs the missing view.
        view = Utils.findRequiredView(source, R.id.user_ava_view, "field 'userAvaView' and method 'onclickUserAva'");
        // This is the only view cast to UserAvaInfoView. Every other row in this file is cast to
        // UserInfoView.
        target.userAvaView = Utils.castView(view, R.id.user_ava_view, "field 'userAvaView'", UserAvaInfoView.class);
        viewUserAva = view;
        // The debouncing listener drops a second tap that arrives before it re-enables itself. A
        // quick double tap therefore reaches onclickUserAva only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickUserAva(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.nick_name_view, "field 'nickNameView' and method 'onclickNickName'");
        target.nickNameView = Utils.castView(view, R.id.nick_name_view, "field 'nickNameView'", UserInfoView.class);
        viewNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickNickName(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.country_zone, "field 'countryView' and method 'clickCountryZone'");
        target.countryView = Utils.castView(view, R.id.country_zone, "field 'countryView'", UserInfoView.class);
        viewCountryZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // clickCountryZone takes no argument, so the clicked view is not passed on. Every
                // other handler in this file receives the view.
                target.clickCountryZone();
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_view, "field 'sexView' and method 'onclickSex'");
        target.sexView = Utils.castView(view, R.id.sex_view, "field 'sexView'", UserInfoView.class);
        viewSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickSex(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.intro_view, "field 'introView' and method 'onclickIntroView'");
        target.introView = Utils.castView(view, R.id.intro_view, "field 'introView'", UserInfoView.class);
        viewIntro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickIntroView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_number_view, "field 'phoneNumberView' and method 'onclickPhoneNumberView'");
        target.phoneNumberView = Utils.castView(view, R.id.phone_number_view, "field 'phoneNumberView'", UserInfoView.class);
        viewPhoneNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickPhoneNumberView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.email_view, "field 'emailView' and method 'onclickEmail'");
        target.emailView = Utils.castView(view, R.id.email_view, "field 'emailView'", UserInfoView.class);
        viewEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickEmail(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_auth_view, "field 'idAuthView' and method 'onclickIdAuthView'");
        target.idAuthView = Utils.castView(view, R.id.id_auth_view, "field 'idAuthView'", UserInfoView.class);
        viewIdAuth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickIdAuthView(v);
            }
        });
        // The method named in the description, onClickIdBindWeChatView, is written with a capital
        // C. It must match the activity's method exactly, or the call inside the listener will not
        // compile.
        view = Utils.findRequiredView(source, R.id.bind_wechat_view, "field 'bindWechatView' and method 'onClickIdBindWeChatView'");
        target.bindWechatView = Utils.castView(view, R.id.bind_wechat_view, "field 'bindWechatView'", UserInfoView.class);
        viewBindWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickIdBindWeChatView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_introduce, "field 'personalView' and method 'onPersonalIntroLayoutClick'");
        target.personalView = Utils.castView(view, R.id.personal_introduce, "field 'personalView'", UserInfoView.class);
        viewPersonalIntroduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPersonalIntroLayoutClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.album_view, "field 'albumView' and method 'onAlbumLayoutClick'");
        target.albumView = Utils.castView(view, R.id.album_view, "field 'albumView'", UserInfoView.class);
        viewAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAlbumLayoutClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A binding can be cleared only once. Calling unbind again throws instead of quietly
        // setting the fields to null a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any field is touched, so the binding is marked as finished
        // even if a later step fails.
        this.target = null;

        target.userAvaView = null;
        target.nickNameView = null;
        target.countryView = null;
        target.sexView = null;
        target.introView = null;
        target.phoneNumberView = null;
        target.emailView = null;
        target.idAuthView = null;
        target.bindWechatView = null;
        target.personalView = null;
        target.albumView = null;

        // Each view is given a null listener before its local reference is dropped. Otherwise the
        // view would keep holding the anonymous listener, which refers to the activity.
        viewUserAva.setOnClickListener(null);
        viewUserAva = null;
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewCountryZone.setOnClickListener(null);
        viewCountryZone = null;
        viewSex.setOnClickListener(null);
        viewSex = null;
        viewIntro.setOnClickListener(null);
        viewIntro = null;
        viewPhoneNumber.setOnClickListener(null);
        viewPhoneNumber = null;
        viewEmail.setOnClickListener(null);
        viewEmail = null;
        viewIdAuth.setOnClickListener(null);
        viewIdAuth = null;
        viewBindWechat.setOnClickListener(null);
        viewBindWechat = null;
        viewPersonalIntroduce.setOnClickListener(null);
        viewPersonalIntroduce = null;
        viewAlbum.setOnClickListener(null);
        viewAlbum = null;
    }
}
