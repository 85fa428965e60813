/*
 * Shows a grid of destination cells for one area, each with a square image and a name. The
 * constructor fixes the cell size from the screen width, and that size sets both the view
 * dimensions and the thumbnail URL. A tap opens the destination detail and sends a tracking event
 * with the page tab, area name, cell index and destination name. It then stores the destination in
 * DestinationTable, first deleting one stored row when the cache count is four or more.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.manager.cache.CacheManager;
import com.android.pig.travel.db.DestinationTable;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ScreenUtils;
import com.obririx.api.business.protobuf.Destination;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GridView Adapter
 */
public final class SectionGridAdapter extends BaseAdapter {
    private Context context;
    private String areaName;
    private List<Destination> destinations;
    private int itemWidth;
    private int itemHeight;
    private String pageTab;

    public SectionGridAdapter(Context context, List<Destination> destinations, String areaName,
                              String tab) {
        super();
        this.destinations = destinations;
        this.context = context;
        this.areaName = areaName;
        this.pageTab = tab;
        // 三列等宽的正方形item
        itemWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(128.0F)) / 3;
        itemHeight = itemWidth;
    }

    @Override
    public int getCount() {
        return null != destinations ? destinations.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null != destinations ? destinations.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridItemViewHolder viewHolder;
        if (null == convertView) {
            viewHolder = new GridItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.search_section_item_view, parent, false
            );
            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.search_section_item_image);
            viewHolder.nameView = (TextView) convertView
                    .findViewById(R.id.search_section_item_name);

            // The cast needs the image's parent in the item layout to be a RelativeLayout. The
            // sizes are set only when the view is inflated, because recycled views keep them.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    viewHolder.imageView.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;

            // The cell is fixed to the computed width with a wrap-content height, so the name
            // below the square image sets the total height.
            convertView.setLayoutParams(new AbsListView.LayoutParams(
                    itemWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            );
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GridItemViewHolder) convertView.getTag();
        }

        final Destination destination = destinations.get(position);
        // The thumbnail is requested at the cell's own pixel size.
        String url = ImageUtils.buildThumbnailUrl(destination.imgUrl, itemWidth, itemHeight);
        ImageUtils.displayImage(viewHolder.imageView, url);
        viewHolder.nameView.setText(destination.nameCn);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openDestinationDetail(BaseActivity.getCurrent(), destination);

                /** 埋点 */
                Context context = SectionGridAdapter.this.context;
                String pageTab = SectionGridAdapter.this.pageTab;
                String areaName = SectionGridAdapter.this.areaName;
                // This is the index within this area's grid, not across all areas.
                String position_ = String.valueOf(position);
                String destinationName = destination.nameCn;
                Map<String, String> params = new HashMap<>();
                params.put("page_name", "\u76ee\u7684\u5730");
                params.put("page_tab1", pageTab);
                params.put("area_name", areaName);
                params.put("item_index", position_);
                params.put("item_name", destinationName);
                AnalyticsTracker.trackEvent(context, params);


                // 如果不存在
                CacheManager.getInstance();
                Destination result = destination;
                // Only destinations not yet in DestinationTable are stored, so tapping the same
                // one twice adds no second row.
                if (null != result && !DestinationTable
                        .existsDestination(result.id)) {
                    // When getCachedCount reports four or more, the first row returned by
                    // queryDestinations is deleted before the new one is inserted.
                    if (CacheManager.getCachedCount() >= 4) {
                        // 删除最前面的
                        List<Destination> destinations =
                                DestinationTable.queryDestinations();
                        Destination delete = destinations.get(0);
                        DestinationTable.deleteDestination(delete.id);
                    }
                    if (null != result) {
                        DestinationTable.insertDestination(result);
                    }
                }
            }
        });
        return convertView;
    }

    private static final class GridItemViewHolder {
        ImageView imageView;
        TextView nameView;
    }
}
