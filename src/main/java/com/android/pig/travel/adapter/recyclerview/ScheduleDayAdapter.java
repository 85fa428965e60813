/*
 * Shows an itinerary as one card per day, each with its own nested list of scenic spots that can
 * be added to, renamed and selected, plus a delete button for the day. Each holder owns a nested
 * ItineraryScenicAdapter wrapped in a LoadMoreAdapter, whose footer carries the add button.
 * Binding tags the nested adapter with the day's position, reloads it from the day's destinations
 * and routes its callbacks back here. Edits are written into this adapter's DayScheduleData list
 * first and only then reported to the optional ScheduleDayListener.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.json.DayScheduleData;
import com.android.pig.travel.module.json.ScenicModel;
import com.colin.library.loadmore.LoadMoreAdapter;

/**
 * 行程-日程
 */
public final class ScheduleDayAdapter extends BaseListAdapter<DayScheduleData> {

    private ScheduleDayListener listener;

    public ScheduleDayAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row is a day card, so a single view type is reported and any holder can be
        // recycled for any day.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.item_itinerary_schedule_day, parent, false);
        return new ScheduleDayViewHolder(view, new ItineraryScenicAdapter(getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null) {
            return;
        }

        final ScheduleDayViewHolder dayHolder = (ScheduleDayViewHolder) holder;
        final DayScheduleData data = getItem(position);

        dayHolder.titleView.setText(getContext().getResources().getString(R.string.itinerary_schedule_day_title, position + 1));

        // 添加景点，只能添加一次
        if (dayHolder.loadMoreAdapter.getFooterCount() <= 0) {
            // The add button and its handler are created only on the holder's first bind. The
            // handler reads the holder's current position at click time, so it follows the day the
            // holder is bound to now.
            View addView = LayoutInflater.from(getContext()).inflate(R.layout.item_itinerary_schedule_add_scenic, dayHolder.scenicList, false);
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder no longer in the adapter reports NO_POSITION, and an index at or
                    // past getItemCount is ignored as well, so the click changes nothing in either
                    // case.
                    final int dayIndex = dayHolder.getAdapterPosition();
                    if (dayIndex == RecyclerView.NO_POSITION || dayIndex >= getItemCount()) {
                        return;
                    }
                    // 加景点会自动添加一个空景点
                    dayHolder.scenicAdapter.add(new ScenicModel(""));
                    // The empty entry goes both into the nested adapter, which shows it now, and
                    // into the day's destinations, from which replaceAll refills the nested
                    // adapter on later binds.
                    getItems().get(dayIndex).destinations.add(new ScenicModel(""));
                    if (listener != null) {
                        listener.onScenicAdded(dayIndex);
                    }
                }
            });
            dayHolder.loadMoreAdapter.addFooterView(addView);
        }

        dayHolder.scenicAdapter.setDayIndex(position);
        // The nested list is refilled from this day's destinations on every bind, replacing
        // whatever a recycled holder showed for its previous day.
        dayHolder.scenicAdapter.replaceAll(data.destinations);
        dayHolder.scenicAdapter.setChangeListener(new ItineraryScenicAdapter.OnScenicChangeListener() {
            @Override
            public void onScenicNameChanged(String name, int dayIndex, int scenicIndex) {
                // A rename replaces the entry in place: with destinations [A, B, C], scenicIndex 1
                // and name X, removing and then inserting at 1 gives [A, X, C]. Indexes beyond the
                // current lists are ignored.
                if (dayIndex < getItemCount() && scenicIndex < getItems().get(dayIndex).destinations.size()) {
                    getItems().get(dayIndex).destinations.remove(scenicIndex);
                    getItems().get(dayIndex).destinations.add(scenicIndex, new ScenicModel(name));
                    if (listener != null) {
                        listener.onScenicReplaced(name, dayIndex, scenicIndex);
                    }
                }
            }

            @Override
            public void onScenicSelected(int scenicIndex) {
                if (listener != null) {
                    // The day index given here is the position captured when this bind ran.
                    listener.onScenicClick(position, scenicIndex);
                }
            }
        });

        dayHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemCount() > 0 && position >= 0 && position < getItemCount()) {
                    removeAt(position);
                    // notifyDataSetChanged rebinds every remaining card, which renumbers the
                    // titles and refreshes the positions the handlers captured; deleting day 2 of
                    // 3 makes the old third day rebind at position 1 and show title 2.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onDayDeleted(position);
                    }
                }
            }
        });
    }

    private final class ScheduleDayViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView scenicList;
        ItineraryScenicAdapter scenicAdapter;
        LoadMoreAdapter loadMoreAdapter;
        ImageButton deleteButton;

        public ScheduleDayViewHolder(View itemView, ItineraryScenicAdapter adapter) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.day_title);
            this.scenicList = itemView.findViewById(R.id.scenic_list);
            this.deleteButton = itemView.findViewById(R.id.btn_delete);

            this.scenicList.setLayoutManager(new LinearLayoutManager(getContext()));
            this.scenicList.addItemDecoration(new BottomDividerDecoration());

            this.scenicAdapter = adapter;
            this.loadMoreAdapter = new LoadMoreAdapter(scenicAdapter);
            this.scenicList.setAdapter(loadMoreAdapter);
        }
    }

    public void setListener(ScheduleDayListener listener) {
        this.listener = listener;
    }

    public interface ScheduleDayListener {
        void onScenicAdded(int dayIndex);
        void onScenicClick(int dayIndex, int scenicIndex);
        void onScenicReplaced(String name, int dayIndex, int scenicIndex);
        void onDayDeleted(int dayIndex);
    }
}
