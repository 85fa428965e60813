/*
 * Edits who receives the traveller for one journey schedule, and the remark sent along. On start
 * it loads the current reception for the schedule id from the intent. A switch chooses between the
 * signed-in user and a receiver picked from ScheduleReceiverListActivity. The chooser row and the
 * agreement link show only when the receiver is not the user. Saving sends the schedule id, the
 * receiver id and the remark. On success the screen returns RESULT_OK and posts an IndexEvent for
 * the schedule.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.monitor.event.IndexEvent;
import com.android.pig.travel.request.ScheduleReceptionLoader;
import com.android.pig.travel.request.ScheduleReceptionSaver;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.auth.callback.ScheduleReceptionListener;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.CommonListItem;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ScheduleReceiver;
import com.obririx.api.business.protobuf.ScheduleReceptionResponse;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScheduleReceptionActivity extends ToolbarActivity implements ScheduleReceptionListener {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    Object submitCallback;

    /**
     * Read from the "journey_schedule_id" extra and defaults to 0 if the extra is absent; it is
     * used for loading, saving, the schedule URL and the posted IndexEvent.
     */
    int journeyScheduleId;

    private SwitchCompat receiverSwitch;
    EditText remarkInput;
    TextView lengthIndicator;
    private CommonListItem receiverItem;
    private View agreementView;

    /**
     * Set only through showReceiver, either from the loaded reception or from the picker result;
     * the save button reads it only when selfReceiver is false.
     */
    ScheduleReceiver receiver;
    /**
     * Starts true to match the switch being checked in initViews and the hidden chooser in self
     * mode.
     */
    boolean selfReceiver = true;

    private ScheduleReceptionLoader presenter = new ScheduleReceptionLoader();
    /**
     * Separate from the loader, so the save request reports to its own per-click callback rather
     * than to this activity's listener methods.
     */
    ScheduleReceptionSaver submitPresenter = new ScheduleReceptionSaver();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_schedule_receiver;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        journeyScheduleId = getIntent().getIntExtra("journey_schedule_id", 0);

        presenter.addListener(this);

        receiverSwitch = findViewById(R.id.switch_receiver);
        receiverSwitch.setChecked(true);
        receiverSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setSelfMode(b);
            }
        });

        remarkInput = findViewById(R.id.et_warm_prompt);
        lengthIndicator = findViewById(R.id.tv_length_indicator);
        remarkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int len = charSequence.length();
                // The text is filled with the current length and the fixed 500 as format
                // arguments; for example, typing 12 characters passes 12 and 500.
                lengthIndicator.setText(getResources().getString(R.string.label_text_length_indicate, len, 500));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        receiverItem = findViewById(R.id.view_choose_receiver);
        receiverItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 243 is matched in onActivityResult to take the picked receiver.
                startActivityForResult(new Intent(ScheduleReceptionActivity.this, ScheduleReceiverListActivity.class), 243);
            }
        });

        agreementView = findViewById(R.id.view_agreement);

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long receiverId;
                // In self mode the signed-in user's id is sent, and any earlier picked receiver is
                // ignored.
                if (selfReceiver) {
                    receiverId = UserSession.getInstance().getUserId();
                } else {
                    // Without a picked receiver, a toast is shown and nothing is sent, so a save
                    // never goes out with a missing receiver id.
                    if (receiver == null) {
                        ToastUtils.showAppToast("请选择接待人");
                        return;
                    }
                    receiverId = receiver.id;
                }

                String remark = remarkInput.getText().toString();

                // One callback per click; it removes itself on success or error, so a completed
                // request leaves no listener on the saver.
                RequestCallback callback = new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        submitPresenter.removeListener(this);
                        hideLoadingDialog();

                        // The result is set before finish so the caller receives RESULT_OK; the
                        // IndexEvent is posted afterwards, carrying the schedule id.
                        setResult(RESULT_OK);
                        finish();
                        EventDispatcher.getInstance();
                        EventDispatcher.postIndex(new IndexEvent(journeyScheduleId));
                    }

                    @Override
                    public void onRequestStart(Cmd cmd, Message message) {
                        showLoadingDialogWithText("");
                    }

                    @Override
                    public void onError(int i, String s) {
                        submitPresenter.removeListener(this);
                        hideLoadingDialog();
                        ToastUtils.showAppToast(s);
                    }
                };
                // The field keeps a strong reference while the saver holds the callback, as the
                // comment on submitCallback explains.
                submitCallback = callback;
                submitPresenter.addListener(callback);
                submitPresenter.saveScheduleReception(journeyScheduleId, receiverId, remark);
            }
        });

        findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openBrowserPage(ScheduleReceptionActivity.this, "https://pages.travel.example/p/Apowerofattorney");
            }
        });

        // The toolbar's left action opens the configured schedule URL, with the schedule id passed
        // to StringUtils.formatArgs as its only argument.
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = String.valueOf(journeyScheduleId);
                Navigator.openBrowserPage(ScheduleReceptionActivity.this,
                        StringUtils.formatArgs(AstApp.getInstance().getConfig().getScheduleUrl(), new String[]{id}));
            }
        });

        // Loading waits until every view is bound, because onScheduleReceptionLoaded writes to the
        // switch, the chooser and the remark input.
        presenter.loadScheduleReception(journeyScheduleId);
    }

    @Override
    protected void onDestroy() {
        presenter.removeListener(this);
        super.onDestroy();
    }

    /**
     * Both self-mode values, the field and the view visibility, change together so that what the
     * user sees matches what save sends.
     */
    private void setSelfMode(boolean self) {
        selfReceiver = self;
        receiverItem.setVisibility(self ? View.GONE : View.VISIBLE);
        agreementView.setVisibility(self ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onRequestStart(Cmd cmd, Message message) {
        showLoadingView();
    }

    @Override
    public final void onError(int i, String s) {
        hideLoadingView();
        showErrorPage(i, s);
    }

    @Override
    public final void onScheduleReceptionLoaded(ScheduleReceptionResponse response) {
        hideLoadingView();
        hideError();

        if (response.receiver != null) {
            // a receiver without id counts as the current user
            long userId = UserSession.getInstance().getUserId();
            // For example, if the response receiver's id equals the user's id, or has none, self
            // is true; the switch stays checked, and receiver is not set.
            boolean self = UserSession.getInstance().getUserId() == Wire.get(response.receiver.id, userId);
            receiverSwitch.setChecked(self);
            setSelfMode(self);

            if (!self) {
                showReceiver(response.receiver);
            }
        } else {
            // No receiver in the response falls back to self mode, but the switch is not changed
            // here.
            setSelfMode(true);
        }

        // Setting the text fires the TextWatcher, so the length indicator also shows the loaded
        // remark's length.
        remarkInput.setText(response.remark);
    }

    /**
     * Reached through EventBus on the main thread when a ClearHistoryEvent is posted, and it
     * repeats the initial load for the same schedule id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetry(ClearHistoryEvent data) {
        presenter.loadScheduleReception(journeyScheduleId);
    }

    /**
     * Stores the receiver for the save click and shows its name in the chooser row.
     */
    private void showReceiver(ScheduleReceiver receiver) {
        this.receiver = receiver;
        receiverItem.setContent(receiver.receiverName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the previous receiver in place.
        if (resultCode == RESULT_OK && requestCode == 243) {
            ScheduleReceiver receiver = (ScheduleReceiver) data.getSerializableExtra("value");
            if (receiver != null) {
                showReceiver(receiver);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
