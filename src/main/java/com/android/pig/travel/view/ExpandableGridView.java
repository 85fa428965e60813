/*
 * Extends GridView to measure to its full content height, writing that height into its layout
 * params, and to draw a vertical divider line left of each cell. Divider settings come from styled
 * attributes in the two- and three-argument constructors. The one-argument constructor leaves
 * dividerX at -1, so initDivider creates no paint and no lines are drawn. initDivider must run
 * after the attributes are read, because it decides based on dividerX.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.android.pig.travel.R;

/**
 * 高度随内容展开、可绘制竖向分割线的GridView
 */
public final class ExpandableGridView extends GridView {
    /**
     * When true, onMeasure ignores the parent's height limit; each constructor sets it to true.
     */
    boolean wrapContent;
    Paint   dividerPaint;
    private int     dividerColor;
    private float   dividerTop;
    /**
     * Set only by initDivider when dividerX is positive; while false, dispatchDraw draws no lines.
     */
    private boolean hasDivider;
    private boolean drawEdgeDividers;
    /**
     * Also used as the modulus in dispatchDraw, so it must not be zero.
     */
    private int     numColumns;
    /**
     * Horizontal gap from a cell's left edge to its divider line; -1 means no dividers.
     */
    private float   dividerX;

    public ExpandableGridView(Context context) {
        super(context);
        this.wrapContent = true;
        this.dividerPaint = null;
        this.dividerColor = -1;
        this.dividerTop = 0.0f;
        this.hasDivider = false;
        this.drawEdgeDividers = true;
        this.numColumns = 1;
        this.dividerX = -1.0f;
        initDivider();
    }

    public ExpandableGridView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.wrapContent = true;
        this.dividerPaint = null;
        this.dividerColor = -1;
        this.dividerTop = 0.0f;
        this.hasDivider = false;
        this.drawEdgeDividers = true;
        this.numColumns = 1;
        this.dividerX = -1.0f;
        TypedArray typedArray = getContext()
                .obtainStyledAttributes(attributeSet, com.android.pig.travel.ResourceIds.StyleableAttrs.expandableGridViewAttrs);
        // The divider color comes from a resource, not from the attributes.
        this.dividerColor = getResources().getColor(R.color.divid_color);
        if (typedArray != null) {
            // Reads the integer at index 4 as the column count, default 1, and passes it to
            // setNumColumns so the grid and the divider test use the same count.
            this.numColumns = typedArray.getColor(4, 1);
            setNumColumns(this.numColumns);
            // Defaults to -1 when absent, so the line then starts one pixel above the cell's top.
            this.dividerTop = typedArray.getDimension(2, -1.0f);
            this.dividerX = typedArray.getDimension(3, -1.0f);
            this.drawEdgeDividers = typedArray.getBoolean(1, true);
            typedArray.recycle();
        }
        initDivider();
    }

    public ExpandableGridView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.wrapContent = true;
        this.dividerPaint = null;
        this.dividerColor = -1;
        this.dividerTop = 0.0f;
        this.hasDivider = false;
        this.drawEdgeDividers = true;
        this.numColumns = 1;
        this.dividerX = -1.0f;
        TypedArray typedArray = getContext()
                .obtainStyledAttributes(attributeSet, com.android.pig.travel.ResourceIds.StyleableAttrs.expandableGridViewAttrs, i, 0);
        this.dividerColor = getResources().getColor(R.color.divid_color);
        if (typedArray != null) {
            this.numColumns = typedArray.getColor(4, 1);
            setNumColumns(this.numColumns);
            this.dividerTop = typedArray.getDimension(2, -1.0f);
            this.dividerX = typedArray.getDimension(3, -1.0f);
            this.drawEdgeDividers = typedArray.getBoolean(1, true);
            typedArray.recycle();
        }
        initDivider();
    }

    /**
     * A default Paint draws hairline strokes, one pixel wide regardless of scale.
     */
    private void initDivider() {
        if (this.dividerX > 0.0f) {
            this.dividerPaint = new Paint();
            this.dividerPaint.setColor(this.dividerColor);
            this.hasDivider = true;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.wrapContent) {
            // MEASURED_SIZE_MASK is the largest size a MeasureSpec can hold. Measuring with it,
            // AT_MOST, lays out every row.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, View.MeasureSpec.AT_MOST));
            // Needs layout params, so the view must already be in a parent when it is measured;
            // the parent then lays it out at the expanded height.
            getLayoutParams().height = getMeasuredHeight();
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        if (this.hasDivider) {
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                // The modulus is 0 for the first cell of each row, and those cells get a line only
                // when drawEdgeDividers is true. With 3 columns, 6 cells and drawEdgeDividers
                // false, cells 1, 2, 4 and 5 get lines.
                if (i % this.numColumns != 0 || this.drawEdgeDividers) {
                    // The line's x is the cell's left edge minus dividerX; it runs from the cell's
                    // top plus dividerTop down to the cell's bottom.
                    canvas.drawLine(((float) childAt.getLeft()) - this.dividerX,
                            ((float) childAt.getTop()) + this.dividerTop, ((float) childAt.getLeft()) - this.dividerX,
                            ((float) (childAt.getTop() + childAt.getHeight())), this.dividerPaint);
                }
            }
        }
        // Lines are drawn before the children, so cells paint over any overlap.
        super.dispatchDraw(canvas);
    }
}
