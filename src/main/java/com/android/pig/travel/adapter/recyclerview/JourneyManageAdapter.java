/*
 * Lists a guide's own journeys for management, each row with a cover thumbnail, name, info text, a
 * state label and a button for taking a published journey offline. Each bind fills the holder from
 * the journey and attaches three handlers (row click, offline-button click and row long click).
 * They pass events to an optional listener that is read only when the event happens. The offline
 * button appears only for journeys in the published state, so the offline callback can only come
 * from such rows.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.ImageUtils;
import com.obririx.api.business.protobuf.GuideJourney;
import com.obririx.api.business.protobuf.JourneyState;

public final class JourneyManageAdapter extends BaseListAdapter<GuideJourney> {
    /**
     * Optional receiver of row and button events; while it is null, every handler does nothing and
     * long presses go unconsumed.
     */
    private JourneyManageListener listener;

    public JourneyManageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_journey_manage, parent,
                false);
        return new JourneyManageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        JourneyManageViewHolder viewHolder = (JourneyManageViewHolder) holder;
        final GuideJourney journey = getItem(position);
        // A null item returns before binding, so the holder keeps whatever content and handlers it
        // had from its previous bind.
        if (journey == null) {
            return;
        }
        viewHolder.bind(journey);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(journey);
                }
            }
        });

        viewHolder.offlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position passed here is the one captured when this row was bound.
                    listener.onOfflineClick(position, journey);
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onItemLongClick(position, journey);
                }
                // The long press is consumed while a listener is set, so the item click does not
                // also fire afterwards.
                return listener != null;
            }
        });
    }

    public void setListener(JourneyManageListener listener) {
        this.listener = listener;
    }

    private final class JourneyManageViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView nameView;
        TextView typeView;
        TextView stateView;
        Button offlineButton;
        public JourneyManageViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_journey_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            typeView = itemView.findViewById(R.id.tv_type);
            stateView = itemView.findViewById(R.id.tv_state);
            offlineButton = itemView.findViewById(R.id.btn_off_line);
        }

        public void bind(final GuideJourney journey) {
            // The thumbnail size is read from resources on every bind rather than stored on the
            // holder.
            int imageSize = getContext().getResources().getDimensionPixelSize(R.dimen
                    .image_middle_size);
            String thumbnail = ImageUtils.buildThumbnailUrl(journey.imgUrl, imageSize, imageSize);
            ImageUtils.displayImageWithPlaceholder(getContext(), coverView, thumbnail);
            nameView.setText(journey.name);
            typeView.setText(journey.info);
            // The state label text comes from CommonUtils, which maps the journey's state value to
            // display text.
            stateView.setText(CommonUtils.getJourneyStateText(journey.journeyState));
            boolean publish = journey.journeyState == JourneyState.JOURNEY_STATE_PUBLISH;
            // The visibility is set in both directions on each bind because a recycled row may
            // have shown a published journey before.
            offlineButton.setVisibility(publish ? View.VISIBLE : View.GONE);
        }
    }

    public interface JourneyManageListener {

        void onOfflineClick(int position, GuideJourney journey);

        void onItemClick(GuideJourney journey);

        void onItemLongClick(int position, GuideJourney journey);
    }
}
