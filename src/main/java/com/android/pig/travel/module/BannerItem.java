/*
 * Holds one banner's image URL and link URL. The image is requested at a given size through
 * ImageUtils.buildThumbnailUrl, and a click opens the link from whichever activity BaseActivity
 * reports as current.
 */
package com.android.pig.travel.module;

import android.view.View;

import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;

public final class BannerItem {

    private String imageUrl;

    private String linkUrl;

    /**
     * Created once per item, so every view bound to this banner shares one listener. It reads
     * linkUrl at click time through getLinkUrl.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RouterUtils.openLink(BaseActivity.getCurrent(), getLinkUrl(), false, 0);
        }
    };

    public BannerItem(String imageUrl, String linkUrl) {
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * w and h are passed unchanged to buildThumbnailUrl together with the stored image URL.
     */
    public String getResizedImageUrl(int w, int h) {
        return ImageUtils.buildThumbnailUrl(imageUrl, w, h);
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
