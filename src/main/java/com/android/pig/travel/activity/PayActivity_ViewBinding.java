/*
 * Connects PayActivity's bound fields and click handlers to views in the inflated layout. Each
 * field is looked up by id, and four views get debouncing click listeners that call payBtn,
 * selectWxPay, toThreeSide and selectAlipay. Those click views are also kept in private fields so
 * unbind can detach their listeners. unbind nulls every bound field on the activity and can run
 * only once.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null and uses that null to detect a second
   * call.
   */
  private PayActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewSubmitBtn;

  private View viewWxPayZone;

  private View viewThreeSide;

  private View viewAlipayZone;

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type.
    target.wxPay = Utils.findRequiredViewAsType(source, R.id.wx_pay, "field 'wxPay'", RadioButton.class);
    target.alipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'alipay'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.totalPriceV = Utils.findRequiredViewAsType(source, R.id.total_price_v, "field 'totalPriceV'", TextView.class);
    target.calMoneyView = Utils.findRequiredViewAsType(source, R.id.cal_money_view, "field 'calMoneyView'", TextView.class);
    target.couponMoneyView = Utils.findRequiredViewAsType(source, R.id.coupon_money_view, "field 'couponMoneyView'", TextView.class);
    target.payMoneyView = Utils.findRequiredViewAsType(source, R.id.pay_money_view, "field 'payMoneyView'", TextView.class);
    target.calMoneyZone = Utils.findRequiredView(source, R.id.cal_money_zone, "field 'calMoneyZone'");
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'confirmBtnView' and method 'payBtn'");
    target.confirmBtnView = view;
    viewSubmitBtn = view;
    // Debouncing drops a click that arrives before the previous one is handled, so a quick double
    // tap does not call payBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payBtn(v);
      }
    });
    target.couponZone = Utils.findRequiredView(source, R.id.coupon_zone, "field 'couponZone'");
    target.couponListZone = Utils.findRequiredView(source, R.id.coupon_list_zone, "field 'couponListZone'");
    target.priceInfoV = Utils.findRequiredViewAsType(source, R.id.price_info_v, "field 'priceInfoV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_pay_zone, "field 'wxPayZone' and method 'selectWxPay'");
    target.wxPayZone = view;
    viewWxPayZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectWxPay(v);
      }
    });
    target.payTipsView = Utils.findRequiredViewAsType(source, R.id.pay_too_much_tips_view, "field 'payTipsView'", TextView.class);
    target.noCouponView = Utils.findRequiredViewAsType(source, R.id.no_coupon_hint_view, "field 'noCouponView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_3side_agreement, "field 'threeSideView' and method 'toThreeSide'");
    // The view is fetched once untyped for the click listener and then cast for the TextView
    // field.
    target.threeSideView = Utils.castView(view, R.id.tv_3side_agreement, "field 'threeSideView'", TextView.class);
    viewThreeSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toThreeSide();
      }
    });
    // alipay_zone has no activity field, only the click handler, so it is held just in
    // viewAlipayZone.
    view = Utils.findRequiredView(source, R.id.alipay_zone, "method 'selectAlipay'");
    viewAlipayZone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAlipay(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxPay = null;
    target.alipay = null;
    target.radioGroup = null;
    target.totalPriceV = null;
    target.calMoneyView = null;
    target.couponMoneyView = null;
    target.payMoneyView = null;
    target.calMoneyZone = null;
    target.confirmBtnView = null;
    target.couponZone = null;
    target.couponListZone = null;
    target.priceInfoV = null;
    target.wxPayZone = null;
    target.payTipsView = null;
    target.noCouponView = null;
    target.threeSideView = null;

    // Listeners are removed so the views stop holding references into the activity.
    viewSubmitBtn.setOnClickListener(null);
    viewSubmitBtn = null;
    viewWxPayZone.setOnClickListener(null);
    viewWxPayZone = null;
    viewThreeSide.setOnClickListener(null);
    viewThreeSide = null;
    viewAlipayZone.setOnClickListener(null);
    viewAlipayZone = null;
  }
}
