/*
 * Builds dialogs for the activity returned by BaseActivity.getCurrent(), or for a given context,
 * with button labels read from app string resources. The AlertDialog-based methods return the
 * created dialog without calling show(), so callers must show it themselves. The simpler variants
 * build on one another: showMessageDialog(title, message) goes through showConfirmDialog, then
 * showTwoButtonDialog, then createTwoButtonDialog, and each step adds a default listener that only
 * dismisses. showForcedDialog pairs the caller's confirm listener with a reflective write to the
 * dialog's mShowing flag, and its cancel button uses DismissClickListener.
 */
package com.android.pig.travel.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.view.dialog.OperationDialog;

import java.lang.reflect.Field;

public final class DialogUtils {

    /**
     * Same as the overload below, but the context comes from BaseActivity.getCurrent(); entries
     * follow the order of options, and clicks go to listener.
     */
    public static OperationDialog showListDialog(final String[] options, final AdapterView.OnItemClickListener listener) {
        OperationDialog.Builder builder = new OperationDialog.Builder();
        builder.setItemClickListener(listener);
        builder.setContext(BaseActivity.getCurrent());
        return builder.create(options);
    }

    public static OperationDialog showListDialog(Context context, final String[] options, final AdapterView.OnItemClickListener listener) {
        OperationDialog.Builder builder = new OperationDialog.Builder();
        builder.setItemClickListener(listener);
        builder.setContext(context);
        return builder.create(options);
    }

    public static Dialog showMessageDialog(String title, String message, DialogInterface.OnDismissListener onDismissListener) {
        // The single negative button uses R.string.i_know and has a null listener, which still
        // lets AlertDialog dismiss the dialog. onDismissListener is set on the dialog itself, so
        // it hears every dismissal, not just the button.
        AlertDialog.Builder builder = new AlertDialog.Builder((Context)BaseActivity.getCurrent());
        builder.setNegativeButton(AstApp.getInstance().getString(R.string.i_know), null);
        builder.setMessage(message).setTitle(title);
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(onDismissListener);

        return dialog;
    }

    public static Dialog showConfirmDialog(String title, String message, DialogInterface.OnClickListener onConfirmClickListener) {
        // Fixes the labels to R.string.confirm and R.string.cancel; cancel only dismisses.
        return showTwoButtonDialog(title, message, AstApp.getInstance().getString(R.string.confirm), AstApp.getInstance().getString(R.string.cancel), onConfirmClickListener);
    }

    /**
     * 调用自定义dialog
     *
     * @param title the title of dialog
     * @param view the view of dialog
     * @param onConfirmListener onConfirmClickListener
     */
    public static Dialog showViewDialog(String title, View view, DialogInterface.OnClickListener onConfirmListener) {
        final String confirm = AstApp.getInstance().getString(R.string.confirm);
        final String cancel = AstApp.getInstance().getString(R.string.cancel);

        // Cancel only dismisses, confirm hands the click to onConfirmListener, and the view takes
        // the place of a message body.
        final DialogInterface.OnClickListener onClickListener;
        onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder((Context)BaseActivity.getCurrent());
        builder.setTitle(title);
        builder.setNegativeButton(cancel, onClickListener);
        builder.setPositiveButton(confirm, onConfirmListener);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        return dialog;
    }

    /**
     * The positive button gets okButtonText and onOkClickListener, and the negative button gets
     * cancelButtonText and onClickListener.
     */
    public static Dialog createTwoButtonDialog(String title, String message, String okButtonText, String cancelButtonText, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder((Context)BaseActivity.getCurrent());
        builder.setTitle(title);
        builder.setNegativeButton(cancelButtonText, onClickListener);
        builder.setPositiveButton(okButtonText, onOkClickListener);
        builder.setMessage(message);
        AlertDialog dialog = builder.create();
        return dialog;
    }

    public static Dialog showTwoButtonDialog(String title, String message, String okButtonText, String cancelButtonText, DialogInterface.OnClickListener onOkClickListener) {
        final DialogInterface.OnClickListener onClickListener;
        onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        return createTwoButtonDialog(title, message, okButtonText, cancelButtonText, onOkClickListener, onClickListener);
    }

    /**
     * Both buttons end up dismissing: confirm uses this local listener, and cancel uses the one
     * added by showTwoButtonDialog.
     */
    public static Dialog showMessageDialog(String title, String message) {
        final DialogInterface.OnClickListener onClickListener;
        onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        return showConfirmDialog(title, message, onClickListener);
    }



    public static Dialog showForcedDialog(String title, View view, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.getCurrent());
        builder.setView(view);
        builder.setTitle(title);
        builder.setNegativeButton(AstApp.getInstance().getString(R.string.cancel), new DismissClickListener());
        // The caller's listener runs before the flag is written, and it must not be null, since it
        // is called unconditionally.
        builder.setPositiveButton(AstApp.getInstance().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onClick(dialog, which);
                // 通过反射将对话框父类中的 mShowing 标记设为 true
                try {
                    // getDeclaredField searches only the direct superclass of the dialog's runtime
                    // class, so a dialog class two levels below the declaring class throws
                    // NoSuchFieldException, which is caught and only printed.
                    Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                    field.setAccessible(true);
                    field.set(dialog, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return builder.create();
    }
}
