/*
 * Drives the airport pickup screens on Robolectric against the local ApiServer, with a traveller
 * logged in before each test. The first test goes from the search screen through the city picker
 * to the journey list and checks that only pickups are listed. The second opens the list already
 * set to Tokyo and books the first row through the book dialog. It then checks the booking form's
 * checks on the contact and on the mobile, places the order after an SMS login, and ends in the
 * order list. openTokyoPickups and firstRow let the booking test skip the picker and the list's
 * layout.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.CaptchaPresenter;
import com.android.pig.travel.request.LoginApi;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.view.OrderLinkInputView;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's airport pickup: the search, its journey list, and the booking form that the list's book dialog opens. */
@RunWith(RobolectricTestRunner.class)
public class AirportPickupScreensTest {
    /**
     * Runs before each test, so every screen below starts with the server up and a traveller
     * session in place.
     */
    @Before
    public void travellerLoggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13800000001", "123456");
    }

    @Test
    public void aPickedCityListsItsPickupJourneys() {
        AirportPickSearchActivity search = Robolectric.buildActivity(AirportPickSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AirportPickSearchActivity.class)).setup().get();
        // With no city chosen yet, the search only shows a toast, and the assertion reads the text
        // of the latest toast.
        Screens.click(search.findViewById(R.id.btn_search));
        assertEquals(search.getString(R.string.choose_airport_city_toast), ShadowToast.getTextOfLatestToast());

        // the city picker loads the destinations; its first city is Tokyo
        Screens.click(search.findViewById(R.id.choose_city_view));
        View content = search.findViewById(android.R.id.content);
        // The confirm button appears only once the picker has loaded its destinations, so it is
        // awaited before it is clicked.
        Await.until("the city picker", () -> Screens.find(content, TextView.class, "确定") != null);
        Screens.click(Screens.find(content, TextView.class, "确定"));
        assertEquals("东京", search.cityDestination.nameCn);
        Screens.click(search.findViewById(R.id.btn_search));

        // Screens.started yields the list screen that the search click started.
        AirportJourneyListActivity list = Screens.started(search, AirportJourneyListActivity.class);
        // The list is awaited until it shows the pickup journey, and the next line checks that the
        // day tour is left out.
        Await.until("the pickups", () -> Screens.texts(list.getRecyclerView()).contains("成田机场接机"));
        assertTrue(!Screens.texts(list.getRecyclerView()).contains("东京一日游"));
    }

    @Test
    public void aPickupIsBookedFromTheList() {
        // The list is opened with Tokyo preset, so no picker step is needed here.
        AirportJourneyListActivity list = openTokyoPickups();
        Await.until("the pickups", () -> Screens.texts(list.getRecyclerView()).contains("成田机场接机"));
        // firstRow binds position 0 by hand, because the list is never laid out and has no child
        // to click.
        View row = firstRow(list);
        Screens.click(row.findViewById(R.id.btn_book));
        // the requester holds its callback weakly: a collection meanwhile must not lose the answer
        System.gc();
        // The dialog shows only after the requester answers, which is why the garbage collection
        // above happens before this wait.
        Await.until("the book dialog", () -> list.bookDialog.isShowing());
        // Feeds the list the result it expects, with a start time one week ahead: 86400000 ms is a
        // day, so 7 × 86,400,000 = 604,800,000 ms after now.
        list.onActivityResult(202, Activity.RESULT_OK, new Intent().putExtra("key_start_time", System.currentTimeMillis() + 86400000L * 7));
        Screens.click(list.bookDialog.getContentView().findViewById(R.id.btn_next));
        // The next activity the application started is the booking form, and building it from that
        // intent keeps the intent's extras.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BookOrderActivity book = Robolectric.buildActivity(BookOrderActivity.class, started).setup().get();
        // When booked from this list, the form's remark carries the drop-off label.
        assertEquals(list.getString(R.string.label_airport_drop_off), book.remarkView.getText());

        // the contact's name and phone are needed, then a verified mobile
        OrderLinkInputView link = book.linkInputView;
        String name = link.getName();
        // With an empty name the form stops at a toast and never reaches the mobile check.
        link.setName("");
        Screens.click(book.findViewById(R.id.btn_create_order));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        link.setName(name);
        Screens.click(book.findViewById(R.id.btn_create_order));
        // With the name back, an unverified mobile brings up a dialog, and dismissing that dialog
        // starts PhoneAuthActivity.
        Dialog verify = ShadowDialog.getLatestDialog();
        verify.dismiss();
        // Idling the main looper lets the dismiss handling run before the started activity is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(PhoneAuthActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // with the mobile verified by an SMS login the order is placed and the guide's chat opens
        CaptchaPresenter.getInstance().requestCaptchaFor("86", "13800000001");
        // The code the server issued for the number is read back from ApiServer, so the login
        // below can use it.
        Await.until("the captcha", () -> ApiServer.issuedCaptcha("13800000001") != null);
        // Logging out first means the session comes only from the captcha login, which is what the
        // wait on isMobileVerified checks.
        UserSession.getInstance().logout();
        LoginApi.getInstance().captchaLogin("86-13800000001", ApiServer.issuedCaptcha("13800000001"));
        Await.until("the login", () -> UserSession.getInstance().isMobileVerified());
        Screens.click(book.findViewById(R.id.btn_create_order));
        // The wait needs a dialog that is new, not the dismissed verify dialog, and that is
        // showing, which marks the placed order.
        Await.until("the order", () -> ShadowDialog.getLatestDialog() != verify && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Dismissing the order dialog leads to the chat, and peek leaves the intent in place for
        // the class check below.
        Await.until("the chat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(book.isFinishing());
        assertEquals(ChatActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The new order must appear in the order list that the route opens.
        OrderListActivity orders = Screens.open(OrderListActivity.class, RouterUtils.buildUrl("get_order_list"));
        Await.until("the order in the list", () -> Screens.texts(orders.getWindow().getDecorView()).contains("成田机场接机"));
        // 筛选 offers the orders by state
        BecomeGuideScreensTest.tap(orders.findViewById(R.id.tool_bar), "筛选");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** The list as the search screen opens it for a drop-off in Tokyo. */
    private static AirportJourneyListActivity openTokyoPickups() {
        // The destination extra, id 101 named Tokyo, presets the city, so the search goes straight
        // to the list.
        AirportPickSearchActivity search = Robolectric.buildActivity(AirportPickSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AirportPickSearchActivity.class)
                        .putExtra("destination", new com.obririx.api.business.protobuf.Destination.Builder().id(101L).nameCn("东京").build()))
                .setup().get();
        Screens.click(search.findViewById(R.id.btn_search));
        return Screens.started(search, AirportJourneyListActivity.class);
    }

    /**
     * Creates and binds a holder for position 0 straight through the adapter, which gives a row
     * with its click listeners set without measuring or laying out the RecyclerView. The raw
     * Adapter type is why unchecked is suppressed.
     */
    @SuppressWarnings("unchecked")
    private static View firstRow(AirportJourneyListActivity list) {
        RecyclerView.Adapter adapter = list.getRecyclerView().getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list.getRecyclerView(), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }
}
