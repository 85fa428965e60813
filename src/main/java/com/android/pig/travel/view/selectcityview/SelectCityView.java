/*
 * Shows a three-column cascading picker: the first column lists top-level items, the second the
 * children of the selected first item, and the third the children of the selected second item.
 * setData stores the three nested lists and must be called before any tap, because every click
 * handler indexes them through firstIndex and secondIndex. Picking in the first column sets
 * secondIndex to -1 and hides the third column; picking in the second fills and shows the third.
 * Taps in the third column, and the add button in its footer, are reported through
 * SelectionListener.
 */
package com.android.pig.travel.view.selectcityview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.snap.PageSnapHelper;

import java.util.List;

public class SelectCityView extends LinearLayout {

    private RecyclerView firstColumn;
    private RecyclerView secondColumn;
    private RecyclerView thirdColumn;
    private View divider;
    private View buttonLayout;
    private BaseSelectCityAdapter firstAdapter;
    private BaseSelectCityAdapter secondAdapter;
    private BaseSelectCityAdapter thirdAdapter;
    private com.colin.library.loadmore.LoadMoreAdapter secondLoadMore;
    private com.colin.library.loadmore.LoadMoreAdapter thirdLoadMore;

    private List<CityItem> firstItems;
    private List<List<CityItem>> secondItems;
    private List<List<List<CityItem>>> thirdItems;

    /**
     * Current selection in the first and second columns. A secondIndex of -1 means no
     * second-column item is picked, which is the state right after a first-column change.
     */
    private int firstIndex = 0;
    private int secondIndex = 0;
    private SelectionListener selectionListener;

    public SelectCityView(Context context) {
        super(context);
        initViews(context);
    }

    public SelectCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(final Context context) {
        setOrientation(HORIZONTAL);
        // The layout is inflated into this view itself, so the findViewById calls below search its
        // own children.
        inflate(context, R.layout.layout_select_city, this);
        firstColumn = findViewById(R.id.first_column);
        secondColumn = findViewById(R.id.second_column);
        thirdColumn = findViewById(R.id.third_column);
        divider = findViewById(R.id.divider);

        firstColumn.setLayoutManager(new LinearLayoutManager(getContext()));
        secondColumn.setLayoutManager(new LinearLayoutManager(getContext()));
        thirdColumn.setLayoutManager(new LinearLayoutManager(getContext()));

        firstAdapter = new FirstColumnAdapter(context);
        secondAdapter = new SecondColumnAdapter(context);
        // The third column reuses the second-column adapter class and its row layout.
        thirdAdapter = new SecondColumnAdapter(context);

        // 省份Adapter和城市Adapter可设置LoadMore功能
        secondLoadMore = new com.colin.library.loadmore.LoadMoreAdapter(secondAdapter);
        thirdLoadMore = new com.colin.library.loadmore.LoadMoreAdapter(thirdAdapter);

        // Footers go through the load-more wrappers: the second column gets a placeholder footer,
        // and the third gets a footer holding the add button.
        View footer2 = LayoutInflater.from(context).inflate(
                R.layout.layout_city_item_placeholder, secondColumn, false);
        secondLoadMore.addFooterView(footer2);
        View footer3 = LayoutInflater.from(context).inflate(
                R.layout.layout_add_city_footer, thirdColumn, false);
        buttonLayout = footer3.findViewById(R.id.btn_layout);
        footer3.findViewById(R.id.btn_add_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectionListener != null) {
                    // Reports the id of the item selected in the second column, read from the
                    // nested list at firstIndex, then secondIndex.
                    long cityId = secondItems.get(firstIndex).get(secondIndex).getId();
                    selectionListener.onIdSelected(cityId);
                }
            }
        });
        thirdLoadMore.addFooterView(footer3);

        // The second and third columns display their load-more wrappers so the footers appear,
        // while the item click listeners below are set on the inner adapters.
        firstColumn.setAdapter(firstAdapter);
        secondColumn.setAdapter(secondLoadMore);
        thirdColumn.setAdapter(thirdLoadMore);

        // 设置side snapping
        new PageSnapHelper(0, true).attachToRecyclerView(secondColumn);
        new PageSnapHelper(0, true).attachToRecyclerView(thirdColumn);

        // Adapter Item点击事件
        firstAdapter.setItemClickListener(new BaseSelectCityAdapter.ItemClickListener() {
            @Override public void onItemClick(CityItem item, final int position) {
                if (position == firstIndex) { // 点击的是当前选中项
                    return;
                }

                // Old flags are cleared before the new one is set so each column keeps at most one
                // selected item. The previous second-column item is cleared only if one was
                // picked.
                firstItems.get(firstIndex).setSelected(false);
                if (secondIndex >= 0) {
                    secondItems.get(firstIndex).get(secondIndex).setSelected(false);
                }

                firstItems.get(position).setSelected(true);

                firstIndex = position;
                secondIndex = -1;

                // Example: moving firstIndex from 0 to 2 redraws the first column so the highlight
                // moves. It loads secondItems.get(2) into the second column with nothing selected
                // and hides the third column until a second-column pick.
                firstAdapter.replaceAll(firstItems);
                secondAdapter.replaceAll(secondItems.get(firstIndex));
                thirdColumn.setVisibility(INVISIBLE);
                divider.setVisibility(INVISIBLE);
            }
        });

        secondAdapter.setItemClickListener(new BaseSelectCityAdapter.ItemClickListener() {
            @Override public void onItemClick(CityItem item, int position) {
                if (secondIndex == position) { // 点击的是当前选中项
                    return;
                }
                // Skipped when secondIndex is -1 after a first-column change, since there is no
                // previous item to clear.
                if (secondIndex >= 0) {
                    secondItems.get(firstIndex).get(secondIndex).setSelected(false);
                }
                secondItems.get(firstIndex).get(position).setSelected(true);

                secondIndex = position;

                // Reloading the same list redraws both the previously selected row and the newly
                // selected one.
                secondAdapter.replaceAll(secondItems.get(firstIndex));

                // The third column shows the picked item's cities (setData shows the preselected one's).
                divider.setVisibility(VISIBLE);
                thirdColumn.setVisibility(VISIBLE);
                thirdAdapter.replaceAll(thirdItems.get(firstIndex).get(secondIndex));
            }
        });

        thirdAdapter.setItemClickListener(new BaseSelectCityAdapter.ItemClickListener() {
            @Override public void onItemClick(CityItem item, int position) {
                // Third-column taps change no selection state; they are only forwarded.
                if (selectionListener != null) {
                    selectionListener.onItemSelected(item);
                }
            }
        });
    }

    public final void setData(List<CityItem> firstItems, List<List<CityItem>> secondItems,
            List<List<List<CityItem>>> thirdItems) {
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.thirdItems = thirdItems;

        // The initial highlight follows the current firstIndex and secondIndex, which start at 0
        // and 0 on a new view, so the lists at those positions must exist.
        this.firstItems.get(firstIndex).setSelected(true);
        this.secondItems.get(firstIndex).get(secondIndex).setSelected(true);

        firstAdapter.replaceAll(firstItems);
        secondAdapter.replaceAll(this.secondItems.get(firstIndex));
        thirdAdapter.replaceAll(this.thirdItems.get(firstIndex).get(secondIndex));
        divider.setVisibility(VISIBLE);
        thirdColumn.setVisibility(VISIBLE);
    }

    public final void setButtonVisible(boolean visible) {
        // GONE, rather than INVISIBLE, also removes the button area's space from the footer
        // layout.
        buttonLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * onItemSelected receives a tapped third-column item; onIdSelected receives the selected
     * second-column item's id when the footer's add button is pressed.
     */
    public interface SelectionListener {
        void onItemSelected(CityItem item);

        void onIdSelected(long id);
    }
}
