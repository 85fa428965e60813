package com.android.pig.travel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ZoomButtonsController;

import com.android.pig.travel.R;
import com.android.pig.travel.js.JsBridge;
import com.android.pig.travel.manager.ShareManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.monitor.event.LoginEvent;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DeviceInfo;
import com.android.pig.travel.util.FileUtils;
import com.android.pig.travel.util.ImageLoadListener;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.view.NormalErrorPage;
import com.android.pig.travel.view.ShareDialog;
import com.android.pig.travel.view.ShareFriendDialog;
import com.obririx.api.business.protobuf.User;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 内置浏览器页面：pigjsb:// 交给JsBridge处理，inner:// 在本页面内解析处理
 * */
public class BrowserActivity extends ShareActivity{
    /**
     * Set in handleIntent and nulled in onDestroy after destroy(). Because of that, onResume,
     * onPause and the login handler check it for null before use.
     */
    WebView webView; //web页
    private ProgressBar progressBar; //页面加载时进度条
    private RelativeLayout contentView;

    private NormalErrorPage errorPage; //页面无网络时的样式
    /**
     * Page address; loadPageUrl loads nothing while it is null or empty, and onRetry reloads this
     * same value.
     */
    private String url;
    /**
     * The four share fields are filled only by setShareInfo; until then the share getters return
     * null.
     */
    private String shareTitle;
    private String shareUrl;
    private String shareDesc;
    private String shareImageUrl;
    /**
     * Thumbnail loaded asynchronously in setShareInfo. getShareBitmap falls back to a launcher
     * icon while it is null, and onDestroy recycles it.
     */
    private Bitmap avatarBitmap;
    /**
     * Set by onReceivedError and cleared at each onPageStarted, so onPageFinished shows the error
     * page only for a load that reported an error.
     */
    private boolean loadError = false;
    private JsBridge jsBridge;

    /**
     * Device models matched exactly against Build.MODEL; on these, wide viewport, overview mode
     * and zoom-button hiding are all skipped.
     */
    private static ArrayList<String> blockedModels = new ArrayList<>();
    static {
        blockedModels.add("MT870");
        blockedModels.add("XT910");
        blockedModels.add("XT928");
        blockedModels.add("MT917");
        blockedModels.add("Lenovo A60");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window format is set ahead of super.onCreate so it is in place before any view setup
        // done there.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        jsBridge = new JsBridge(this);
        // Must come after jsBridge is created, since handleIntent attaches the client that uses it
        // and starts the first load.
        handleIntent(getIntent());
        setCloseIcon();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    protected final View.OnClickListener createBackClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses the existing WebView: handleIntent reads the new URL, applies the settings again
        // and queues a fresh load.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent){
        // With a null intent, url keeps its previous value, so the last address is loaded again.
        if (intent != null) {
            url = intent.getStringExtra("http_url");
        }
        contentView = findViewById(R.id.browser_content_view);
        webView = findViewById(R.id.my_webview);
        SensorsDataAPI.sharedInstance(this).showUpX5WebView(webView);
        progressBar = findViewById(R.id.loading_view);
        errorPage = findViewById(R.id.error_page_view);

        // Used below for the API level checks (>= 7 for overview mode, < 11 for the zoom
        // controller field).
        int currentApiVersion = CommonUtils.getSdkVersion();
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);

        // 非官方支持的代码
        Class<? extends WebSettings> clazz = settings.getClass();
        try {
            // Looked up by reflection so the call is skipped when this settings class lacks the
            // method; every failure is only logged.
            Method method = clazz.getMethod("setPluginsEnabled", new Class[]{boolean.class});
            if (method != null) {
                method.invoke(settings, true);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            Method method = settings.getClass().getMethod("setDomStorageEnabled", new Class[]{boolean.class});
            if (method != null) {
                method.invoke(settings, true);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        try {//移除searchBoxJavaBridge_接口，避免远程代码执行漏洞
            Method method = webView.getClass().getMethod("removeJavascriptInterface", new Class[]{String.class});
            if (method != null) {
                method.invoke(webView, new Object[]{"searchBoxJavaBridge_"});
            }
        } catch(Exception e){
            e.printStackTrace();
        }

        // App cache and database files are both placed under the root directory returned by
        // FileUtils.
        settings.setAppCachePath(FileUtils.getRootDir());
        settings.setDatabasePath(FileUtils.getRootDir());
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

        // The first test is a substring check on Build.MODEL; blockedModels needs an exact,
        // case-sensitive match.
        boolean vivo = Build.MODEL.contains("vivo");
        boolean blocked = blockedModels.contains(Build.MODEL);
        boolean allowZoomControls = !vivo && !blocked;
        if (allowZoomControls){ //过滤掉vivo和某些机型
            settings.setUseWideViewPort(true);
            // Overview mode is set reflectively on API level 7 and above, and any failure is
            // ignored.
            if (currentApiVersion >= 7) {
                try {
                    Method method = settings.getClass().getMethod("setLoadWithOverviewMode", new Class[] { boolean.class });
                    method.invoke(settings, true);
                } catch (Exception e){

                }
            }

            // Only when DeviceInfo.needInit is set. Below API 11, a ZoomButtonsController with
            // hidden controls is written into WebView's private field. Otherwise
            // setDisplayZoomControls(false) hides the on-screen buttons. Errors are swallowed and
            // leave the controls as they were.
            if (DeviceInfo.needInit) {
                try {
                    if (currentApiVersion < 11) {
                        Field field = WebView.class.getDeclaredField("mZoomButtonsController");
                        field.setAccessible(true);
                        ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
                        mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
                        field.set(webView, mZoomButtonsController);
                    } else {
                        webView.getSettings().getClass().getMethod("setDisplayZoomControls", new Class[]{boolean.class}).invoke(webView.getSettings(), false);
                    }
                } catch (Exception e){

                }
            }
        }

        // Both clients are attached before loadPageUrl, so progress, title and URL routing already
        // apply to the first load.
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new BrowserWebViewClient());
        loadPageUrl();
    }

    /**
     * Drives the progress bar from load progress and passes each received page title to the
     * toolbar.
     */
    private WebChromeClient chromeClient = new WebChromeClient(){
        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
        }

        @Override
        public final void onReceivedTitle(WebView view, String title) {
            setToolbarTitle(title);
        }

    };

    //分享接口
    @Override
    public final String getShareText() {
        return shareTitle;
    }

    @Override
    public final String getShareImageUrl() {
        return shareImageUrl;
    }

    @Override
    public final Bitmap getShareBitmap() {
        // Until setShareInfo's thumbnail arrives, or if it never loads, a generated launcher icon
        // is shared instead.
        if (avatarBitmap != null){
            return avatarBitmap;
        } else {
            return ImageUtils.createFadedLauncherIcon(this);
        }
    }

    @Override
    public final String getShareUrl() {
        return shareTitle;
    }

    @Override
    public final String getShareTitle() {
        return shareUrl;
    }

    @Override
    public final String getShareDescription() {
        return shareDesc;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//覆盖默认的后退功能
        // Returning true consumes the key, so the page stays open while WebView history remains;
        // onBackPressed repeats the same check for its own path.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();

        } else {
            super.onBackPressed();
        }
    }

    private void loadPageUrl(){
        // The bar is reset even when url is empty. The Handler binds to the calling thread's
        // looper, the main thread here, so the load runs after the current setup call returns.
        progressBar.setProgress(0);
        Handler wvHandler = new Handler();

        wvHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(url)) {
                    // Tracking parameters are added on each load, reloads from onRetry included,
                    // because url itself is never modified.
                    String finalUrl = StringUtils.appendTrackingParams(url);
                    LogUtil.debug();
                    webView.loadUrl(finalUrl);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            try {
                // enablePlatformNotifications is static, hence the null receiver. If it is absent,
                // the failure is only logged. onPause calls the matching disable method.
                Method method = WebView.class.getMethod("enablePlatformNotifications", new Class[]{});
                if (method != null) {
                    method.invoke(null, new Object[]{});
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Runs even when webView is null, because invokeWebViewMethod checks for that itself.
        invokeWebViewMethod("onResume");
    }

    /**
     * Calls a public no-argument WebView method by name and does nothing when webView is null.
     * Lookup and call failures are logged.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView, new Object[0]);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            try {
                Method method = WebView.class.getMethod("disablePlatformNotifications", new Class[]{});
                if (method != null) {
                    method.invoke(null, new Object[]{});
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        invokeWebViewMethod("onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the view is detached and hidden, then loading is stopped and history
        // cleared before destroy(). The field is nulled last so later callbacks skip it.
        if (webView != null) {
            contentView.removeView(webView);
            webView.removeAllViews();
            webView.setVisibility(View.GONE);
            webView.stopLoading();
            webView.clearHistory();
            webView.destroy();
            webView = null;
        }

        // Recycled and cleared so getShareBitmap falls back to the launcher icon from here on.
        if (avatarBitmap != null){
            avatarBitmap.recycle();
            avatarBitmap = null;
        }

        super.onDestroy();
    }

    //保证分享有正确的url
    public final void setShareInfo(String url, String desc, String title, String image){
        try {
            // Fields are assigned first, so they keep the new values even if building the
            // thumbnail URL or loading it throws.
            shareDesc = desc;
            shareTitle = title;
            shareUrl = url;
            shareImageUrl = image;

            // The thumbnail URL is sized from the avatar height and width dimensions and reuses
            // image; shareImageUrl keeps the original address.
            image = ImageUtils.buildThumbnailUrl(image, getResources().getDimensionPixelSize(R.dimen.ava_height),
                    getResources().getDimensionPixelSize(R.dimen.ava_width));

            ImageUtils.loadBitmap(this, image, new ImageLoadListener() {
                @Override
                public void onLoadSuccess(Bitmap bitmap) {
                    // Only success stores a bitmap. Failure or clearing leaves the previous one,
                    // or the launcher icon fallback.
                    avatarBitmap = bitmap;
                }

                @Override
                public void onLoadFailed() {
                }

                @Override
                public void onLoadCleared() {
                }
            });

            // Runs right away, before the thumbnail load has necessarily finished.
            updateShareMenu();

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public final WebView getWebView(){
        return webView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetry(ClearHistoryEvent event){
        loadPageUrl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(LoginEvent event){
        LogUtil.debug();
        User user = UserSession.getInstance().getUser();
        // The token is sent to the page's appDidLogin function only when a user with a non-empty
        // token exists and the WebView is still alive.
        if (user != null && !TextUtils.isEmpty(user.token) && webView != null){
            webView.loadUrl("javascript:appDidLogin(\"" + user.token +"\")");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 184 is the PayActivity start in handleInnerUrl, and 232 is the
        // PhoneLoginActivity start. Result code 162 opens the guide screen whatever the request
        // code.
        if (resultCode == RESULT_OK && requestCode == 184){
            String orderId = data.getStringExtra("order_no");
            webView.loadUrl("javascript:payOrderSuccess(+\"" + orderId +"\")");
        } else if (resultCode == 157 && requestCode == 232){
            openGuideActivity();
        } else if (resultCode == 162){
            openGuideActivity();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openGuideActivity(){
        Intent intent = new Intent(this, GuideTypeActivity.class);
        startActivity(intent);
        // finish closes the browser so the guide screen takes its place.
        finish();
    }

    private void setContentVisible(boolean visible){
        // The error state shows the data-error page and hides the WebView; INVISIBLE keeps its
        // layout space. It also clears saved form data.
        if (visible){
            errorPage.setVisibility(View.INVISIBLE);
            webView.setVisibility(View.VISIBLE);
        } else {
            errorPage.showError(EmptyState.getDataError);
            errorPage.setVisibility(View.VISIBLE);
            webView.setVisibility(View.INVISIBLE);
            webView.clearFormData();
        }
    }

    /**
     * Zoom is off from onPageStarted until onPageFinished, so it is available only on a fully
     * loaded page.
     */
    private void setZoomSupported(boolean visible){ //控制网页是否支持缩放
        if (webView != null) {
            webView.getSettings().setSupportZoom(visible);
        }
    }

    private final class BrowserWebViewClient extends WebViewClient{

        @Override
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // For an empty URL, returning false lets the WebView handle it itself.
            if (TextUtils.isEmpty(url)){
                return false;
            } else if (!url.startsWith("http") && !url.startsWith("https")){
                if (url.startsWith("pigjsb://")){
                    jsBridge.invoke(url);
                    return true;
                } else if (url.startsWith("inner://")){
                    handleInnerUrl(url);
                    return true;
                }

                return false;
            } else {
                Uri uri = Uri.parse(url);
                String inner = uri.getQueryParameter("inner");
                if (!TextUtils.isEmpty(inner)){
                    handleInnerUrl(inner);
                    return true;
                }

                String finalUrl = StringUtils.appendTrackingParams(url);
                return super.shouldOverrideUrlLoading(webView, finalUrl);
            }
        }

        @Override
        public final void onPageStarted(final WebView webView, String url, Bitmap favicon) {
            LogUtil.debug();
            progressBar.setVisibility(View.VISIBLE);
            // Each new load clears loadError and disables zoom until it finishes.
            loadError = false;
            setZoomSupported(false);
        }

        @Override
        public final void onPageFinished(WebView webView, String url) {
            LogUtil.debug();
            progressBar.setVisibility(View.GONE);
            setContentVisible(loadError ? false : true);
            setZoomSupported(true);
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            LogUtil.debug();
            loadError = true;
        }
    }

    private void handleInnerUrl(String url){
        Uri uri = Uri.parse(url);
        String moduleName = uri.getHost();

        if ("share".equals(moduleName)){
            final ShareDialog shareDialog = new ShareFriendDialog(this);
            shareDialog.setItemSelectListener(new ShareDialog.ItemSelectListener() {
                @Override
                public void onItemSelected(int position) {
                    // Positions 0 and 1 pass the same number as the share target to shareWebpage.
                    // Any other position shares nothing but still calls the page's executeShare.
                    switch (position){
                        case 1:
                            ShareManager.getInstance().shareWebpage(getShareTitle(), getShareDescription(), getShareUrl(), getShareBitmap(),
                                    1);
                            break;
                        case 0:
                            ShareManager.getInstance().shareWebpage(getShareTitle(), getShareDescription(), getShareUrl(), getShareBitmap(),
                                    0);
                            break;
                    }
                    webView.loadUrl("javascript:executeShare()");
                }
            });
            shareDialog.show();
        } else if ("calc".equals(moduleName)){
            // The price query value, or null if absent, becomes the "value" extra of a RESULT_OK
            // result, and the browser then closes.
            String originPrice = uri.getQueryParameter("price");
            Intent intent = new Intent();
            intent.putExtra("value", originPrice);
            setResult(RESULT_OK, intent);
            finish();
        } else if ("payOrder".equals(moduleName)){
            String orderId = uri.getQueryParameter("order_no");
            String price = uri.getQueryParameter("price");
            String balance = uri.getQueryParameter("deposit");

            Intent intent = new Intent();
            intent.setClass(this, PayActivity.class);
            intent.putExtra("order_no", orderId);
            intent.putExtra("price", price);
            intent.putExtra("deposit", balance);
            intent.putExtra("need_get_coupon", false);
            String desc = "";
            if (!TextUtils.isEmpty(desc)) {
                intent.putExtra("key_order_tips", desc);
            }
            // The outcome returns to onActivityResult under request code 184.
            startActivityForResult(intent, 184);

        } else if ("becomeGuide".equals(moduleName)){
            // A logged-in user with a verified mobile goes straight to the guide screen, and one
            // without is routed to the mobileVerify page. A logged-out user is sent to login with
            // request code 232; a 157 result from that request then opens the guide.
            if (UserSession.getInstance().isLoggedIn()){
                if (UserSession.getInstance().isMobileVerified()){
                    openGuideActivity();
                } else {
                    RouterUtils.openUrl(this, RouterUtils.buildPageUrl("mobileVerify"), true, 0);
                }
            } else {
                Intent intent = new Intent(this, PhoneLoginActivity.class);
                startActivityForResult(intent, 232);
            }
        } else {
            RouterUtils.handleUrl(BrowserActivity.this, url);
        }
    }

}
