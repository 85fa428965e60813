/*
 * Edits the signed-in user's introduction, starting from the text held by UserSession. A counter
 * shows how many of 1000 characters remain, and the save button is enabled only for non-empty
 * text. Saving returns the text under "key_user_intro" with result code 161; the session itself is
 * not changed here.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.android.pig.travel.manager.UserSession;

public class EditIntroActivity extends BaseActivity {

    @BindView(R.id.input_text_mark)
    TextView inputTextMark;

    @BindView(R.id.edit_area)
    EditText editArea;

    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Used only for the counter; no input filter enforces it, so the count goes below zero past
     * 1000 characters.
     */
    private int maxLength = 1000;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        // The layout is set here rather than through a layout id, and before the views are bound.
        setContentView(R.layout.activity_edit_intro);
        ButterKnife.bind(this);

        String intro = UserSession.getInstance().getUser().introduction;
        editArea.setText(intro);
        editArea.setSelection(intro.length());
        // Example: a 40-character intro starts the counter at 960.
        inputTextMark.setText(String.valueOf(maxLength - intro.length()));
        editArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                inputTextMark.setText(String.valueOf(maxLength - editable.length()));
                saveBtn.setEnabled(!TextUtils.isEmpty(editable.toString()));
            }
        });
        saveBtn.setEnabled(!TextUtils.isEmpty(editArea.getText().toString()));
    }

    @OnClick(R.id.save_btn)
    public void save(View v) {
        Editable intro = editArea.getText();
        Intent intent = new Intent();
        intent.putExtra("key_user_intro", intro.toString());
        setResult(161, intent);
        finish();
    }
}
