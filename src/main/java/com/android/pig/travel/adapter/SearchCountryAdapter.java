/*
 * Lists destination sections, and each row shows an area name above a grid of that area's
 * destinations. Every bind builds a new SectionGridAdapter for the row. It passes the section's
 * destinations, its name and the current page tab, so the grid cells can report the area and tab
 * in their tap tracking.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.view.ListGridView;
import com.obririx.api.business.protobuf.DestinationSection;

import java.util.List;

/**
 * 国家列表适配器
 */
public final class SearchCountryAdapter extends BaseAdapter {
    private Context context;
    /**
     * setPageTab only stores the value and does not redraw, so it affects rows bound afterwards.
     * Call it before setSections so that the first rows get it.
     */
    private String pageTab;
    List<DestinationSection> sections;

    public SearchCountryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return null != sections ? sections.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return sections != null ? sections.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SectionViewHolder viewHolder;
        if (null == convertView) {
            final View itemView = LayoutInflater.from(context).inflate(
                    R.layout.search_country_section_view, parent, false);
            final SectionViewHolder holder = new SectionViewHolder();
            holder.titleView = itemView.findViewById(R.id.search_section_title);
            holder.gridView = itemView.findViewById(R.id.search_section_grid_view);
            itemView.setTag(holder);
            convertView = itemView;
            viewHolder = holder;
        } else {
            viewHolder = (SectionViewHolder) convertView.getTag();
        }
        // The sections list is read directly here; getCount is 0 while it is null, so a row is
        // only bound once the list exists.
        final String area = sections.get(position).name;
        viewHolder.titleView.setText(area);
        SectionGridAdapter gridAdapter = new SectionGridAdapter(context,
                sections.get(position).destinations, area, pageTab);
        viewHolder.gridView.setAdapter(gridAdapter);
        return convertView;
    }

    public void setSections(List<DestinationSection> sections) {
        // The caller's list is kept by reference, so changes the caller makes to it show up on the
        // next redraw.
        this.sections = sections;
        notifyDataSetChanged();
    }

    public void setPageTab(String pageTab) {
        this.pageTab = pageTab;
    }

    private static final class SectionViewHolder {
        TextView titleView;
        ListGridView gridView;
    }
}
