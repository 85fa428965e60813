/*
 * Saves the edited languages: with an empty list it shows a toast and stops, otherwise it passes
 * the list as JSON plus the joined language names to saveItem.
 */
package com.android.pig.travel.activity;

import android.view.View;

import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.JsonUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.ToastUtils;

class SaveClickListener implements View.OnClickListener {
    final LanguageActivity activity;

    SaveClickListener(LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.languages.size() == 0) {
            ToastUtils.showAppToast("请添加语言");
            return;
        }

        String json = JsonUtils.toJson(activity.languages);
        LogUtil.log();
        activity.saveItem(json, CommonUtils.joinLanguageNames(activity.languages));
    }
}
