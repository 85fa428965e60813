/*
 * Reads the toolbar title from "topic_name", the starting text from "default_content" and an
 * optional length limit from "text_number_limit". The limit also drives a remaining-characters
 * counter. Subclasses supply a handler and a view through createPresenter and createCallback; when
 * both are non-null, the view is registered on the handler for the screen's lifetime. The done
 * button is enabled only for non-empty text and calls onSave.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;

/**
 * Base screen that edits a single text and hands the result to subclasses.
 */

public abstract class EditForResultActivity extends ToolbarActivity {

    @BindView(R.id.activity_edit_input_view)
    EditText mInputView;

    @BindView(R.id.activity_edit_done_btn)
    Button mDoneBtn;

    @BindView(R.id.activity_edit_input_text_number_limit)
    TextView limitView;

    /**
     * Paired with resultPresenter below; either may be null, in which case nothing is registered.
     */
    BaseHandler resultCallback = null;
    BaseView resultPresenter;

    protected final String getInputText() {
        return mInputView.getText().toString();
    }

    public abstract BaseHandler createPresenter();

    public abstract BaseView createCallback();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_edit_for_result;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        ButterKnife.bind(this);

        String topicName = getIntent().getStringExtra("topic_name");
        String defaultContent = getIntent().getStringExtra("default_content");
        // 0, the default, means no limit: no filter is set and the counter is not made visible.
        final int limit = getIntentIntOr("text_number_limit", 0);

        if (!TextUtils.isEmpty(topicName)) {
            setToolbarTitle(topicName);
        }

        if (limit > 0) {
            limitView.setVisibility(View.VISIBLE);
            // Set before the default text, so setText also trims that text to the limit.
            mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        }

        if (!TextUtils.isEmpty(defaultContent)) {
            mInputView.setText(defaultContent);
        }

        if (TextUtils.isEmpty(mInputView.getText().toString())) {
            mDoneBtn.setEnabled(false);
        }

        if (limit > 0) {
            // Shows the characters left; for example, a limit of 20 with the default "hello" shows
            // 15.
            limitView.setText(String.valueOf(limit - mInputView.getText().length()));
        }

        mInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    mDoneBtn.setEnabled(false);
                } else {
                    mDoneBtn.setEnabled(true);
                }

                if(limit > 0) {
                    limitView.setText(String.valueOf(limit - charSequence.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        resultCallback = createPresenter();
        resultPresenter = createCallback();
        if (resultCallback != null && resultPresenter != null) {
            resultCallback.addListener(resultPresenter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same check as at registration, so only a pair that was added is removed.
        if (resultCallback != null && resultPresenter != null) {
            resultCallback.removeListener(resultPresenter);
        }
    }

    @OnClick(R.id.activity_edit_done_btn)
    void saveResult(View view) {
        onSave();
    }

    public abstract void onSave();
}
