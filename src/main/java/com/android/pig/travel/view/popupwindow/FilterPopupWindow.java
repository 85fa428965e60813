/*
 * Offers a full-screen filter drop-down whose list of filter items is fetched once and then
 * reused. toggle shows the window from the stored items or asks FilterPresenter for guide or
 * journey filters, based on the mode given to the constructor. Confirm turns the adapter's
 * selected positions into FilterItem copies that keep only the chosen options, sends them to
 * FilterListener and closes the window. Reset clears the adapter's selections only.
 */
package com.android.pig.travel.view.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.FilterAdapter;
import com.android.pig.travel.request.FilterPresenter;
import com.android.pig.travel.auth.callback.FilterCallback;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.FilterItem;
import com.obririx.api.business.protobuf.FilterItemListResponse;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public final class FilterPopupWindow extends BaseDropDownWindow {

    /**
     * Combines request progress callbacks with the confirmed result, so one listener covers both
     * loading and selection.
     */
    public interface FilterListener {
        void onRequestStart();

        void onRequestError(String msg);

        void onRequestSuccess();

        void onFilterConfirmed(List<FilterItem> result);
    }

    private View anchorView;
    private TextView resetButton;
    private TextView confirmButton;
    private RecyclerView recyclerView;
    private FilterAdapter adapter;

    /**
     * A mode of 1 loads guide filters and any other value loads journey filters, always for
     * categoryId.
     */
    private int mode = 1;
    private long categoryId;

    public FilterPopupWindow(Context context, View anchorView, int type, long categoryId) {
        super(context);
        // requester and callback are field initializers, so they are already built when this first
        // statement runs.
        requester.addListener(callback);

        mode = type;
        this.anchorView = anchorView;
        this.categoryId = categoryId;

        View rootView = LayoutInflater.from(context).inflate(R.layout.filter_pop_window, null);
        // Any touch reaching the root dismisses the window, and returning false leaves the event
        // for normal handling.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return false;
            }
        });
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(rootView);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setFocusable(true);

        resetButton = rootView.findViewById(R.id.tv_reset);
        confirmButton = rootView.findViewById(R.id.tv_certain);
        recyclerView = rootView.findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FilterAdapter(context);
        recyclerView.setAdapter(adapter);

        // This relies on filterItems having been set through setFilterItems, because selection
        // positions index into that same list.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Group the chosen options by the filter item they belong to.
                List<FilterAdapter.FilterSelection> selection = adapter.getSelections();
                // The SparseArray is keyed by item position. A new list is created on the first
                // option for a key, and put re-stores it each time.
                SparseArray<List> results = new SparseArray<>();
                for (FilterAdapter.FilterSelection option : selection) {
                    List options = results.get(option.itemPosition);
                    if (options == null) {
                        options = new ArrayList<>();
                    }
                    // For example, selections (2,0), (0,1) and (2,3) produce key 0 holding option
                    // 1 of item 0 and key 2 holding options 0 and 3 of item 2.
                    options.add(filterItems.get(option.itemPosition).options.get(option.optionPosition));
                    results.put(option.itemPosition, options);
                }

                List<FilterItem> finalResult = new ArrayList<>();
                // SparseArray keeps its keys sorted, so results come out in ascending item
                // position rather than in click order.
                for (int idx = 0; idx < results.size(); ++idx) {
                    int key = results.keyAt(idx);
                    List options = results.get(key);
                    // The item is rebuilt from its builder with only the selected options, so the
                    // stored item keeps its full option list. Items with no selection are left out
                    // of the result.
                    FilterItem item = filterItems.get(key).newBuilder().options(options).build();
                    finalResult.add(item);
                }

                if (listener != null) {
                    listener.onFilterConfirmed(finalResult);
                }
                dismiss();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the adapter's selections are cleared; the window stays open and no listener
                // is notified.
                adapter.clearSelections();
            }
        });
    }

    private FilterListener listener;

    public final void setListener(FilterListener listener) {
        this.listener = listener;
    }

    /**
     * The field and the adapter must share the same list so that adapter positions line up with
     * the indexes used on confirm.
     */
    public final void setFilterItems(List<FilterItem> filterItems) {
        this.filterItems = filterItems;
        adapter.setItems(filterItems);
    }

    private List<FilterItem> filterItems;

    private FilterPresenter requester = new FilterPresenter();
    private FilterCallback callback = new FilterCallback() {
        @Override
        public void onFilterLoaded(FilterItemListResponse response) {
            if (listener != null) {
                listener.onRequestSuccess();
            }
            // Storing the items makes later toggle calls show the window straight away without
            // another request.
            setFilterItems(response.items);
            showAsDropDown(anchorView);
        }

        @Override
        public void onRequestStart(Cmd cmd, Message message) {
            if (listener != null) {
                listener.onRequestStart();
            }
        }

        @Override
        public void onError(int code, String msg) {
            if (listener != null) {
                listener.onRequestError(msg);
            }
        }
    };

    /**
     * A request is made only while filterItems is still null, so one successful load is reused
     * until the window is recreated.
     */
    public final void toggle() {
        if (isShowing()) {
            dismiss();
        } else if (filterItems != null) {
            showAsDropDown(anchorView);
        } else if (mode == 1) {
            requester.loadGuideFilters(categoryId);
        } else {
            requester.loadJourneyFilters(categoryId);
        }
    }

}
