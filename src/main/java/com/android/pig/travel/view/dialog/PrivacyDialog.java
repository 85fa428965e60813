/*
 * Plain dialog that shows the bundled privacy page from the app assets in a web view, with confirm
 * and cancel buttons. Links tapped inside the page open in the app's browser screen instead. Both
 * buttons only notify the listener; the dialog never dismisses itself, so closing it is up to the
 * listener.
 */
package com.android.pig.travel.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public final class PrivacyDialog extends Dialog {

    private WebView webView;

    private PrivacyListener listener;

    public PrivacyDialog(Context context) {
        super(context);

        setContentView(R.layout.view_private);

        webView = findViewById(R.id.web_view);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The tapped url goes to the browser_activity route as the http_url parameter;
                // returning true stops the web view from loading it itself.
                RouterUtils.open(getContext(), RouterUtils.buildUrl("browser_activity", new Pair[]{new Pair<String, String>("http_url", url)}));
                return true;
            }
        });
        webView.loadUrl("file:///android_asset/privacy.html");

        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the buttons do nothing.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    public interface PrivacyListener {
        void onConfirm();

        void onCancel();
    }
}
