/*
 * Shows a list row holding a grid of album pictures, one per Operation passed to the constructor.
 * bindViews sizes two columns from the screen width and builds a CityPicAdapterView per operation
 * in list order. It then gives the grid a fresh CachedItemAdapter. Tapping a cell opens that
 * operation's action URL from the current activity.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.ExpandableGridView;
import com.obririx.api.business.protobuf.Operation;

import java.util.ArrayList;
import java.util.List;

public final class AlbumsAdapter extends BaseListItem {
    private List<Operation> operations;

    public AlbumsAdapter(List<Operation> operations) {
        this.operations = operations;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater) {
        return inflater.inflate(R.layout.adapter_albums, null);
    }

    @Override
    public final SparseArray<View> findViews(View root) {
        SparseArray<View> views = new SparseArray<View>();
        views.put(R.id.list_view, root.findViewById(R.id.list_view));
        return views;
    }

    @Override
    public final void bindViews(Context context, View root, SparseArray<View> views) {
        ExpandableGridView gridView = (ExpandableGridView) views.get(R.id.list_view);
        final int left = gridView.getPaddingLeft();
        final int right = gridView.getPaddingRight();
        final int margin = gridView.getHorizontalSpacing();

        // Two columns share the width left after both paddings and one horizontal gap. For
        // example, width 1080 with paddings 20 and 20 and spacing 40 gives (1080 - 20 - 20 - 40) /
        // 2 = 500; integer division drops any remainder.
        int imgWidth = ((ScreenUtils.screenWidth() - left - right - margin) / 2);

        List<ItemViewCreator> items = new ArrayList<ItemViewCreator>();
        CachedItemAdapter picListAdapter = new CachedItemAdapter(context);
        for (int i = 0; i < operations.size(); i++) {
            items.add(new CityPicAdapterView(operations.get(i).imgUrl, "", imgWidth));
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position equals the operation index because the items were added in the
                // same order as the operations.
                RouterUtils.openUrl(BaseActivity.getCurrent(),
                        operations.get(position).actionUrl, false, 0);
            }
        });
        gridView.setAdapter(picListAdapter);
        picListAdapter.setItems(items);
    }
}
