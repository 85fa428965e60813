/*
 * Shows guides with an avatar, a name and, by default, a verification state label, and reports a
 * tapped guide to an optional listener. It inflates the same item_cooperated_guide_view layout as
 * SelectTeamMemberAdapter, and the avatar is requested as a square thumbnail of image_middle_size
 * pixels. verifyStateVisible decides at bind time whether the state view is shown. hideVerifyState
 * turns the label off for good, since nothing in this code sets the flag back to true.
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
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.ImageUtils;
import com.obririx.api.business.protobuf.Guide;

/**
 * 领队列表, 认证状态默认显示, 可隐藏
 */
public final class TeamMemberAdapter extends BaseListAdapter<Guide> {

    private MemberClickListener listener;
    /**
     * Read on each bind, so a change affects only rows bound afterwards.
     */
    private boolean verifyStateVisible = true;

    public TeamMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_cooperated_guide_view, parent, false);
        return new TeamMemberViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (null != holder) {
            TeamMemberViewHolder headerViewHolder = (TeamMemberViewHolder) holder;
            final Guide guide = getItem(position);
            int size = getContext().getResources().getDimensionPixelSize(R.dimen.image_middle_size);
            String url = ImageUtils.buildThumbnailUrl(guide.avatar, size, size);
            ImageUtils.displayImageWithTransform(getContext(), headerViewHolder.avatarView, url, R.drawable.default_user_bg);
            headerViewHolder.nameView.setText(guide.name);
            headerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onMemberClick(guide);
                    }
                }
            });
            // The label is shown only when the flag is set and the state is non-null; in every
            // other case the view is set to GONE, which also hides a label left on a recycled row.
            if (verifyStateVisible && guide.memberVerifyState != null) {
                headerViewHolder.stateView.setVisibility(View.VISIBLE);
                // CommonUtils maps the verification state to its display text.
                headerViewHolder.stateView.setText(CommonUtils.getVerifyStateText(guide.memberVerifyState));
            } else {
                headerViewHolder.stateView.setVisibility(View.GONE);
            }
        }
    }

    public void setListener(MemberClickListener listener) {
        this.listener = listener;
    }

    /**
     * Does not refresh the list, so rows already on screen keep their labels until they are
     * rebound; call it before setting data, or refresh the list afterwards.
     */
    public void hideVerifyState() {
        this.verifyStateVisible = false;
    }

    private final class TeamMemberViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView stateView;
        ImageView avatarView;

        public TeamMemberViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.avatar);
            nameView = itemView.findViewById(R.id.name);
            stateView = itemView.findViewById(R.id.state);
        }
    }

    public interface MemberClickListener {
        void onMemberClick(Guide guide);
    }
}
