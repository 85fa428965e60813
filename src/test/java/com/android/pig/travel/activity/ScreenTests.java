package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.CreateOrderView;
import com.android.pig.travel.auth.callback.ChangeTotalPriceCallback;
import com.android.pig.travel.request.CreateOrderPresenter;
import com.android.pig.travel.request.OrderOperationPresenter;
import com.obririx.api.business.protobuf.ChangeTotalPriceResponse;
import com.obririx.api.business.protobuf.OrderState;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Order;
import com.squareup.wire.Message;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.auth.callback.WalletCallback;
import com.android.pig.travel.request.WalletApi;
import com.obririx.api.business.protobuf.Wallet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/** What the screen tests share: waiting for the API server's answers, and a user who logs in. */
final class ScreenTests {
    private ScreenTests() {
    }

    /** Runs the main looper until done holds (the app's requests answer on worker threads). */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the API server's answer");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Opens the route as the app does, and starts the screen that the router picked for it. */
    static <T extends Activity> T open(Class<T> screen, String url) {
        Application app = RuntimeEnvironment.getApplication();
        RouterUtils.openUrl(app, url, false, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Logs in the seeded user with this mobile number through the app's password login. */
    static void login(final String mobile) {
        ApiServer.ensureStarted();
        Screens.login("86-" + mobile, "123456");
    }

    /** The traveller 13800000001 books journey 3001 of guide 2001 through the app's order request. */
    static Order bookTokyoDayTrip() {
        login("13800000001");
        final AtomicReference<Order> created = new AtomicReference<>();
        CreateOrderView view = new CreateOrderView() {
            @Override
            public void onOrderCreated(Order order) {
                created.set(order);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message body) {
            }

            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(msg);
            }
        };
        CreateOrderPresenter presenter = new CreateOrderPresenter();
        presenter.addListener(view);
        long day = 24L * 3600 * 1000;
        presenter.createOrder(2001, 3001, 2, System.currentTimeMillis() + 7 * day, "小游", "13800000001",
                System.currentTimeMillis() + 8 * day, "", "", "", "", 0);
        await(() -> created.get() != null);
        presenter.removeListener(view);
        return created.get();
    }

    /** The guide 13900000001 moves the order on through the app's order operation request. */
    static void guideChanges(Order order, OrderState from, OrderState to) {
        login("13900000001");
        final AtomicReference<OrderState> changed = new AtomicReference<>();
        ChangeTotalPriceCallback callback = new ChangeTotalPriceCallback() {
            @Override
            public void onTotalPriceChanged(ChangeTotalPriceResponse response) {
            }

            @Override
            public void onOrderStateChanged(String orderId, OrderState orderState) {
                changed.set(orderState);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message body) {
            }

            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(msg);
            }
        };
        OrderOperationPresenter.getInstance().addListener(callback);
        OrderOperationPresenter.getInstance().changeOrderState(order.orderNo, from, to);
        await(() -> changed.get() == to);
        OrderOperationPresenter.getInstance().removeListener(callback);
    }

    /** Whether a shown TextView under root holds text (the lists' rows come from the widgets). */
    static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The logged-in guide's wallet, as the wallet tab loads it. */
    static Wallet wallet() {
        final AtomicReference<Wallet> loaded = new AtomicReference<>();
        WalletCallback callback = new WalletCallback() {
            @Override
            public void onSuccess(Wallet wallet) {
                loaded.set(wallet);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message body) {
            }

            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(msg);
            }
        };
        WalletApi.getInstance().addListener(callback);
        WalletApi.getInstance().requestBalance();
        ScreenTests.await(() -> loaded.get() != null);
        WalletApi.getInstance().removeListener(callback);
        return loaded.get();
    }

    /** The view laid out on a phone's screen, so that its lists' rows are attached. */
    static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /** The screen that this entry of the 我 tab opens, the app started from its launcher in guide mode (the mode that the guide chose last). */
    static <T extends Activity> T meEntry(int entry, Class<T> screen) {
        com.android.pig.travel.util.CommonUtils.setGuideMode(true);
        MainActivity main = Screens.launch();
        Screens.select(main, R.id.tab_me);
        Await.until("the 我 tab", () -> main.findViewById(entry) != null && main.findViewById(entry).isShown());
        Screens.click(main.findViewById(entry));
        return Screens.started(main, screen);
    }

    /** The logged-in guide's page of the journey (it puts it on sale), as a tap on it in 玩法管理's 全部 tab (我 > 玩法管理) opens it. */
    static CreateJourneyContentActivity journeyPage(String journey) {
        ManageJourneyActivity manage = meEntry(R.id.user_center_journey_manage, ManageJourneyActivity.class);
        manage.tabLayout.getTabAt(4).select();
        View all = manage.journeyViews.get(4);
        Await.until("the journeys", () -> Screens.texts(all).contains(journey));
        BecomeGuideScreensTest.tap(laidOut(all), journey);
        CreateJourneyContentActivity page = tapped(manage, CreateJourneyContentActivity.class);
        Await.until("the journey's page", () -> Screens.texts(page.findViewById(R.id.itinerary_list)).contains("玩法内容"));
        return page;
    }

    /** The screen that a tap on the form's row opens. */
    static <T extends Activity> T row(Activity form, String row, Class<T> screen) {
        BecomeGuideScreensTest.tap(laidOut(form.findViewById(R.id.itinerary_list)), row);
        return tapped(form, screen);
    }

    /** The screen that the tap on from has started (once the answers that it waits for have come). */
    static <T extends Activity> T tapped(Activity from, Class<T> screen) {
        Await.until("the screen " + screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        while (shadowOf(from).getNextStartedActivityForResult() != null) {
            // the same starts, queued apart with their request codes: read here, they are not read later
        }
        return Screens.started(from, screen);
    }
}
