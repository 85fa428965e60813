/*
 * Sets the mShowing flag on the dialog's direct superclass to true by reflection, then dismisses
 * the dialog; a failed lookup is only printed, and dismissal still happens.
 */
package com.android.pig.travel.util;

import android.content.DialogInterface;

import java.lang.reflect.Field;

final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 通过反射将对话框父类中的 mShowing 标记设为 true，再关闭对话框
        try {
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
