/*
 * Renders a bill's details as a list of titled sections, where each row holds its own vertical
 * RecyclerView of BillItem lines. Each SectionHolder creates its nested list, bottom divider and
 * BillItemAdapter once. Binding a section only sets the title and swaps the nested adapter's
 * contents with replaceAll, which tells the nested list that everything changed.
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
import com.obririx.api.business.protobuf.BillSection;

public final class BillDetailAdapter extends BaseListAdapter<BillSection> {
    public BillDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.bill_detail_item_view, parent, false);
        return new SectionHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            // The cast holds because onCreateViewHolder only ever creates SectionHolder rows.
            SectionHolder sectionHolder = (SectionHolder) holder;
            BillSection section = getItems().get(position);
            sectionHolder.titleView.setText(section.title);
            // Reuses the holder's own adapter rather than making a new one. replaceAll clears the
            // previous section's lines before adding this section's.
            sectionHolder.itemAdapter.replaceAll(section.billItem);
        }
    }

    private final class SectionHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView recyclerView;
        BillItemAdapter itemAdapter;

        public SectionHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.section_name);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            // The layout manager, divider and adapter are attached here in the constructor, so
            // recycling a section row never adds a second divider.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new BottomDividerDecoration());
            itemAdapter = new BillItemAdapter(getContext());
            recyclerView.setAdapter(itemAdapter);
        }
    }
}
