package com.android.pig.travel.photopicker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * What the photo picker does in one select mode: its texts, how it previews and how it hands the
 * chosen paths back (PickerModes holds one per mode).
 */
public interface PickerMode {

    void submit(Activity activity, ArrayList<String> urls);

    void preview(Activity activity, Bundle bundle);

    String getPreviewTitle(Context context);

    String getButtonText();
}
