/*
 * Lays out a fixed card scaled from a 640-pixel-wide design: a header image, bottom bar, title,
 * avatar, divider and arrow. onMeasure derives the content width and a scale factor. The first
 * time onLayout runs, it uses that factor to size the children and place them with margins. The
 * scale is a static field, so the latest measurement of any instance sets it for all of them.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;

public final class HomeRoadView extends FrameLayout {
    public static float scale = 0;

    private TXImageView headImage;

    private TXImageView avatarView;
    private TextView titleView;
    private ImageView arrowView;
    private View divider;
    private View bottomBar;

    private boolean laidOut = false;

    private int contentWidth;

    protected HomeRoadView(Context context) {
        super(context);
        headImage = new TXImageView(context);
        avatarView = new TXImageView(context);
        titleView = new TextView(context);
        arrowView = new ImageView(context);
        divider = new View(context);
        bottomBar = new View(context);
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 720-pixel width with both padding dimensions at 20 gives contentWidth 680 and
        // scale 680/640 = 1.0625. The header below then becomes (int)(480*1.0625) = 510 pixels
        // tall.
        contentWidth = MeasureSpec.getSize(widthMeasureSpec) - (getResources().getDimensionPixelSize(R.dimen.home_padding_left) + getResources().getDimensionPixelSize(R.dimen.home_padding_top));
        // 以640宽为基准的缩放比例.
        scale = contentWidth/640.f;
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // laidOut makes the child setup run once. Later layout passes keep the positions computed
        // with the scale at that time, even if the width changes.
        if (!laidOut) {
            removeAllViews();
            LayoutParams headParams = new LayoutParams(contentWidth, (int)(480 * scale));
            addView(headImage, headParams);

            LayoutParams bottomParams = new LayoutParams(contentWidth, (int)(90*scale));
            // The bar starts at 470*scale, so it overlaps the 480*scale header by 10 scaled
            // pixels.
            bottomParams.setMargins(0, (int) (470*scale), 0, 0);
            bottomBar.setPadding(getResources().getDimensionPixelSize(R.dimen.padding_h),0, 0, 0);

            addView(bottomBar, bottomParams);

            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.setMargins((int)(12*scale), (int) (386*scale), 0, 0);
            addView(titleView, titleParams);

            float avaHeight = getResources().getDimensionPixelSize(R.dimen.ava_height);
            LayoutParams avaParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.ava_width), getResources().getDimensionPixelSize(R.dimen.ava_height));
            // The avatar's top edge sits half its height above 465*scale, which centers it on that
            // line. Its left edge is 600*scale minus the avatar height.
            avaParams.setMargins((int)(600*scale - (avaHeight)), (int)(465*scale - (avaHeight/2)), 0, 0);
            addView(avatarView, avaParams);

            LayoutParams dividParams = new LayoutParams(1, LayoutParams.MATCH_PARENT);
            dividParams.setMargins((int)(535*scale), (int)(475*scale), 0, (int)(10*scale));
            divider.setLayoutParams(dividParams);
            divider.setBackgroundColor(getResources().getColor(R.color.divid_color));
            addView(divider, dividParams);

            LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            arrowView.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_right_red_400_48dp));
            arrowParams.setMargins((int)(580*scale), (int)(480*scale), 0, 0);
            arrowView.setLayoutParams(arrowParams);
            addView(arrowView, arrowParams);

            laidOut = true;
        }
    }
}
