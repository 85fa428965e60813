package com.bigkoo.pickerview.view;

import android.content.DialogInterface;

/**
 * Dismiss listener for the dialog; it takes no action.
 */
final class a_2$5 implements DialogInterface.OnDismissListener {
  final a_2 this$0;

  a_2$5(a_2 outer) {
    super();
    this.this$0 = outer;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
  };
}
