/*
 * Shows titled sections, each holding its own nested vertical list of live videos. Each section
 * holder builds one LiveVideoAdapter, with a linear layout manager and a bottom divider
 * decoration, when the holder is created. Binding then hands the section's items to that nested
 * adapter and passes the section title on as the area name used for click tracking.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.LiveVideoItem;
import com.obririx.api.business.protobuf.LiveVideoSection;

import java.util.List;

public final class LiveVideoSectionAdapter extends BaseListAdapter<LiveVideoSection> {

    public LiveVideoSectionAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveVideoSectionViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_live_video_section, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        LiveVideoSectionViewHolder sectionViewHolder = (LiveVideoSectionViewHolder) holder;
        LiveVideoSection videoSection = getItems().get(position);
        sectionViewHolder.title.setText(videoSection.title);
        // Updated on every bind because the holder, and with it the nested adapter, is reused for
        // different sections.
        sectionViewHolder.adapter.setAreaName(videoSection.title);
        List<LiveVideoItem> videoItemList = videoSection.items;
        // The whole item list is handed over on each bind, since a reused holder may last have
        // shown another section's videos.
        sectionViewHolder.adapter.replaceAll(videoItemList);

    }

    private final class LiveVideoSectionViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView recyclerView;
        LiveVideoAdapter adapter;

        public LiveVideoSectionViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            // The nested adapter and decoration are set up once per holder here; adding the
            // decoration during binding would stack one more divider on each bind.
            adapter = new LiveVideoAdapter(context);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new BottomDividerDecoration());
        }
    }
}
