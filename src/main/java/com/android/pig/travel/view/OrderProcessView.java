/*
 * Draws a fixed four-step order progress bar: a circle for each step, a text label beneath each
 * circle and a bar joining neighbouring circles. The constructor builds every paint from color and
 * dimension resources and groups the paints into per-step arrays. onDraw places each shape using
 * the padding, the view's size and the width of the first step label's first character.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.OrderState;

public final class OrderProcessView extends View {
    private OrderState state = null;
    Paint selectedTextPaint = null;
    Paint textPaint = null;
    Paint selectedPointPaint = null;
    Paint pointPaint = null;
    Paint selectedLinePaint = null;
    Paint enablePaint = null;
    Paint grayPaint = null;
    /**
     * Indexed by step. Only step 0 gets the selected paints; the others get the enable or gray
     * paints. linePaints has one entry for each of the three gaps.
     */
    Paint[] circlePaints = null;
    Paint[] linePaints = null;
    Paint [] textPaints = null;

    String[] steps = null;
    float textWidth;
    /**
     * getTextWidths fills this array with the per-character widths of steps[0], whose four
     * characters fit the four slots, and textWidth receives their sum.
     */
    float[] textWidths = new float[4];

    public OrderProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedTextPaint = new Paint();
        selectedTextPaint.setColor(getResources().getColor(R.color.order_process_text_selected));
        selectedTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_1));
        selectedTextPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.order_process_text));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_1));
        textPaint.setAntiAlias(true);

        selectedPointPaint = new Paint();
        selectedPointPaint.setColor(getResources().getColor(R.color.order_process_point_selected));
        selectedPointPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_1));

        pointPaint = new Paint();
        pointPaint.setColor(getResources().getColor(R.color.order_process_point));
        pointPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_1));
        pointPaint.setAntiAlias(true);

        selectedLinePaint = new Paint();
        selectedLinePaint.setColor(getResources().getColor(R.color.order_process_point_selected));

        enablePaint = new Paint();
        enablePaint.setColor(getResources().getColor(R.color.order_process_enable));
        enablePaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_1));
        enablePaint.setAntiAlias(true);

        grayPaint = new Paint();
        grayPaint.setColor(getResources().getColor(R.color.color_16));
        grayPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_1));
        grayPaint.setAntiAlias(true);

        circlePaints = new Paint[] {
            selectedPointPaint, enablePaint, enablePaint, enablePaint
        };

        linePaints = new Paint[] {
            enablePaint, enablePaint, enablePaint
        };

        textPaints = new Paint[] {
                selectedTextPaint, grayPaint, grayPaint, grayPaint
        };

        steps = new String[] {"提交订单", "达人确认", "支付订金", "完成预订"};
        textWidth = selectedTextPaint.getTextWidths(steps[0], textWidths);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        float circleRadius = getResources().getDimension(R.dimen.padding_v);
        // The width left after four circle diameters and four label widths (each taken as four
        // times the first character's width) is split into three equal gaps. For example, width
        // 1000, no padding, radius 10 and character width 30 give (1000-80-120)/3 ≈ 266.7.
        float margin = getWidth() - paddingLeft - paddingRight - circleRadius * 8 - textWidths[0] * 4;
        margin /= 3;
        // The content height is halved in integer arithmetic and then one radius is subtracted, so
        // the circles sit above the middle and the label baselines fall three radii below their
        // centre.
        float centerY = (getHeight() - getPaddingTop() - getPaddingBottom())/2 - circleRadius + getPaddingTop();

        for (int i=0; i<4; i++) {
            // Each label starts two character widths left of its circle's centre, which centres a
            // four-character label whose characters share one width. With the numbers above, the
            // circles fall at x ≈ 70, 356.7, 643.3 and 930.
            canvas.drawCircle(paddingLeft + circleRadius + 2 * textWidths[0] + i * 2 * circleRadius + i * margin, centerY, circleRadius, circlePaints[i]);
            canvas.drawText(steps[i], paddingLeft + circleRadius + i * 2 * circleRadius + i * margin, centerY + circleRadius * 3, textPaints[i]);
        }

        for (int i=0; i<3; i++) {
            // Bar i runs from the right edge of circle i to the left edge of circle i+1,
            // overlapping each circle by one pixel, and is 12 pixels tall around centerY.
            canvas.drawRect(paddingLeft + 2 * textWidths[0] + (i+1) * 2 * circleRadius + i * margin - 1, centerY - 6, paddingLeft + 2 *textWidths[0] + (i+1) * 2 * circleRadius + i * margin + margin + 1, centerY + 6, linePaints[i]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
