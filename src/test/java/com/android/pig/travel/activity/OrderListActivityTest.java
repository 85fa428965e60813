package com.android.pig.travel.activity;

import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Test
    public void listsTheTravellersBookedOrder() {
        ScreenTests.bookTokyoDayTrip();
        OrderListActivity activity = ScreenTests.open(OrderListActivity.class, RouterUtils.buildUrl("get_order_list"));
        ScreenTests.await(() -> ScreenTests.shows(activity.getWindow().getDecorView(), "东京一日游"));
    }
}
