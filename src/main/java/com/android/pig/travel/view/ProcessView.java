/*
 * Draws a horizontal order-progress bar: one dot per step with its label below, and a thick bar
 * joining each pair of neighbouring dots. setSteps must run first. It sizes the per-step paint
 * arrays, marks every dot, bar and label disabled, and measures the first label's characters.
 * Until then onDraw draws nothing. setCurrentStep then swaps entries in those arrays among the
 * shared paints and invalidates, so onDraw only reads whichever Paint each slot holds. Layout is
 * worked out on every draw from the view width, padding, dot radius and the width of the first
 * label's first character.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.android.pig.travel.R;

/**
 * @ClassName: ProcessView
 * @Description: 订单流程进度View
 */
public final class ProcessView extends View
{
    
    /**
     * Label paint for the current step; the first label's character widths are also measured with
     * it to space the layout.
     */
    Paint textSelectedPaint = null;
    
    Paint textPaint = null;
    
    Paint pointSelectedPaint = null;
    
    Paint pointPaint = null;
    
    Paint selectedLinePaint = null;
    
    /**
     * Shared by the dots and connecting bars after the current step, and by all of them right
     * after setSteps.
     */
    Paint pointDisabledPaint = null;
    
    Paint textDisabledPaint = null;
    
    // 每个下标圆点当前的Paint
    Paint[] pointPaints = null;
    
    // 每条线当前的Paint
    Paint[] linePaints = null;
    
    /**
     * Per-step label paint, filled alongside pointPaints and switched by setCurrentStep.
     */
    Paint[] textPaints = null;
    
    // 流程文字
    String[] steps = null;
    
    /**
     * Holds 0..n-1; setCurrentStep uses its last entry as the highest accepted index.
     */
    int[] stepIndexes = null;
    
    // 每个字的宽度
    float[] textWidths = null;
    
    // 每个圆点的半径
    float dotRadius = getResources().getDimension(R.dimen.padding_v);
    
    public ProcessView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // selected text paint
        textSelectedPaint = new Paint();
        textSelectedPaint.setColor(getResources().getColor(R.color.order_process_text_selected));
        textSelectedPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_1));
        textSelectedPaint.setAntiAlias(true);
        // unselected text paint
        textPaint = new Paint();
        textPaint.setColor(getResources().getColor(R.color.order_process_text));
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_1));
        textPaint.setAntiAlias(true);
        // selected point paint
        pointSelectedPaint = new Paint();
        pointSelectedPaint.setColor(getResources().getColor(R.color.order_process_point_selected));
        pointSelectedPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_1));
        pointSelectedPaint.setAntiAlias(true);
        // unselected point paint
        pointPaint = new Paint();
        pointPaint.setColor(getResources().getColor(R.color.order_process_point));
        pointPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_1));
        pointPaint.setAntiAlias(true);
        // selected line paint
        selectedLinePaint = new Paint();
        selectedLinePaint.setColor(getResources().getColor(R.color.order_process_point_selected));
        // disabled point and line paint
        pointDisabledPaint = new Paint();
        pointDisabledPaint.setColor(getResources().getColor(R.color.order_process_enable));
        pointDisabledPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_1));
        pointDisabledPaint.setAntiAlias(true);
        // disabled text paint
        textDisabledPaint = new Paint();
        textDisabledPaint.setColor(getResources().getColor(R.color.order_process_enable));
        textDisabledPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_1));
        textDisabledPaint.setAntiAlias(true);
    }
    
    /**
     * 设置所有的step
     * 
     * @param aSteps
     */
    public final void setSteps(String[] aSteps)
    {
        // Fewer than two steps are ignored and any earlier state is kept; this guarantees that
        // onDraw's division by count - 1 has a divisor of at least 1.
        if (aSteps == null || aSteps.length <= 1)
        {
            return;
        }
        steps = aSteps;
        // step 下标
        stepIndexes = new int[steps.length];
        // 分配空间
        pointPaints = new Paint[stepIndexes.length];
        // n steps need n - 1 connecting bars.
        linePaints = new Paint[stepIndexes.length - 1];
        textPaints = new Paint[stepIndexes.length];
        // Only the first label is measured; onDraw reads just textWidths[0], the width of its
        // first character.
        textWidths = new float[steps[0].length()];
        for (int i = 0; i < stepIndexes.length; i++)
        {
            stepIndexes[i] = i;
            // 默认都为未启用状态
            pointPaints[i] = pointDisabledPaint;
            if (i < stepIndexes.length - 1 && i >= 0)
            {
                linePaints[i] = pointDisabledPaint;
            }
            textPaints[i] = textDisabledPaint;
        }
        // 获取每个字的宽度
        textSelectedPaint.getTextWidths(steps[0], textWidths);
    }
    
    @Override
    protected final void onDraw(Canvas canvas)
    {
        if (steps == null || steps.length == 0)
        {
            return;
        }
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int count = steps.length;
        // Space left for the bars after padding, every dot's diameter and four character widths
        // kept for label overhang. E.g. width 1000, no padding, radius 10, 4 steps, character
        // width 30: 1000 - 80 - 120 = 800, so interval = 800 / 3 ≈ 266.7.
        float remainWidth = getWidth() - paddingLeft - paddingRight - dotRadius * count * 2 - textWidths[0] * 4;
        float interval = remainWidth / (count - 1);
        // 上下居中
        float circleY =
                (getHeight() - getPaddingTop() - getPaddingBottom()) / 2 - dotRadius + getPaddingTop();
        // circleY sits one radius above the vertical middle of the padded area, and each label
        // baseline is three radii below circleY, i.e. two radii below the middle.
        for (int i = 0; i < count; i++)
        {
            // Dot centre: two character widths in from the left padding, plus i diameters and i
            // intervals; with the numbers above, dots 0 and 1 sit at 70 and ≈356.7.
            float x =
                    textWidths[0] * 2 + paddingLeft + (i * 2 + 1) * dotRadius + i * interval;
            // The label starts two character widths left of its dot centre, so a label four of
            // those characters wide is centred under the dot.
            float textX = paddingLeft + (i * 2 + 1) * dotRadius + i * interval;
            // 先画点
            canvas.drawCircle(x, circleY, dotRadius, pointPaints[i]);
            // 再画文字
            canvas.drawText(steps[i], textX, circleY + dotRadius * 3, textPaints[i]);
        }
        
        // Each bar spans from the right edge of dot i to the left edge of dot i + 1, widened by 1
        // px at each end to overlap the circles. In the example bar 0 runs from 79 to ≈347.7 and
        // is 12 px tall around circleY.
        for (int i = 0; i < count - 1; i++)
        {
            float left =
                    textWidths[0] * 2 + paddingLeft + (i + 1) * dotRadius * 2 + i * interval
                            - 1;
            float top = circleY - 6;
            float right =
                    textWidths[0] * 2 + paddingLeft + (i + 1) * dotRadius * 2 + i * interval
                            + interval + 1;
            float bottom = circleY + 6;
            canvas.drawRect(left, top, right, bottom, linePaints[i]);
        }
    }
    
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    /**
     * 设置当前步骤
     * 
     * @param currentStepIndex
     */
    public final void setCurrentStep(int currentStepIndex)
    {
        // An out-of-range index, or a call before setSteps, leaves the display unchanged; the
        // upper bound equals steps.length - 1 because stepIndexes holds 0..n-1.
        if (stepIndexes == null || stepIndexes.length == 0 || currentStepIndex < 0
                || currentStepIndex > stepIndexes[stepIndexes.length - 1])
        {
            return;
        }
        for (int i = 0; i < stepIndexes.length; i++)
        {
            // Earlier steps get the plain paints, the current step the selected ones and later
            // steps the disabled ones. E.g. with 4 steps and current 2, dots 0 and 1 are plain,
            // dot 2 is selected and dot 3 is disabled.
            if (i < currentStepIndex)
            {
                pointPaints[i] = pointPaint;
                textPaints[i] = textPaint;
            }
            else if (i == currentStepIndex)
            {
                pointPaints[i] = pointSelectedPaint;
                textPaints[i] = textSelectedPaint;
            }
            else
            {
                pointPaints[i] = pointDisabledPaint;
                textPaints[i] = textDisabledPaint;
            }
            // Bar i - 1 leads into dot i, so bars up to the current dot are highlighted and the
            // rest are reset; in the example bars 0 and 1 are selected and bar 2 is disabled.
            if (i > 0 && i <= currentStepIndex)
            {
                linePaints[i - 1] = selectedLinePaint;
            }
            else if (i > currentStepIndex)
            {
                linePaints[i - 1] = pointDisabledPaint;
            }
        }
        // Schedules a redraw so onDraw picks up the reassigned paints.
        invalidate();
    }
    
}
