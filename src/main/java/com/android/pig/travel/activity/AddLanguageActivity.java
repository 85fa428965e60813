/*
 * Lets the user enter a language name and pick a skill level from a list dialog, then returns both
 * to the caller as the activity result. The level is stored as a 1-based number string and
 * displayed through CommonUtils.getSkillLevelText.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.view.CommonListItem;
import com.android.pig.travel.view.TitleEditText;
import com.android.pig.travel.view.dialog.OperationDialog;

public class AddLanguageActivity extends ToolbarActivity {

    TitleEditText languageInput;
    CommonListItem skillLevelView;

    OperationDialog levelDialog;
    /**
     * The chosen level as a string. It stays null until a list item is picked.
     */
    String languageLevel;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_add_language;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        languageInput = findViewById(R.id.language_input_view);
        skillLevelView = findViewById(R.id.skill_level_view);

        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = languageInput.getInputText();
                // Saving does nothing until a name is entered and a level is picked, and no
                // message is shown.
                if (TextUtils.isEmpty(name) || languageLevel == null) return;

                Intent intent = new Intent();
                intent.putExtra("language_name", name);
                intent.putExtra("language_level", languageLevel);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The dialog is built once here and is shown again each time the level row is clicked.
        levelDialog = DialogUtils.showListDialog(this, getResources().getStringArray(R.array.language_level_array),
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // List positions are 0-based, so the first item is stored as "1" and the
                        // third as "3".
                        languageLevel = String.valueOf(i + 1);
                        String skillLevelText = CommonUtils.getSkillLevelText(languageLevel);
                        // The row shows the text for the stored level, keeping what is displayed
                        // in step with what will be returned.
                        skillLevelView.setContent(skillLevelText);
                    }
                });

        skillLevelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no dialog was created, clicking the row does nothing.
                if (levelDialog != null) {
                    levelDialog.show();
                }
            }
        });
    }
}
