/*
 * Shows conversation list items as icon, title and unread-badge tiles. The tiles are placed in a
 * RecyclerView and hand taps to an optional OnTopItemClickListener. The icon size is read from
 * resources once in the constructor and reused for every image load. The listener field is read
 * when a tap happens rather than when the row is bound, so setOnItemClickListener takes effect on
 * rows that are already bound.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.conversation.ConversationListItem;
import com.android.pig.travel.util.ImageUtils;

public final class ConversationTopItemAdapter extends BaseListAdapter<ConversationListItem> {

    public interface OnTopItemClickListener {
        void onItemClick(ConversationListItem item);
    }

    private OnTopItemClickListener listener;
    private int iconSize;

    public ConversationTopItemAdapter(Context context) {
        super(context);
        // The size is resolved to whole pixels once, so every bind requests the avatar at the same
        // square size.
        iconSize = context.getResources().getDimensionPixelSize(R.dimen.conversation_top_item_icon_size);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.item_conversation_top_message_item, parent, false);
        return new TopItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TopItemHolder topItemHolder = (TopItemHolder) holder;
        final ConversationListItem item = getItem(position);
        topItemHolder.titleView.setText(item.getName());
        long unreadCount = item.getUnreadCount();
        // The badge is shown with the count only when unread is above zero, and it is hidden
        // otherwise so a recycled tile drops an old count.
        if (unreadCount > 0) {
            topItemHolder.indicatorView.setVisibility(View.VISIBLE);
            topItemHolder.indicatorView.setText(String.valueOf(unreadCount));
        } else {
            topItemHolder.indicatorView.setVisibility(View.GONE);
        }
        // A new click listener is attached on each bind and captures this position's item.
        // Rebinding a recycled view therefore replaces the earlier item's listener.
        topItemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
        ImageUtils.displayImageWithSize(getContext(), topItemHolder.iconView, item.getAvatar(), iconSize, iconSize);
    }

    private final class TopItemHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView indicatorView;

        public TopItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.text);
            indicatorView = itemView.findViewById(R.id.indicator);
        }
    }

    public void setOnItemClickListener(OnTopItemClickListener listener) {
        this.listener = listener;
    }
}
