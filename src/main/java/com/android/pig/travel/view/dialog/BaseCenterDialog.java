/*
 * Dialog base whose only addition is giving every instance the R.style.CommonDialog theme.
 */
package com.android.pig.travel.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.android.pig.travel.R;

/**
 * 居中显示的对话框的基类。
 */
public class BaseCenterDialog extends Dialog {

    public BaseCenterDialog(Context context) {
        super(context, R.style.CommonDialog);
    }
}
