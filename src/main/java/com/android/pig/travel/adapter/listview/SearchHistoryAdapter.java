/*
 * Shows search suggestion sections, each row holding a section title and a flow layout of tag
 * chips built from that section's recommendations. ViewHolder keeps the title and tag container
 * for recycled rows. Tag clicks are forwarded to the listener from setListener with the
 * recommendation, its section's title and its index within the section.
 */
package com.android.pig.travel.adapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagFlowLayout;
import com.colin.library.flowlayout.TagAdapter;
import com.obririx.api.business.protobuf.SearchRecommendSection;
import com.obririx.api.business.protobuf.SearchRecommendation;

import java.util.List;

public final class SearchHistoryAdapter extends BaseAdapter {
    private Context context;
    private List<SearchRecommendSection> sections;
    private OnTagClickListener listener;

    /**
     * The list is held by reference, not copied.
     */
    public SearchHistoryAdapter(Context context, List<SearchRecommendSection> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public final int getCount() {
        return sections != null ? sections.size() : 0;
    }

    @Override
    public final Object getItem(int position) {
        return sections != null ? sections.get(position) : null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View root = convertView;
        if (convertView == null) {
            holder = new ViewHolder();
            root = LayoutInflater.from(context).inflate(R.layout.search_history_list, parent, false);
            holder.title = root.findViewById(R.id.title);
            holder.tagContainer = (TagFlowLayout)(root.findViewById(R.id.search_tag_container));
            root.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Unlike getCount and getItem, this indexes sections directly, without checking for null.
        final SearchRecommendSection section = sections.get(position);
        holder.title.setText(section.title);
        // A new TagAdapter is set on every bind, since a recycled row may now show another
        // section; each tag inflates its own text view.
        holder.tagContainer.setAdapter(new TagAdapter(section.searchRecommendations) {
            @Override
            public final View getView(FlowLayout parent, Object data) {
                SearchRecommendation recommendation = (SearchRecommendation) data;
                View contentView = LayoutInflater.from(context)
                        .inflate(R.layout.search_history_tag_text_view, parent, false);
                TextView textView = (TextView) contentView;
                textView.setText(recommendation.name);
                return contentView;
            }
        });
        // The listener is replaced on each bind and captures this row's section, so the click
        // index refers to the right section's recommendations; here position is the tag index, not
        // the row.
        holder.tagContainer.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public final boolean onTagClick(int position) {
                // The listener is read at click time, so one set after binding is still used; with
                // none set the click is ignored.
                if (listener != null) {
                    listener.onRecommendationClick(
                            section.searchRecommendations.get(position), section.title, position);
                }
                // Returns false whether or not a listener ran.
                return false;
            }
        });
        return root;
    }

    private static final class ViewHolder {
        TextView title;
        TagFlowLayout tagContainer;
    }

    public static interface OnTagClickListener {
        /**
         * layoutType receives the section title and index the tag's position within that section.
         */
        void onRecommendationClick(SearchRecommendation recommendation, String layoutType, int index);
    }

    public final void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }
}
