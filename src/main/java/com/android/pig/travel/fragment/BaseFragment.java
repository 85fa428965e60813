/*
 * Gives every fragment one way to switch between its loading view, error view and loading dialog,
 * and ties the fragment to network and event notifications for its lifetime. Each show or hide
 * request becomes a numbered message posted to one Handler, whose handleMessage applies the
 * visibility changes in posting order. Subclasses must first hand over the views with
 * setLoadingView, setErrorView or setLoadingDialog; until then the messages do nothing. onCreate
 * registers with NetworkMonitorManager and, when isMonitored is true, with EventDispatcher, and
 * onDestroy undoes both. A reconnect while the data error page is shown calls onRetry, which
 * subclasses override to reload.
 */
package com.android.pig.travel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.fragment.callback.FragmentHost;
import com.android.pig.travel.manager.NetworkMonitorManager;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.callback.NetworkListener;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.view.ErrorView;
import com.android.pig.travel.view.LoadingDialogView;
import com.android.pig.travel.view.LoadingView;
import com.android.pig.travel.view.NormalErrorPage;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

public abstract class BaseFragment extends Fragment implements NetworkListener {

    protected BaseActivity activity;
    /**
     * Holds the runtime subclass's simple name, not "BaseFragment", because getClass() is resolved
     * on the actual object.
     */
    protected String tag;
    protected Context context;
    /**
     * Left null unless the hosting activity is a FragmentHost.
     */
    FragmentHost host;
    private ErrorView errorView;
    private LoadingView loadingView;
    private LoadingDialogView loadingDialog;
    /**
     * Built with the no-argument constructor, so it runs on the Looper of the thread that
     * constructs the fragment. Message codes: 0 shows the error (obj must be an EmptyState), 1
     * shows loading, 2 hides loading, 3 hides the error, 4 hides the dialog and 5 shows the
     * dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    if (errorView == null) {
                        return;
                    }

                    // Messages without an EmptyState payload are dropped, so showNormalError only
                    // has an effect when NormalErrorPage.createError yields one.
                    if (msg.obj == null || !(msg.obj instanceof EmptyState)) {
                        return;
                    }

                    errorView.showError((EmptyState) msg.obj);

                    errorView.setVisibility(View.VISIBLE);
                    // Showing the error hides the loading view with INVISIBLE, which keeps its
                    // layout space, whereas message 2 uses GONE.
                    if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                        loadingView.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 1:
                    // Returns early when loading is already visible, so in that case a visible
                    // error view is left as it is.
                    if (loadingView == null
                            || loadingView.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    loadingView.setVisibility(View.VISIBLE);

                    // Showing loading also hides a visible error view, so the two views are not
                    // both visible after this message.
                    if (errorView == null || errorView.getVisibility() != View.VISIBLE) {
                        return;
                    }
                    errorView.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    if (loadingView == null
                            || loadingView.getVisibility() == View.GONE) {
                        return;
                    }

                    loadingView.setVisibility(View.GONE);
                    break;
                case 3:
                    if (errorView == null || errorView.getVisibility() == View.GONE) {
                        return;
                    }
                    errorView.setVisibility(View.GONE);
                    break;
                case 4:
                    if (loadingDialog != null && loadingDialog.getVisibility() != View.GONE) {
                        loadingDialog.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    // isShown() is false when any ancestor is hidden, so then the dialog's own
                    // visibility is set to VISIBLE even if it already was.
                    if (loadingDialog == null || loadingDialog.isShown()) {
                        return;
                    }
                    loadingDialog.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    public BaseFragment() {
        super();
        this.tag = getClass().getSimpleName();
    }

    public final void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    protected final void setLoadingDialog(LoadingDialogView dialog) {
        this.loadingDialog = dialog;
    }

    protected final void dismissLoadingDialog() {
        Message msg = Message.obtain();
        msg.what = 4;
        handler.sendMessage(msg);
    }

    public final void setErrorView(ErrorView errorView) {
        this.errorView = errorView;
    }

    /**
     * Unlike showErrorPage it posts no hide-loading first, but message 0 still makes a visible
     * loading view INVISIBLE.
     */
    public final void showNormalError(int httpCode, String msg) {
        Message message = Message.obtain();
        message.what = 0;
        message.obj = NormalErrorPage.createError(httpCode, msg);
        handler.sendMessage(message);
    }

    public final void showErrorPage(EmptyState errorInfo) {
        // Message 2 is queued before message 0, so the loading view is set GONE before the error
        // page appears.
        hideLoading();
        Message message = Message.obtain();
        message.what = 0;
        message.obj = errorInfo;
        handler.sendMessage(message);
    }

    public final void showLoading() {
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getActivity();

        // Both context and activity hold the same object; the cast throws ClassCastException if
        // the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();
        if (activity instanceof FragmentHost) {
            host = activity;
        }

        // Removed again in onDestroy; isMonitored must return the same value at both times so
        // EventDispatcher registration and unregistration match.
        NetworkMonitorManager.getInstance().addListener(this);

        if (isMonitored()) {
            EventDispatcher.getInstance().register(this);
        }
    }

    @Override
    public void onResume() {
        // FragmentAspectj.onResumeMethod gets this join point in a finally block, so it runs even
        // if super.onResume() throws.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onResumeJoinPoint, this, this);
        try {
            super.onResume();
            LogUtil.log();
        } finally {
            FragmentAspectj.aspectOf().onResumeMethod(joinPoint);
        }
    }

    // join point handed to the resume tracking aspect
    private static final org.aspectj.lang.JoinPoint.StaticPart onResumeJoinPoint;
    static
    {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BaseFragment.java", BaseFragment.class);
        onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.android.pig.travel.fragment.BaseFragment", "", "", "", "void"), 183);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onNetworkConnected(int networkType) {
        // A reconnect while the data error page is visible triggers onRetry.
        if (errorView != null && errorView.getVisibility() == View.VISIBLE
                && errorView.getErrorInfo() == EmptyState.getDataError) {
            onRetry();
        }
    }

    @Override
    public void onNetworkDisconnected(int networkType) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkMonitorManager.getInstance().removeListener(this);

        if (isMonitored()) {
            EventDispatcher.getInstance().unregister(this);
        }
    }

    /**
     * Does nothing by default; onNetworkConnected calls it when the data error page is showing.
     */
    public void onRetry() {

    }

    public final void hideError() {
        // A zero delay still queues behind messages already posted, so a hide requested after a
        // show is applied after it.
        handler.sendEmptyMessageDelayed(3, 0);
    }

    public final void hideLoading() {
        handler.sendEmptyMessageDelayed(2, 0);
    }

    /**
     * Subclasses return true to be registered with EventDispatcher from onCreate to onDestroy.
     */
    protected boolean isMonitored() {
        return false;
    }
}
