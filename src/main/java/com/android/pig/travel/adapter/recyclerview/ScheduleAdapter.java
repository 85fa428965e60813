/*
 * Shows a day's schedule as a RecyclerView list of place rows, traffic rows and add-traffic rows,
 * with an optional header and footer view. View type codes are 1 for place, 2 for traffic, 3 for
 * add-traffic, 100000 for header and 200000 for footer. getItemViewType, getItemCount and
 * onBindViewHolder all shift by getHeaderCount to map adapter positions to item indexes. Through
 * AdapterPositionListener, a drag swaps items, and a change callback rebuilds the list with
 * arrangeSchedule, which puts a matching traffic item or a placeholder between each pair of
 * consecutive places.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.PlaceholderItem;
import com.android.pig.travel.module.ScheduleItem;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.LogUtil;
import com.obririx.api.business.protobuf.MapAddressItem;
import com.obririx.api.business.protobuf.TrafficInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ScheduleAdapter extends BaseListAdapter<ScheduleItem> implements AdapterPositionListener {
    private View headerView;
    private View footerView;

    public ScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_day_schedule_place, parent, false);
            return new PlaceHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_schedule_traffic, parent, false);
            return new TrafficHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.item_schedule_add_traffic, parent, false);
            return new AddTrafficHolder(view);
        } else if (viewType == 100000) {
            return new HeaderHolder(headerView);
        } else if (viewType == 200000) {
            return new FooterHolder(footerView);
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // 100000: header, 200000: footer
        if (position < getHeaderCount()) {
            return 100000;
        } else if (position >= getHeaderCount() + getItems().size()) {
            return 200000;
        }
        int realPos = position - getHeaderCount();
        return getItem(realPos).getItemType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Header, footer and add-traffic rows have no per-item data, so only place and traffic
        // holders are filled.
        if (holder == null || holder instanceof HeaderHolder || holder instanceof FooterHolder) {
            return;
        }
        ScheduleItem wrapper = getItem(pos - getHeaderCount());
        if (holder instanceof PlaceHolder) {
            PlaceHolder placeHolder = (PlaceHolder) holder;
            placeHolder.titleText.setText(wrapper.getTitle());
            placeHolder.descText.setText(wrapper.getSubtitle());
        } else if (holder instanceof TrafficHolder){
            TrafficHolder trafficHolder = (TrafficHolder) holder;
            trafficHolder.trafficText.setText(wrapper.getTitle());
        }
    }

    @Override
    public int getItemCount() {
        // The footer adds one row only when a footer view has been set. The header adds one row
        // through getHeaderCount.
        return getItems().size() + getHeaderCount() + ((footerView == null) ? 0 : 1);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The swap happens only when both indexes fall inside the item list, and it is logged
        // after the move is announced.
        if (fromPosition < getItems().size() && toPosition < getItems().size()) {
            Collections.swap(getItems(), fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            LogUtil.logChange();
        }
    }

    @Override
    public void onItemChanged(int position) {
        // Any item change rebuilds the whole list from the current items rather than updating the
        // one position.
        arrangeSchedule(getItems());
    }

    @Override
    public void onItemSelected(int position) {

    }

    /**
     * The result keeps only place items, in their order, and puts one entry between each
     * consecutive pair. That entry is the first unused traffic item going from the earlier place
     * to the later one, or else a new PlaceholderItem. For example, places A, B, C with traffic
     * A→B give A, A→B, B, placeholder, C. Traffic items that match no pair and add-traffic items
     * are dropped. A null or empty list leaves the adapter unchanged.
     */
    public void arrangeSchedule(List<ScheduleItem> items) {
        if (ListUtils.isListEmpty(items)) {
            return;
        }
        List<ScheduleItem> trafficItems = new ArrayList<>();
        for (ScheduleItem wrapper : items) {
            if (wrapper.getItemType() == 2) {
                trafficItems.add(wrapper);
            }
        }
        List<ScheduleItem> arrangedItems = new ArrayList<>();
        for (int i = 0, size = items.size(); i < size; i++) {
            ScheduleItem item = items.get(i);
            if (item.getItemType() == 1) {
                if (arrangedItems.size() == 0) {
                    arrangedItems.add(item);
                } else {
                    // The last arranged entry is always a place, because every pass that adds
                    // anything ends by adding the current place.
                    MapAddressItem lastItem = (MapAddressItem)
                            arrangedItems.get(arrangedItems.size() - 1).getData();
                    MapAddressItem nowItem = (MapAddressItem) item.getData();
                    int matchIndex = -1;
                    for (int j = 0; j < trafficItems.size(); j++) {
                        ScheduleItem trafficwrapper = trafficItems.get(j);
                        TrafficInfo trafficInfo = (TrafficInfo) trafficwrapper.getData();
                        if (trafficInfo != null
                                && lastItem.placeId.equals(trafficInfo.originPlaceId)
                                && nowItem.placeId.equals(trafficInfo.destinationPlaceId)) {
                            matchIndex = j;
                            break;
                        }
                    }
                    if (matchIndex != -1) {
                        arrangedItems.add(trafficItems.get(matchIndex));
                        // A matched traffic item is removed from the pool, so it can fill only one
                        // gap even if the same pair repeats.
                        trafficItems.remove(matchIndex);
                    } else {
                        arrangedItems.add(new PlaceholderItem());
                    }
                    arrangedItems.add(item);
                }
            }
        }
        this.replaceAll(arrangedItems);
    }

    public void setFooterView(View view) {
        footerView = view;
        // Setting or clearing the footer changes the item count by one, so the whole list is
        // refreshed.
        notifyDataSetChanged();
    }

    private int getHeaderCount() {
        return (headerView != null) ? (1) : (0);
    }

    private final class PlaceHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView descText;

        public PlaceHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            descText = itemView.findViewById(R.id.tv_desc);
        }
    }

    private final class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    private final class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    private final class TrafficHolder extends RecyclerView.ViewHolder {
        TextView trafficText;

        public TrafficHolder(View itemView) {
            super(itemView);
            trafficText = itemView.findViewById(R.id.tv_traffic);
        }
    }

    private final class AddTrafficHolder extends RecyclerView.ViewHolder {
        public AddTrafficHolder(View itemView) {
            super(itemView);
        }
    }
}
