/*
 * Renders the home page as a vertical list of sections, one row per HomeSection. A row's view type
 * is the numeric HomeItemType of the section's first item. Any type that maps to a HomeItemType
 * gets the same horizontal-scroll layout, bound through BaseHomeScrollHolder, and a type with no
 * match gets a blank view. setSections replaces the whole list and redraws it.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.pig.travel.R;
import com.obririx.api.business.protobuf.HomeItem;
import com.obririx.api.business.protobuf.HomeItemType;
import com.obririx.api.business.protobuf.HomeSection;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 Adapter.
 *
 */
public final class HomeSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The adapter's own list; setSections copies into it instead of keeping the caller's list.
     */
    private List<HomeSection> sections = new ArrayList<>();

    /**
     * 初始化 Adapter.
     *
     * @param context context
     */
    public HomeSectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeItemType viewHolderType = HomeItemType.fromValue(viewType);
        if (viewHolderType == null) {
            // 如果找不到渲染 view，就放空白
            return new EmptyViewHolder(new View(context));
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_item_horizontal_scroll, parent, false);
        return new BaseHomeScrollHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Blank rows have no views to bind.
        if (holder instanceof EmptyViewHolder) {
            return;
        }


        HomeSection section = sections.get(position);
        if (section == null) {
            return;
        }
        List<HomeItem> homeItems = section.homeItems;
        if (homeItems == null || homeItems.size() <= 0) {
            return;
        }
        BaseHomeScrollHolder sectionBaseHolder = (BaseHomeScrollHolder) holder;
        sectionBaseHolder.setTitle(section.title);
        sectionBaseHolder.bindItems(homeItems);
        sectionBaseHolder.bindSection(section);
        // The header is hidden only when both the title and the more-tip text are empty; either
        // one on its own keeps it visible.
        boolean isTitleEmpty = TextUtils.isEmpty(section.title) && TextUtils.isEmpty(section.moreTip);
        sectionBaseHolder.setTitleVisible(!isTitleEmpty);


    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for an out-of-range position or when the first item or its type is missing. If
        // 0 maps to no HomeItemType, onCreateViewHolder then builds a blank row.
        if (sections.size() <= 0 || position >= sections.size() || sections.get(position).homeItems.size() <= 0
                || sections.get(position).homeItems.get(0) == null || sections.get(position).homeItems.get(0).homeItemType == null) {
            return 0;
        }
        return (sections.get(position).homeItems.get(0)).homeItemType.getValue();

    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * 设置首页数据.
     */
    public void setSections(List<HomeSection> sections) {
        // A null argument leaves the current sections unchanged.
        if (sections != null) {
            this.sections.clear();
            this.sections.addAll(sections);
            notifyDataSetChanged();
        }
    }

    private final static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
