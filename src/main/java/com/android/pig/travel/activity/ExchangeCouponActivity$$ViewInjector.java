/*
 * Binds the exchange-coupon screen's views with ButterKnife. inject looks up the rule link, the
 * code field and the submit button by id, stores each in the activity's fields, and routes both
 * clicks to activity methods; reset sets those fields back to null.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.pig.travel.R;

public class ExchangeCouponActivity$$ViewInjector {
  /**
   * target is final so the anonymous click listeners can capture it. Each quoted description names
   * the field and method in the error raised when a required view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final ExchangeCouponActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.exchange_rule, "field 'exchangeRule' and method 'toExchangeRule'");
    target.exchangeRule = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          target.toExchangeRule(v);
        }
      });
    target.exchangeEdit = (EditText) finder.findRequiredView(source, R.id.exchange_edit, "field 'exchangeEdit'");
    view = finder.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'exchage'");
    target.exchangeBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(View v) {
          target.exchage(v);
        }
      });
  }

  public static void reset(ExchangeCouponActivity target) {
    target.exchangeRule = null;
    target.exchangeEdit = null;
    target.exchangeBtn = null;
  }
}
