/*
 * Lists airport pick-up journeys as cards showing cover image, name, guide, star rating, comment
 * count and price. Tapping the book button hands the card's journey to the listener set by
 * setListener, while tapping anywhere else on the card opens that journey's detail page through
 * Navigator. Items come from BaseListAdapter's getItem, and JourneyHolder caches the card's views
 * once at creation.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.view.ratingbar.ProperRatingBar;
import com.obririx.api.business.protobuf.Journey;

/**
 * 接送机行程列表Adapter
 */
public final class JourneyAdapter extends BaseListAdapter<Journey> {

    /**
     * Receives the journey whose book button was tapped; it is not called for taps elsewhere on
     * the card.
     */
    public interface JourneySelectListener {
        void onJourneySelected(Journey journey);
    }

    private JourneySelectListener listener;

    public JourneyAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.item_airport_pick_up, parent, false);
        return new JourneyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        final Journey journey = getItem(position);
        JourneyHolder journeyHolder = (JourneyHolder) holder;
        journeyHolder.nameView.setText(journey.name);

        // journey.guide must be set; it is read without a null check.
        journeyHolder.guideView.setText("达人: " + journey.guide.name);

        // commentCount is boxed and may be null; null or zero hides both the stars and the count,
        // and both branches set visibility because recycled cards may carry the other state.
        if (journey.commentCount == null || journey.commentCount <= 0) {
            journeyHolder.commentCountView.setVisibility(View.GONE);
            journeyHolder.ratingBar.setVisibility(View.GONE);
        } else {
            journeyHolder.commentCountView.setVisibility(View.VISIBLE);
            journeyHolder.ratingBar.setVisibility(View.VISIBLE);
            // Stars are rounded to a whole number, e.g. 4.5 shows 5 and 4.4 shows 4.
            journeyHolder.ratingBar.setRating(Math.round(journey.commentStars));
            journeyHolder.commentCountView.setText(getContext().getResources().getString(R.string.comment_count_num, journey.commentCount));
        }

        journeyHolder.priceView.setText(getContext().getResources().getString(R.string.price_desc, String.valueOf(journey.price)));

        // The square thumbnail is requested at the pixel size taken from the dimension resource.
        int imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.item_airport_pick_up_image_size);
        String imageUrl = ImageUtils.buildThumbnailUrl(journey.imgUrl, imageSize, imageSize);
        ImageUtils.displayImageWithPlaceholder(getContext(), journeyHolder.coverView, imageUrl);

        // Listeners are set on every bind and capture this position's journey, so a recycled card
        // never acts on the journey it showed earlier.
        journeyHolder.bookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onJourneySelected(journey);
                }
            }
        });
        journeyHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳到行程详情
                Navigator.openJourney(getContext(), journey.id);
            }
        });
    }

    public void setListener(JourneySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the card's child views once so that binds only set their contents.
     */
    private final class JourneyHolder extends RecyclerView.ViewHolder {
        ImageView coverView;

        TextView nameView;

        TextView guideView;

        ProperRatingBar ratingBar;

        TextView commentCountView;

        TextView priceView;

        Button bookButton;

        public JourneyHolder(View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.iv_cover);
            nameView = itemView.findViewById(R.id.tv_name);
            guideView = itemView.findViewById(R.id.tv_guide_name);
            ratingBar = itemView.findViewById(R.id.star_view);
            commentCountView = itemView.findViewById(R.id.tv_comment_count);
            priceView = itemView.findViewById(R.id.tv_price);
            bookButton = itemView.findViewById(R.id.btn_book);
        }
    }

}
