/*
 * Searches 日本 from the search screen with the keyboard's search action, which opens the
 * destination detail page. The page's sections must show a Kyoto journey, a Tokyo guide and a
 * Tokyo journey, but not a Bangkok journey. A tap on the city 京都 must start the journey list with
 * that city's id as a string extra.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A searched country that has a detail page opens it, with its cities, guides and journeys from the server. */
@RunWith(RobolectricTestRunner.class)
public class DestinationDetailActivityTest {

    @Test
    public void aSearchedCountryShowsItsCitiesGuidesAndJourneys() {
        ApiServer.ensureStarted();
        NewSearchActivity search = Screens.open(NewSearchActivity.class, RouterUtils.buildUrl("search"));
        EditText box = search.findViewById(R.id.search_area);
        box.setText("日本");
        // Calling onEditorAction stands in for the keyboard's search key, which is what starts the
        // search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Await.until("the search", () -> shadowOf(search).peekNextStartedActivity() != null);
        DestinationDetailActivity detail = Screens.started(search, DestinationDetailActivity.class);
        // Waiting on one journey lets the assertions below read loaded sections.
        Await.until("the country's sections", () -> Screens.texts(detail.getRecyclerView()).contains("京都赏枫两日"));
        String shown = Screens.texts(detail.getRecyclerView());
        assertTrue(shown, shown.contains("东京阿健") && shown.contains("东京一日游"));
        assertTrue(!shown.contains("曼谷美食之夜"));
        // the country's cities: a tap opens the city's journeys
        Await.until("the cities", () -> Screens.find(detail.getRecyclerView(), TextView.class, "京都") != null);
        Screens.click(Screens.find(detail.getRecyclerView(), TextView.class, "京都"));
        // The id is read as a String extra, so it must equal the text "102".
        assertEquals("102", Screens.started(detail, JourneyListActivity.class).getIntent().getStringExtra("destinationId"));
    }
}
