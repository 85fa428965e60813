/*
 * Shows a paged banner of BannerItem images with a dot indicator, an optional description and a
 * 4-second auto-advance driven by Handler messages with what 888. initViews inflates the layout
 * and wires the pager; setBanners fills it with one image page per item. An empty list removes all
 * children, which makes the next non-empty call inflate the layout again. Auto-scroll runs only
 * with two or more banners; dragging stops it, idle restarts it when enabled, and release stops it
 * for Releasable owners.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.Releasable;
import com.android.pig.travel.module.BannerItem;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerView extends RelativeLayout implements Releasable {

    private Context context = null;
    private LayoutInflater inflater = null;
    private List<BannerItem> banners = new ArrayList<BannerItem>();
    private boolean autoScrolling = false;

    private HorizonScrollLayout scrollLayout = null;
    private LinearLayout indicatorLayout = null;
    private TextView descView;

    private String placeholderValue = "-1";
    private boolean useScreenHeight = false;
    /**
     * Taken from the hbv_auto_scroll attribute (default true) in the two-argument constructor; the
     * other constructors leave it false.
     */
    private boolean autoScrollEnabled;

    private int currentPosition = 0;
    private int bannerWidth;
    private int bannerHeight;
    private List<ImageView> bannerImages =new ArrayList<ImageView>();

    //自动轮播
    private Handler autoScrollHandler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 888) {
                if (autoScrolling) {
                    scrollLayout.scrollToNext();
                }
                if (autoScrollHandler != null) {
                    autoScrollHandler.sendEmptyMessageDelayed(888, 4000L);
                }
            }
        }
    };

    public HomeBannerView(Context context) {
        super(context, null);
        init(context);
    }

    public HomeBannerView(Context context, AttributeSet attr) {
        super(context, attr);

        // Attributes are read before init because initViews sizes the pager from useScreenHeight.
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.HomeBannerView);
        useScreenHeight = a.getBoolean(R.styleable.HomeBannerView_hbv_use_screen_height, false);
        autoScrollEnabled = a.getBoolean(R.styleable.HomeBannerView_hbv_auto_scroll, true);
        a.recycle();
        init(context);
    }

    public HomeBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Reads no attributes, so the fields keep their defaults: screen-width sizing and
        // auto-scroll off.
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        initViews();
    }


    public final void setDescription(String description) {
        descView.setText(description);
        descView.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        // Clears children first so calling it again from setBanners does not stack a second copy
        // of the layout.
        removeAllViews();
        this.inflater.inflate(R.layout.home_page_list_header, this);
        descView = findViewById(R.id.banner_desc);

        bannerWidth = ScreenUtils.getScreenWidth();
        if (!useScreenHeight) {
            final float IMAGE_WIDTH_RATIO = 1.0F * 640.0F;
            final float IMAGE_HEIGHT_RATIO = 480.0F;
            // Height is width × 480 / 640, a 4:3 banner, e.g. a 1080px width gives 810px.
            bannerHeight = (int) (ScreenUtils.getScreenWidth() * 1.0F * IMAGE_HEIGHT_RATIO / IMAGE_WIDTH_RATIO);
        } else {
            bannerHeight = ScreenUtils.getScreenHeight();
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(bannerWidth, bannerHeight);
        scrollLayout = findViewById(R.id.images);
        scrollLayout.setLayoutParams(params);
        scrollLayout.clearEdgeOffset();
        scrollLayout.relaxAngleThreshold();
        // A drag stops auto-scroll and idle restarts it when auto-scroll is enabled.
        // startAutoScroll does not check autoScrollEnabled.
        scrollLayout.setPageChangeListener(new HorizonScrollLayout.OnPageChangeListener() {
            @Override
            public final void onScrollStateChanged(int state) {
                // 1: 拖动中, 0: 空闲
                if (1 == state) {
                    stopAutoScroll();
                } else if (state == 0 && autoScrollEnabled) {
                    startAutoScroll();
                }
            }

            @Override
            public final void onPageSelected(int position) {
                // Dots are drawn only once banners have been set.
                if (banners.size() > 0) {
                    updateIndicator(position);
                }
            }
        });
        indicatorLayout = findViewById(R.id.points);
    }

    public final void setBanners(List<BannerItem> bannerItems) {
        // Pending ticks are cancelled before rebuilding so none turns a pager that is being
        // refilled.
        stopAutoScroll();
        if (bannerItems.size() > 0) {
            banners.clear();
            for (int i = 0; i < bannerItems.size(); i++) {
                BannerItem item = bannerItems.get(i);
                banners.add(item);
            }

            if (banners.size() > 0) {
                // No children means an earlier empty list removed the layout, so it is inflated
                // again and the view fields are looked up again.
                if (getChildCount() == 0) {
                    initViews();
                }

                scrollLayout.removeAllViews();
                bannerImages.clear();
                for (int i = 0; i < banners.size(); i++) {
                    BannerItem item = banners.get(i);
                    View itemView = inflater.inflate(R.layout.banner_big_image, scrollLayout, false);
                    ImageView imageView = itemView.findViewById(R.id.pic);
                    // Each image is requested at the banner's own pixel size.
                    ImageUtils.displayImage(imageView, item.getResizedImageUrl(bannerWidth, bannerHeight));
                    bannerImages.add(imageView);
                    // Tap behaviour comes from each BannerItem's own listener.
                    itemView.setOnClickListener(item.getClickListener());
                    scrollLayout.addView(itemView);
                }
                scrollLayout.scrollToStart();
                updateIndicator(0);

                // Looping and auto-scroll need both the enabled flag and at least two banners.
                if (autoScrollEnabled) {
                    if (banners.size() > 1) {
                        scrollLayout.loop = true;
                        startAutoScroll();
                    } else {
                        scrollLayout.loop = false;
                        stopAutoScroll();
                    }
                } else {
                    scrollLayout.loop = false;
                    stopAutoScroll();
                }
            } else {
                setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                removeAllViews();
            }
        } else {
            // An empty list leaves a transparent, childless view while banners keeps its earlier
            // items.
            setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            removeAllViews();
        }
    }


    private void updateIndicator(int currentPos) {
        indicatorLayout.removeAllViews();
        // Old dots are cleared first, so fewer than two banners leave the indicator empty.
        if (banners.size() < 2) { // at least 2 items
            return;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dpToPx(2.0F);
        params.rightMargin = ScreenUtils.dpToPx(2.0F);
        params.height = ScreenUtils.dpToPx(8.0F);
        params.width = ScreenUtils.dpToPx(8.0F);
        for (int i = 0; i < banners.size(); i++) {
            ImageView dot = new ImageView(context);
            dot.setLayoutParams(params);
            if (currentPos == i) {
                dot.setImageResource(R.drawable.dot_selected);
            } else {
                dot.setImageResource(R.drawable.dot_normal);
            }
            indicatorLayout.addView(dot);
        }
    }

    public final void startAutoScroll() {
        // With fewer than two banners this leaves autoScrolling and any queued ticks as they were.
        if (banners.size() > 1) {
            autoScrolling = true;
            if (autoScrollHandler != null) {
                autoScrollHandler.removeMessages(888);
                autoScrollHandler.sendEmptyMessageDelayed(888, 4000L);
            }
        }
    }

    public final void stopAutoScroll() {
        autoScrolling = false;
        if (autoScrollHandler != null) {
            autoScrollHandler.removeMessages(888);
        }
    }

    /**
     * 此方法谨慎重用，若换地方请注意NullPointer
     */
    public final Drawable getFirstImageDrawable() {
        Drawable d = null;
        try {
            // create safe
            if (ListUtils.safeSize(bannerImages) > 0) {
                // newDrawable from the constant state gives a separate Drawable sharing the image
                // data, so the caller can change its bounds without touching the banner; an image
                // with no drawable yet throws NullPointerException, which is caught and yields
                // null.
                d = bannerImages.get(0).getDrawable().getConstantState().newDrawable();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return d;
    }

    @Override
    public final void release() {
        // Stops the auto-scroll cycle so no more delayed messages are queued.
        stopAutoScroll();
    }
}
