/*
 * Binds the activity's view pager and tab layout fields to views found inside the given source
 * view, and nulls those fields again on unbind. Unbind works only once, and a second call throws.
 */
package com.android.pig.travel.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.pig.travel.R;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is absent or the view has a different
        // type, so a layout change that drops either view fails here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'viewPager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.order_tab_layout, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        OrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields is what makes a repeated unbind hit the exception
        // above.
        this.target = null;

        target.viewPager = null;
        target.tabLayout = null;
    }
}
