package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Drops the input method manager's references to views of screens that are already finished, so a
 * closed chat screen is not kept alive by them. Fields the platform lacks are skipped.
 */
final class IMMLeaks implements Runnable {

    private static final String[] VIEW_FIELDS = {"mServedView", "mNextServedView", "mCurRootView"};

    private final Context context;

    IMMLeaks(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : VIEW_FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View && isFinished(((View) value).getContext())) {
                    field.set(imm, null);
                }
            } catch (Exception e) {
                // not on this platform version
            }
        }
    }

    private static boolean isFinished(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
