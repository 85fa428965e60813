/*
 * Opens the points screen through the inner "my_point" route as a logged-in traveller. It checks
 * that the server's point records and total reach both the screen and UserSession.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPointActivityTest {

    @Test
    public void theTravellerSeesTheTotalAndTheRecordsOfTheirPoints() {
        ScreenTests.login("13800000001");
        // As the user tab's points entry opens it.
        MyPointActivity points = ScreenTests.open(MyPointActivity.class, RouterUtils.buildInnerUrl("my_point"));
        // The wait needs both a record label and the total. Otherwise the assertions below could
        // run on a half-filled screen.
        ScreenTests.await(() -> Screens.texts(points.getWindow().getDecorView()).contains("注册奖励")
                && Screens.texts(points.getWindow().getDecorView()).contains("120"));
        String shown = Screens.texts(points.getWindow().getDecorView());
        // The shown text is the assertion message, so a failure prints what the screen held.
        assertTrue(shown, shown.contains("120") && shown.contains("评价奖励"));
        // The same total is also kept on the session singleton, not only drawn on the screen.
        assertEquals(120, UserSession.getInstance().getTotalPoint());
    }
}
