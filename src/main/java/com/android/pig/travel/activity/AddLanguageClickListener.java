/*
 * Opens AddLanguageActivity for a result with request code 214, which
 * LanguageActivity.onActivityResult checks before it appends the returned language.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.view.View;

class AddLanguageClickListener implements View.OnClickListener {
    final LanguageActivity activity;

    AddLanguageClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddLanguageActivity.class);
        activity.startActivityForResult(intent, 214);
    }
}
