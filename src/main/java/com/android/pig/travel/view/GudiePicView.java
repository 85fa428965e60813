/*
 * Shows up to five image thumbnails in a three-column grid of square cells, and adds a sixth
 * "more" tile when more than five URLs are given. setImages rebuilds the children and sizes the
 * cells, onMeasure derives one or two rows of height from the stored list, and onLayout places
 * each child by its index. Every thumbnail opens the "image_view" route with all URLs joined by
 * semicolons and its own index. The more tile is wired through the view's own click listener with
 * index 0.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.Router;

import java.util.ArrayList;
import java.util.List;

public final class GudiePicView extends FrameLayout {

    /**
     * Copy of the last list passed to setImages; onMeasure reads its size to choose between one
     * and two rows.
     */
    private List<String> mImgs = new ArrayList<>();

    private int mPadding = 0;
    /**
     * Replaced by the cell width in setImages, so cells are square once images are set.
     */
    private int mItemHeight = 0;
    private int mItemWidth = 0;

    public GudiePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPadding = getResources().getDimensionPixelSize(R.dimen.padding_v);
        mItemHeight = getResources().getDimensionPixelSize(R.dimen.height_4);
    }

    public final void setImages(List<String> images) {
        // images must be non-null, because addAll rejects null.
        mImgs = new ArrayList<>();
        mImgs.addAll(images);
        removeAllViews();
        // Joins every URL, not just the first five, so the viewer can page through all images;
        // e.g. ["a","b","c"] becomes "a;b;c".
        final StringBuffer imgSb = new StringBuffer();
        for (int i = 0; i < mImgs.size(); i++) {
            String img = mImgs.get(i);
            if (!TextUtils.isEmpty(imgSb)) {
                imgSb.append(";");
            }
            imgSb.append(img);
        }
        // Three cells and two gaps of mPadding share the screen width minus horizontal padding;
        // e.g. a 1080 px screen with no padding and mPadding 20 gives (1080 - 40) / 3 = 346 px.
        mItemWidth = (int) ((ScreenUtils.getScreenWidth() - getPaddingLeft() - getPaddingRight() - 2.0F * mPadding) / 3.0F);
        mItemHeight = mItemWidth;
        int size = ListUtils.safeSize(images);
        // At most five thumbnails are added, which leaves the sixth grid slot for the more tile.
        for (int i = 0; i < size && i < 5; i++) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String resizedImage = ImageUtils.buildThumbnailUrl(images.get(i), mItemWidth, mItemHeight);
            ImageUtils.displayImageWithPlaceholderId(iv, resizedImage, R.drawable.default_loading_bg);
            addView(iv);
            // Copied into a final local so each listener keeps its own index.
            final int idx = i;
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.open(BaseActivity.getCurrent(), Router.buildRoute("image_view",
                            Pair.create("key_image_url", imgSb),
                            Pair.create("key_current_img_idx", idx)));
                }
            });
        }
        if (images.size() > 5) {
            // Added as the sixth child, so onLayout puts it in column 2 of row 1.
            addView(inflate(getContext(), R.layout.guide_more_pic_textview, null), new ViewGroup.LayoutParams(mItemWidth, mItemHeight));
            final int idx = 0;
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.open(BaseActivity.getCurrent(), Router.buildRoute("image_view",
                            Pair.create("key_image_url", imgSb),
                            Pair.create("key_current_img_idx", idx)));
                }
            });
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Two rows plus two padding gaps, with one row removed when there are three or fewer
        // images. The measured width ignores the measure spec and always uses the screen width.
        int height = mItemHeight * 2 + mPadding * 2;
        if (mImgs.size() <= 3) {
            height -= mItemHeight;
        }
        setMeasuredDimension(ScreenUtils.getScreenWidth(), height);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int l = getPaddingLeft();
        int t = getPaddingTop();
        // Recomputed with the same formula as setImages, so layout works even if setImages never
        // ran; mItemHeight is not recomputed here.
        mItemWidth = (int) ((ScreenUtils.getScreenWidth() - getPaddingLeft() - getPaddingRight() - 2.0F * mPadding) / 3.0F);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Index i goes to column i % 3 and row i / 3; e.g. with 346 px cells and 20 px
            // padding, child 4 spans 366 to 712 both across and down, measured from the padding.
            child.layout(
                    i % 3 * mItemWidth + l + i % 3 * mPadding,
                    i / 3 * mItemHeight + t + i / 3 * mPadding,
                    i % 3 * mItemWidth + l + i % 3 * mPadding + mItemWidth,
                    i / 3 * mItemHeight + t + i / 3 * mPadding + mItemHeight
            );
        }
    }
}
