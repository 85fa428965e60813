/*
 * Renders destination guides as list rows. Each row shows a fixed-size cover image, nickname,
 * address, an optional star rating, comment and journey counts, intro text and a wrapping set of
 * tags. onBindViewHolder hands each item to its holder's bind. bind hides each optional part whose
 * value is null or empty, and makes a tap open the guide.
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
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.view.ratingbar.ProperRatingBar;
import com.colin.library.flowlayout.FlowLayout;
import com.colin.library.flowlayout.TagFlowLayout;
import com.obririx.api.business.protobuf.DestinationGuide;

public final class GuideListAdapter extends BaseListAdapter<DestinationGuide> {

    public GuideListAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_guide_list_item, parent, false);
        return new GuideHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuideHolder vh = (GuideHolder) holder;
        vh.bind(getItem(position));
    }

    private final class GuideHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView nameView;
        TextView addressView;
        ProperRatingBar ratingBar;
        TextView commentCountView;
        TextView journeyCountView;
        TextView introView;
        TagFlowLayout tagLayout;
        /**
         * Pixel size read once per holder from a dimension resource, used as both width and height
         * when loading the cover.
         */
        int imageSize;

        public GuideHolder(View root) {
            super(root);

            coverView = root.findViewById(R.id.iv_cover);
            nameView = root.findViewById(R.id.tv_name);
            addressView = root.findViewById(R.id.tv_address);
            ratingBar = root.findViewById(R.id.rating_bar);
            commentCountView = root.findViewById(R.id.tv_comment_count);
            journeyCountView = root.findViewById(R.id.tv_journey_count);
            introView = root.findViewById(R.id.tv_intro);
            tagLayout = root.findViewById(R.id.tag_container);
            imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.guide_list_item_image_size);
        }

        public final void bind(final DestinationGuide guide) {
            // A null guide returns before anything is set, so the recycled holder keeps whatever
            // it showed last.
            if (guide == null) {
                return;
            }

            ImageUtils.displayImageWithSize(getContext(), coverView, guide.imgUrl, imageSize, imageSize);
            nameView.setText(guide.nickname);
            addressView.setText(guide.address);
            if (guide.commentStar != null) {
                ratingBar.setVisibility(View.VISIBLE);
                // The rating is rounded to whole stars, so 4.5 shows 5 and 4.49 shows 4.
                ratingBar.setRating((int) Math.round(guide.commentStar));
            } else {
                ratingBar.setVisibility(View.GONE);
            }

            if (guide.commentCount != null) {
                // The count is formatted into the comment_count_num string resource; a null count
                // hides the view instead.
                commentCountView.setText(getContext().getResources().getString(R.string.comment_count_num,
                        guide.commentCount));
                commentCountView.setVisibility(View.VISIBLE);
            } else {
                commentCountView.setVisibility(View.GONE);
            }
            if (guide.journeyCount != null) {
                journeyCountView.setVisibility(View.VISIBLE);
                journeyCountView.setText(getContext().getResources().getString(R.string.label_journey_count,
                        guide.journeyCount));
            } else {
                journeyCountView.setVisibility(View.GONE);
            }
            introView.setText(guide.intro);

            if (guide.tags != null && guide.tags.size() > 0) {
                tagLayout.setVisibility(View.VISIBLE);
                // A new TagAdapter is built on every bind. Each tag item is cast to String and
                // inflated with the outer adapter's context.
                tagLayout.setAdapter(new com.colin.library.flowlayout.TagAdapter(guide.tags) {
                    @Override
                    public final View getView(FlowLayout parent, Object item) {
                        String tag = (String) item;
                        TextView tv = (TextView) LayoutInflater.from(GuideListAdapter.this.context)
                                .inflate(R.layout.tag_text_view, parent, false);
                        tv.setText(tag);
                        return tv;
                    }
                });
            } else {
                tagLayout.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Replaces any listener from an earlier bind and unboxes the guide id to open
                    // its page.
                    Navigator.openGuide(getContext(), guide.id.longValue());
                }
            });
        }
    }
}
