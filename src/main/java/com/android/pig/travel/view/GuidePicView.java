/*
 * Renders up to three square thumbnails of a URL list in a centred horizontal row, plus a "+N"
 * counter view when there are more. setImageUrls rebuilds every child on each call. It joins all
 * URLs, not just the shown ones, with ";" into one string that every tap passes to the
 * "image_view" route together with a start index. After routing, an optional OnImageActionListener
 * set through setListener is told whether a thumbnail or the counter was tapped.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public final class GuidePicView extends LinearLayout {

    /**
     * Holds a copy of the list from the last setImageUrls call; it is replaced, not changed in
     * place, on each call.
     */
    private List<String> imageUrls = new ArrayList<String>();
    private int imageHeight = 0;
    private int imageWidth = 0;
    private int imageMargin;  // 左右

    public GuidePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // 固定宽高
        imageWidth = ScreenUtils.dip2px(getContext(), 32.0F);
        // Height equals width, so every thumbnail is a 32dp square.
        imageHeight = imageWidth;
        // 边距
        imageMargin = ScreenUtils.dip2px(getContext(), 4.0F);
    }

    public final void setImageUrls(final List<String> imageList) {
        // The caller's list is copied into a new ArrayList, so later changes to that list do not
        // alter the joined string.
        this.imageUrls = new ArrayList<String>();
        this.imageUrls.addAll(imageList);
        // Clears earlier children so a repeated call replaces the row instead of appending to it.
        removeAllViews();
        final StringBuffer joined = new StringBuffer();
        for (int i = 0; i < this.imageUrls.size(); i++) {
            String s = this.imageUrls.get(i);
            // A separator goes before every URL except the first, e.g. [a, b, c] gives "a;b;c".
            if (!TextUtils.isEmpty(joined)) {
                joined.append(";");
            }
            joined.append(s);
        }

        // 最多3张图
        LayoutParams params = new LayoutParams(this.imageWidth, this.imageHeight);
        // One LayoutParams instance with 4dp side margins is shared by every thumbnail and by the
        // counter.
        params.leftMargin = imageMargin;
        params.rightMargin = imageMargin;
        int length = ListUtils.safeSize(imageList);
        for (int i = 0; i < length; i++) {

            // Only indices 0 to 2 get thumbnails; with five URLs the other two are counted by the
            // "+N" view.
            if (i >= 3) {
                break;
            }
            View picView = inflate(getContext(), R.layout.guide_pic_imageview, null);
            ImageView imageView = picView.findViewById(R.id.guide_pic);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = ImageUtils.buildThumbnailUrl(imageList.get(i), this.imageWidth, this.imageHeight);
            ImageUtils.displayImage(imageView, url);
            addView(picView, params);
            // Copies the loop index into a final local so each listener keeps its own thumbnail's
            // position.
            final int imageIndex = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer is opened first and the listener is called afterwards.
                    RouterUtils.open(getContext(),
                            RouterUtils.buildUrl("image_view",
                                    new Pair[]{Pair.create("key_image_url", joined),
                                            Pair.create("key_current_img_idx", imageIndex)}));

                    if (listener != null) {
                        listener.onImageClicked(imageIndex);
                    }
                }
            });

        }
        // 图片超出3张
        if (imageList.size() > 3) {
            TextView guideMorePic = (TextView) inflate(getContext(), R.layout.guide_more_pic_textview, null);
            // Shows how many URLs have no thumbnail, e.g. five URLs give "+2".
            guideMorePic.setText("+" + (imageList.size() - 3));
            addView(guideMorePic, params);
            guideMorePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The counter opens the viewer at the first image, not the first hidden one.
                    final int imageIndex = 0;
                    RouterUtils.open(getContext(),
                            RouterUtils.buildUrl("image_view",
                                    new Pair[]{Pair.create("key_image_url", joined),
                                            Pair.create("key_current_img_idx", imageIndex)}));

                    if (listener != null) {
                        listener.onMoreClicked();
                    }

                }
            });
        }
    }

    /**
     * onImageClicked receives the thumbnail index 0 to 2; onMoreClicked fires for the counter.
     */
    public interface OnImageActionListener {
        void onImageClicked(int position);

        void onMoreClicked();
    }

    private OnImageActionListener listener;

    public final void setListener(OnImageActionListener l) {
        listener = l;
    }
}
