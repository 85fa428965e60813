/*
 * Renders a topic section: a title, an optional see-more link and an expandable grid with one
 * image-and-name cell per topic. Each bindView builds a fresh CachedItemAdapter filled with
 * TopicCardItemView cells made from the topics list and attaches it to the grid. It wires grid
 * taps back to the same list by position, so each tap opens that topic's actionUrl.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.view.ExpandableGridView;
import com.obririx.api.business.protobuf.Topic;

import java.util.ArrayList;
import java.util.List;

public final class TopicCardAdapter extends BaseListItem {
    String seeMoreUrl;
    /**
     * Grid tap positions index this list directly, so it must keep the order and size it had when
     * the cells were built.
     */
    List<Topic> topics;

    public TopicCardAdapter(List<Topic> list) {
        this.topics = list;
    }

    @Override
    public final View createView(Context context, LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.topic_pic_adapter, null);
    }

    @Override
    public final SparseArray<View> findViews(View view) {
        SparseArray<View> sparseArray = new SparseArray();
        sparseArray.put(R.id.dest_title, view.findViewById(R.id.dest_title));
        sparseArray.put(R.id.see_more, view.findViewById(R.id.see_more));
        sparseArray.put(R.id.list_view, view.findViewById(R.id.list_view));
        return sparseArray;
    }

    @Override
    public final void bindView(final Context context, View view, SparseArray<View> sparseArray) {
        ExpandableGridView expandableGridView = (ExpandableGridView) sparseArray.get(R.id.list_view);
        List<BaseListItem> arrayList = new ArrayList();
        TextView seeMoreView = (TextView) sparseArray.get(R.id.see_more);
        // A null or empty URL hides the link, and GONE leaves it no space.
        if (TextUtils.isEmpty(this.seeMoreUrl)) {
            seeMoreView.setVisibility(View.GONE);
        } else {
            seeMoreView.setVisibility(View.VISIBLE);
            seeMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clickedView) {
                    RouterUtils.openUrl(context, TopicCardAdapter.this.seeMoreUrl, false, 0);
                }
            });
        }
        // A new adapter on every bind, so cells from an earlier bind are not reused with a changed
        // topics list.
        CachedItemAdapter picListAdapter = new CachedItemAdapter(context);
        // Cell i is built from topics.get(i), one cell per topic, so a grid tap at position i maps
        // back to that same topic.
        for (int i = 0; i < this.topics.size(); i++) {
            arrayList.add(new TopicCardItemView(this.topics.get(i).imgUrl, this.topics.get(i).name));
        }
        expandableGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View itemView, int i, long j) {
                // The route opens from BaseActivity.getCurrent() rather than from the context
                // passed to bindView.
                RouterUtils.openUrl(BaseActivity.getCurrent(), TopicCardAdapter.this.topics.get(i).actionUrl, false, 0);
            }
        });
        expandableGridView.setAdapter(picListAdapter);
        // The cells are handed over only after the grid has its adapter, replacing any list the
        // adapter held.
        picListAdapter.setItems(arrayList);
    }
}
