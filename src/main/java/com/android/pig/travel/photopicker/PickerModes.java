/*
 * Maps a picker mode number to one of two PickerMode strategies, each describing how the picker
 * submits, opens a preview, titles that preview and labels its button. Mode 0 returns the chosen
 * paths to the caller under image_pick_url_array, while mode 1 submits by simply closing. Both
 * open the preview in selection mode from bundle entries stored under the same keys
 * PhotoPreviewActivity uses.
 */
package com.android.pig.travel.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;

import java.util.ArrayList;

public final class PickerModes {
    private static final PickerMode selectAction = new PickerMode() {
        @Override
        public final void submit(Activity activity, ArrayList<String> urls) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("image_pick_url_array", urls);
            // The result intent carries the list as given, and the caller reads it from the
            // activity result.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

        @Override
        public final void preview(Activity activity, Bundle bundle) {
            // The bundle must hold the path list; a missing position reads as 0.
            PhotoPreviewActivity.startForSelection(activity, bundle.getStringArrayList("image_preview_url_array"), bundle.getInt("image_pre_url_position"));
        }

        @Override
        public final String getPreviewTitle(Context context) {

            return context.getString(R.string.image_picker_preview);
        }

        @Override
        public final String getButtonText() {
            return AstApp.getInstance().getString(R.string.done);
        }
    };

    private static final PickerMode deleteAction = new PickerMode() {
        @Override
        public final void submit(Activity activity, ArrayList<String> urls) {
            // No result is set before finishing.
            activity.finish();
        }

        @Override
        public final void preview(Activity activity, Bundle bundle) {
            PhotoPreviewActivity.startForSelection(activity, bundle.getStringArrayList("image_preview_url_array"), bundle.getInt("image_pre_url_position"));
        }

        @Override
        public final String getPreviewTitle(Context context) {
            return "";
        }

        @Override
        public final String getButtonText() {
            return AstApp.getInstance().getString(R.string.cancel);
        }
    };

    /**
     * Any mode other than 0 or 1 yields null.
     */
    public static PickerMode forMode(int mode) {
        if (mode == 0) return selectAction;
        if (mode == 1) return deleteAction;
        return null;
    }
}
