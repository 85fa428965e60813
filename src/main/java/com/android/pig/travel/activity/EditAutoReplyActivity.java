/*
 * Lets the user write one auto-reply message, either adding a new one or editing an existing
 * AutoReplyRule passed under "auto_reply_edit_content". Whether that extra is present fixes the
 * mode. The save button is enabled only while the text is non-empty. Saving returns RESULT_OK
 * under the same key, but the value's type depends on the mode: the updated rule when editing, a
 * plain String when adding.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.module.AutoReplyRule;

public class EditAutoReplyActivity extends ToolbarActivity {
    @BindView(R.id.edit_auto_reply)
    EditText mContentView;
    @BindView(R.id.auto_reply_save)
    Button mSaveBtn;

    private AutoReplyRule autoReplyItem;
    /**
     * True when a rule was passed in; decides what save puts into the result.
     */
    private boolean isEditMode;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_edit_auto_reply;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ButterKnife.bind(this);

        autoReplyItem = (AutoReplyRule) getIntent().getSerializableExtra("auto_reply_edit_content");

        if (autoReplyItem == null) {
            isEditMode = false;
            setToolbarTitle("添加自动回复");
            // Add mode starts with an empty field, so saving stays off until something is typed.
            mSaveBtn.setEnabled(false);
        } else {
            isEditMode = true;
            setToolbarTitle("编辑自动回复");
            mContentView.setText(autoReplyItem.getSetting().autoReplyMsg);
            mSaveBtn.setEnabled(true);
        }

        mContentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    mSaveBtn.setEnabled(false);
                } else {
                    mSaveBtn.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.auto_reply_save)
    public void save(View view) {
        Intent intent = new Intent();
        if (isEditMode) {
            // The rule's setting is rebuilt with the new message and stored back on the same
            // object before that object is returned.
            autoReplyItem.setSetting(autoReplyItem.getSetting().newBuilder().autoReplyMsg(mContentView.getText().toString()).build());
            intent.putExtra("auto_reply_edit_content", autoReplyItem);
        } else {
            intent.putExtra("auto_reply_edit_content", mContentView.getText().toString());
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Request code 186 marks an edit, so the caller can expect a rule in the result; startAdd uses
     * 187 and gets a String back.
     */
    public static void startEdit(Activity activity, AutoReplyRule item) {
        Intent intent = new Intent();
        intent.setClass(activity, EditAutoReplyActivity.class);
        intent.putExtra("auto_reply_edit_content", item);
        activity.startActivityForResult(intent, 186);
    }

    public static void startAdd(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, EditAutoReplyActivity.class);
        activity.startActivityForResult(intent, 187);
    }
}
