/*
 * Click handler for the popup image: it closes the OperationPopupWindow, then opens the ad's
 * action URL through RouterUtils using that window's context.
 */
package com.android.pig.travel.view;

import android.view.View;

import com.android.pig.travel.util.RouterUtils;

class ImageClickListener implements View.OnClickListener {
    final ImageLoadCallback callback;

    ImageClickListener(ImageLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.operationWindow.dismiss();
        RouterUtils.openUrl(callback.operationWindow.context, callback.actionUrl, false, 0);
    }
}
