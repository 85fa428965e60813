/*
 * Lists conversation search results, each with an avatar image and a title, and opens a chat
 * screen when a row is tapped. Binding reads fields of ItemInfo: the name string is loaded as the
 * avatar image and the label becomes the title. On a tap, buildChatRoute turns the icon URL, label
 * and count into a chat_activity route that RouterUtils opens. After navigation starts, an
 * optional listener is told that a conversation was clicked; it receives no argument.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.ItemInfo;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;

public final class SearchConversationAdapter extends BaseListAdapter<ItemInfo> {

    private ConversationClickListener clickListener;

    public SearchConversationAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_conversation_list, parent, false);
        return new ConversationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null != holder) {
            ConversationViewHolder conversationviewHolder = (ConversationViewHolder) holder;
            final ItemInfo itemInfo = getItems().get(position);
            // The holder keeps no view references, so both views are looked up in the row on every
            // bind.
            ImageView imageView = conversationviewHolder.itemView.findViewById(R.id.ava_img);
            TextView textView = conversationviewHolder.itemView.findViewById(R.id.notice_title);
            // An empty or null name skips image loading and sets a fixed drawable instead, so a
            // recycled row never keeps a previous avatar.
            if(!TextUtils.isEmpty(itemInfo.getName())){
                ImageUtils.displayImageWithTransform(context,imageView,itemInfo.getName(), R.drawable.default_user_bg);
            }else {
                imageView.setImageResource(R.drawable.divid_line_drawable);
            }
            // The title is cleared when the label is empty for the same reason: a recycled row
            // would otherwise still show its old title.
            if (!TextUtils.isEmpty(itemInfo.getLabel())) {
                textView.setText(itemInfo.getLabel());
            } else {
                textView.setText("");
            }
            conversationviewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation runs before the listener is notified, so the listener is called
                    // after the chat route has been handed to RouterUtils.
                    RouterUtils.openUrl(context, buildChatRoute(itemInfo), false,0);
                    if (clickListener != null) {
                        clickListener.onConversationClick();
                    }
                }
            });
        }

    }


    private final class ConversationViewHolder extends RecyclerView.ViewHolder {

        public ConversationViewHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Builds the route from three query pairs: uin from getIconUrl, topic_name from getLabel, and
     * conversation_type from getCount boxed as an Integer. It is static, so it can be called
     * without an adapter instance.
     */
    public static String buildChatRoute(ItemInfo itemInfo) {
        return RouterUtils.buildUrl("chat_activity", new Pair("uin", itemInfo.getIconUrl()),
                new Pair("topic_name", itemInfo.getLabel()),
                new Pair("conversation_type", Integer.valueOf(itemInfo.getCount())));
    }

    public void setClickListener(ConversationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ConversationClickListener {
        void onConversationClick();
    }
}
