/*
 * Shows the current user's stored auto-reply messages, lets the user add, edit, delete and enable
 * them, and keeps a switch that turns auto-reply on or off. Rows live in AutoReplyTable; replies
 * mirrors them, and refreshReplyList rebuilds the row adapters from it while recording the enabled
 * rule in enabledReply. The server setting is loaded through AutoReplyPresenter and merged into
 * the table in showAutoReply. Changes go out through AutoReplySetter and reach the table only in
 * callback.onFinish, or are rolled back in callback.onError. Both listeners are added in initViews
 * and removed in onDestroy.
 */
package com.android.pig.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.adapter.AutoReplyAdapter;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.auth.callback.AutoReplyView;
import com.android.pig.travel.auth.callback.FinishCallback;
import com.android.pig.travel.db.AutoReplyTable;
import com.android.pig.travel.db.DbHelper;
import com.android.pig.travel.manager.SettingsStore;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.AutoReplyRule;
import com.android.pig.travel.request.AutoReplyPresenter;
import com.android.pig.travel.request.AutoReplySetter;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ListViewForScrollView;
import com.obririx.api.business.protobuf.AutoReplySetting;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class AutoReplySettingActivity extends ToolbarActivity implements AutoReplyView {

    @BindView(R.id.auto_reply_switch)
    SwitchCompat mSwitchCompat;
    @BindView(R.id.auto_reply_list)
    ListViewForScrollView mAutoReplyList;
    @BindView(R.id.auto_reply_add)
    Button mAddBtn;
    @BindView(R.id.auto_reply_setting_scrollveiw)
    ScrollView mScrollView;
    @BindView(R.id.auto_reply_activity_content_container)
    LinearLayout mContentContainer;

    private CachedItemAdapter autoReplyAdapter;

    /**
     * Rows in the order the table query returns them. After each table write, the list is reloaded
     * from the table rather than patched.
     */
    private List<AutoReplyRule> replies = new ArrayList<>();
    /**
     * Rebuilt in full by every refreshReplyList call, with one AutoReplyAdapter per rule.
     */
    private List<ItemViewCreator> replyAdapters = new ArrayList<>();

    /**
     * refreshReplyList sets these two fields when it meets a rule with autoReply true and
     * otherwise leaves them as they were. With two enabled rows, the later one in the list wins.
     */
    private boolean hasAutoReply = false;
    private AutoReplyRule enabledReply = null;
    /**
     * Rule whose enabling waits for the setter's success. callback.onFinish stores it, and
     * callback.onError drops it.
     */
    private AutoReplyRule pendingReply = null;
    /**
     * While set, the switch listener only changes visibility and sends nothing.
     */
    private boolean ignoreSwitchChange = false;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ButterKnife.bind(this);

        // Besides showing or hiding the content, a user flip first changes enabledReply's setting
        // locally, keeping its message, and then sends it. callback.onFinish stores that setting,
        // and callback.onError restores the stored one. With no enabled rule, a flip only changes
        // visibility.
        mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mContentContainer.setVisibility(View.GONE);
                } else {
                    mContentContainer.setVisibility(View.VISIBLE);
                }

                if (enabledReply != null && !ignoreSwitchChange) {
                    // Cleared so callback.onFinish saves enabledReply's new state instead of an
                    // older pending rule.
                    pendingReply = null;
                    AutoReplySetting setting = new AutoReplySetting.Builder()
                            .autoReply(isChecked)
                            .autoReplyMsg(enabledReply.getSetting().autoReplyMsg)
                            .build();
                    enabledReply.setSetting(setting);
                    AutoReplySetter.getInstance().setAutoReply(isChecked, enabledReply.getSetting().autoReplyMsg);
                }
            }
        });
        autoReplyAdapter = new CachedItemAdapter(this);
        mAutoReplyList.setAdapter(autoReplyAdapter);

        replies.clear();
        DbHelper.getInstance();
        // On first use for this user, seed the stored replies with the built-in defaults
        if (!SettingsStore.getInstance().getBoolean(String.valueOf(UserSession.getInstance().getUserId()), "key_has_init_auto_reply")) {
            // Each default message from the resource array is inserted disabled. The done flag is
            // keyed by the user id, so each user is seeded once.
            for (String msg : AstApp.getInstance().getResources().getStringArray(R.array.auto_reply_array)) {
                AutoReplySetting setting = new AutoReplySetting.Builder()
                        .autoReply(false)
                        .autoReplyMsg(msg)
                        .build();
                AutoReplyTable.insertReply(UserSession.getInstance().getUserId(), setting);
            }

            SettingsStore.getInstance().putValue(String.valueOf(UserSession.getInstance().getUserId()), "key_has_init_auto_reply", true);
        }
        DbHelper.getInstance();
        List<AutoReplyRule> cachedSettings = AutoReplyTable.queryReplies(UserSession.getInstance().getUserId());
        // A null or empty query leaves replies empty, and the switch then starts off.
        if (cachedSettings != null && cachedSettings.size() > 0) {
            replies.addAll(cachedSettings);
        }
        refreshReplyList();

        if (hasAutoReply) {
            // If this changes the switch state, the listener above runs but sends nothing.
            ignoreSwitchChange = true;
            mSwitchCompat.setChecked(true);
            ignoreSwitchChange = false;
            mContentContainer.setVisibility(View.VISIBLE);
        } else {
            // hasAutoReply is false only while enabledReply is still null, so the listener sends
            // nothing if this changes the switch.
            mSwitchCompat.setChecked(false);
            mContentContainer.setVisibility(View.GONE);
        }

        // Loaded settings arrive in showAutoReply.
        AutoReplyPresenter.getInstance().addListener(this);
        AutoReplyPresenter.getInstance().loadAutoReply();
        AutoReplySetter.getInstance().addListener(callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AutoReplyPresenter.getInstance().removeListener(this);
        AutoReplySetter.getInstance().removeListener(callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_reply_setting;
    }

    @OnClick(R.id.auto_reply_add)
    public void addReply(View view) {
        EditAutoReplyActivity.startAdd(this);
    }

    /**
     * Rebuilds the rows from replies and wires each one: a toggle asks to enable that rule, a long
     * press on a disabled rule offers deletion, and a click opens the editor.
     */
    private void refreshReplyList() {
        replyAdapters.clear();
        for (AutoReplyRule rule : replies) {
            AutoReplyAdapter adapter = new AutoReplyAdapter(rule);
            if (rule.getSetting().autoReply) {
                hasAutoReply = true;
                enabledReply = rule;
            }
            adapter.setToggleListener(new AutoReplyAdapter.AutoReplyToggleListener() {
                @Override
                public void onToggle(AutoReplyRule rule) {
                    // Only requests the change. Local rows are updated in callback.onFinish once
                    // the setter succeeds.
                    pendingReply = rule;
                    AutoReplySetter.getInstance().setAutoReply(true, pendingReply.getSetting().autoReplyMsg);
                }
            });
            adapter.setLongClickListener(new AutoReplyAdapter.ItemLongClickListener() {
                @Override
                public void onItemLongClick(final AutoReplyRule rule) {
                    // Enabled rules get no delete prompt, so an enabled rule cannot be removed
                    // from this list.
                    if (!rule.getSetting().autoReply) {
                        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes from the table first, then from replies, and rebuilds
                                // the rows so the adapters match.
                                DbHelper.getInstance();
                                AutoReplyTable.deleteReply(UserSession.getInstance().getUserId(), rule.getId());
                                replies.remove(rule);
                                refreshReplyList();
                            }
                        };

                        DialogUtils.showConfirmDialog(getString(R.string.tips), "确定删除此条自动回复？", listener).show();
                    }
                }
            });
            adapter.setClickListener(new AutoReplyAdapter.ItemClickListener() {
                @Override
                public void onItemClick(AutoReplyRule rule) {
                    EditAutoReplyActivity.startEdit(AutoReplySettingActivity.this, rule);
                }
            });
            replyAdapters.add(adapter);
        }
        autoReplyAdapter.setItems(replyAdapters);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 186 carries an edited rule and 187 the text of a new one. Any other code, or a
        // result that is not OK, is only passed on to super.
        if (resultCode == RESULT_OK && requestCode == 186) {
            AutoReplyRule rule = (AutoReplyRule) data.getSerializableExtra("auto_reply_edit_content");
            if (rule != null) {
                // A disabled rule is saved directly. An enabled rule's new text goes through the
                // setter and is stored in callback.onFinish.
                if (!rule.getSetting().autoReply) {
                    DbHelper.getInstance();
                    AutoReplyTable.updateReply(rule.getId(), rule.getSetting());
                    replies.clear();
                    DbHelper.getInstance();
                    replies = AutoReplyTable.queryReplies(UserSession.getInstance().getUserId());
                    refreshReplyList();

                } else {
                    pendingReply = null;
                    // enabledReply takes the edited setting now so that, with pendingReply
                    // cleared, callback.onFinish stores it. callback.onError reloads the stored
                    // text instead.
                    enabledReply.setSetting(rule.getSetting());
                    AutoReplySetter.getInstance().setAutoReply(true, rule.getSetting().autoReplyMsg);
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 187) {
            String autoReplyMsg = data.getStringExtra("auto_reply_edit_content");
            // New messages are added disabled; enabling one goes through a row toggle.
            AutoReplySetting setting = new AutoReplySetting.Builder()
                    .autoReply(false)
                    .autoReplyMsg(autoReplyMsg)
                    .build();

            DbHelper.getInstance();
            AutoReplyTable.insertReply(UserSession.getInstance().getUserId(), setting);
            replies.clear();
            DbHelper.getInstance();
            replies = AutoReplyTable.queryReplies(UserSession.getInstance().getUserId());
            refreshReplyList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showAutoReply(AutoReplySetting setting) {
        hideLoadingDialog();
        boolean needAdd = true;
        for (AutoReplyRule rule : replies) {
            if (rule.getSetting().autoReplyMsg.equals(setting.autoReplyMsg)) {
                DbHelper.getInstance();
                AutoReplyTable.updateReply(rule.getId(), setting);
                if (enabledReply != null && enabledReply.getId() != rule.getId()) {
                    AutoReplySetting disableSetting = new AutoReplySetting.Builder()
                            .autoReply(false)
                            .autoReplyMsg(enabledReply.getSetting().autoReplyMsg)
                            .build();
                    DbHelper.getInstance();
                    AutoReplyTable.updateReply(enabledReply.getId(), disableSetting);
                }
                needAdd = false;
            }
        }

        if (needAdd) {
            DbHelper.getInstance();
            AutoReplyTable.insertReply(UserSession.getInstance().getUserId(), setting);
        }

        DbHelper.getInstance();
        List<AutoReplyRule> cachedSettings = AutoReplyTable.queryReplies(UserSession.getInstance().getUserId());
        replies.clear();
        if (cachedSettings != null && cachedSettings.size() > 0) {
            // Rows are rebuilt only when the query returns something.
            replies.addAll(cachedSettings);
            refreshReplyList();
        }

        // Not wrapped in ignoreSwitchChange, so when this changes the switch and enabledReply is
        // set, the listener also sends the setting through the setter.
        if (setting.autoReply) {
            mSwitchCompat.setChecked(true);
        } else {
            mSwitchCompat.setChecked(false);
        }
    }

    @Override
    public void onRequestStart(Cmd cmd, Message message) {
        // The dialog stays up until showAutoReply or onError hides it.
        showLoadingDialog();
    }

    /**
     * Runs when loading the server setting fails. The stored rows are left as they are, and only
     * the dialog and the switch change.
     */
    @Override
    public void onError(int code, String msg) {
        hideLoadingDialog();
        // If the switch was on, this turns it off and runs its listener, which sends nothing.
        ignoreSwitchChange = true;
        mSwitchCompat.setChecked(false);
        ignoreSwitchChange = false;
    }

    /**
     * Receives the results of AutoReplySetter requests. On success with pendingReply set, that row
     * is stored enabled and any different enabledReply is stored disabled. Without a pending rule,
     * enabledReply's current setting, as changed by the switch or an edit, is stored. Both paths
     * reload replies and rebuild the rows, which moves enabledReply to the newly enabled rule.
     */
    private FinishCallback callback = new FinishCallback() {
        @Override
        public void onFinish() {
            if (pendingReply != null) {
                DbHelper.getInstance();
                AutoReplyTable.updateReply(pendingReply.getId(),
                        new AutoReplySetting.Builder()
                                .autoReplyMsg(pendingReply.getSetting().autoReplyMsg)
                                .autoReply(true)
                                .build());
                if (enabledReply != null && enabledReply.getId() != pendingReply.getId()) {
                    DbHelper.getInstance();
                    AutoReplyTable.updateReply(enabledReply.getId(),
                            new AutoReplySetting.Builder()
                                    .autoReplyMsg(enabledReply.getSetting().autoReplyMsg)
                                    .autoReply(false)
                                    .build());
                }
            } else if (enabledReply != null) {
                DbHelper.getInstance();
                AutoReplyTable.updateReply(enabledReply.getId(),
                        enabledReply.getSetting());

            }
            replies.clear();
            DbHelper.getInstance();
            replies = AutoReplyTable.queryReplies(UserSession.getInstance().getUserId());
            refreshReplyList();
        }

        // The refused change is undone: enabledReply takes back its stored setting, the switch
        // shows it without sending, the rows drop an unsaved check, and the user is told.
        @Override
        public void onError(int code, String msg) {
            pendingReply = null;
            DbHelper.getInstance();
            List<AutoReplyRule> stored = AutoReplyTable.queryReplies(UserSession.getInstance().getUserId());
            if (enabledReply != null && stored != null) {
                // Matched by id, since stored holds fresh objects rather than the instance kept in
                // enabledReply.
                for (AutoReplyRule rule : stored) {
                    if (rule.getId() == enabledReply.getId()) {
                        enabledReply.setSetting(rule.getSetting());
                    }
                }
                ignoreSwitchChange = true;
                mSwitchCompat.setChecked(enabledReply.getSetting().autoReply);
                ignoreSwitchChange = false;
            }
            refreshReplyList();
            ToastUtils.showAppToast(msg);
        }

        // Setter requests show no loading dialog.
        @Override
        public void onRequestStart(Cmd cmd, Message message) {

        }
    };
}
