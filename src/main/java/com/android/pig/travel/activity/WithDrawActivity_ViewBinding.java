/*
 * Butter Knife view binding for WithDrawActivity. The constructor looks up each required view
 * under the given root, assigns it to the activity's fields, and routes clicks on the apply button
 * and the account-type layout to applyWithdraw and selectWithDraw. unbind reverses this once,
 * clearing the fields and listeners.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private WithDrawActivity target;
    /**
     * The two click views are kept so unbind can detach their listeners.
     */
    private View applyBtnView;
    private View withDrawTypeView;

    public WithDrawActivity_ViewBinding(final WithDrawActivity target, View view) {
        this.target = target;
        target.amountView = Utils.findRequiredViewAsType(view, R.id.amount_view, "field 'amountView'", EditText.class);
        target.typeView = Utils.findRequiredViewAsType(view, R.id.account_type_view, "field 'typeView'", TextView.class);
        // Butter Knife throws when a required view is missing, and the description string names
        // the field and method in that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.apply_btn, "field 'applyBtn' and method 'applyWithdraw'");
        target.applyBtn = Utils.castView(findRequiredView, R.id.apply_btn, "field 'applyBtn'", Button.class);
        this.applyBtnView = findRequiredView;
        // The debouncing listener ignores rapid repeat clicks, so one tap triggers applyWithdraw
        // only once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.applyWithdraw();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.withdraw_type_layout, "field 'withDrawTypeLayout' and method 'selectWithDraw'");
        target.withDrawTypeLayout = Utils.castView(findRequiredView2, R.id.withdraw_type_layout, "field 'withDrawTypeLayout'", RelativeLayout.class);
        this.withDrawTypeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.selectWithDraw(view);
            }
        });
        target.avaBalanceView = Utils.findRequiredViewAsType(view, R.id.ava_balance, "field 'avaBalanceView'", TextView.class);
    }

    @Override
    public void unbind() {
        WithDrawActivity withDrawActivity = this.target;
        // A second unbind call fails fast instead of clearing twice.
        if (withDrawActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        withDrawActivity.amountView = null;
        withDrawActivity.typeView = null;
        withDrawActivity.applyBtn = null;
        withDrawActivity.withDrawTypeLayout = null;
        withDrawActivity.avaBalanceView = null;
        // Removing the listeners drops their references to the activity.
        this.applyBtnView.setOnClickListener(null);
        this.applyBtnView = null;
        this.withDrawTypeView.setOnClickListener(null);
        this.withDrawTypeView = null;
    }
}
