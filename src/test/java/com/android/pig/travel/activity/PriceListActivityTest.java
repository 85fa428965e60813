/*
 * Opens a journey's price list from the journey page's price row, checks that the saved price is
 * read back, and checks that the list's add button opens the form for a new price. The add button
 * sits in the list's footer row, so the list is measured and laid out by hand first; otherwise the
 * footer row is never attached and findViewById cannot find the button.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.pig.travel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PriceListActivityTest {

    @Test
    public void theJourneysSavedPriceIsReadBackAndANewOneOpensTheForm() {
        ScreenTests.login("13900000001");
        // The price row of the journey's page opens it.
        PriceListActivity prices = ScreenTests.row(ScreenTests.journeyPage("京都赏枫两日"), "价格", PriceListActivity.class);
        // The journey's name appearing in the page's texts marks the end of the server load; the
        // price is checked after that.
        Await.until("the prices", () -> Screens.texts(prices.getWindow().getDecorView()).contains("京都赏枫两日"));
        String shown = Screens.texts(prices.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1500"));

        // The footer is a row of the list: lay the list out so that its rows are attached.
        View list = prices.findViewById(R.id.recycler_view);
        // Exact 1080 by 4000 pixel specs give the list a size tall enough for all rows, including
        // the footer, to be bound as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        Screens.click(list.findViewById(R.id.btn_add));
        // peek only looks at the recorded launch, so the wait leaves it in place for the get call
        // below to take.
        Await.until("the price form", () -> shadowOf(prices).peekNextStartedActivityForResult() != null);
        Intent form = shadowOf(prices).getNextStartedActivityForResult().intent;
        assertEquals(CreateJourneyContentActivity.class.getName(), form.getComponent().getClassName());
        // The form must receive the journey id as the "key_journey_id" extra; the default of 0
        // would mean the extra is missing.
        assertEquals(3002L, form.getLongExtra("key_journey_id", 0));
    }
}
