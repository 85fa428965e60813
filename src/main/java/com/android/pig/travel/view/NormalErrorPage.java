/*
 * Full-page error or empty-state view inflated from a layout, with a title, a tip line and an
 * optional action button. showError fills these from an EmptyState and then passes the state on to
 * setErrorInfo. setErrorText is a text-only variant that always hides the button.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.EmptyState;

public class NormalErrorPage extends ErrorView {

    private ImageView errorImage;
    private TextView errorText;
    private TextView errorTips;
    private Button pressButton;
    private LayoutInflater inflater;


    public NormalErrorPage(Context context) {
        super(context);
        initView(context);
    }

    public NormalErrorPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public NormalErrorPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        // Attaches the inflated layout to this view, which the findViewById calls below depend on.
        inflater.inflate(R.layout.network_disconnected_page,this);

        errorImage = findViewById(R.id.error_img);
        errorText = findViewById(R.id.error_text);
        errorTips = findViewById(R.id.error_tips);
        pressButton = findViewById(R.id.error_press_btn);


        // The empty listener makes the page clickable, so taps on it are consumed instead of
        // reaching views behind it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    /**
     * TextUtils.isEmpty treats null and "" alike, so either value hides the matching line rather
     * than showing a blank one.
     */
    public final void setErrorText(String errorTextStr,String errorTipsStr){
        if (!TextUtils.isEmpty(errorTextStr)) {
            errorText.setText(errorTextStr);
            errorText.setVisibility(VISIBLE);
        } else {
            errorText.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(errorTipsStr)) {
            errorTips.setText(errorTipsStr);
            errorTips.setVisibility(VISIBLE);
        } else {
            errorTips.setVisibility(GONE);
        }
        pressButton.setVisibility(GONE);
    }

    @Override
    public final void showError(EmptyState state) {
        String text = state.getTitle();
        if (!TextUtils.isEmpty(text)) {
            errorText.setText(text);
            errorText.setVisibility(VISIBLE);
        } else {
            errorText.setVisibility(GONE);
        }

        String msg = state.getMessage();
        if (!TextUtils.isEmpty(msg)) {
            errorTips.setText(msg);
            errorTips.setVisibility(VISIBLE);
        } else {
            errorTips.setVisibility(GONE);
        }

        // The button is shown only when there is both a listener and a non-empty label. For
        // example, a listener with an empty label leaves it hidden.
        if (null != state.buttonListener && !TextUtils.isEmpty(state.getButtonText())) {
            pressButton.setVisibility(VISIBLE);
            pressButton.setOnClickListener(state.buttonListener);
            pressButton.setText(state.getButtonText());
        }else {
            pressButton.setVisibility(GONE);
        }

        // Hands the state to the base class after the visible fields are set.
        setErrorInfo(state);
    }
}
