/*
 * Binds WalletActivity's views. inject stores the required balance text view in remainMoney and
 * attaches listeners that forward taps on the withdraw view to applyWithdraw, passing the tapped
 * view, and taps on the detail view to toDetail. reset clears only remainMoney, the one stored
 * field.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.pig.travel.R;

public class WalletActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WalletActivity target, Object source) {
    target.remainMoney = (TextView) finder.findRequiredView(source, R.id.remain_money, "field 'remainMoney'");
    finder.findRequiredView(source, R.id.withdraw_btn, "method 'applyWithdraw'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.applyWithdraw(view);
        }
      });
    finder.findRequiredView(source, R.id.money_detail, "method 'toDetail'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.toDetail();
        }
      });
  }

  public static void reset(WalletActivity target) {
    target.remainMoney = null;
  }
}
