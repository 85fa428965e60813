/*
 * Runs the car-pool choice on one order from start to end. The traveller opens the share screen
 * from the order detail and accepts guests with a meeting address, a time and a seat count. The
 * result handed back changes the order's label to 已接受. The shared-order list then shows it. The
 * test clicks each row until one starts an intent carrying this order number, and builds the
 * detail screen from that intent. Reopening the share screen and refusing changes the label to
 * 已拒绝.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** AskOrderShareActivity, OrderShareListActivity and OrderShareDetailActivity: an order whose traveller accepts car-pool guests, then refuses them. */
@RunWith(RobolectricTestRunner.class)
public class OrderShareActivityTest {

    @Test
    public void aSharedOrderIsListedShownAndRefused() {
        Order order = ScreenTests.bookTokyoDayTrip();
        // The traveller shares it: the order detail's car-pool choice (待接单) opens the share screen.
        OrderDetailActivity orderPage = ScreenTests.open(OrderDetailActivity.class, RouterUtils.buildUrl("order", Pair.create("order_no", order.orderNo)));
        // The decor view is kept so later label checks read the same order page after each result.
        View page = orderPage.getWindow().getDecorView();
        Await.until("the order's car pool", () -> Screens.texts(page).contains("待接单"));
        BecomeGuideScreensTest.tap(page, "待接单");
        AskOrderShareActivity share = ScreenTests.tapped(orderPage, AskOrderShareActivity.class);
        Screens.tap(share.findViewById(R.id.reject_layout));
        // Tapping reject and then accept leaves accept as the choice.
        Screens.tap(share.findViewById(R.id.accept_layout));
        ((EditText) share.findViewById(R.id.et_assemble_address)).setText("浅草寺雷门" + order.orderNo);
        Screens.tap(share.findViewById(R.id.assemble_time));
        // The time picker's confirm button (the screen's own ok button says 确定 too) takes the time.
        ArrayList<View> confirm = new ArrayList<>();
        share.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Removing the screen's own ok button leaves the picker's 确定 as the first view found.
        confirm.remove(share.findViewById(R.id.btn_ok));
        Screens.click(confirm.get(0));
        Screens.tap(share.findViewById(R.id.add_people));
        Screens.tap(share.findViewById(R.id.btn_ok));
        Await.until("the share", share::isFinishing);
        // The result intent is null; the page updates its car-pool label on its own.
        shadowOf(orderPage).receiveResult(share.getIntent(), shadowOf(share).getResultCode(), null);
        Await.until("the accepted car pool", () -> Screens.texts(page).contains("已接受"));

        OrderShareListActivity list = Robolectric.buildActivity(OrderShareListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderShareListActivity.class)).setup().get();
        // The wait ends when any shared order shows two free seats, not necessarily this one; the
        // row search below finds this order.
        Await.until("the shared orders", () -> Screens.texts(list.recyclerView).contains("2个空位"));
        // The row of this order opens its detail through the shareOrder route.
        RecyclerView.Adapter adapter = list.recyclerView.getAdapter();
        Intent detail = null;
        // The loop stops at the first row whose click starts an intent naming the order.
        for (int i = 0; i < adapter.getItemCount() && detail == null; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list.recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            Screens.click(row.itemView);
            // Each click's started intent is taken off the queue here, so intents from rows that
            // don't match do not linger.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // toUri(0) turns the intent into one string, so the order number is found wherever the
            // route put it.
            if (started != null && started.toUri(0).contains(order.orderNo)) {
                detail = started;
            }
        }
        assertNotNull("no row opens the shared order", detail);
        OrderShareDetailActivity shown = Robolectric.buildActivity(OrderShareDetailActivity.class, detail).setup().get();
        Await.until("the shared order", () -> Screens.texts(shown.getWindow().getDecorView()).contains("浅草寺雷门" + order.orderNo));
        assertTrue(Screens.texts(shown.getWindow().getDecorView()).contains("东京一日游"));

        // The traveller refuses car-pool guests after all.
        BecomeGuideScreensTest.tap(page, "已接受");
        AskOrderShareActivity refuse = ScreenTests.tapped(orderPage, AskOrderShareActivity.class);
        Screens.tap(refuse.findViewById(R.id.reject_layout));
        Screens.tap(refuse.findViewById(R.id.btn_ok));
        Await.until("the refusal", refuse::isFinishing);
        shadowOf(orderPage).receiveResult(refuse.getIntent(), shadowOf(refuse).getResultCode(), null);
        Await.until("the refused car pool", () -> Screens.texts(page).contains("已拒绝"));
    }
}
