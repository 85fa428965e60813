/*
 * Drives the price calculator through Robolectric. Navigator.openCalculator starts it from the
 * application, and the test builds that started intent into a live activity. It then types prices
 * into the input and reads the fee and final price fields back. Those fields update as the text
 * changes, with no button press.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.Navigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The guide's price calculator, as the user tab opens it: the service fee in its three tiers, and the price to pay. */
@RunWith(RobolectricTestRunner.class)
public class CalculatePriceActivityTest {

    @Test
    public void theFeeFollowsThePriceTier() {
        Application app = RuntimeEnvironment.getApplication();
        Navigator.openCalculator(app);
        // The calculator is built from the intent Navigator actually fired, so any extras the
        // navigator adds reach the screen just as they would in the app.
        CalculatePriceActivity calc = Robolectric.buildActivity(CalculatePriceActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        EditText price = calc.findViewById(R.id.original_price_input);
        TextView fee = calc.findViewById(R.id.service_charge);
        TextView total = calc.findViewById(R.id.final_price);

        // Each price falls in a different tier, and in every case the total is price plus fee: 900
        // + 100 = 1000, 2000 + 216 = 2216, 20000 + 1631 = 21631. Both are shown with one decimal
        // place.
        price.setText("900");
        assertEquals("100.0", fee.getText().toString());
        assertEquals("1000.0", total.getText().toString());
        price.setText("2000");
        assertEquals("216.0", fee.getText().toString());
        assertEquals("2216.0", total.getText().toString());
        price.setText("20000");
        assertEquals("1631.0", fee.getText().toString());
        assertEquals("21631.0", total.getText().toString());
        // Clearing the input must empty the fee field rather than show a computed value; the total
        // is not checked for this case.
        price.setText("");
        assertEquals("", fee.getText().toString());
    }
}
