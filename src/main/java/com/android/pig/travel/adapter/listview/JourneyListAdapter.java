/*
 * Feeds journey rows to a list view from a JourneyList model that holds the journeys, a total and
 * a loaded flag. Callers change the model through the public setters, but only the two list
 * setters call notifyDataSetChanged, so the other changes show after the next refresh. getView
 * picks one of three row forms from the model state. Every journey row is filled through
 * JourneyViewHolder, which loads cover and avatar thumbnails, sets the text fields and wires
 * clicks to router URLs with analytics tracking. applyCoverLayout computes the cover size from the
 * screen width and stores it in fields that loadCover reads.
 */
package com.android.pig.travel.adapter.listview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.module.JourneyList;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.view.RoundImageView;
import com.android.pig.travel.view.ratingbar.ProperRatingBar;
import com.bumptech.glide.Glide;
import com.obririx.api.business.protobuf.Journey;

import java.util.List;

/**
 * Adapter over a JourneyList. While the list reports loaded with at most one journey it shows a
 * single row: a placeholder, or one journey with a filler area beneath it. Otherwise it shows one
 * row per journey.
 */
public final class JourneyListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The model starts empty, so getCount and getView work before any data arrives.
     */
    private JourneyList journeyData = new JourneyList();
    /**
     * coverWidth and coverHeight are written by applyCoverLayout and read by loadCover as the
     * requested thumbnail size.
     */
    private int coverWidth;
    private int coverHeight;
    /**
     * Passed as both thumbnail dimensions when a guide avatar is loaded.
     */
    private int avatarSize;

    public JourneyListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the journeys the model already holds, through appendJourneys, and refreshes the
     * list; a null list is ignored without a refresh.
     */
    public final void setJourneys(List<Journey> journeys) {
        if (journeys != null) {
            journeyData.appendJourneys(journeys);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the held journeys through replaceJourneys and refreshes the list; a null list is
     * ignored.
     */
    public final void addJourneys(List<Journey> journeys) {
        if (journeys != null) {
            journeyData.replaceJourneys(journeys);
            notifyDataSetChanged();
        }
    }

    /**
     * The total is used by getView as a pixel height, both for the no-data placeholder and for the
     * filler under a single journey. It does not refresh the list, so call it before a list setter
     * or before notifyDataSetChanged.
     */
    public final void setStatus(int total) {
        journeyData.setTotal(total);
    }

    /**
     * The flag is stored as the model's loaded state, which decides in getCount and getView
     * whether the single-row forms are used; it does not refresh the list.
     */
    public final void setHasMore(boolean hasMore) {
        journeyData.setLoaded(hasMore);
    }

    /**
     * The list is not notified here, so it keeps showing the old rows until a later change
     * triggers a refresh.
     */
    public final void clearJourneys() {
        journeyData.clearJourneys();
    }

    /**
     * While loaded, 0 or 1 journeys give one row and more give one row per journey. When not
     * loaded, every journey is a row.
     */
    @Override
    public final int getCount() {
        if (journeyData.isLoaded()) {
            if (journeyData.getCount() == 0) {
                return 1;
            } else if (journeyData.getCount() == 1) {
                return 1;
            }
            return journeyData.getCount();
        }
        return journeyData.getCount();
    }

    @Override
    public final Object getItem(int position) {
        // Always returns null; rows read their journeys from journeyData directly.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Loaded and empty: a new placeholder is inflated on every call, with its height set to
        // the total in pixels. For example, a total of 600 gives a 600-pixel placeholder.
        if (journeyData.isLoaded() && journeyData.getCount() == 0) {
            View noDataView = LayoutInflater.from(context).inflate(R.layout.journey_list_no_data_view, parent, false);
            noDataView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, journeyData.getTotal()));
            return noDataView;
        } else if (journeyData.isLoaded() && journeyData.getCount() == 1 && position < journeyData.getCount()) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.journey_list_item_layout, parent, false);
            JourneyViewHolder holder = new JourneyViewHolder(itemView);
            applyCoverLayout(holder);
            Journey journey = journeyData.getJourney(position);
            holder.loadCover(journey.imgUrl);
            holder.loadAvatar(journey.guide.avatar);
            holder.setPrice(journey.displayPrice);
            holder.setName(journey.name);
            holder.bindMeta(journey.typeName, journey.address, journey.commentCount);
            holder.bindClickActions(journey, position);
            holder.showEmptyView(journeyData.getTotal());
            return itemView;
        } else {
            // A convertView is reused only if its tag holds a holder; views from the two forms
            // above carry no tag, so a new row is inflated in their place.
            JourneyViewHolder holder = null;
            if (convertView == null || convertView.getTag() == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.journey_list_item_layout, parent, false);
                holder = new JourneyViewHolder(convertView);
                applyCoverLayout(holder);
                convertView.setTag(holder);
            } else {
                holder = ((JourneyViewHolder) convertView.getTag());
            }
            // journey.guide must be non-null here, because its avatar and name are read directly.
            Journey journey = this.journeyData.getJourney(position);
            holder.loadCover(journey.imgUrl);
            holder.loadAvatar(journey.guide.avatar);
            holder.setPrice(journey.displayPrice);
            holder.setName(journey.name);
            holder.bindMeta(journey.typeName, journey.address, journey.commentCount);

            // Each optional part is set either way (flag shown or hidden, rating shown or hidden,
            // filler hidden), so a recycled row does not carry over the state of the journey it
            // showed before.
            holder.showNewFlag(journey.markIcon);
            holder.bindClickActions(journey, position);
            holder.guideNameView.setText(journey.guide.name);

            if(journey.commentStars != null){
                holder.ratingBar.setVisibility(View.VISIBLE);
                // The star value is rounded to the nearest whole number: 4.5 becomes 5 and 4.4
                // becomes 4.
                holder.ratingBar.setRating(Math.round(journey.commentStars));
            }else{
                holder.ratingBar.setVisibility(View.GONE);
            }
            // The filler is only ever shown by the single-journey form, but a reused row is still
            // reset here.
            holder.hideEmptyView();
            return convertView;
        }
    }

    private void applyCoverLayout(JourneyViewHolder holder) {
        // The cover width is the screen width minus an 8 dp margin on each side, and the height is
        // three quarters of that width. For example, on a 1080 px screen at 3x density, 8 dp is 24
        // px, so the cover is 1032 px wide and 774 px tall.
        int scr = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(8.0f) * 2;
        int scrHeight = (scr * 3) / 4;
        // The cast requires the cover layout's parent in the inflated item layout to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams coverLayoutParams = (RelativeLayout.LayoutParams) holder.coverLayout.getLayoutParams();
        coverLayoutParams.height = scrHeight;
        coverLayoutParams.width = scr;
        // Only the cover image's height is set; its width stays as the layout defines it.
        RelativeLayout.LayoutParams coverLayoutParams2 = (RelativeLayout.LayoutParams) holder.coverImage.getLayoutParams();
        this.coverWidth = scrHeight;
        coverLayoutParams2.height = scrHeight;
        this.coverWidth = scr;
        this.coverHeight = scrHeight;
    }

    private final class JourneyViewHolder {

        private View emptyView;
        private TextView guideNameView;
        private ProperRatingBar ratingBar;
        private RelativeLayout coverLayout;
        private ImageView coverImage;
        private RoundImageView avatarImage;
        private TextView priceView;
        private TextView nameView;
        private TextView typeView;
        private TextView addressView;
        private TextView commentView;
        private ImageView newFlagView;

        public JourneyViewHolder(View view) {
            coverLayout = view.findViewById(R.id.home_journey_item_cover_layout);
            coverImage = view.findViewById(R.id.journey_cover_view);
            avatarImage = view.findViewById(R.id.ava_img);
            priceView = view.findViewById(R.id.price_info_view);
            nameView = view.findViewById(R.id.name_info_view);
            typeView = view.findViewById(R.id.journey_item_type);
            addressView = view.findViewById(R.id.journey_item_address);
            commentView = view.findViewById(R.id.journey_item_comment);
            newFlagView = view.findViewById(R.id.new_flag);
            emptyView = view.findViewById(R.id.journey_list_nothing_view);
            guideNameView = view.findViewById(R.id.tv_guide_name);
            ratingBar = view.findViewById(R.id.journey_item_start_view);
        }

        public final void loadCover(String coverUrl) {
            // The cover thumbnail is requested at the size last stored by applyCoverLayout.
            String thumbUrl = ImageUtils.buildThumbnailUrl(coverUrl, coverWidth, coverHeight);
            ImageUtils.displayImageWithPlaceholder(context, coverImage, thumbUrl);
        }

        public final void showNewFlag(String markIcon) {
            // A non-empty mark icon URL shows the flag view and loads the icon into it; otherwise
            // the flag is hidden.
            if (!TextUtils.isEmpty(markIcon)) {
                newFlagView.setVisibility(View.VISIBLE);
                ImageUtils.displayImageWithPlaceholder(context, newFlagView, markIcon);
            } else {
                newFlagView.setVisibility(View.GONE);
            }
        }

        public final void loadAvatar(String avatarUrl) {
            String thumbUrl = ImageUtils.buildThumbnailUrl(avatarUrl, avatarSize, avatarSize);

            // Glide shows the default user drawable while the avatar thumbnail loads, then
            // cross-fades to the image.
            Glide.with(context)
                    .load(thumbUrl)
                    .placeholder(R.drawable.default_user_bg)
                    .crossFade()
                    .into(avatarImage);
        }

        public final void setName(String name) {
            this.nameView.setText(name);
        }

        public final void setPrice(String price) {
            this.priceView.setText(price);
        }

        public final void bindMeta(String type, String address, long commentCount) {
            this.typeView.setText(type);
            this.addressView.setText(address);
            // A positive comment count is shown with a fixed text suffix; zero or a negative count
            // hides the comment view.
            if (commentCount > 0) {
                commentView.setVisibility(View.VISIBLE);
                commentView.setText(commentCount + "条评价");
            } else {
                commentView.setVisibility(View.GONE);
            }
        }

        public final void showEmptyView(int height) {
            // The height, in pixels, is written into the view's existing layout params before the
            // view is made visible.
            emptyView.getLayoutParams().height = height;
            emptyView.setVisibility(View.VISIBLE);
        }

        public final void hideEmptyView() {
            // Visibility is changed only when the view is not already GONE.
            if(emptyView.getVisibility() != View.GONE){
                emptyView.setVisibility(View.GONE);
            }
        }

        public final void bindClickActions(final Journey journey, final int position) {
            // The default target is a router "journey" URL built from the journey id and name; it
            // is used only when the journey has no actionUrl.
            final String defJourneyUrl = RouterUtils.buildUrl("journey", new Pair[]
                    {
                            new Pair("journey_no", journey.id),
                            new Pair("journey_name", journey.name)
                    });
            // A non-empty actionUrl from the journey takes priority over the default URL.
            final String targetJourneyUrl = !TextUtils.isEmpty(journey.actionUrl) ? journey.actionUrl : defJourneyUrl;

            // A cover click opens the target URL and records an analytics event with the journey
            // name, the row position, the journey id and a fixed category label.
            coverImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.openUrl(context, targetJourneyUrl, false, 0);
                    AnalyticsTracker.trackJourneyListItem(context, journey.name, String.valueOf(position), String.valueOf(journey.id), "玩法");
                }
            });

            // The guide page URL is built from the guide id alone.
            final String  guideUrl = RouterUtils.buildUrl("guide", new Pair[]
                    {
                            new Pair("guide_no", journey.guide.id)
                    });

            // An avatar click opens the guide page and records the event with the guide id in
            // place of the journey id.
            avatarImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.openUrl(context, guideUrl, false, 0);
                    AnalyticsTracker.trackJourneyListItem(context, journey.name, String.valueOf(position), String.valueOf(journey.guide.id), "达人");
                }
            });
        }
    }
}
