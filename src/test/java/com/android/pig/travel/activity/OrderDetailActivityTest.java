/*
 * Follows one booked order through its detail screen from both sides. The guide accepts it; the
 * traveller can only cancel while it waits for the guide; and a full journey runs from the guide's
 * order tab through payment, trip start, completion and comment. Switching login changes which
 * side acts on the same server order. The helpers chain screens without a real back stack.
 * nextIntent takes started intents off the application's queue until it finds the wanted class,
 * and next builds that activity. row searches lists by text through their adapters, and confirm
 * taps a button and agrees to its dialog.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.view.CommentStartView;
import com.obririx.api.business.protobuf.CommentType;
import com.obririx.api.business.protobuf.Order;
import com.pingplusplus.android.PaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * Opens through the "order" route with order_no. It returns once the state label has text,
     * which shows the detail answer has arrived.
     */
    private static OrderDetailActivity openOrder(String orderNo) {
        OrderDetailActivity activity = ScreenTests.open(OrderDetailActivity.class,
                RouterUtils.buildUrl("order", Pair.create("order_no", orderNo)));
        ScreenTests.await(() -> text(activity, R.id.journey_state_v).length() > 0);
        return activity;
    }

    private static String text(OrderDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theGuideAcceptsTheBookedOrder() {
        Order order = ScreenTests.bookTokyoDayTrip();
        // The order is booked first; the guide then logs in on the same server and opens it.
        ScreenTests.login("13900000001");
        OrderDetailActivity activity = openOrder(order.orderNo);
        assertEquals("待确认", text(activity, R.id.journey_state_v));
        assertEquals("接受订单", text(activity, R.id.opera_btn_2));

        activity.findViewById(R.id.opera_btn_2).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ScreenTests.await(() -> "待付款".equals(text(activity, R.id.journey_state_v)));
    }

    @Test
    public void theTravellerCanOnlyCancelAnOrderAwaitingTheGuide() {
        Order order = ScreenTests.bookTokyoDayTrip();
        OrderDetailActivity activity = openOrder(order.orderNo);
        assertEquals("取消订单", text(activity, R.id.opera_btn_2));
        // The traveller gets a single operation button: the first one is not visible.
        assertTrue(activity.findViewById(R.id.opera_btn_1).getVisibility() != View.VISIBLE);
    }

    /** A guide finds a new booking under 已关注 and accepts it; the traveller pays, finishes the trip after the payment notice and comments. */
    @Test
    public void aNewBookingIsAcceptedPaidFinishedAndCommented() {
        Order booked = ScreenTests.bookTokyoDayTrip();
        // Today's date in ISO form, the way both the order row and the comment later show it.
        String today = DateUtils.formatDate(System.currentTimeMillis(), DateUtils.ISO_DATE_FORMAT.get());
        ScreenTests.login("13900000001");
        CommonUtils.setGuideMode(true);
        MainActivity main = Screens.launch();
        Screens.select(main, R.id.tab_order);
        Await.until("the order tab", () -> main.findViewById(R.id.order_tab_layout) != null);
        // The tab layout's first child holds the tab views. Its second child is expected to be
        // 已关注, which the next line checks.
        View followed = ((ViewGroup) ((ViewGroup) main.findViewById(R.id.order_tab_layout)).getChildAt(0)).getChildAt(1);
        assertTrue(Screens.texts(followed).contains("已关注"));
        Screens.click(followed);
        View row = row(main.findViewById(R.id.page_view), "东京一日游");
        assertTrue(Screens.texts(row).contains(today));
        Screens.click(row);
        OrderDetailActivity guide = next(OrderDetailActivity.class);
        ScreenTests.await(() -> "待确认".equals(text(guide, R.id.journey_state_v)));
        // Its price, which the guide may change, opens the price page.
        BecomeGuideScreensTest.tap(guide.getWindow().getDecorView(), "1600元（可修改）");
        // The price page receives the price inside its URL.
        assertTrue(nextIntent(BrowserActivity.class).getStringExtra("http_url").contains("1600"));
        confirm(guide, "接受订单");
        ScreenTests.await(() -> "待付款".equals(text(guide, R.id.journey_state_v)));
        // Its itinerary is still to be filled in, and its car pool is offered.
        assertTrue(Screens.texts(guide.findViewById(R.id.order_detail_itinerary_view)).contains(guide.getString(R.string.label_fill_itinerary)));
        // The car-pool entry's label comes from a string resource, so it is tapped by that text.
        BecomeGuideScreensTest.tap(guide.getWindow().getDecorView(), guide.getString(R.string.label_order_share_open));
        assertEquals(booked.orderNo, nextIntent(AskOrderShareActivity.class).getStringExtra("order_no"));

        // The traveller opens it from his orders and pays the deposit that the pay screen shows (unpaid).
        ScreenTests.login("13800000001");
        OrderListActivity mine = ScreenTests.open(OrderListActivity.class, RouterUtils.buildUrl("get_order_list"));
        Screens.click(row(mine.getWindow().getDecorView(), "东京一日游"));
        OrderDetailActivity order = next(OrderDetailActivity.class);
        ScreenTests.await(() -> "待付款".equals(text(order, R.id.journey_state_v)));
        // The deposit button shows ¥320.
        assertEquals("去支付 ¥320", text(order, R.id.opera_btn_2));
        Screens.click(order.findViewById(R.id.opera_btn_2));
        PayActivity pay = next(PayActivity.class);
        Screens.click(pay.findViewById(R.id.submit_btn));
        Intent payment = nextIntent(PaymentActivity.class);
        // The charge gives amounts in cents: 320 × 100 = 32000. The trailing comma keeps the check
        // from also matching a longer number such as 320000.
        assertTrue(payment.getStringExtra("charge").contains("\"amount\":32000,"));
        Activity paid = Robolectric.buildActivity(PaymentActivity.class, payment).setup().get();
        // The payment activity's result code and intent are handed back to the pay screen by hand,
        // as onActivityResult would receive them.
        shadowOf(pay).receiveResult(payment, shadowOf(paid).getResultCode(), shadowOf(paid).getResultIntent());
        ScreenTests.await(() -> ShadowDialog.getLatestDialog() != null);
        // That answer counts as unpaid, so the pay screen shows pay_failed.
        assertEquals(pay.getString(R.string.pay_failed), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        // After the payment notice the guide starts the trip, and the traveller finishes it and comments.
        ApiServer.paidForTest(booked.orderNo);
        ScreenTests.login("13900000001");
        OrderDetailActivity started = openOrder(booked.orderNo);
        confirm(started, "开始行程");
        ScreenTests.await(() -> "旅行中".equals(text(started, R.id.journey_state_v)));
        // The remainder to pay tells how; the fee and the refund rules open their pages.
        BecomeGuideScreensTest.tap(started.getWindow().getDecorView(), "1280元");
        assertEquals(started.getString(R.string.guide_pay_warning_msg), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        BecomeGuideScreensTest.tap(started.getWindow().getDecorView(), "渠道费 ¥9.60");
        assertTrue(nextIntent(BrowserActivity.class).getStringExtra("http_url").contains("chargeRule"));
        BecomeGuideScreensTest.tap(started.getWindow().getDecorView(), "查看退订规则");
        assertTrue(nextIntent(BrowserActivity.class).getStringExtra("http_url").contains("unsubscribePolicy"));
        ScreenTests.login("13800000001");
        // The traveller's earlier screen is refreshed, not reopened, so the same order variable
        // sees the new state.
        BecomeGuideScreensTest.tap(order.getWindow().getDecorView(), "刷新");
        ScreenTests.await(() -> "旅行中".equals(text(order, R.id.journey_state_v)));
        confirm(order, "确认完成");
        CommentActivity comment = next(CommentActivity.class);
        // The stars take no taps in this tree: the scores are set on the views shown.
        ((CommentStartView) comment.findViewById(R.id.journey_comment)).setScore(5);
        ((CommentStartView) comment.findViewById(R.id.guide_comment)).setScore(5);
        ((EditText) comment.findViewById(R.id.comment_content)).setText("阿健带路很细心");
        Screens.click(comment.findViewById(R.id.submit_btn));
        Await.until("the comment", comment::isFinishing);
        // The comment list is opened by route with the journey comment type and a target id.
        CommentListActivity list = ScreenTests.open(CommentListActivity.class, RouterUtils.buildUrl("comment_list",
                new Pair<>("comment_type", CommentType.C_ORDER_JOURNEY.getValue()), new Pair<>("comment_target", 3001)));
        View comments = row(list.findViewById(R.id.base_list_recycler_view), "阿健带路很细心");
        assertTrue(Screens.texts(comments).contains(today));
        // A missing timestamp would show as 1970, the epoch year. Its absence checks that the
        // comment carries a real time.
        assertFalse(Screens.texts(list.getWindow().getDecorView()).contains("1970"));
    }

    /** Taps the order screen's button with this text and agrees to its question. */
    private static void confirm(OrderDetailActivity activity, String button) {
        // The button shows up only after the order's answer arrives, so it is waited for before
        // the click.
        ScreenTests.await(() -> Screens.find(activity.findViewById(R.id.btn_zone), TextView.class, button) != null);
        Screens.click(Screens.find(activity.findViewById(R.id.btn_zone), TextView.class, button));
        // The latest dialog is the one this button just opened.
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The row of a list under root that shows text, once the list's answer has come. */
    private static View row(View root, String text) {
        // A one-element array lets the lambda keep the row it found, because captured locals must
        // be effectively final.
        View[] found = new View[1];
        ScreenTests.await(() -> (found[0] = rowIn(root, text)) != null);
        return found[0];
    }

    private static View rowIn(View view, String text) {
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // The adapter is re-read on every step, since it may be null until the list's answer
            // arrives.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                // getView with a null convert view builds a fresh row for each position, so rows
                // that are not on screen are searched too.
                View item = list.getAdapter().getView(i, null, list);
                if (Screens.texts(item).contains(text)) return item;
            }
        } else if (view instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                android.support.v7.widget.RecyclerView.ViewHolder holder =
                        list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
                list.getAdapter().bindViewHolder(holder, i);
                if (Screens.texts(holder.itemView).contains(text)) return holder.itemView;
            }
        } else if (view instanceof ViewGroup) {
            // Any other group is searched depth first, and the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View item = rowIn(((ViewGroup) view).getChildAt(i), text);
                if (item != null) return item;
            }
        }
        // Null for a leaf or when nothing matches; row then keeps waiting.
        return null;
    }

    /** The next screen of this class that the app started (others that it started meanwhile are passed over). */
    private static Intent nextIntent(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        ScreenTests.await(() -> {
            // Each poll drains the application's queue. Intents of other classes are dropped for
            // good, so a later nextIntent for them finds nothing.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Intents without a component are skipped.
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static <T extends Activity> T next(Class<T> screen) {
        // setup takes the new activity through create, start and resume, using the intent the app
        // itself built.
        return Robolectric.buildActivity(screen, nextIntent(screen)).setup().get();
    }
}
