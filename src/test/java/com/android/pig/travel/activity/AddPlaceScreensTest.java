/*
 * Walks a logged-in guide through the airport picker. The picker leads to the city chooser, which
 * leads to a form adding Osaka, and then back to the picker to add an airport in that city. Each
 * screen's result is passed back by hand to the screen that started it, under the recorded
 * request. The form's toasts check the order of the required fields. A final new picker, given the
 * same city result, must show the airport loaded from the server.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.view.TitleEditText;
import com.obririx.api.business.protobuf.Destination;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A guide's airport picker (as the journey content editor opens it): a new city, then a new airport in it. */
@RunWith(RobolectricTestRunner.class)
public class AddPlaceScreensTest {
    @Before
    public void guideLoggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13900000001", "123456");
    }

    @Test
    public void aNewCityAndANewAirportInItArePickedAndListed() {
        SelectAirportActivity picker = openPicker();
        Screens.click(picker.findViewById(R.id.item_select_city));
        // The recorded request is kept because its intent builds the city screen and later tags
        // that screen's result for the picker.
        ShadowActivity.IntentForResult toCities = shadowOf(picker).getNextStartedActivityForResult();
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, toCities.intent).setup().get();
        assertTrue(ScreenTests.shows(cities.findViewById(R.id.tool_bar), "选择城市"));
        View column = cities.findViewById(R.id.third_column);
        // Rows added after the server answers become children only after a layout pass, so each
        // poll measures and lays out again. The wait ends once the add-city button is there and
        // the second column shows text.
        Await.until("the cities", () -> {
            column.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            column.layout(0, 0, 1080, 4000);
            return column.findViewById(R.id.btn_add_city) != null
                    && !Screens.texts(cities.findViewById(R.id.second_column)).trim().isEmpty();
        });
        assertTrue(ScreenTests.shows(column, "东京"));
        BecomeGuideScreensTest.tap(column, "添加城市");
        AddCityActivity addCity = Screens.started(cities, AddCityActivity.class);

        // both names are needed, the Chinese one first
        Screens.click(addCity.findViewById(R.id.tool_bar_right_container));
        // The Chinese name is checked first, so the first empty save names that field.
        assertEquals("请输入该城市中文名称", ShadowToast.getTextOfLatestToast());
        ((TitleEditText) addCity.findViewById(R.id.zh_name)).setText("大阪");
        Screens.click(addCity.findViewById(R.id.tool_bar_right_container));
        assertEquals("请输入该城市英文名称", ShadowToast.getTextOfLatestToast());
        assertFalse(addCity.isFinishing());
        ((TitleEditText) addCity.findViewById(R.id.en_name)).setText("Osaka");
        Screens.click(addCity.findViewById(R.id.tool_bar_right_container));
        Await.until("the new city", addCity::isFinishing);
        Intent cityResult = shadowOf(addCity).getResultIntent();
        // The form returns the new city as a Destination in "value", with its country id as a
        // separate extra.
        Destination osaka = (Destination) cityResult.getSerializableExtra("value");
        assertEquals("Osaka", osaka.nameEn);
        assertEquals(1L, cityResult.getLongExtra("country", 0));

        shadowOf(cities).receiveResult(shadowOf(cities).getNextStartedActivityForResult().intent, Activity.RESULT_OK, cityResult);
        // Receiving the city makes the city screen finish at once, and its own result intent is
        // what the picker receives next.
        assertTrue(cities.isFinishing());
        shadowOf(picker).receiveResult(toCities.intent, Activity.RESULT_OK, shadowOf(cities).getResultIntent());

        Screens.click(picker.findViewById(R.id.btn_add_airport));
        AddAirportActivity addAirport = Screens.started(picker, AddAirportActivity.class);
        Screens.click(addAirport.findViewById(R.id.tool_bar_right_container));
        assertEquals("请输入该机场中文名称", ShadowToast.getTextOfLatestToast());
        ((TitleEditText) addAirport.findViewById(R.id.zh_name)).setText("关西国际机场");
        Screens.click(addAirport.findViewById(R.id.tool_bar_right_container));
        Await.until("the new airport", addAirport::isFinishing);
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(addAirport).getResultIntent());
        // Receiving the airport finishes the picker, and its result carries the airport's Chinese
        // name as the "text" extra.
        assertTrue(picker.isFinishing());
        assertEquals("关西国际机场", shadowOf(picker).getResultIntent().getStringExtra("text"));

        // the server lists the airport under the new city
        SelectAirportActivity again = openPicker();
        Screens.click(again.findViewById(R.id.item_select_city));
        // The form's city result selects Osaka again, so the airport list is loaded for that city
        // from the server.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_OK, cityResult);
        Await.until("the city's airports", () -> Screens.texts(again.findViewById(R.id.airport_list)).contains("关西国际机场"));
    }

    /**
     * Each call builds and fully sets up a new picker, so nothing carries over from one opened
     * earlier.
     */
    private static SelectAirportActivity openPicker() {
        return Robolectric.buildActivity(SelectAirportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectAirportActivity.class)).setup().get();
    }
}
