package com.android.pig.travel.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** OrderShareListActivity and OrderShareDetailActivity: an order that its traveller shares. */
@RunWith(RobolectricTestRunner.class)
public class OrderShareActivityTest {

    @Test
    public void aSharedOrderIsListedAndShown() {
        Order order = ScreenTests.bookTokyoDayTrip();
        // The traveller shares it, as the order detail's share row opens the share screen.
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), AskOrderShareActivity.class);
        ask.putExtra("order_no", order.orderNo);
        ask.putExtra("default_order_share_state", -1);
        ask.putExtra("order_share_remain_number", 1);
        AskOrderShareActivity share = Robolectric.buildActivity(AskOrderShareActivity.class, ask).setup().get();
        ((EditText) share.findViewById(R.id.et_assemble_address)).setText("浅草寺雷门" + order.orderNo);
        Screens.click(share.findViewById(R.id.assemble_time));
        // The time picker's confirm button (the screen's own ok button says 确定 too) takes the time.
        ArrayList<View> confirm = new ArrayList<>();
        share.getWindow().getDecorView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        confirm.remove(share.findViewById(R.id.btn_ok));
        Screens.click(confirm.get(0));
        Screens.click(share.findViewById(R.id.add_people));
        Screens.click(share.findViewById(R.id.btn_ok));
        Await.until("the share", share::isFinishing);

        OrderShareListActivity list = Robolectric.buildActivity(OrderShareListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderShareListActivity.class)).setup().get();
        Await.until("the shared orders", () -> Screens.texts(list.recyclerView).contains("2个空位"));
        // The row of this order opens its detail through the shareOrder route.
        RecyclerView.Adapter adapter = list.recyclerView.getAdapter();
        Intent detail = null;
        for (int i = 0; i < adapter.getItemCount() && detail == null; i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list.recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            Screens.click(row.itemView);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.toUri(0).contains(order.orderNo)) {
                detail = started;
            }
        }
        assertNotNull("no row opens the shared order", detail);
        OrderShareDetailActivity shown = Robolectric.buildActivity(OrderShareDetailActivity.class, detail).setup().get();
        Await.until("the shared order", () -> Screens.texts(shown.getWindow().getDecorView()).contains("浅草寺雷门" + order.orderNo));
        assertTrue(Screens.texts(shown.getWindow().getDecorView()).contains("东京一日游"));
    }
}
