/*
 * Lists schedule receivers as a name and phone number on one line and hands a tapped receiver to
 * an optional listener. Rows come from item_schedule_receiver, and the holder keeps only the
 * tv_title view. Bind fills that view by joining receiverName and phoneNumber with a single space.
 * The click handler is replaced on every bind and looks up the listener only when tapped, so
 * setItemClickListener works whether it is called before or after data is shown.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.ScheduleReceiver;

public final class ScheduleReceiverAdapter extends BaseListAdapter<ScheduleReceiver> {

    private ItemClickListener itemClickListener;

    public ScheduleReceiverAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_schedule_receiver, parent, false);
        return new ScheduleReceiverViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScheduleReceiverViewHolder viewHolder = (ScheduleReceiverViewHolder) holder;
        final ScheduleReceiver receiver = getItem(position);
        // Name and phone are joined with one space; for example, a name of "Wang" and a phone of
        // "138" display as "Wang 138".
        viewHolder.infoView.setText(receiver.receiverName + " " + receiver.phoneNumber);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // Forwards the receiver object captured for this bind, not one looked up again
                    // by position at click time.
                    itemClickListener.onItemClick(receiver);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private final class ScheduleReceiverViewHolder extends RecyclerView.ViewHolder {

        TextView infoView;

        public ScheduleReceiverViewHolder(View itemView) {
            super(itemView);
            infoView = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface ItemClickListener {
        void onItemClick(ScheduleReceiver receiver);
    }
}
