/*
 * Connects UserProfileActivity's annotated fields and click methods to its layout, and later
 * disconnects them. The constructor finds each view by id, casts it and stores it in the
 * activity's field. For six of the views it also keeps a local reference and attaches a debouncing
 * listener that calls the matching handler. The avatar image is only assigned and gets no
 * listener. unbind clears the activity's fields and removes the six listeners, and a second call
 * throws.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;
import com.android.pig.travel.view.UserProfileItemView;

public class UserProfileActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views and click calls. unbind sets this to null, and the null
     * marks the binding as cleared.
     */
    private UserProfileActivity target;

    /**
     * These fields hold the clickable views, so unbind can remove their listeners after the
     * activity's own fields have been set to null.
     */
    private View viewAvatarLayout;

    private View viewNickNameLayout;

    private View viewPersonalIntroduce;

    private View viewIdentifyValidate;

    private View viewAlbum;

    private View viewHomePageBtn;

    /**
     * Each lookup is required. A missing view or a type that does not match stops the constructor
     * with an exception that names the field, and the method where there is one.
     */
    public UserProfileActivity_ViewBinding(UserProfileActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.user_avatar_item_layout, "field 'avatarLayout' and method 'onAvatarLayoutClick'");
        target.avatarLayout = Utils.castView(view, R.id.user_avatar_item_layout, "field 'avatarLayout'", RelativeLayout.class);
        viewAvatarLayout = view;
        // Debouncing means a quick double tap on the avatar row opens the action sheet only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAvatarLayoutClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_nickname_view, "field 'nickNameLayout' and method 'onNicknameLayoutClick'");
        target.nickNameLayout = Utils.castView(view, R.id.user_profile_nickname_view, "field 'nickNameLayout'", UserProfileItemView.class);
        viewNickNameLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNicknameLayoutClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_personal_introduce, "field 'personalIntroduceLayout' and method 'onPersonalIntroLayoutClick'");
        target.personalIntroduceLayout = Utils.castView(view, R.id.user_profile_personal_introduce, "field 'personalIntroduceLayout'", UserProfileItemView.class);
        viewPersonalIntroduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPersonalIntroLayoutClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_identify_validate, "field 'identifyLayout' and method 'onIdentifyValidateLayoutClick'");
        target.identifyLayout = Utils.castView(view, R.id.user_profile_identify_validate, "field 'identifyLayout'", UserProfileItemView.class);
        viewIdentifyValidate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIdentifyValidateLayoutClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_profile_album, "field 'albumLayout' and method 'onAlbumLayoutClick'");
        target.albumLayout = Utils.castView(view, R.id.user_profile_album, "field 'albumLayout'", UserProfileItemView.class);
        viewAlbum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAlbumLayoutClick(v);
            }
        });
        // avatarImage is found and cast in a single call with no click listener. That is why no
        // local View field is kept for it and unbind removes no listener for it.
        target.avatarImage = Utils.findRequiredViewAsType(source, R.id.user_profile_avatar, "field 'avatarImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.user_profile_to_homepage_btn, "field 'homePageBtn' and method 'onHomePageBtnClick'");
        target.homePageBtn = Utils.castView(view, R.id.user_profile_to_homepage_btn, "field 'homePageBtn'", Button.class);
        viewHomePageBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHomePageBtnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserProfileActivity target = this.target;
        // A second unbind throws. Without this guard, the listener removals below would run on
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarLayout = null;
        target.nickNameLayout = null;
        target.personalIntroduceLayout = null;
        target.identifyLayout = null;
        target.albumLayout = null;
        target.avatarImage = null;
        target.homePageBtn = null;

        // The listeners are removed one view at a time, each before its reference is dropped, so
        // no view keeps holding a listener that refers to the activity.
        viewAvatarLayout.setOnClickListener(null);
        viewAvatarLayout = null;
        viewNickNameLayout.setOnClickListener(null);
        viewNickNameLayout = null;
        viewPersonalIntroduce.setOnClickListener(null);
        viewPersonalIntroduce = null;
        viewIdentifyValidate.setOnClickListener(null);
        viewIdentifyValidate = null;
        viewAlbum.setOnClickListener(null);
        viewAlbum = null;
        viewHomePageBtn.setOnClickListener(null);
        viewHomePageBtn = null;
    }
}
