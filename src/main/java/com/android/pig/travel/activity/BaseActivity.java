/*
 * Base screen that the app's activities extend. onCreate registers for event-bus events, the exit
 * broadcast and network changes, reads common intent extras and calls the subclass's initViews. It
 * then looks up the toolbar, loading, error and main views by id, so the show and hide helpers can
 * switch between them, mostly by hiding the others when one is shown. onDestroy undoes those
 * registrations and releases every Releasable given to addListener. The login-event handlers show
 * a two-button dialog that cannot be cancelled, and only while the activity is neither finishing
 * nor stopped.
 */
package com.android.pig.travel.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.adapter.Releasable;
import com.android.pig.travel.fragment.callback.FragmentListener;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.ConversationTypeUtil;
import com.android.pig.travel.manager.NetworkMonitorManager;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.monitor.callback.NetworkListener;
import com.android.pig.travel.monitor.event.HomeEvent;
import com.android.pig.travel.monitor.event.LoginExpiredEvent;
import com.android.pig.travel.util.ActivityTracker;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.LoginUtils;
import com.android.pig.travel.util.PermissionHelper;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ErrorView;
import com.android.pig.travel.view.LoadingDialogView;
import com.android.pig.travel.view.NormalErrorPage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements FragmentListener, NetworkListener {
    /**
     * Built from the app's package name. Any broadcast with this action makes each BaseActivity
     * that registered exitReceiver in onCreate, and is not yet destroyed, finish.
     */
    public static final String ACTION_EXIT_APP = AstApp.getInstance().getPackageName()+".action.EXIT_APP";
    protected LayoutInflater layoutInflater;


    /**
     * Message posted one second after onPause and removed in onResume, so the foreground-state
     * update runs only if no BaseActivity resumes within that second.
     */
    private final static int MSG_REFRESH_AROUND_CIRCLE = 0xc1;

    protected View loadingView;

    protected View loadingDialogView;

    protected String tag = this.getClass().getSimpleName();

    /**
     * Set to this activity in onCreate and null before then; the dialog and result handlers use it
     * for toasts and routing.
     */
    protected Context context = null;

    /**
     * Found inside the toolbar after initViews. From then on onTitleChanged mirrors every new
     * title into it.
     */
    private TextView titleView = null;

    private View mainView;

    private ErrorView errorView;

    /**
     * Stays -1 when the destinationId extra is missing or cannot be parsed; guideNo and journeyNo
     * follow the same rule.
     */
    private long destinationId = -1;

    private int guideNo = -1;

    private long journeyNo = -1;

    private String journeyName;

    /**
     * Created on the first addListener call, then released and cleared in onDestroy.
     */
    private List<Releasable> listeners;

    protected View menuView;

    private String orderNo;

    /**
     * Last BaseActivity to reach onResume. Nothing clears it on pause or destroy, so getCurrent
     * may return an activity that is no longer in front.
     */
    private static BaseActivity instance;

    /**
     * True from onStop until the next onStart; both login dialogs are skipped while it is set.
     */
    private boolean stopped = false;

    /**
     * Finishes this activity when the exit-app broadcast arrives.
     */
    private BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (!isFinishing())
                finish();
        }
    };

    /**
     * Static, so one queue serves all instances. Only MSG_REFRESH_AROUND_CIRCLE does anything;
     * other codes are ignored.
     */
    static Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_AROUND_CIRCLE:
                    CommonUtils.updateForegroundState();
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Null is ignored, but duplicates are kept, so an object added twice has release called twice
     * in onDestroy.
     */
    public final void addListener(Releasable listener) {
        if (listener == null) {
            return;
        }

        if (listeners == null) {
            listeners = new ArrayList<Releasable>();
        }

        listeners.add(listener);
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Called from onCreate after the extras are read and before the toolbar and state views are
     * looked up. It must call setContentView, or none of those ids will be found.
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * Integer.MIN_VALUE means no menu. Override with a layout id to have onCreate inflate it into
     * the toolbar's menu stub.
     */
    public int getMenuLayoutId() {
        return Integer.MIN_VALUE;
    }

    /**
     * Attached to the other_operation view only when a menu layout was inflated and this returns
     * non-null.
     */
    public View.OnClickListener getMenuClickListener() {
        return null;
    }

    public final long getJourneyNo() {
        return journeyNo;
    }

    public final int getGuideNo() {
        return guideNo;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (this.titleView != null) {
            this.titleView.setText(title);
        }
    }

    /**
     * The default applies both when the extra is missing and when it is empty, because
     * getIntentString returns "" for both.
     */
    public final String getIntentStringOr(String key, String defaultValue) {
        String value = getIntentString(key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    /**
     * Never returns null: a missing intent or missing extra gives an empty string.
     */
    public final String getIntentString(String key) {
        Intent intent = getIntent();
        if (intent != null) {
            String value = intent.getStringExtra(key);
            return value != null ? value : "";
        }
        return "";
    }

    /**
     * The extra is read as a string and parsed. A missing, empty or unparseable value, for example
     * "12a", gives defaultValue.
     */
    public final int getIntentIntOr(String key, int defaultValue) {
        Intent intent = getIntent();
        if (intent != null) {
            String value = intent.getStringExtra(key);
            try {
                if (!TextUtils.isEmpty(value)) {
                    return Integer.valueOf(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return defaultValue;
    }

    /**
     * Parses like getIntentIntOr but returns 0 on a missing or bad value, so a real "0" and an
     * absent extra look the same.
     */
    public final float getIntentFloat(String key) {
        Intent intent = getIntent();
        if (intent != null) {
            String value = intent.getStringExtra(key);

            try {
                if (!TextUtils.isEmpty(value)) {
                    return Float.valueOf(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return 0;
    }

    /**
     * Same as getIntentFloat: "42" gives 42, while a missing value or "4x" gives 0.
     */
    public final long getIntentLong(String key) {
        Intent intent = getIntent();
        if (intent != null) {
            String value = intent.getStringExtra(key);

            try {
                if (!TextUtils.isEmpty(value)) {
                    return Long.valueOf(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return 0;
    }

    /**
     * Boolean.valueOf never throws. Only "true" in any letter case gives true, and other non-empty
     * text such as "yes" gives false rather than defaultValue.
     */
    public final boolean getIntentBooleanOr(String key, boolean defaultValue) {
        Intent intent = getIntent();
        if (intent != null) {
            String value = intent.getStringExtra(key);
            try {
                if (!TextUtils.isEmpty(value)) {
                    return Boolean.valueOf(value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return defaultValue;
    }

    /**
     * Changes only the dialog view's own visibility; the loading, error and main views stay as
     * they are.
     */
    public final void showLoadingDialog() {
        if (loadingDialogView != null && loadingDialogView.getVisibility() != View.VISIBLE) {
            loadingDialogView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isShown is also false while a parent is hidden, so the text can be set even when the view
     * itself is VISIBLE. The cast has no type check, so loading_dialog_view must be a
     * LoadingDialogView.
     */
    public final void showLoadingDialogWithText(String text) {
        if (loadingDialogView != null && !loadingDialogView.isShown()) {
            ((LoadingDialogView) loadingDialogView).setMessage(text);
            loadingDialogView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when the dialog view is missing or is not a LoadingDialogView.
     */
    public final void updateLoadingText(String text) {
        if (loadingDialogView != null && loadingDialogView instanceof LoadingDialogView) {
            ((LoadingDialogView) loadingDialogView).setMessage(text);
        }
    }

    /**
     * Tests the dialog's own visibility, so it is hidden even while a parent is hidden.
     */
    public final void hideLoadingDialog() {
        if (loadingDialogView != null && loadingDialogView.getVisibility() != View.GONE) {
            loadingDialogView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when the loading view is already on screen. Otherwise it shows the loading view
     * and hides the error and main views.
     */
    public final void showLoadingView() {
        if (loadingView != null && !loadingView.isShown()) {
            loadingView.setVisibility(View.VISIBLE);
            if (errorView != null && errorView.getVisibility() != View.GONE) {
                errorView.setVisibility(View.GONE);
            }

            if (mainView != null && mainView.getVisibility() != View.GONE) {
                mainView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Hides loading and shows the main view but leaves the error view alone; use hideError after
     * an error was shown.
     */
    public final void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        if (mainView != null && !mainView.isShown()) {
            mainView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the result code, not the request code, so any activity launched from here
        // that returns these codes triggers this handling.
        switch (resultCode) {
            // Result 157 opens the returned forward URL through the router. A missing intent or an
            // empty URL does nothing.
            case 157:
                if (data == null || TextUtils.isEmpty(data.getStringExtra("key_intent_forward_url"))) {
                    return;
                    
                }

                RouterUtils.open(this, data.getStringExtra("key_intent_forward_url"), false, 0);
                break;

            // Result 179 sends one message to the chosen conversation. A type of -1 or 0, or an
            // empty id, description or content, skips both the send and the toast.
            case 179:
                if (data == null) {
                    return;
                }
                final String conversationId = data.getStringExtra("key_select_conversation_id");
                final int msgType = data.getIntExtra("key_msg_type", -1);
                final String msgDesc = data.getStringExtra("key_msg_desc");
                final String msgContent = data.getStringExtra("key_msg_content");
                final int conversationType = data.getIntExtra("key_conversation_type", -1);

                if (msgType > 0 && !TextUtils.isEmpty(conversationId) && !TextUtils.isEmpty(msgDesc)
                        && !TextUtils.isEmpty(msgContent)) {
                    ChatManager chatManager = ChatManager.getInstance();
                    ChatManager.getInstance();
                    chatManager.sendElement(conversationId,
                            ConversationTypeUtil.conversationTypeOf(conversationType),msgDesc,msgType,msgContent);
                    ToastUtils.showToast(context, getString(R.string.send_succ));
                }
                break;
        }

    }

    /**
     * Runs only when both the error view and errorInfo exist. It then shows the error and hides
     * the loading and main views.
     */
    public final void showError(EmptyState errorInfo) {
        if (errorView != null && errorInfo != null) {
            // showError draws the state's texts (and keeps it); setErrorInfo alone only kept it.
            errorView.showError(errorInfo);
            errorView.setVisibility(View.VISIBLE);

            if (loadingView != null && loadingView.getVisibility() != View.GONE) {
                loadingView.setVisibility(View.GONE);
            }

            if (mainView != null && mainView.getVisibility() != View.GONE) {
                mainView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wraps the code and tip in an EmptyState through NormalErrorPage, then shows it the same way
     * as showError.
     */
    public final void showErrorPage(int code, String errorTip) {
        showError(NormalErrorPage.createError(code, errorTip));
    }

    /**
     * Shows the main view again, as hideLoadingView does; the loading view is left unchanged.
     */
    public final void hideError() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }

        if (mainView != null && !mainView.isShown()) {
            mainView.setVisibility(View.VISIBLE);
        }
    }

    public static BaseActivity getCurrent() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subscription lasts from here until onDestroy, stopped periods included; the handlers
        // check stopped themselves.
        EventBus.getDefault().register(this);

        stopped = false;
        IntentFilter filter = new IntentFilter(ACTION_EXIT_APP);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(exitReceiver, filter);

        context = this;
        this.layoutInflater = this.getLayoutInflater();
        ActivityTracker.onCreated(this);

        Intent intent = getIntent();
        if (intent != null) {
            // All extras are parsed in one try block. If destinationId is "abc", the parse throws,
            // guide_no and journey_no are never read, and both stay -1.
            try {
                String name = intent.getStringExtra("topic_name");
                journeyName = intent.getStringExtra("journey_name");
                orderNo = intent.getStringExtra("order_no");
                // The title is set before titleView exists; the setText at the toolbar lookup
                // below copies it in.
                if (!TextUtils.isEmpty(name)) {
                    this.setTitle(name);
                }

                if (!TextUtils.isEmpty(intent.getStringExtra("destinationId"))) {
                    destinationId = Long.valueOf(intent.getStringExtra("destinationId"));
                }

                if (!TextUtils.isEmpty(intent.getStringExtra("guide_no"))) {
                    guideNo = Integer.valueOf(intent.getStringExtra("guide_no"));
                }

                if (!TextUtils.isEmpty(intent.getStringExtra("journey_no"))) {
                    this.journeyNo = Long.valueOf(intent.getStringExtra("journey_no"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        LogUtil.trace();
        // Must come before the view lookups below, because those ids exist only after the subclass
        // has set its content view.
        initViews(savedInstanceState);

        View toolBarView = this.findViewById(R.id.toolbar);
        View otherOperation = this.findViewById(R.id.other_operation);

        // Each toolbar part is optional. A layout without toolbar, title_view, nav_drawable or
        // view_stub_menu just skips that part.
        if (toolBarView != null) {
            this.titleView = toolBarView.findViewById(R.id.title_view);
            if (this.titleView != null) {
                this.titleView.setText(getTitle());
            }

            ImageView navDrawable = toolBarView.findViewById(R.id.nav_drawable);
            if (navDrawable != null) {
                navDrawable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            }

            ViewStub menuStub = this.findViewById(R.id.view_stub_menu);
            // getMenuLayoutId is called twice here, so it must return the same id both times.
            if (menuStub != null && getMenuLayoutId() != Integer.MIN_VALUE) {
                menuStub.setLayoutResource(getMenuLayoutId());
                menuView = menuStub.inflate();
                View.OnClickListener listener = getMenuClickListener();

                if (otherOperation != null && listener != null && menuView != null) {
                    otherOperation.setOnClickListener(listener);
                }

            }

        }

        // Any of these is null when the layout lacks the id, and every show and hide helper checks
        // for null.
        this.loadingView = this.findViewById(R.id.loading_view);
        this.loadingDialogView = this.findViewById(R.id.loading_dialog_view);
        this.errorView = this.findViewById(R.id.error_view);
        this.mainView = this.findViewById(R.id.main_view);

        // Paired with removeListener in onDestroy.
        NetworkMonitorManager.getInstance().addListener(this);
    }

    public final long getDestinationId() {
        return this.destinationId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the handler is static, this cancels a refresh queued by any BaseActivity's
        // onPause, such as the screen just left.
        handler.removeMessages(MSG_REFRESH_AROUND_CIRCLE);
        AstApp.getInstance().setDebug(true);
        ActivityTracker.onResumed(this);
        LogUtil.trace();
        // From here on, getCurrent returns this activity.
        instance = this;
    }

    @Override
    protected void onPause() {

        super.onPause();

        stopped = false;
        // When one screen opens another, the new screen's onResume removes this message within the
        // second, so the refresh runs only when no BaseActivity comes to the front.
        handler.sendEmptyMessageDelayed(MSG_REFRESH_AROUND_CIRCLE, 1000);
        LogUtil.trace();

    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
        LogUtil.trace();

    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        LogUtil.trace();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the onCreate registrations, then releases each added Releasable. Clearing the
        // list afterwards keeps a second pass from releasing them again.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(exitReceiver);
        ActivityTracker.onDestroyed(this);

        if (listeners != null) {
            for (Releasable r : listeners) {
                if (r != null) {
                    r.release();
                }
            }
            listeners.clear();
        }

        NetworkMonitorManager.getInstance().removeListener(this);
        LogUtil.trace();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    public final void showSoftInput(View editor) {
        // 调用系统的软键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editor, 0);
    }

    /**
     * Does nothing when the input method manager reports no active input. HIDE_NOT_ALWAYS keeps a
     * keyboard open if the user opened it explicitly.
     */
    public final void hideSoftInput(IBinder binder) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public final void onNetworkDisconnected(int networkType) {

    }

    @Override
    public final void onNetworkConnected(int networkType) {

        LogUtil.state();

        if (errorView != null && errorView.getVisibility() == View.VISIBLE
                && errorView.getErrorInfo() == EmptyState.getDataError) {
            hideError();
        }

    }

    /**
     * Skipped while the dialog-shown flag is set. The flag is set right after show, so only one such
     * dialog appears until a button clears it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginExpiredEvent logoutEvent) {
        // Also skipped while finishing or stopped, so only a visible activity shows the dialog.
        if (isFinishing() || stopped || AstApp.getInstance().isLoginExpiredDialogShown()) {
            return;
        }

        try {
            Dialog dialog = DialogUtils.createTwoButtonDialog(getString(R.string.user_sig_expired_warning),
                    getString(R.string.user_sig_expired_tips),
                    getString(R.string.relogin), getString(R.string.login_exit),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            
                            // Clears the flag first so a later expiry can show a dialog again,
                            // then opens login from the last-resumed activity with request code
                            // 154.
                            AstApp.getInstance().setLoginExpiredDialogShown(false);
                            RouterUtils.open(getCurrent(), RouterUtils.buildUrl("inner://", "login", null),
                                    true, 154);
                            // This activity finishes unless the last-resumed activity is
                            // MainActivity.
                            if (!(getCurrent() instanceof MainActivity)) {
                                finish();
                            }
                        }
                    } ,  new DialogInterface.OnClickListener() {
                // Clears the flag and opens the main screen unless the last-resumed activity
                // already is MainActivity; this activity stays open either way.
                public void onClick(DialogInterface dialog, int which) {
                    AstApp.getInstance().setLoginExpiredDialogShown(false);
                    if (!(getCurrent() instanceof MainActivity)) {
                        RouterUtils.open(context, RouterUtils.buildUrl("inner://", "main", null),
                                false, 0);
                    }

                }
            });

            // Cannot be cancelled, so the user must press a button, and each button resets the
            // dialog-shown flag.
            dialog.setCancelable(false);
            dialog.show();
            // If show throws, the catch below runs before this line, so the flag stays unset.
            AstApp.getInstance().setLoginExpiredDialogShown(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the LoginExpiredEvent handler, this one neither checks nor sets the dialog-shown flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSigExpired(HomeEvent logoutEvent) {
        // Each HomeEvent that arrives while the activity is not finishing or stopped builds a new
        // dialog.
        if (isFinishing() || stopped) {
            return;
        }

        try {
            Dialog dialog = DialogUtils.createTwoButtonDialog(getString(R.string.login_warning),
                    getString(R.string.login_tips),
                    getString(R.string.relogin), getString(R.string.login_exit),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            
                            // The relogin button starts the chat manager's automatic login and
                            // leaves this activity open.
                            ChatManager.getInstance();
                            ChatManager.autoLogin();
                        }
                    },   new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The exit button logs out first, then opens the main screen.
                    LoginUtils.logout();
                    RouterUtils.open(context, RouterUtils.buildUrl("inner://", "main", null),
                            false, 0);
                }
            });
            // Cannot be cancelled, so one of the two buttons must be pressed to close it.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Waits 200 ms on a Handler bound to the calling thread's looper, then asks for fine location
     * with request code 198.
     */
    protected final void requestLocationPermission() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PermissionHelper.requestPermissionWithRationale(BaseActivity.this, "android.permission.ACCESS_FINE_LOCATION",
                        198,
                        getString(R.string.access_fine_location_permission_tips));
            }
        }, 200);

    }

    /**
     * Runnable for posting a phone-state permission request for the held activity, with request
     * code 197.
     */
    static final class PhoneStatePermissionRequest implements Runnable {
        private final BaseActivity activity;

        PhoneStatePermissionRequest(BaseActivity activity) {
            this.activity = activity;
        }

        public final void run() {
            PermissionHelper.requestPermissionWithRationale(this.activity, "android.permission.READ_PHONE_STATE", 197,
                    this.activity.getString(R.string.phone_state_permission_tips));
        }
    }

    /**
     * Runnable that requests storage write permission for the held activity, with request code
     * 194.
     */
    static final class StoragePermissionRequest implements Runnable {
        private final BaseActivity activity;

        StoragePermissionRequest(BaseActivity activity) {
            this.activity = activity;
        }

        public final void run() {
            PermissionHelper.requestPermissionWithRationale(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE", 194,
                    this.activity.getString(R.string.storage_permission_tips));
        }
    }

    /**
     * Runnable that requests audio recording permission for the held activity, with request code
     * 195.
     */
    static final class RecordAudioPermissionRequest implements Runnable {
        private final BaseActivity activity;

        RecordAudioPermissionRequest(BaseActivity activity) {
            this.activity = activity;
        }

        public final void run() {
            PermissionHelper.requestPermissionWithRationale(this.activity, "android.permission.RECORD_AUDIO", 195,
                    this.activity.getString(R.string.record_permission_tips));
        }
    }

}
