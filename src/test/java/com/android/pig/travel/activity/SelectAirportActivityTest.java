/*
 * Checks the airport row of a journey's price form against the test API server. The guide first
 * adds an airport to city 101 through the app's requester. It then opens journey 3001's price form
 * from the price list and opens the airport picker from the form's row. The picker is fed city
 * results by hand: one city with no airports, which must toast, then city 101, whose airport is
 * tapped. The picked name goes back to the form and the form is saved. A second opening of the
 * form must show the name again.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.AirportCallback;
import com.android.pig.travel.request.AirportAddRequester;
import com.obririx.api.business.protobuf.Airport;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.squareup.wire.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import apiserver.ApiServer;

/** The journey form's airport row: a city's airports from the server, the one picked kept with the journey. */
@RunWith(RobolectricTestRunner.class)
public class SelectAirportActivityTest {

    /**
     * Measures and lays the list out on a 1080 by 4000 area, so its rows exist as attached
     * children. Taps and getChildAt need them; before this, the list's text is reachable only
     * through its adapter.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The guide's price of journey 3001, opened from the price list as the guide taps it. */
    private static CreateJourneyContentActivity openPrice() {
        // Built directly with the journey id and template id as extras. The test calls this twice,
        // and the second call shows what the save kept.
        PriceListActivity prices = Robolectric.buildActivity(PriceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PriceListActivity.class)
                        .putExtra("key_journey_id", 3001L).putExtra("template_id", 1)).setup().get();
        View list = prices.findViewById(R.id.recycler_view);
        Await.until("the prices", () -> Screens.texts(list).contains("东京一日游"));
        layOut(list);
        BecomeGuideScreensTest.tap(list, "东京一日游");
        // The form is started for a result, so the wait watches the for-result queue; the intent
        // taken from it then builds the form.
        Await.until("the price form", () -> shadowOf(prices).peekNextStartedActivityForResult() != null);
        CreateJourneyContentActivity form = Robolectric.buildActivity(CreateJourneyContentActivity.class,
                shadowOf(prices).getNextStartedActivityForResult().intent).setup().get();
        Await.until("the form", () -> Screens.texts(form.findViewById(R.id.itinerary_list)).contains("接送机场"));
        return form;
    }

    @Test
    public void anAirportOfTheCityIsPickedAndKeptWithTheJourney() {
        ApiServer.ensureStarted();
        ScreenTests.login("13900000001");
        AtomicReference<Airport> narita = new AtomicReference<>();
        AirportAddRequester add = new AirportAddRequester();
        AirportCallback added = new AirportCallback() {
            @Override
            public void onAirportLoaded(Airport airport) {
                narita.set(airport);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }
        };
        // The requester holds its listeners weakly: this one stays referenced until the answer.
        add.addListener(added);
        // City 101 is the id of the Tokyo destination handed to the picker below, so that city's
        // airport list holds this airport.
        add.addAirport(101, "成田机场");
        Await.until("the added airport", () -> narita.get() != null);
        add.removeListener(added);

        CreateJourneyContentActivity form = openPrice();
        View rows = form.findViewById(R.id.itinerary_list);
        layOut(rows);
        BecomeGuideScreensTest.tap(rows, "请填写接送机场");
        ShadowActivity.IntentForResult toAirports = shadowOf(form).getNextStartedActivityForResult();
        SelectAirportActivity airports = Robolectric.buildActivity(SelectAirportActivity.class, toAirports.intent).setup().get();

        // A city without airports says so; the city picker's Tokyo lists the server's airport.
        Screens.click(airports.findViewById(R.id.item_select_city));
        Intent toCities = shadowOf(airports).getNextStartedActivityForResult().intent;
        assertEquals(SelectCityActivity.class.getName(), toCities.getComponent().getClassName());
        Destination kyoto = new Destination(102L, "京都", "Kyoto", null, "", new ArrayList<>(), false, "", 1L);
        // Both city results answer the same request intent, toCities. This first one, city 102,
        // must bring the no-airports toast.
        shadowOf(airports).receiveResult(toCities, Activity.RESULT_OK, new Intent().putExtra("value", kyoto));
        Await.until("no airports", () -> "当前城市没有机场数据".equals(ShadowToast.getTextOfLatestToast()));
        Destination tokyo = new Destination(101L, "东京", "Tokyo", null, "", new ArrayList<>(), false, "", 1L);
        // The second answer switches the picker to city 101, whose list must then hold the added
        // airport.
        shadowOf(airports).receiveResult(toCities, Activity.RESULT_OK, new Intent().putExtra("value", tokyo));
        View list = airports.findViewById(R.id.airport_list);
        Await.until("the city's airports", () -> Screens.texts(list).contains("成田机场"));
        layOut(list);
        Screens.click(((ViewGroup) list).getChildAt(0));
        assertTrue(airports.isFinishing());
        assertEquals("成田机场", shadowOf(airports).getResultIntent().getStringExtra("text"));

        // The form gets the picker's own result code and intent, as the system would deliver them.
        shadowOf(form).receiveResult(toAirports.intent, shadowOf(airports).getResultCode(), shadowOf(airports).getResultIntent());
        assertTrue(Screens.texts(form.findViewById(R.id.itinerary_list)).contains("成田机场"));
        Screens.click(form.findViewById(R.id.btn_next_step));
        Await.until("the save", form::isFinishing);

        // A fresh form, opened after the save finished, must list the airport again, so it was
        // kept with the journey and not only in the first form's view.
        CreateJourneyContentActivity again = openPrice();
        assertTrue(Screens.texts(again.findViewById(R.id.itinerary_list)).contains("成田机场"));
    }
}
