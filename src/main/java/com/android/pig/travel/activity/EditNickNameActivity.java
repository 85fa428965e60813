/*
 * Lets the user edit their nickname. The field starts with the session user's nickname and the
 * cursor at its end, and the save button returns the typed text to the caller. The button is
 * enabled only while the text is non-empty; this is checked once at start and again after every
 * edit.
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

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;

public class EditNickNameActivity extends BaseActivity {

    EditText editArea;
    Button saveButton;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_nick_name);
        saveButton = findViewById(R.id.save_btn);
        editArea = findViewById(R.id.edit_area);
        editArea.setText(UserSession.getInstance().getUser().nickname);
        editArea.setSelection(UserSession.getInstance().getUser().nickname.length());
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = editArea.getText();
                Intent intent = new Intent();
                intent.putExtra("key_user_nick_name", editable.toString());
                // The text is returned under key_user_nick_name with result code 158 instead of
                // RESULT_OK, so the caller has to match that code.
                setResult(158, intent);
                finish();
            }
        });


        editArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Disabling the button here is what stops an empty nickname from being saved; the
                // error hint is shown only when the field becomes empty.
                saveButton.setEnabled(!TextUtils.isEmpty(editable.toString()));
                if (TextUtils.isEmpty(editable.toString())) {
                    editArea.setError("请输入昵称");
                }
            }
        });

        // The watcher was added after setText, so it never saw the prefilled text; this line sets
        // the starting state itself.
        saveButton.setEnabled(!TextUtils.isEmpty(UserSession.getInstance().getUser().nickname));
    }
}
