/*
 * Fills `AlbumActivity`'s bound view fields from the inflated layout and routes delete-button
 * clicks to `onDelBtnClick` through a debouncing listener; `unbind` reverses this.
 */
package com.android.pig.travel.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  /**
   * Kept so that `unbind` can detach the click listener after the activity's field is cleared.
   */
  private View delBtnView;

  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_album_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDelLayout = Utils.findRequiredViewAsType(source, R.id.activity_album_del_layout, "field 'mDelLayout'", RelativeLayout.class);
    // Looked up once as a plain view, because it is used both for the field and for the click
    // handler.
    view = Utils.findRequiredView(source, R.id.activity_album_del_btn, "field 'mDelBtn' and method 'onDelBtnClick'");
    target.mDelBtn = Utils.castView(view, R.id.activity_album_del_btn, "field 'mDelBtn'", TextView.class);
    delBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDelBtnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AlbumActivity target = this.target;
    // A second call throws, since `target` was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mDelLayout = null;
    target.mDelBtn = null;

    delBtnView.setOnClickListener(null);
    delBtnView = null;
  }
}
