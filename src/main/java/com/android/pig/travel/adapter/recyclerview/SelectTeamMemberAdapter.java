/*
 * Lets the user pick one guide from a list and marks the pick by drawing that guide's name in red.
 * Each row shows a square avatar thumbnail of image_middle_size pixels and the guide's name.
 * selectedPosition holds the index of the picked row. A tap stores the row's position, reports the
 * guide to an optional listener, then redraws the whole list so the old pick loses its red and the
 * new one gains it. The verification state view in the shared layout is always hidden.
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
import com.android.pig.travel.util.ImageUtils;
import com.obririx.api.business.protobuf.Guide;

/**
 * 选择一名领队, 选中项的名字标红
 */
public final class SelectTeamMemberAdapter extends BaseListAdapter<Guide> {

    /**
     * A value of -1 means nothing is picked yet; no bound position can match it, so every name
     * uses the secondary text color.
     */
    private int selectedPosition = -1;
    private MemberSelectListener listener;

    public SelectTeamMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_cooperated_guide_view, parent, false);
        return new GuideViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (null != holder) {
            GuideViewHolder headerViewHolder = (GuideViewHolder) holder;
            final Guide guide = getItem(position);
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.image_middle_size);
            // The same pixel size is passed for width and height, so the avatar view gets a square
            // thumbnail.
            String url = ImageUtils.buildThumbnailUrl(guide.avatar, size, size);
            ImageUtils.displayImageWithTransform(getContext(), headerViewHolder.avatarView, url, R.drawable.default_user_bg);
            headerViewHolder.nameView.setText(guide.name);
            // Only the row whose position equals selectedPosition is red; every other row is reset
            // to the secondary color, which also clears a red name left on a recycled holder.
            int colorRes = position == selectedPosition ? R.color.app_red : R.color.secondary_text_color;
            headerViewHolder.nameView.setTextColor(getContext().getResources().getColor(colorRes));
            headerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This is the position captured at bind time; the full redraw below rebinds
                    // every row, so each handler then gets a fresh position.
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onMemberSelected(guide);
                    }
                    // A full refresh is needed because two rows change color, the newly picked one
                    // and the previously picked one.
                    notifyDataSetChanged();
                }
            });
            headerViewHolder.stateView.setVisibility(View.GONE);
        }
    }

    public void setListener(MemberSelectListener listener) {
        this.listener = listener;
    }

    private final class GuideViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView stateView;
        ImageView avatarView;

        public GuideViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            stateView = itemView.findViewById(R.id.state);
        }
    }

    public interface MemberSelectListener {
        void onMemberSelected(Guide guide);
    }
}
