/*
 * Browser-style footer with back, forward and refresh buttons inflated from a layout. One shared
 * click listener maps each button's id to the matching NavigationListener callback. The hosting
 * code enables or disables back and forward to match the page history.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.android.pig.travel.R;

public class WebViewFooter extends LinearLayout {
    private Context context = null;
    private View backButton, forwardButton, refreshButton;

    public WebViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebViewFooter(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Both constructors route here, so the buttons are found and wired in either case.
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.webview_footer_layout, this);
        backButton = view.findViewById(R.id.webview_back_img);
        forwardButton = view.findViewById(R.id.webview_forward_img);
        refreshButton = view.findViewById(R.id.webview_fresh_img);
        backButton.setOnClickListener(clickListener);
        forwardButton.setOnClickListener(clickListener);
        refreshButton.setOnClickListener(clickListener);
    }

    private NavigationListener listener;

    /**
     * Field initializers run after super() but before the constructor body, so this listener
     * already exists when initView attaches it.
     */
    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (listener != null) {
                switch (v.getId()) {
                    case R.id.webview_back_img:
                        listener.onBack();
                        break;
                    case R.id.webview_forward_img:
                        listener.onForward();
                        break;
                    case R.id.webview_fresh_img:
                        listener.onRefresh();
                        break;
                }
            }
        }
    };

    /**
     * A disabled view does not deliver click callbacks, so onBack is not reached while back is
     * disabled.
     */
    public final void setBackEnabled(boolean enabled) {
        backButton.setEnabled(enabled);
    }

    public final void setForwardEnabled(boolean enabled) {
        forwardButton.setEnabled(enabled);
    }

    public interface NavigationListener {
        void onRefresh();

        void onForward();

        void onBack();
    }

}
