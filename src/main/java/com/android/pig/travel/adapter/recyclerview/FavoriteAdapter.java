/*
 * Shows a list of favorites in a RecyclerView; each Favorite's type selects a text-message row, a
 * journey row, or an empty view for any other type. Each row decodes its content from the
 * Favorite's data bytes at bind time. If decoding or display fails, the row falls back to blank
 * text and the default avatar. Click and long-click listeners are optional and are attached only
 * during binding, so a listener set later reaches a row only when that row is next bound.
 */
package com.android.pig.travel.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.SystemUtils;
import com.obririx.api.business.protobuf.Favorite;
import com.obririx.api.business.protobuf.FavoriteText;
import com.obririx.api.business.protobuf.FavoriteType;
import com.obririx.api.business.protobuf.Journey;

public final class FavoriteAdapter extends BaseListAdapter<Favorite> {

    private OnItemClickListener clickListener;

    private OnItemLongClickListener longClickListener;

    public FavoriteAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1, or any value that matches neither type, falls through to the empty holder.
        FavoriteType type = FavoriteType.fromValue(viewType);
        if (type == FavoriteType.FAVORITE_TYPE_TEXT) {
            View view = LayoutInflater.from(context).inflate(R.layout.favorite_message_view, parent, false);
            return new MessageHolder(view);
        } else if (type == FavoriteType.FAVORITE_TYPE_JOURNEY) {
            View view = LayoutInflater.from(context).inflate(R.layout.favorite_journey_view, parent, false);
            return new JourneyHolder(view);
        }
        return new EmptyHolder(new View(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            final Favorite favorite = getItems().get(position);
            // Empty holders match neither branch and receive only the click listeners.
            if (holder instanceof MessageHolder) {
                ((MessageHolder) holder).bindMessage(favorite);
            } else if (holder instanceof JourneyHolder) {
                ((JourneyHolder) holder).bindJourney(favorite);
            }

            // position and favorite are captured at bind time, so the listener reports the values
            // from the row's last bind.
            if (clickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickListener.onItemClick(position, favorite);
                    }
                });
            }

            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        longClickListener.onItemLongClick(position, favorite);
                        // Returning true consumes the long press so no click follows.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions give -1, which onCreateViewHolder turns into an empty row.
        if (position >= 0 && position < getItems().size()) {
            return getItems().get(position).type.getValue();
        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    private final class MessageHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView contentView;

        public MessageHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.favorite_avatar);
            nameView = itemView.findViewById(R.id.favorite_name);
            contentView = itemView.findViewById(R.id.favorite_message_text);
        }

        public void bindMessage(Favorite favorite) {
            try {
                // Any failure, including a missing user, lands in the catch, which resets the row
                // so a recycled view shows no stale content.
                FavoriteText favoriteText = FavoriteText.ADAPTER.decode(favorite.data);
                ImageUtils.displayImageWithTransform(context, avatarView, favoriteText.user.avatar, R.drawable.default_user_bg);
                nameView.setText(favoriteText.user.nickname);
                contentView.setText(favoriteText.content);
            } catch (Exception e) {
                e.printStackTrace();
                avatarView.setImageResource(R.drawable.default_user_bg);
                nameView.setText(null);
                contentView.setText(null);
            }
        }
    }

    private final class JourneyHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView guideNameView;
        ImageView coverView;
        TextView nameView;
        TextView descView;

        public JourneyHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.favorite_journey_avatar);
            guideNameView= itemView.findViewById(R.id.favorite_journey_guide_name);
            coverView = itemView.findViewById(R.id.favorite_journey_cover);
            nameView = itemView.findViewById(R.id.favorite_journey_name);
            descView = itemView.findViewById(R.id.favorite_journey_desc);
        }

        public void bindJourney(Favorite favorite) {
            try {
                Journey journey = Journey.ADAPTER.decode(favorite.data);
                ImageUtils.displayImageWithTransform(context, avatarView, journey.guide.avatar, R.drawable.default_user_bg);
                guideNameView.setText(journey.guide.name);
                // The thumbnail URL is requested at the journey cover size taken from the
                // dimension resources.
                String coverUrl = ImageUtils.buildThumbnailUrl(journey.imgUrl
                        , SystemUtils.getDimensionPixelSize(R.dimen.journey_thu_cover_img_width)
                        , SystemUtils.getDimensionPixelSize(R.dimen.journey_thu_cover_img_height));
                ImageUtils.displayImageWithPlaceholder(context, coverView, coverUrl);
                nameView.setText(journey.name);
                // When an address is present it goes on its own line above the type name; with no
                // address only the type name is shown.
                StringBuffer desc = new StringBuffer();
                if (!TextUtils.isEmpty(journey.address)) {
                    desc.append(journey.address);
                    desc.append("\n");
                }
                desc.append(journey.typeName);
                descView.setText(desc);
            } catch (Exception e) {
                // Clears every field, including the cover, so a recycled row keeps nothing from
                // its previous favorite.
                e.printStackTrace();
                avatarView.setImageResource(R.drawable.default_user_bg);
                guideNameView.setText(null);
                coverView.setImageDrawable(null);
                nameView.setText(null);
                descView.setText(null);
            }
        }
    }

    private final class EmptyHolder extends RecyclerView.ViewHolder {
        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the position and Favorite captured when the row was last bound.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Favorite favorite);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position, Favorite favorite);
    }
}
