/*
 * Turns bridge URLs into Java calls. invoke uses the URL's host as a method name and, through
 * reflection, runs the JsBridge method of that name that takes one Uri, passing the whole parsed
 * URL. Handlers such as setShareInfo read their arguments from the query string and forward them
 * to the owning BrowserActivity. callback runs a named JavaScript function in that activity's
 * WebView.
 */
package com.android.pig.travel.js;

import android.net.Uri;
import android.text.TextUtils;

import com.android.pig.travel.activity.BrowserActivity;
import com.android.pig.travel.util.LogUtil;

import java.lang.reflect.Method;

public final class JsBridge {

    public static final String JS_BRIDGE_SCHEME = "pigjsb://";

    private BrowserActivity mBrowserActivity;

    public JsBridge(BrowserActivity activity) {
        mBrowserActivity = activity;
    }

    /**
     * Builds a javascript: URL that calls callbackName(params) only when that name is truthy in
     * the page. For example, "onDone" with params "1" gives javascript:if(!!onDone){onDone(1)}.
     * params is inserted as raw script text, and nothing happens when the activity has no WebView.
     */
    private void callback(String callbackName, String params) {
        if (mBrowserActivity.getWebView() != null) {
            StringBuffer sb = new StringBuffer("javascript:");
            sb.append("if(!!").append(callbackName).append("){")
                    .append(callbackName).append("(")
                    .append(params).append(")}");
            LogUtil.logCallback();
            mBrowserActivity.getWebView().loadUrl(sb.toString());
        }
    }

    public void invoke(String jsbUrl) {
        Uri uri = Uri.parse(jsbUrl);
        String method = uri.getHost();
        if (TextUtils.isEmpty(method)) {
            return;
        }
        callAMethod(uri, method);
    }

    private void callAMethod(Uri uri, String method) {
        try {
            // Only a method declared on JsBridge itself with exactly one Uri parameter matches. An
            // unknown name throws NoSuchMethodException, which is caught and printed, so the call
            // is dropped.
            Method m = JsBridge.class.getDeclaredMethod(method, Uri.class);
            if (m != null) {
                m.invoke(this, uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached by reflection for the host setShareInfo. Query parameters absent from the URL come
     * back as null and are passed on as null.
     */
    public void setShareInfo(Uri jsbUri) {
        String title = jsbUri.getQueryParameter("shareTitle");
        String desc = jsbUri.getQueryParameter("shareDesc");
        String path = jsbUri.getQueryParameter("shareLink");
        String image = jsbUri.getQueryParameter("shareImg");
        String url = jsbUri.getQueryParameter("shareImgUrl");
        mBrowserActivity.setShareInfo(title, desc, path, url);
    }
}
