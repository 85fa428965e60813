/*
 * Binds CreateConsultationActivity's fields to views in the given root and wires four views'
 * clicks to subGuest, addGuest, createConsulation and selectTime. Every lookup is required, so a
 * layout lacking any of these ids fails at construction. The clickable views are kept in fields so
 * that unbind can remove their listeners; unbind also nulls each bound field of the activity and
 * cannot be called twice.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;
import com.android.pig.travel.view.JourneyCoverView;

public class CreateConsultationActivity_ViewBinding implements Unbinder {
  private CreateConsultationActivity target;

  private View subGuestView;
  private View addGuestView;
  private View confirmView;
  private View selectTimeZoneView;

  public CreateConsultationActivity_ViewBinding(CreateConsultationActivity target, View source) {
    this.target = target;

    View view;
    target.priceInfoContain = Utils.findRequiredViewAsType(source, R.id.price_info_contain, "field 'priceInfoContain'", LinearLayout.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.journey_cover_v, "field 'coverView'", JourneyCoverView.class);
    target.goTimeView = Utils.findRequiredViewAsType(source, R.id.go_time, "field 'goTimeView'", TextView.class);
    // Views that are both a field and a click target are looked up once and then cast, so a wrong
    // view type is reported with the field name.
    view = Utils.findRequiredView(source, R.id.sub_guest, "field 'subGuest' and method 'subGuest'");
    target.subGuest = Utils.castView(view, R.id.sub_guest, "field 'subGuest'", ImageButton.class);
    subGuestView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.subGuest(v);
      }
    });
    // Plain fields without click handlers are looked up and cast in one step.
    target.guestNumber = Utils.findRequiredViewAsType(source, R.id.guest_number, "field 'guestNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_guest, "field 'addGuest' and method 'addGuest'");
    target.addGuest = Utils.castView(view, R.id.add_guest, "field 'addGuest'", ImageButton.class);
    addGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addGuest(v);
      }
    });
    target.backInfo = Utils.findRequiredViewAsType(source, R.id.back_info, "field 'backInfo'", EditText.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    target.priceInfoV = Utils.findRequiredViewAsType(source, R.id.price_info_v, "field 'priceInfoV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn_view, "field 'confirmBtnView' and method 'createConsulation'");
    target.confirmBtnView = Utils.castView(view, R.id.confirm_btn_view, "field 'confirmBtnView'", RelativeLayout.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createConsulation(v);
      }
    });
    target.messageTitleView = Utils.findRequiredViewAsType(source, R.id.msg_title, "field 'messageTitleView'", TextView.class);
    target.avaImg = Utils.findRequiredViewAsType(source, R.id.ava_img, "field 'avaImg'", ImageView.class);
    target.guideDescView = Utils.findRequiredViewAsType(source, R.id.guide_desc_view, "field 'guideDescView'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // select_time_zone has a click handler but no field, so only its view reference is kept, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.select_time_zone, "method 'selectTime'");
    selectTimeZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectTime(v);
      }
    });
  }

  @Override
  public void unbind() {
    CreateConsultationActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceInfoContain = null;
    target.coverView = null;
    target.goTimeView = null;
    target.subGuest = null;
    target.guestNumber = null;
    target.addGuest = null;
    target.backInfo = null;
    target.confirmBtn = null;
    target.priceInfoV = null;
    target.confirmBtnView = null;
    target.messageTitleView = null;
    target.avaImg = null;
    target.guideDescView = null;
    target.scrollView = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    subGuestView.setOnClickListener(null);
    subGuestView = null;
    addGuestView.setOnClickListener(null);
    addGuestView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    selectTimeZoneView.setOnClickListener(null);
    selectTimeZoneView = null;
  }
}
