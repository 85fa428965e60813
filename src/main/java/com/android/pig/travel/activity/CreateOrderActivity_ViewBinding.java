/*
 * Connects CreateOrderActivity's fields to the views of its inflated layout and routes taps on
 * five of them to the activity's handler methods. The constructor does every lookup at once. It
 * writes each found view into a target field and keeps each clickable view in a field of its own,
 * so unbind can later take its listener off. unbind reverses both steps: it nulls every target
 * field, then detaches and drops the five listeners. The target reference doubles as the bound
 * flag, so the binding must be built once and unbound at most once.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.android.pig.travel.view.ProcessView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

/**
 * Binds CreateOrderActivity's views and clicks. unbind() undoes both and may be called only once.
 */
public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null here means the bindings are
   * already gone.
   */
  private CreateOrderActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach each clicked view after those
   * fields are nulled.
   */
  private View viewSubGuestIv;
  private View viewAddGuestIv;
  private View viewCountryCode;
  private View viewConfirmBtn;
  private View viewTimeChooseLayout;

  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a click listener.
    View view;
    target.journeyNameView = Utils.findRequiredViewAsType(source, R.id.journey_name_view, "field 'journeyNameView'", TextView.class);
    target.orderProcessView = Utils.findRequiredViewAsType(source, R.id.order_process_v, "field 'orderProcessView'", ProcessView.class);
    target.journeyAddressDesc = Utils.findRequiredViewAsType(source, R.id.journey_address_desc, "field 'journeyAddressDesc'", TextView.class);
    target.thuImgView = Utils.findRequiredViewAsType(source, R.id.journey_img, "field 'thuImgView'", ImageView.class);
    target.cashPayCount = Utils.findRequiredViewAsType(source, R.id.cash_pay_count, "field 'cashPayCount'", TextView.class);
    target.totalPriceView = Utils.findRequiredViewAsType(source, R.id.total_price_v, "field 'totalPriceView'", TextView.class);
    target.guideNumerV = Utils.findRequiredViewAsType(source, R.id.guest_number, "field 'guideNumerV'", TextView.class);
    // A view that is both a field and a click source is found once and then cast. The description
    // names both uses, so the error for a missing view tells which binding failed.
    view = Utils.findRequiredView(source, R.id.country_code, "field 'countryCodeView' and method 'selectCountryCode'");
    target.countryCodeView = Utils.castView(view, R.id.country_code, "field 'countryCodeView'", TextView.class);
    viewCountryCode = view;
    // The listener is debounced and passes the tapped view to the activity's handler. It reads
    // target from the constructor parameter, not the field, so it keeps calling the activity until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountryCode(p0);
      }
    });
    target.feeView = Utils.findRequiredViewAsType(source, R.id.channel_v, "field 'feeView'", TextView.class);
    target.goTimeView = Utils.findRequiredViewAsType(source, R.id.go_time, "field 'goTimeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'createOrder'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", TextView.class);
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createOrder(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id fits.
    target.confirmBtnView = Utils.findRequiredView(source, R.id.confirm_btn_view, "field 'confirmBtnView'");
    target.linkNameView = Utils.findRequiredViewAsType(source, R.id.link_name_view, "field 'linkNameView'", EditText.class);
    target.linkPhoneView = Utils.findRequiredViewAsType(source, R.id.link_phone_view, "field 'linkPhoneView'", EditText.class);
    target.backInfoView = Utils.findRequiredViewAsType(source, R.id.back_info, "field 'backInfoView'", EditText.class);
    target.qqView = Utils.findRequiredViewAsType(source, R.id.qq_view, "field 'qqView'", EditText.class);
    target.wechatView = Utils.findRequiredViewAsType(source, R.id.wechat_view, "field 'wechatView'", EditText.class);
    target.priceInfoLayout = Utils.findRequiredViewAsType(source, R.id.price_info_layout, "field 'priceInfoLayout'", LinearLayout.class);
    target.priceInfoTitle = Utils.findRequiredViewAsType(source, R.id.price_info_title, "field 'priceInfoTitle'", TextView.class);
    target.priceInfoContain = Utils.findRequiredViewAsType(source, R.id.price_info_contain, "field 'priceInfoContain'", LinearLayout.class);
    target.linkAndRemarkView = Utils.findRequiredView(source, R.id.activity_create_order_link_and_remark_layout, "field 'linkAndRemarkView'");
    target.feeZone = Utils.findRequiredView(source, R.id.activity_create_order_channel_fee_layout, "field 'feeZone'");
    target.totalPriceLayout = Utils.findRequiredView(source, R.id.activity_create_order_total_price_layout, "field 'totalPriceLayout'");
    // Click-only views such as this one are not stored on the activity; the field here is their
    // sole reference.
    view = Utils.findRequiredView(source, R.id.sub_guest_iv, "method 'subGuest'");
    viewSubGuestIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subGuest(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_guest_iv, "method 'addGuest'");
    viewAddGuestIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addGuest(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_choose_layout, "method 'selectTime'");
    viewTimeChooseLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still
    // reaches the activity, while a second call finds null and throws.
    CreateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.journeyNameView = null;
    target.orderProcessView = null;
    target.journeyAddressDesc = null;
    target.thuImgView = null;
    target.cashPayCount = null;
    target.totalPriceView = null;
    target.guideNumerV = null;
    target.countryCodeView = null;
    target.feeView = null;
    target.goTimeView = null;
    target.confirmBtn = null;
    target.confirmBtnView = null;
    target.linkNameView = null;
    target.linkPhoneView = null;
    target.backInfoView = null;
    target.qqView = null;
    target.wechatView = null;
    target.priceInfoLayout = null;
    target.priceInfoTitle = null;
    target.priceInfoContain = null;
    target.linkAndRemarkView = null;
    target.feeZone = null;
    target.totalPriceLayout = null;

    // Listeners come off after the fields are cleared; without this the views would keep
    // references into the activity through the handlers.
    viewSubGuestIv.setOnClickListener(null);
    viewSubGuestIv = null;
    viewAddGuestIv.setOnClickListener(null);
    viewAddGuestIv = null;
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    viewTimeChooseLayout.setOnClickListener(null);
    viewTimeChooseLayout = null;
  }
}
