/*
 * Shows a block of destination pictures in a three-column grid, with an optional see-more link.
 * Each cell is built from one Destination's image URL and Chinese name. bindView builds a new cell
 * list and a new CachedItemAdapter on every call, and tapping a cell opens that destination's
 * actionUrl through the router.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.DeviceInfo;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.ExpandableGridView;
import com.obririx.api.business.protobuf.Destination;

import java.util.ArrayList;
import java.util.List;

/**
 * 目的地图片
 */
public final class DestinationPicAdapter extends ItemViewCreator {
    /**
     * Handed on by the constructor. bindView iterates it without a null check.
     */
    private List<Destination> destinations;
    /**
     * Replaced on every bind; it holds the cells of the grid currently shown.
     */
    private CachedItemAdapter picAdapter;

    /**
     * Package-visible. The see-more link is shown only when this is non-empty, and the value is
     * read again when the link is tapped.
     */
    String moreUrl;

    /**
     * The context argument is not kept; bindView uses the one it receives.
     */
    public DestinationPicAdapter(Context context, List<Destination> destinations) {
        this.destinations = destinations;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.destnation_pic_adapter_view, viewGroup, false);
    }

    @Override
    public SparseArray<View> collectViews(View view) {
        SparseArray<View> ret = new SparseArray<>();
        ret.put(R.id.dest_title, view.findViewById(R.id.dest_title));
        ret.put(R.id.see_more, view.findViewById(R.id.see_more));
        ret.put(R.id.list_view, view.findViewById(R.id.list_view));
        return ret;
    }

    @Override
    public void bindView(final Context context, View view, SparseArray<View> viewSparseArray) {
        ExpandableGridView picView = (ExpandableGridView) viewSparseArray.get(R.id.list_view);
        int padding = picView.getPaddingLeft();
        int paddingRight = picView.getPaddingRight();
        int space = ScreenUtils.dp2px(context, 8.0f);
        // Width of each of the three cells after padding and two 8dp gaps. For example, on a 1080
        // px screen with no padding and 24 px gaps: (1080 - 48) / 3 = 344 px.
        int width = (DeviceInfo.screenWidth - padding - paddingRight - space * 2) / 3;
        final List<ItemViewCreator> list = new ArrayList<>();

        TextView seeMore = (TextView) viewSparseArray.get(R.id.see_more);
        if (TextUtils.isEmpty(moreUrl)) {
            seeMore.setVisibility(View.GONE);
        } else {
            seeMore.setVisibility(View.VISIBLE);
            seeMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.openRoute(context, moreUrl, false, 0);
                }
            });
        }
        picAdapter = new CachedItemAdapter(context);
        for (Destination destination : destinations) {
            list.add(new CityPicAdapterView(destination.imgUrl, destination.nameCn, width));
        }

        picView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes destinations directly, which works because one cell is added
                // per destination in order; positions out of range are ignored.
                if (position >= 0 && position < destinations.size()) {
                    RouterUtils.openRoute(context, destinations.get(position).actionUrl, false, 0);
                }
            }
        });
        picView.setAdapter(picAdapter);
        picAdapter.setItems(list);

    }

}
