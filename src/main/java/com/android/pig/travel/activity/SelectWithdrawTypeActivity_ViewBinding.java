/*
 * Binds three withdraw-type TextViews from the layout into a SelectWithdrawTypeActivity and sends
 * their clicks to its select methods. The constructor resolves each view by id, casts it into the
 * activity's field and attaches a debounced click listener, keeping the raw view so unbind() can
 * detach that listener later. unbind() may run once; it clears the activity's fields and each
 * listener it set.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class SelectWithdrawTypeActivity_ViewBinding implements Unbinder {
    private SelectWithdrawTypeActivity target;

    /**
     * Raw views are kept only so unbind() can remove the click listeners set on them.
     */
    private View jifubaoView;
    private View bankCountView;
    private View wechatCountView;

    public SelectWithdrawTypeActivity_ViewBinding(final SelectWithdrawTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is absent, so a layout lacking
        // any of the three ids cannot be bound.
        view = Utils.findRequiredView(source, R.id.withdraw_jifubao, "field 'JifubaoWithdraw' and method 'selectJifubao'");
        target.JifubaoWithdraw = Utils.castView(view, R.id.withdraw_jifubao, "field 'JifubaoWithdraw'", TextView.class);
        jifubaoView = view;
        // Debouncing keeps rapid repeated taps from calling selectJifubao again and again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.selectJifubao(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_bank_count, "field 'bankCountWithDraw' and method 'selectBankCount'");
        target.bankCountWithDraw = Utils.castView(view, R.id.withdraw_bank_count, "field 'bankCountWithDraw'", TextView.class);
        bankCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.selectBankCount(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_wechat_count, "field 'wechatWithDraw' and method 'selectWechatCount'");
        target.wechatWithDraw = Utils.castView(view, R.id.withdraw_wechat_count, "field 'wechatWithDraw'", TextView.class);
        wechatCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.selectWechatCount(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SelectWithdrawTypeActivity target = this.target;
        // Nulling target first makes a second unbind() fail at this check instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.JifubaoWithdraw = null;
        target.bankCountWithDraw = null;
        target.wechatWithDraw = null;

        jifubaoView.setOnClickListener(null);
        jifubaoView = null;
        bankCountView.setOnClickListener(null);
        bankCountView = null;
        wechatCountView.setOnClickListener(null);
        wechatCountView = null;
    }
}
