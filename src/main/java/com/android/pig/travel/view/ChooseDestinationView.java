/*
 * Three side-by-side lists for choosing a destination level by level. The constructor inflates the
 * layout and gives each column its own adapter: a first-column adapter for the first list, and two
 * separate second-column adapters for the second and third. Setters push string lists and selected
 * positions into each adapter. Click handling stays with the caller, who reaches each ListView
 * through the getters.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.FirstColumnTextAdapter;
import com.android.pig.travel.adapter.SecondColumnTextAdapter;

import java.util.List;

public class ChooseDestinationView extends FrameLayout {

    private ListView firstColumn;
    private ListView secondColumn;
    private ListView thirdColumn;

    private FirstColumnTextAdapter firstAdapter;
    private SecondColumnTextAdapter secondAdapter;
    private SecondColumnTextAdapter thirdAdapter;

    public ChooseDestinationView(Context context) {
        super(context);
        View parent = inflate(getContext(), R.layout.layout_choose_destination, this);
        firstColumn = parent.findViewById(R.id.choose_destination_first_column);
        secondColumn = parent.findViewById(R.id.choose_destination_second_column);
        thirdColumn = parent.findViewById(R.id.choose_destination_third_column);

        firstAdapter = new FirstColumnTextAdapter(getContext());
        secondAdapter = new SecondColumnTextAdapter(getContext());
        // The third column reuses the second-column adapter type, so the two show items alike,
        // each with its own data and selection.
        thirdAdapter = new SecondColumnTextAdapter(getContext());

        firstColumn.setAdapter(firstAdapter);
        secondColumn.setAdapter(secondAdapter);
        thirdColumn.setAdapter(thirdAdapter);
    }

    public final void setFirstColumnData(List<String> data) {
        // Replaces only this column's items; the other columns keep their data until their own
        // setters are called.
        firstAdapter.setItems(data);
    }

    public final void setSecondColumnData(List<String> data) {
        secondAdapter.setItems(data);
    }

    public final void setThirdColumnData(List<String> data) {
        thirdAdapter.setItems(data);
    }

    public final ListView getFirstColumn() {
        return firstColumn;
    }

    public final ListView getSecondColumn() {
        return secondColumn;
    }

    public final ListView getThirdColumn() {
        return thirdColumn;
    }

    /**
     * Only updates the adapter's selected position; it neither scrolls the list nor changes
     * another column's data.
     */
    public final void selectFirstColumn(int position) {
        firstAdapter.setSelectedPosition(position);
    }

    public final void selectSecondColumn(int position) {
        secondAdapter.setSelectedPosition(position);
    }

    public final void selectThirdColumn(int position) {
        thirdAdapter.setSelectedPosition(position);
    }

}
