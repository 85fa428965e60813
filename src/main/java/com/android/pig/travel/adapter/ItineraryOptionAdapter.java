/*
 * Shows itinerary options as text chips whose background and text color follow each option's
 * selected flag. setOptions copies a new list in and redraws. getItem returns null, so callers
 * read the public options list directly.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.ItineraryItemOption;

import java.util.ArrayList;
import java.util.List;

public final class ItineraryOptionAdapter extends BaseAdapter {
    private Context context;
    /**
     * Public and mutable; direct changes to it need a notifyDataSetChanged call before they show.
     */
    public List<ItineraryItemOption> options = new ArrayList<>();

    public ItineraryOptionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the elements, so later edits to the caller's list do not reach the adapter. A null
     * argument makes addAll throw.
     */
    public void setOptions(List<ItineraryItemOption> options) {
        this.options.clear();
        this.options.addAll(options);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (options != null) {
            return options.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_itinerary_multi_choice_sub_view, parent, false);
            // The inflated layout's root must itself be a TextView, or this cast fails.
            vh.textView = (TextView) convertView;
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        ItineraryItemOption option = options.get(position);

        vh.textView.setText(option.title);
        // A null selected flag counts as unselected.
        boolean isSelected = option.selected != null ? option.selected : false;
        // Both branches set the background and the color, because a reused view still carries the
        // styling of the option it showed before.
        if (isSelected) {
            vh.textView.setBackgroundResource(R.drawable.itinerary_item_selected);
            vh.textView.setTextColor(context.getResources().getColor(R.color.tag_text_view_select_color));
        } else {
            vh.textView.setBackgroundResource(R.drawable.itinerary_item_normal);
            vh.textView.setTextColor(context.getResources().getColor(R.color.tag_text_view_normal_color));
        }
        return convertView;
    }

    private final class ViewHolder {
        TextView textView;
    }
}
