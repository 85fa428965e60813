/*
 * Binds the intro editor's views to an EditIntroActivity. The constructor looks up the edit area,
 * the text mark and the save button under the given root view, stores them in the activity's
 * fields and sends save-button clicks to target.save through a debouncing listener. unbind
 * reverses this, and a second call throws.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class EditIntroActivity_ViewBinding implements Unbinder {
  private EditIntroActivity target;

  private View saveBtnView;

  public EditIntroActivity_ViewBinding(final EditIntroActivity target, View view) {
    this.target = target;

    target.editArea = Utils.findRequiredViewAsType(view, R.id.edit_area, "field 'editArea'", EditText.class);
    target.inputTextMark = Utils.findRequiredViewAsType(view, R.id.input_text_mark, "field 'inputTextMark'", TextView.class);
    // The save view is also kept in saveBtnView so unbind can still detach its click listener
    // after the target's field is nulled.
    View saveView = Utils.findRequiredView(view, R.id.save_btn, "field 'saveBtn' and method 'save'");
    target.saveBtn = Utils.castView(saveView, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = saveView;
    saveView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editArea = null;
    target.inputTextMark = null;
    target.saveBtn = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
