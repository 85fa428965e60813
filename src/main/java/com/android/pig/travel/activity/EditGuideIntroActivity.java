/*
 * Edits the guide introduction text with no server call. Both factory methods return null, so no
 * listener is registered, and saving returns the text under "key_user_introduce" with result code
 * 191.
 */
package com.android.pig.travel.activity;

import android.content.Intent;

import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;

public class EditGuideIntroActivity extends EditForResultActivity {

    @Override
    public final BaseHandler createPresenter() {
        return null;
    }

    @Override
    public final BaseView createCallback() {
        return null;
    }

    @Override
    public final void onSave() {
        Intent intent = new Intent();
        intent.putExtra("key_user_introduce", getInputText());
        setResult(191, intent);
        finish();
    }
}
