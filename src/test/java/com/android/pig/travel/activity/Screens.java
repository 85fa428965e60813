package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.LoginApi;
import com.android.pig.travel.util.RouterUtils;

import com.roughike.bottombar.BottomBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens screens the way the app does and reads what they show. */
final class Screens {
    private Screens() {
    }

    /** The route's URL turned into the screen's intent by the app's router, then the screen. */
    static <T extends Activity> T open(Class<T> screen, String url) {
        return start(screen, RouterUtils.buildIntent(RuntimeEnvironment.getApplication(), url));
    }

    /** The screen that {@code from} started last. */
    static <T extends Activity> T started(Activity from, Class<T> screen) {
        return start(screen, shadowOf(from).getNextStartedActivity());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The launcher activity of the manifest, as the start opens it. The system's screen that asks for
     * the phone's permissions, which it starts, is taken off the started screens (left unanswered), so
     * that a wait for the screen that a tap starts does not take it.
     */
    static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = start(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        return main;
    }

    /** A tap on the bottom bar's tab. */
    static void select(MainActivity main, int tab) {
        BottomBar bar = main.findViewById(R.id.activity_main_bottom_bar);
        bar.selectTabAtPosition(bar.findPositionForTabWithId(tab));
    }

    /** A tap, then the main looper run, as ButterKnife's click debouncing waits for it. */
    static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A tap on the view as the user sees it: shown, with a size, in the window as laid out. */
    static void tap(View view) {
        view.getRootView().requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertTrue(view.getResources().getResourceEntryName(view.getId()) + " shows with a size",
                view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        click(view);
    }

    /** A touch (down, then up) at the centre of the list's row, as a finger taps it. */
    static void touch(ViewGroup list, View row) {
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Logs in through the app's login requester, as the login screen does. */
    static void login(String account, String password) {
        // A session left by an earlier test would end the wait below before this login answers.
        UserSession.getInstance().logout();
        LoginApi.getInstance().setAccount(account);
        LoginApi.getInstance().setPassword(password);
        LoginApi.getInstance().login();
        Await.until("the login", () -> UserSession.getInstance().isLoggedIn());
    }

    /** The first view of this type under view that shows exactly text, or null. */
    static View find(View view, Class<? extends TextView> type, String text) {
        if (type.isInstance(view) && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text that the view shows, the rows of its lists included. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                collect(adapter.getView(i, null, (ViewGroup) view), out);
            }
        } else if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                collect(holder.itemView, out);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
