/*
 * Shows a video cover image and, when tapped, opens the in-app "player" route with the stored
 * video's URL as the video_url parameter. setVideo stores the Video and loads its imgUrl into the
 * cover. The click listener set up in the constructor reads that stored Video at tap time, so
 * setVideo must be called before the view can be tapped.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Video;

public final class TlVideoView extends FrameLayout {

    private Video video;
    private ImageView coverView;

    public TlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.video_view, this);
        coverView = findViewById(R.id.cover);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = getContext();
                String videoUrl = video.url;
                // A null or empty URL makes the tap do nothing instead of opening the player with
                // no source.
                if (TextUtils.isEmpty(videoUrl)) {
                    return;
                }
                String url = RouterUtils.buildRouterUrl("player", //
                        new Pair<String, String>("video_url", videoUrl));
                RouterUtils.openUrl(context, url);
            }
        });
    }

    public final void setVideo(Video video) {
        this.video = video;
        ImageUtils.displayImageWithPlaceholder(getContext(), coverView, video.imgUrl);
    }
}
