/*
 * Shows the signed-in user's avatar and name at the top of the "mine" page, inflating its layout
 * in every constructor. Neither refreshUserName nor loadAvatar runs during construction. The host
 * calls them to pull current values from UserSession and supplies the click handler for the
 * profile area.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.ImageUtils;

/**
 * 我的Fragment页面头部View
 */
public class FragmentUserHeaderView extends RelativeLayout {
    private RoundImageView avatarView;
    private TextView       nameView;
    private View           profileLayout;

    public FragmentUserHeaderView(Context context) {
        super(context);
        init(context);
    }

    public FragmentUserHeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public FragmentUserHeaderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.fragment_user_profile_view, this);
        this.avatarView = findViewById(R.id.img_avatar);
        this.nameView = findViewById(R.id.tv_user_name);
        this.profileLayout = findViewById(R.id.profile_layout);
    }

    public final void setProfileClickListener(OnClickListener onClickListener) {
        this.profileLayout.setOnClickListener(onClickListener);
    }

    /**
     * Reads the session on every call: when logged in it shows the user's nickname, and when
     * logged out it shows the click-to-login prompt.
     */
    public final void refreshUserName() {
        if (UserSession.getInstance().isLoggedIn()) {
            this.nameView.setText(UserSession.getInstance().getUser().nickname);
        } else {
            this.nameView.setText(R.string.click_to_login_text);
        }
    }

    /**
     * Requests a square thumbnail with both sides equal to por_img_size in pixels, showing
     * default_user_bg until it loads.
     */
    public final void loadAvatar() {
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.por_img_size);
        ImageUtils.displayImageWithPlaceholderId(this.avatarView,
                ImageUtils.buildThumbnailUrl(UserSession.getInstance().getAvatar(), dimensionPixelSize, dimensionPixelSize),
                R.drawable.default_user_bg);
    }
}
