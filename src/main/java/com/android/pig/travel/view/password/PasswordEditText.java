/*
 * A text view drawn as a row of maxLength boxes, with one filled dot per character of its text in
 * place of the text itself, since onDraw never calls the superclass. Border, dividers and dots
 * share one Paint, and onDraw recomputes cellWidth before the divider and dot passes use it.
 * Content changes through appendDigit and deleteLastDigit, with the cursor hidden. appendDigit
 * ignores input beyond maxLength and notifies OnPasswordCompleteListener when the text reaches
 * exactly maxLength.
 */
package com.android.pig.travel.view.password;

import com.android.pig.travel.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;


public class PasswordEditText extends AppCompatTextView {

    /**
     * Fixed at 6 with no setter; it sets both the number of cells and the completion length.
     */
    private int maxLength = 6; //password dot max length
    private int borderColor = Color.parseColor("#dddddd"); //border color
    private int strokeWidth = 1; //border stroke width
    private int cornerRadius = 0; //corner radius
    private int dividerColor = borderColor; //divider color
    private int dividerWidth = 1; //divider width
    private int dotColor = dividerColor; //dot color
    private int dotRadius = 4; //dot radius

    private Paint paint;
    private int cellWidth;

    private OnPasswordCompleteListener completeListener;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        // Size defaults are in dp and are converted to pixels; only cornerRadius defaults to 0 px.
        dividerWidth = (int) array.getDimension(R.styleable.PasswordEditText_pet_divider_width, dpToPx(dividerWidth));
        dotRadius = (int) array.getDimension(R.styleable.PasswordEditText_pet_dot_radius, dpToPx(dotRadius));

        strokeWidth = (int) array.getDimension(R.styleable.PasswordEditText_pet_stroke_width, dpToPx(strokeWidth));
        cornerRadius = (int) array.getDimension(R.styleable.PasswordEditText_pet_corner_radius, 0);

        borderColor = array.getColor(R.styleable.PasswordEditText_pet_border_color, borderColor);
        dividerColor = array.getColor(R.styleable.PasswordEditText_pet_divider_color, dividerColor);
        // Falls back to the already resolved dividerColor, so dots follow a custom divider color
        // when no dot color is given.
        dotColor = array.getColor(R.styleable.PasswordEditText_pet_dot_color, dividerColor);

        array.recycle();

        setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setCursorVisible(false);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Recomputed on every draw so it tracks size changes. Width 600 with dividerWidth 2 gives
        // (600 - 10) / 6 = 98 after integer division.
        cellWidth = (getWidth() - (maxLength - 1) * dividerWidth) / maxLength;

        // draw border
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Inset by strokeWidth on every side.
        RectF rect = new RectF(strokeWidth, strokeWidth, getWidth() - strokeWidth, getHeight() - strokeWidth);
        if (0 == cornerRadius) {
            canvas.drawRect(rect, paint);
        } else {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }

        // draw divider
        drawDividers(canvas);

        // draw dot
        drawDots(canvas);
    }

    private void drawDots(Canvas canvas) {
        int length = getText().length();
        paint.setColor(dotColor);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < length; i++) {
            // Cell i starts at strokeWidth + i·(cellWidth + dividerWidth), and the dot sits half a
            // cell in. With strokeWidth 1, cellWidth 98 and dividerWidth 2, dot 1 is at 1 + 98 + 2
            // + 49 = 150.
            float dotX = strokeWidth + cellWidth * i + (i * dividerWidth) + cellWidth / 2;
            float dotY = getHeight() / 2;
            canvas.drawCircle(dotX, dotY, dotRadius, paint);
        }
    }

    private void drawDividers(Canvas canvas) {
        paint.setStrokeWidth(dividerWidth);
        paint.setColor(dividerColor);

        for (int i = 0; i < maxLength - 1; i++) {
            // A divider follows each of the first maxLength - 1 cells; with the values above, the
            // first sits at 1 + 98 + 2 = 101.
            float lineX = strokeWidth + (i + 1) * cellWidth + ((i + 1) * dividerWidth);
            float stopY = getHeight() - strokeWidth;
            canvas.drawLine(lineX, strokeWidth, lineX, stopY, paint);
        }
    }

    /**
     * Trims the current text before appending. For example, "12345" plus "6" is set and triggers
     * onComplete("123456"), while a seventh digit returns without touching the text.
     */
    public final void appendDigit(String digit) {
        String text = getText().toString().trim();
        text += digit;
        int length = text.length();
        if (length > maxLength) {
            return;
        }
        if (length <= maxLength) {
            setText(text);
        }

        if (length == maxLength && completeListener != null) {
            completeListener.onComplete(text);
        }
    }

    /**
     * No-op on empty text; it removes one character and does not notify the completion listener.
     */
    public final void deleteLastDigit() {
        String text = getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        setText(text.substring(0, text.length() - 1));
    }

    public final void setCompleteListener(OnPasswordCompleteListener listener) {
        this.completeListener = listener;
    }

    public interface OnPasswordCompleteListener {
        void onComplete(String password);
    }
}
