/*
 * A loading panel with a progress bar and a message. It consumes every touch, so views beneath
 * cannot be touched while it shows. The message comes from an XML attribute, falls back to a
 * string resource, and can be replaced later with setMessage.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.ResourceIds;

public class LoadingDialogView extends RelativeLayout {
  private String message;
  private ProgressBar progressBar;
  private TextView messageView;
  private LayoutInflater inflater;

  public LoadingDialogView(Context context) {
    super(context);
    inflater = LayoutInflater.from(context);
    initView();
  }

  public LoadingDialogView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflater = LayoutInflater.from(context);
    // Reads index 0 of the styleable array as the message; a missing or empty attribute falls back
    // to the loading_tips string. recycle must come after the read.
    TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs
      .loadingDialogViewAttrs);
    String messageText = a.getString(0);
    message = TextUtils.isEmpty(messageText) ? getContext().getString(R
      .string.loading_tips) : messageText;
    a.recycle();
    initView();
  }

  private void initView() {
    inflater.inflate(R.layout.dialog_loading, this);
    progressBar = findViewById(R.id.dialog_loading_view);
    messageView = findViewById(R.id.loading_txt);
    messageView.setText(message);
    // Returning true consumes every touch event on this view.
    setOnTouchListener(new OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
  }

  /**
   * Null is ignored and keeps the current text; an empty string is applied.
   */
  public final void setMessage(String message) {
    if (message != null) {
      this.message = message;
      messageView.setText(this.message);
    }
  }
}
