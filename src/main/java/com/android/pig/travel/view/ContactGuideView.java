/*
 * Shows a contact card for a guide or user inside a FrameLayout, inflating a layout chosen at
 * construction and looking up its avatar, name, real-name, title, tips and contact-button views.
 * bindUser and bindGuideUser fill those views from a User and store its id in guideNo, which the
 * avatar tap reads to open the "guide" route while showGuide is true. If the layout has a
 * guide_mobile view, it shows the phone number and passes taps to the MobileClickListener set
 * through setMobileListener. Every constructor sets layoutId before calling init, because init
 * inflates that layout.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.ResourceIds;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SystemUtils;
import com.obririx.api.business.protobuf.User;

/**
 * 联系导游入口View
 */
public final class ContactGuideView extends FrameLayout {
    /**
     * Layout inflated by init; the two-argument constructor can replace the default from XML.
     */
    int layoutId;
    String avatarUrl;
    /**
     * Id of the last bound user as text; null until bindUser or bindGuideUser runs.
     */
    String guideNo;
    ImageView avatarView;
    TextView nameView;
    TextView addressView;
    Button contactButton;
    TextView titleView;
    View     tipsZone;
    private MobileClickListener mobileClickListener;
    /**
     * The avatar listener checks this when tapped, so changing it affects later taps without
     * rebinding.
     */
    private boolean          showGuide;

    public ContactGuideView(Context context) {
        super(context);
        this.layoutId = R.layout.view_contact_guide_4;
        this.showGuide = true;
        init(context);
    }

    public ContactGuideView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.layoutId = R.layout.view_contact_guide_4;
        this.showGuide = true;
        TypedArray typedArray = context
                .obtainStyledAttributes(attributeSet, ResourceIds.StyleableAttrs.contactGuideViewAttrs);
        // Index 0 of the styleable array holds the layout reference, and the default layout is
        // kept when the attribute is absent. This must happen before init, which inflates whatever
        // layoutId holds at that moment.
        this.layoutId = typedArray.getResourceId(0, R.layout.view_contact_guide_4);
        typedArray.recycle();
        init(context);
    }

    /**
     * Unlike the two-argument constructor, this reads no styled attributes, so the default layout
     * is used.
     */
    public ContactGuideView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.layoutId = R.layout.view_contact_guide_4;
        this.showGuide = true;
        init(context);
    }

    /**
     * Needs init to have run so that contactButton is set; the new listener replaces any earlier
     * one.
     */
    public final void setContactClickListener(View.OnClickListener onClickListener) {
        this.contactButton.setOnClickListener(onClickListener);
    }

    private void init(Context context) {
        inflate(context, this.layoutId, this);
        this.avatarView = findViewById(R.id.ava);
        this.nameView = findViewById(R.id.ava_name);
        this.contactButton = findViewById(R.id.contect_btn);
        this.addressView = findViewById(R.id.ava_address);
        this.titleView = findViewById(R.id.title);
        // guideNo is read when the tap happens, not when the listener is made, so the route opens
        // for the most recently bound user; before any bind the pair carries a null guide_no.
        this.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ContactGuideView.this.showGuide) {
                    return;
                }
                RouterUtils.open(BaseActivity.getCurrent(),
                        RouterUtils.buildUrl("guide", new Pair[]{new Pair("guide_no", ContactGuideView.this.guideNo)}));
            }
        });
        this.tipsZone = findViewById(R.id.tips_zone);
    }

    public final void setTitle(int i) {
        this.titleView.setText(i);
    }

    public final void bindUser(final User user) {
        if (user == null) {
            return;
        }
        loadAvatar(user.avatar);
        // For example, a user id of 1024 becomes "1024", the value the avatar tap sends as
        // guide_no.
        this.guideNo = String.valueOf(user.id);
        this.nameView.setText(getContext().getString(R.string.user_nickname_format_text, new Object[]{user.nickname}));
        this.contactButton.setText(getContext().getString(R.string.send_message));
        // Made visible first so that a view hidden by an earlier bind without a real name shows
        // again when this user has one.
        this.addressView.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(user.realName)) {
            this.addressView.setText(getContext().getString(R.string.name_format_text, new Object[]{user.realName}));
        } else {
            this.addressView.setVisibility(View.GONE);
        }
        // Looked up on each call because only some layouts contain it; without it the method stops
        // after the name and address.
        final TextView textView = findViewById(R.id.guide_mobile);
        if (textView == null) {
            return;
        }
        if (!TextUtils.isEmpty(user.mobile)) {
            textView.setText(getContext().getString(R.string.phone_format_text, user.mobile));
            // The listener captures this user, so a tap reports the mobile of the user bound when
            // it was set; with no MobileClickListener set the tap does nothing.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ContactGuideView.this.mobileClickListener != null) {
                        ContactGuideView.this.mobileClickListener.onMobileClick(user.mobile);
                    }
                }
            });
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Same as bindUser, except the name uses the guide nickname format and the address visibility
     * is set after the text rather than before.
     */
    public final void bindGuideUser(final User user) {
        if (user == null) {
            return;
        }
        loadAvatar(user.avatar);
        this.guideNo = String.valueOf(user.id);
        this.nameView.setText(getContext().getString(R.string.guide_nickname_format_text, new Object[]{user.nickname}));
        this.contactButton.setText(getContext().getString(R.string.send_message));
        if (!TextUtils.isEmpty(user.realName)) {
            this.addressView.setText(getContext().getString(R.string.name_format_text, new Object[]{user.realName}));
            this.addressView.setVisibility(View.VISIBLE);
        } else {
            this.addressView.setVisibility(View.GONE);
        }
        final TextView textView = findViewById(R.id.guide_mobile);
        if (textView == null) {
            return;
        }
        if (!TextUtils.isEmpty(user.mobile)) {
            textView.setText(getContext().getString(R.string.phone_format_text, user.mobile));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ContactGuideView.this.mobileClickListener != null) {
                        ContactGuideView.this.mobileClickListener.onMobileClick(user.mobile);
                    }
                }
            });
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void loadAvatar(String avatarUrl) {
        // Requests a square thumbnail with both sides equal to the avatar width in pixels, e.g.
        // 120 by 120 when ava_width resolves to 120px, and shows default_user_bg until the image
        // loads.
        int px = SystemUtils.getDimensionPixelSize(R.dimen.ava_width);
        ImageUtils
                .displayImageWithTransform(getContext(), this.avatarView, ImageUtils.buildThumbnailUrl(avatarUrl, px, px), R.drawable.default_user_bg);
        // Keeps the original URL, not the thumbnail URL built from it.
        this.avatarUrl = avatarUrl;
    }

    /**
     * Replaces the formatted nickname set by a bind call with plain text.
     */
    public final void setNickname(String nickname) {
        this.nameView.setText(nickname);
    }

    public final void setShowGuide(boolean showGuide) {
        this.showGuide = showGuide;
    }

    public final void setMobileListener(MobileClickListener mobileClickListener) {
        this.mobileClickListener = mobileClickListener;
    }

    /**
     * Receives the raw mobile string from the bound User, not the formatted text shown on screen.
     */
    public interface MobileClickListener {
        void onMobileClick(String mobile);
    }
}
