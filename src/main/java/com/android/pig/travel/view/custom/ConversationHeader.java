/*
 * Builds the header shown above a conversation list: a search row that opens the conversation
 * search screen and records an analytics event, and a grid of top items shown by
 * ConversationTopItemAdapter. The constructor inflates the layout and binds the adapter, so
 * setTopMessages and setItemClickListener work any time after construction.
 */
package com.android.pig.travel.view.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.ConversationTopItemAdapter;
import com.android.pig.travel.module.conversation.ConversationListItem;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.RouterUtils;

import java.util.HashMap;
import java.util.List;

public class ConversationHeader extends LinearLayout {

    private View searchLayout;
    private RecyclerView topMessageList;
    private ConversationTopItemAdapter adapter;

    public ConversationHeader(final Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.conversation_header, this);
        setBackgroundColor(context.getResources().getColor(R.color.white));
        searchLayout = findViewById(R.id.conversation_search_layout);
        topMessageList = findViewById(R.id.system_top_message_list);
        // A tap opens the inner search_conversation route with no extra parameters, then records
        // one event whose page_name and item_name labels identify this search row.
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.open(context, RouterUtils.buildUrl("inner://", "search_conversation", null), false, 0);
                HashMap<String, String> params = new HashMap<>();
                params.put("page_name", "消息");
                params.put("item_name", "搜索");
                AnalyticsTracker.trackEvent(context, params);
            }
        });

        adapter = new ConversationTopItemAdapter(context);
        topMessageList.setAdapter(adapter);
    }

    /**
     * The grid gets one column per item, so all items sit in a single row; for example three items
     * give a GridLayoutManager with span count 3. An empty list hides the grid and does not call
     * replaceAll, so the adapter keeps whatever it held before. A null list throws on size().
     */
    public final void setTopMessages(List<ConversationListItem> value) {
        if (value.size() > 0) {
            topMessageList.setVisibility(VISIBLE);
            topMessageList.setLayoutManager(new GridLayoutManager(getContext(), value.size()));
            adapter.replaceAll(value);
        } else
            topMessageList.setVisibility(GONE);
    }

    public final void setItemClickListener(ConversationTopItemAdapter.OnTopItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }
}
