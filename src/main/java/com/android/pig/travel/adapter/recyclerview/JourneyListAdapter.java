/*
 * Fills journey cards in a list: a wide cover image, the guide's avatar overlapping the cover's
 * bottom edge, price, name, type, address, an optional comment count and a flag for new journeys.
 * Each holder computes the card geometry once from the screen width, and the cover and avatar
 * thumbnails are requested at those pixel sizes. On each bind the adapter passes the journey's
 * fields to the holder's setters and then attaches click handlers. The cover opens the journey
 * page and the avatar opens the guide's page, both through the routing helper.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.RoundImageView;
import com.obririx.api.business.protobuf.ActivityType;
import com.obririx.api.business.protobuf.Journey;

public final class JourneyListAdapter extends BaseListAdapter<Journey> {

    public JourneyListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .guide_journey_item_layout, parent, false);
        return new JourneyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Journey journey = getItems().get(position);
        JourneyViewHolder viewHolder = (JourneyViewHolder) holder;
        viewHolder.bindCover(journey.imgUrl);
        viewHolder.bindAvatar(journey.guide.avatar);
        viewHolder.setPrice(journey.displayPrice);
        viewHolder.setName(journey.name);
        viewHolder.bindInfo(journey.typeName, journey.address, journey.commentCount);
        // The flag shows only for journeys whose activity type is NEW; a null type hides it.
        viewHolder.setNewFlagVisible(journey.activityType != null && journey.activityType ==
                ActivityType.NEW);
        // bind runs last and sets the click targets for this journey, replacing any left from the
        // journey the recycled holder showed before.
        viewHolder.bind(journey);
    }

    private final class JourneyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout coverLayout;
        private RoundImageView coverView;
        private RoundImageView avatarView;
        private TextView priceView;
        private TextView nameView;
        private TextView typeView;
        private TextView addressView;
        private TextView commentView;
        private ImageView newFlagView;
        /**
         * Cover thumbnail size in pixels, equal to the card's available width and its 4:3 height.
         */
        private int imageWidth;
        private int imageHeight;
        private int avatarSize;

        public JourneyViewHolder(View itemView) {
            super(itemView);
            coverLayout = itemView.findViewById(R.id.home_journey_item_cover_layout);
            coverView = itemView.findViewById(R.id.journey_cover_view);
            avatarView = itemView.findViewById(R.id.ava_img);
            priceView = itemView.findViewById(R.id.price_info_view);
            nameView = itemView.findViewById(R.id.name_info_view);
            typeView = itemView.findViewById(R.id.journey_item_type);
            addressView = itemView.findViewById(R.id.journey_item_address);
            commentView = itemView.findViewById(R.id.journey_item_comment);
            newFlagView = itemView.findViewById(R.id.new_flag);

            // Cover spans the screen width minus side margins at a 4:3 ratio; the avatar overlaps its bottom edge
            int availableWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(8.0f) * 2;
            // Worked example: on a 1080 px screen where dpToPx(8) returns 24, the width is 1080 -
            // 48 = 1032 and the height is 1032 * 3 / 4 = 774; integer division drops any fraction.
            int availableHeight = availableWidth * 3 / 4;
            RelativeLayout.LayoutParams coverParam = (RelativeLayout.LayoutParams) coverLayout
                    .getLayoutParams();
            coverParam.height = availableHeight;

            RelativeLayout.LayoutParams imageParam = (RelativeLayout.LayoutParams) coverView
                    .getLayoutParams();
            imageWidth = availableWidth;
            imageHeight = availableHeight;
            // The cover view is 4 dp taller than the cover layout, but the thumbnail is still
            // requested at availableHeight.
            imageParam.height = ScreenUtils.dpToPx(4.0f) + availableHeight;

            // The avatar size is also used as the avatar thumbnail's width and height.
            avatarSize = context.getResources().getDimensionPixelSize(R.dimen.ava_width);
            RelativeLayout.LayoutParams userParam = (RelativeLayout.LayoutParams) avatarView
                    .getLayoutParams();
            // Setting the avatar's top to the cover height minus half its size centres it on the
            // cover's bottom edge; with a height of 774 and a 120 px avatar the margin is 714.
            userParam.topMargin = availableHeight - avatarSize / 2;
        }

        public void bindCover(final String coverUrl) {
            // The cover thumbnail uses the sizes computed in the constructor, so every card
            // requests the same dimensions.
            String thumbnail = ImageUtils.buildThumbnailUrl(coverUrl, imageWidth, imageHeight);
            ImageUtils.displayImage(coverView, thumbnail);
        }

        public void setNewFlagVisible(boolean visible) {
            newFlagView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void bindAvatar(String avatarUrl) {
            String thumbnail = ImageUtils.buildThumbnailUrl(avatarUrl, avatarSize, avatarSize);
            ImageUtils.displayImageWithPlaceholderId(avatarView, thumbnail, R.drawable
                    .default_user_bg);
        }

        public void setName(String name) {
            nameView.setText(name);
        }

        public void setPrice(String price) {
            priceView.setText(price);
        }

        public void bindInfo(String info, String address, long comment) {
            typeView.setText(info);
            addressView.setText(address);
            // A count of zero or less hides the comment line entirely; a positive count such as 12
            // is shown as the number followed by a fixed suffix.
            if (comment > 0) {
                commentView.setVisibility(View.VISIBLE);
                commentView.setText(comment + "条评价");
            } else {
                commentView.setVisibility(View.GONE);
            }
        }

        public void bind(final Journey journey) {
            final String url = RouterUtils.buildUrl("journey",
                    new Pair[]{new Pair<>("journey_no", journey.id),
                            new Pair<>("journey_name", journey.name)});
            // A non-empty action URL on the journey takes precedence over the built journey route,
            // which carries the journey's id and name.
            final String uri = TextUtils.isEmpty(journey.actionUrl) ? url : journey.actionUrl;
            coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.openUrl(getContext(), uri, false, 0);
                }
            });

            // The guide route needs only the guide's id, taken from the journey's guide.
            final String guideUrl = RouterUtils.buildUrl("guide",
                    new Pair[]{new Pair<>("guide_no", journey.guide.id)});
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.openUrl(getContext(), guideUrl, false, 0);
                }
            });
        }
    }
}
