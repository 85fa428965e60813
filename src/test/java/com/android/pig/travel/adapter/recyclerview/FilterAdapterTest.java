/*
 * Drives FilterAdapter through setItems, toggle and clearSelections and reads back its selection
 * list as a string of itemPosition:optionPosition pairs. The helpers build one radio item and one
 * checkbox item, each with three options, and picks turns getSelections into text in the adapter's
 * own order. The assertions therefore fix both which options are kept and the order in which they
 * are reported.
 */
package com.android.pig.travel.adapter.recyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.obririx.api.business.protobuf.FilterItem;
import com.obririx.api.business.protobuf.FilterItemOption;
import com.obririx.api.business.protobuf.FilterItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The filter window groups what FilterAdapter records: which option of which item, in click order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilterAdapterTest {

    /**
     * Only the first option can start selected; options b and c are built without setting selected
     * at all.
     */
    private static FilterItem item(FilterItemType type, boolean firstSelected) {
        return new FilterItem.Builder().title("t").type(type).options(Arrays.asList(
                new FilterItemOption.Builder().title("a").selected(firstSelected).build(),
                new FilterItemOption.Builder().title("b").build(),
                new FilterItemOption.Builder().title("c").build())).build();
    }

    /**
     * Each selection is appended as itemPosition:optionPosition plus a space and the last space is
     * trimmed, so an empty selection list gives the empty string.
     */
    private static String picks(FilterAdapter adapter) {
        StringBuilder sb = new StringBuilder();
        for (FilterAdapter.FilterSelection s : adapter.getSelections()) {
            sb.append(s.itemPosition).append(':').append(s.optionPosition).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void radioKeepsOneOptionCheckboxKeepsManyAndResetClears() {
        FilterAdapter adapter = new FilterAdapter(RuntimeEnvironment.getApplication());
        List<FilterItem> items = Arrays.asList(item(FilterItemType.FILTER_ITEM_TYPE_RADIO, true),
                item(FilterItemType.FILTER_ITEM_TYPE_CHECKBOX, false));
        adapter.setItems(items);
        // An option that comes selected starts chosen.
        assertEquals("0:0", picks(adapter));

        // Trace: 1:2 is added first, then the radio's 0:1 displaces the preselected 0:0, then 1:0
        // joins; the expected 1:2 0:1 1:0 shows that a replaced radio choice moves to the end
        // instead of taking over 0:0's slot.
        adapter.toggle(1, 2);
        adapter.toggle(0, 1);   // radio: replaces 0:0
        adapter.toggle(1, 0);   // checkbox: adds
        assertEquals("1:2 0:1 1:0", picks(adapter));

        adapter.toggle(1, 2);   // a chosen option is unchosen
        assertEquals("0:1 1:0", picks(adapter));

        adapter.clearSelections();
        assertEquals("", picks(adapter));
    }
}
