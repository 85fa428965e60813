/*
 * Avatar holder that inflates adapter_use_ava_info, asks to fill its parent, and loads a square
 * thumbnail with a transform, using default_user_bg as the fallback image.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;

public final class UserAvaInfoView extends FrameLayout {

    ImageView avatarView;

    public UserAvaInfoView(Context context) {
        this(context, null);
    }

    public UserAvaInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAvaInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A parent that adds this view with its own layout params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Passing this as root with attach false gives the inflated row layout params from its
        // XML, which addView then uses.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_use_ava_info, this, false);
        avatarView = view.findViewById(R.id.user_ava);
        addView(view);
    }

    public final void setAvatar(String url) {
        // The same height_3 size is used for both sides, so the thumbnail requested is square.
        int size = getResources().getDimensionPixelSize(R.dimen.height_3);
        String thumbnailUrl = ImageUtils.buildThumbnailUrl(url, size, size);
        ImageUtils.displayImageWithTransform(getContext(), avatarView, thumbnailUrl,
                R.drawable.default_user_bg);
    }
}
