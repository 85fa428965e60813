/*
 * Binds image-and-text intro entries into list rows, each showing the entry's text and a square
 * thumbnail of its image. Each holder inflates one row view. Each bind fills the row from the item
 * at that position and attaches click and long-click handlers that pass the item and its position
 * to an optional listener. The listener can be set or replaced at any time, because the handlers
 * read the field only when a press happens.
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
import com.obririx.api.business.protobuf.JourneyImageTextIntro;

public final class JourneyImageTextAdapter extends BaseListAdapter<JourneyImageTextIntro> {
    /**
     * Optional receiver of row presses; while it is null, taps do nothing and long presses are not
     * consumed.
     */
    private JourneyImageTextListener listener;

    public JourneyImageTextAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .item_journey_image_text, parent, false);
        return new ImageTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null holder returns before any item lookup, so nothing is bound.
        if (holder == null) {
            return;
        }
        ImageTextViewHolder viewHolder = (ImageTextViewHolder) holder;
        final JourneyImageTextIntro intro = getItem(position);
        viewHolder.textView.setText(intro.text);
        // The thumbnail is requested at the holder's square size in pixels, so its width and
        // height both equal imageSize.
        String thumbnail = ImageUtils.buildThumbnailUrl(intro.image.url, viewHolder.imageSize,
                viewHolder.imageSize);
        ImageUtils.displayImageWithPlaceholder(getContext(), viewHolder.imageView, thumbnail);

        // Handlers are set again on every bind, which replaces those left from the item this
        // recycled view showed before.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(intro, position);
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    listener.onItemLongClick(intro, position);
                    return true;
                }
                // With no listener the long press is left unconsumed.
                return false;
            }
        });
    }

    public void setListener(JourneyImageTextListener listener) {
        this.listener = listener;
    }

    private final class ImageTextViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        /**
         * Side length in pixels of the square thumbnail, read once from a dimension resource when
         * the holder is created.
         */
        int imageSize;

        public ImageTextViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            textView = itemView.findViewById(R.id.tv_text);
            imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.image_small_size);
        }
    }

    /**
     * Callbacks for row presses; each gets the item and the position it had when the row was
     * bound.
     */
    public interface JourneyImageTextListener {

        void onItemClick(JourneyImageTextIntro intro, int position);

        void onItemLongClick(JourneyImageTextIntro intro, int position);
    }
}
