/*
 * An error view that inflates an image, a message and a retry button, then fills them from an
 * EmptyState. An empty title hides the message, a non-positive image id keeps the current image,
 * and a null button listener hides the retry button. It ends by passing the state to setErrorInfo
 * in the parent class.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.EmptyState;

public class NetErrorView extends ErrorView {

  private ImageView errorImageView;
  private TextView errorTextView;
  private TextView retryView;

  public NetErrorView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initView(context);
  }

  public NetErrorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public NetErrorView(Context context) {
    super(context);
    initView(context);
  }

  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.network_error_view, this);
    errorTextView = findViewById(R.id.error_text);
    retryView = findViewById(R.id.net_error_retry_view);
    errorImageView = findViewById(R.id.error_img);
  }

  @Override
  public final void showError(EmptyState errorState) {
    if (!TextUtils.isEmpty(errorState.getTitle())) {
      errorTextView.setText(errorState.getTitle());
      errorTextView.setVisibility(VISIBLE);
    } else {
      errorTextView.setVisibility(GONE);
    }
    // Only positive ids are applied, so 0 leaves whatever image is already shown.
    if (errorState.imageRes > 0) {
      errorImageView.setImageResource(errorState.imageRes);
    }
    // Empty button text keeps the current label instead of clearing it.
    if (!TextUtils.isEmpty(errorState.getButtonText())) {
      retryView.setText(errorState.getButtonText());
    }
    // The listener decides visibility, not the text: a label with no listener still hides the
    // button.
    if (errorState.buttonListener == null) {
      retryView.setVisibility(View.GONE);
    } else {
      retryView.setVisibility(VISIBLE);
      retryView.setOnClickListener(errorState.buttonListener);
    }
    setErrorInfo(errorState);
  }
}
