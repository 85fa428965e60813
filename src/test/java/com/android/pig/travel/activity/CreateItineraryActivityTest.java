/*
 * Books the Tokyo day trip, switches to the guide's account and opens that order's itinerary list.
 * The list's create button offers templates, and 订单行程 is picked. In the editor, saving names the
 * first missing required item in a toast, first 集合时间 and then 行程安排, until both are filled. After
 * the save the editor finishes and starts the detail screen, which is built from that intent to
 * check both texts. Helpers force a layout so list rows exist, find the tappable view for a given
 * text, and collect inputs in tree order.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.Order;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The guide writes a booked order's itinerary: the editor that the order's itinerary list opens from a template. */
@RunWith(RobolectricTestRunner.class)
public class CreateItineraryActivityTest {

    @Test
    public void aWrittenItineraryIsSavedForTheOrder() {
        ApiServer.ensureStarted();
        // The order is booked before the guide logs in, because that login replaces the session.
        Order order = ScreenTests.bookTokyoDayTrip();
        Screens.login("86-13900000001", "123456");

        // the list's create button offers the server's templates
        ItineraryListActivity list = Robolectric.buildActivity(ItineraryListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ItineraryListActivity.class).putExtra("order_no", order.orderNo)).setup().get();
        // The create button lives in a list row, and a RecyclerView creates rows only after
        // measure and layout.
        Screens.click(laidOut(list.getRecyclerView()).findViewById(R.id.btn_create_itinerary));
        Await.until("the templates", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Screens.click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "订单行程"));
        CreateItineraryActivity editor = Screens.started(list, CreateItineraryActivity.class);

        // the required items are asked for in turn
        TextView next = editor.findViewById(R.id.btn_next_step);
        assertEquals("保存", next.getText().toString());
        Screens.click(next);
        // The first missing required item is named in the toast, here 集合时间.
        assertEquals(editor.getString(R.string.toast_fill_necessary_item, "集合时间"), ShadowToast.getTextOfLatestToast());
        View items = laidOut(editor.findViewById(R.id.itinerary_list));
        assertTrue(Screens.texts(items).contains("行程安排\n"));
        Screens.click(withText(items, "集合时间"));
        // The picker's 确定 is searched for under the activity's content view rather than in a
        // dialog window.
        Screens.click(withText(editor.findViewById(android.R.id.content), "确定"));
        List<EditText> inputs = new ArrayList<>();
        // The layout is redone because the rows changed after the pick. The inputs are then
        // indexed in tree order, so 0 and 1 depend on the rows' order.
        collect(laidOut(items), inputs);
        inputs.get(0).setText("浅草寺雷门");
        Screens.click(next);
        // With input 0 filled, the next missing required item is 行程安排, which input 1 takes.
        assertEquals(editor.getString(R.string.toast_fill_necessary_item, "行程安排"), ShadowToast.getTextOfLatestToast());
        inputs.get(1).setText("上午浅草寺，下午秋叶原");
        Screens.click(next);
        Await.until("the saved itinerary", editor::isFinishing);
        // The detail screen is started on the application, and its intent is reused below to build
        // that screen.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ItineraryDetailActivity.class.getName(), detail.getComponent().getClassName());

        ItineraryDetailActivity shown = Robolectric.buildActivity(ItineraryDetailActivity.class, detail).setup().get();
        Await.until("the itinerary", () -> Screens.texts(shown.findViewById(R.id.recycler_view)).contains("上午浅草寺，下午秋叶原"));
        assertTrue(Screens.texts(shown.findViewById(R.id.recycler_view)).contains("浅草寺雷门"));
    }

    /**
     * Exact 1080 by 4000 specs make the view tall enough for every row to be created and bound. A
     * view laid out too short would create only the rows that fit.
     */
    private static View laidOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /**
     * Searches depth first for a TextView whose text matches exactly and returns the first match,
     * or null when none matches. A match that is not clickable and has a View parent is handed to
     * clickable so the tap reaches the row that handles it.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isClickable() || !(view.getParent() instanceof View) ? view : clickable(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view, or its nearest parent, that takes the tap. */
    private static View clickable(View view) {
        // Climbs parents until one is clickable or the parent is no longer a View.
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        // Falls back to the matched view itself when no clickable ancestor exists.
        return v.isClickable() ? v : view;
    }

    /**
     * Walks the tree in pre-order and does not descend into an EditText, so the list order follows
     * the layout order.
     */
    private static void collect(View view, List<EditText> inputs) {
        if (view instanceof EditText) {
            inputs.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), inputs);
            }
        }
    }
}
