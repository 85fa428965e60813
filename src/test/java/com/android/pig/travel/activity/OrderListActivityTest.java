/*
 * Opens the order list through the "get_order_list" route. It checks that a booked order is
 * listed, and that a first load that fails shows the first page's error view with its loading view
 * gone.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Test
    public void listsTheTravellersBookedOrder() {
        // Booking is done before the list opens, so the first answer already holds the order.
        ScreenTests.bookTokyoDayTrip();
        OrderListActivity activity = ScreenTests.open(OrderListActivity.class, RouterUtils.buildUrl("get_order_list"));
        ScreenTests.await(() -> ScreenTests.shows(activity.getWindow().getDecorView(), "东京一日游"));
    }

    @Test
    public void aFailedFirstLoadShowsItsErrorWithoutTheSpinner() {
        ScreenTests.login("13800000001");
        // the session is gone by the time the list asks for the orders
        UserSession.getInstance().logout();
        OrderListActivity activity = ScreenTests.open(OrderListActivity.class, RouterUtils.buildUrl("get_order_list"));
        // listViews index 0 is the first page of the list.
        View all = activity.listViews.get(0);
        ScreenTests.await(() -> all.findViewById(R.id.error_view).getVisibility() == View.VISIBLE);
        // The error and the spinner must not show together once the load has failed.
        assertEquals(View.GONE, all.findViewById(R.id.loading_view).getVisibility());
    }
}
