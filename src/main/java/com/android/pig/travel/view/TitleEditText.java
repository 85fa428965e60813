/*
 * Lays out a label TextView and a single-line EditText side by side, with the input taking the
 * remaining width. Every public method reads or writes the input box, including setTitle, getTitle
 * and setHint. The label view is created here, but no method changes its text.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 左边标题、右边输入框的一行。
 */
public class TitleEditText extends LinearLayout {
    private final TextView titleView;
    private final EditText inputView;

    public TitleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        // A minimum of four ems keeps the input boxes aligned across rows whose titles are short.
        titleView.setMinEms(4);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        inputView = new EditText(context);
        inputView.setSingleLine();
        // Zero width with weight 1 lets the input fill the width the title leaves.
        addView(inputView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** The text in the input, as CarManagerActivity fills and reads the car's model. */
    public void setTitle(String title) {
        // Has the same effect as setText and replaces whatever the user has typed.
        inputView.setText(title);
    }

    public String getTitle() {
        return getInputText();
    }

    public void setHint(String hint) {
        inputView.setHint(hint);
    }

    public void setText(String text) {
        inputView.setText(text);
    }

    /** 输入框里的文字。 */
    public String getInputText() {
        // toString copies the current Editable, so the result does not change with later typing.
        return inputView.getText().toString();
    }

    public String getText() {
        return getInputText();
    }

    public String getValue() {
        return getInputText();
    }
}
