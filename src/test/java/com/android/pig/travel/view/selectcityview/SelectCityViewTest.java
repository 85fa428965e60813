package com.android.pig.travel.view.selectcityview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The city picker's columns: continent, then its provinces, then the picked province's cities. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectCityViewTest {

    static final class Item implements CityItem {
        final String name;
        final long id;
        boolean selected;

        Item(String name, long id) {
            this.name = name;
            this.id = id;
        }

        @Override public String getName() { return name; }
        @Override public long getId() { return id; }
        @Override public boolean isSelected() { return selected; }
        @Override public void setSelected(boolean selected) { this.selected = selected; }
    }

    private SelectCityView view;
    private final List<CityItem> continents = new ArrayList<>();
    private final List<List<CityItem>> provinces = new ArrayList<>();
    private final List<List<List<CityItem>>> cities = new ArrayList<>();
    private CityItem picked;
    private long pickedId;

    @Before
    public void setUp() {
        for (int c = 0; c < 2; c++) {
            continents.add(new Item("C" + c, 0));
            List<CityItem> ps = new ArrayList<>();
            List<List<CityItem>> cs = new ArrayList<>();
            for (int p = 0; p < 2; p++) {
                ps.add(new Item("P" + c + p, 10 * c + p));
                List<CityItem> ts = new ArrayList<>();
                for (int t = 0; t < 2; t++) {
                    ts.add(new Item("T" + c + p + t, 100 * c + 10 * p + t));
                }
                cs.add(ts);
            }
            provinces.add(ps);
            cities.add(cs);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new SelectCityView(activity);
        activity.setContentView(view);
        view.setData(continents, provinces, cities);
        view.setSelectionListener(new SelectCityView.SelectionListener() {
            @Override public void onItemSelected(CityItem item) { picked = item; }
            @Override public void onIdSelected(long id) { pickedId = id; }
        });
        layout();
    }

    private void layout() {
        view.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 900, 1600);
    }

    private RecyclerView column(int id) {
        return (RecyclerView) view.findViewById(id);
    }

    private void click(int columnId, int position) {
        column(columnId).findViewHolderForAdapterPosition(position).itemView.performClick();
        layout();
    }

    private String text(int columnId, int position) {
        View row = column(columnId).findViewHolderForAdapterPosition(position).itemView;
        TextView tv = row instanceof TextView ? (TextView) row : (TextView) row.findViewById(R.id.text_view);
        return tv.getText().toString();
    }

    @Test
    public void startsOnFirstContinentAndProvince() {
        assertTrue(continents.get(0).isSelected());
        assertTrue(provinces.get(0).get(0).isSelected());
        assertEquals("P00", text(R.id.second_column, 0));
        assertEquals("T001", text(R.id.third_column, 1));
    }

    @Test
    public void continentShowsItsProvincesAndHidesCitiesUntilAProvinceIsPicked() {
        click(R.id.first_column, 1);
        assertFalse(continents.get(0).isSelected());
        assertFalse(provinces.get(0).get(0).isSelected());
        assertTrue(continents.get(1).isSelected());
        assertEquals("P10", text(R.id.second_column, 0));
        assertEquals(View.INVISIBLE, column(R.id.third_column).getVisibility());

        click(R.id.second_column, 1);
        assertTrue(provinces.get(1).get(1).isSelected());
        assertEquals(View.VISIBLE, column(R.id.third_column).getVisibility());
        assertEquals("T110", text(R.id.third_column, 0));

        click(R.id.third_column, 1);
        assertSame(cities.get(1).get(1).get(1), picked);

        view.findViewById(R.id.btn_add_city).performClick();
        assertEquals(11, pickedId);
    }
}
