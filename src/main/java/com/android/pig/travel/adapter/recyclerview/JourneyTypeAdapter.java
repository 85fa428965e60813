/*
 * Lists journey types as rows with a title and a description, and reports taps to one optional
 * listener. Each bind attaches a new click handler that captures the item at that position, so a
 * tap delivers the data the row currently shows. The listener field is read only at tap time, so
 * it can be set or replaced after rows are bound.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.TemplateJourneyType;

public final class JourneyTypeAdapter extends BaseListAdapter<TemplateJourneyType> {
    /**
     * Null until setOnItemClickListener is called; while it is null, taps do nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(TemplateJourneyType templateJourneyType);
    }

    public JourneyTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_journey_type, parent, false);
        return new JourneyTypeViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JourneyTypeViewHolder journeyTypeViewHolder = (JourneyTypeViewHolder) holder;
        final TemplateJourneyType journey = getItem(position);

        journeyTypeViewHolder.title.setText(journey.name);
        journeyTypeViewHolder.desc.setText(journey.info);
        // The handler is replaced on each bind because the holder is reused for other positions,
        // and the captured item must match the current one.
        journeyTypeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(journey);
                }
            }
        });
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private final class JourneyTypeViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView desc;

        public JourneyTypeViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
