/*
 * Error view for chat screens: it inflates its own layout into itself on a tinted background.
 * showError writes the state's title into its message text, then passes the state to setErrorInfo.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.EmptyState;

public final class ChatErrorView extends ErrorView {

    TextView messageText;

    public ChatErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflated without a parent and added with addView, so the root gets default layout params
        // instead of those in its XML.
        View parent = inflate(context, R.layout.chat_error_view, null);
        setBackgroundColor(getResources().getColor(R.color.color_20));
        addView(parent);
        messageText = parent.findViewById(R.id.error_text);
    }

    @Override
    public final void showError(EmptyState emptyState) {
        messageText.setText(emptyState.getTitle());
        setErrorInfo(emptyState);
    }

}
