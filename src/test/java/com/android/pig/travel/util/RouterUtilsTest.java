package com.android.pig.travel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.activity.SelectCountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A route URL opens the screen of its route with the query as string extras. */
@RunWith(RobolectricTestRunner.class)
public class RouterUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void routeOpensItsScreenWithTheQueryAsStringExtras() {
        RouterUtils.openUrl(activity, RouterUtils.buildUrl("order",
                Pair.create("order_no", "A1"), Pair.create("topic_name", "订单 1&2=3")), false, 0);
        Intent intent = next();
        assertEquals("com.android.pig.travel.activity.OrderDetailActivity", intent.getComponent().getClassName());
        assertEquals("A1", intent.getStringExtra("order_no"));
        assertEquals("订单 1&2=3", intent.getStringExtra("topic_name"));

        // the older screens' Router, numbers as text
        Router.open(activity, Router.build("journey", Pair.create("journey_no", 42L)));
        intent = next();
        assertEquals("com.android.pig.travel.activity.JourneyDetailActivityNew", intent.getComponent().getClassName());
        assertEquals("42", intent.getStringExtra("journey_no"));
    }

    @Test
    public void theScreenReadsTheStringExtrasAsBaseActivityParsesThem() {
        Intent intent = RouterUtils.buildIntent(activity, RouterUtils.buildUrl("select_country",
                Pair.create("topic_name", "选择国家"), Pair.create("guide_no", 2001), Pair.create("journey_no", 3001L)));
        BaseActivity screen = Robolectric.buildActivity(SelectCountryActivity.class, intent).setup().get();
        assertEquals("选择国家", screen.getTitle().toString());
        assertEquals(2001, screen.getGuideNo());
        assertEquals(3001L, screen.getJourneyNo());
    }

    @Test
    public void loginFirstOpensTheRouteOnceTheLoginScreenAnswers() {
        BaseActivity screen = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        String order = RouterUtils.buildUrl("order", Pair.create("order_no", "A1"));
        Navigator.openUrlLoginRequired(screen, order); // nobody has logged in
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.pig.travel.activity.LoginActivity", login.intent.getComponent().getClassName());
        assertEquals(order, login.intent.getStringExtra("key_intent_forward_url"));

        shadowOf(screen).receiveResult(login.intent, 157, new Intent().putExtra("key_intent_forward_url", order));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.pig.travel.activity.OrderDetailActivity", intent.getComponent().getClassName());
        assertEquals("A1", intent.getStringExtra("order_no"));
    }

    @Test
    public void webUrlOpensTheBrowserAndUnknownRoutesNothing() {
        RouterUtils.openUrl(activity, "https://h5.travel-app.example/protocol.html#fuwuxieyi", false, 0);
        Intent intent = next();
        assertEquals("com.android.pig.travel.activity.BrowserActivity", intent.getComponent().getClassName());
        assertEquals("https://h5.travel-app.example/protocol.html#fuwuxieyi", intent.getStringExtra("http_url"));

        RouterUtils.openUrl(activity, "inner://no_such_route?a=b", false, 0);
        RouterUtils.openUrl(activity, "", false, 0);
        RouterUtils.openUrl(activity, null, false, 0);
        assertNull(next());
    }

    @Test
    public void forResultKeepsTheRequestCodeAndTabRoutesOpenMainAtTheirTab() {
        RouterUtils.openUrl(activity, RouterUtils.buildUrl("inner://", "select_country", null), true, 166);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(166, started.requestCode);
        assertEquals("com.android.pig.travel.activity.SelectCountryActivity", started.intent.getComponent().getClassName());

        RouterUtils.openUrl(activity, RouterUtils.buildUrl("inner://", "chat", null), false, 0);
        Intent intent = next();
        assertEquals("com.android.pig.travel.activity.MainActivity", intent.getComponent().getClassName());
        assertEquals(R.id.tab_message, intent.getIntExtra("main_activity_tab", 0));
    }
}
