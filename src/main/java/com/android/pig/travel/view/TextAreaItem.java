/*
 * Wraps a single EditText in a FrameLayout and exposes its text as a String through setText and
 * getText.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * 多行文字输入区。
 */
public class TextAreaItem extends FrameLayout {
    private final EditText inputView;

    public TextAreaItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputView = new EditText(context);
        // Top-start gravity puts the cursor in the top-left corner of the box. A minimum of four
        // lines keeps the box tall even when it is empty.
        inputView.setGravity(Gravity.TOP | Gravity.START);
        inputView.setMinLines(4);
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        inputView.setText(text);
    }

    public String getText() {
        // toString takes a snapshot of the Editable, so later typing does not change the returned
        // value.
        return inputView.getText().toString();
    }
}
