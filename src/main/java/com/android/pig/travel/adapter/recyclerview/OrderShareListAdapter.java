/*
 * Shows shared orders as rows with a cover, a title, an optional address, a price and a
 * description. Each bind loads a square cover sized from a dimension resource. Tapping a row opens
 * a link built from the fixed route "shareOrder", with the item's order number as the "order_no"
 * parameter.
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
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.obririx.api.business.protobuf.OrderShareInfoItem;

public final class OrderShareListAdapter extends BaseListAdapter<OrderShareInfoItem> {
    public OrderShareListAdapter(final Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderShareViewHolder(
                LayoutInflater.from(getContext()).inflate(R.layout.item_order_share_layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder or a null item ends the bind early and leaves the row as it was.
        if (holder != null) {
            final OrderShareInfoItem shareInfoItem = getItem(position);
            if (shareInfoItem == null) {
                return;
            }

            OrderShareViewHolder shareViewHolder = (OrderShareViewHolder) holder;
            shareViewHolder.title.setText(shareInfoItem.name);
            // The address view is hidden when the text is null or empty; the text is still set, so
            // the view is always refreshed for the current item.
            shareViewHolder.address.setVisibility(TextUtils.isEmpty(shareInfoItem.address) ? View.GONE : View.VISIBLE);
            shareViewHolder.address.setText(shareInfoItem.address);
            shareViewHolder.price.setText(shareInfoItem.priceStr);
            shareViewHolder.description.setText(shareInfoItem.orderShareInfo);
            // The size is read from resources in pixels, so the thumbnail request matches the
            // view's on-screen size at any density.
            int imgSize = getContext().getResources().getDimensionPixelSize(R.dimen.item_order_share_image_size);
            String url = ImageUtils.buildThumbnailUrl(shareInfoItem.imgUrl, imgSize, imgSize);
            ImageUtils.displayImageWithPlaceholder(getContext(), shareViewHolder.cover, url);

            // A new handler on each bind captures this row's item, so a reused holder opens the
            // order it now shows.
            shareViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is built at tap time from the captured order number, passed to
                    // RouterUtils.buildUrl as a single key/value pair after the route name.
                    RouterUtils.openUrl(
                            getContext(),
                            RouterUtils.buildUrl("shareOrder", new Pair[]{new Pair<>("order_no", shareInfoItem.orderNo)})
                    );
                }
            });
        }
    }

    private final class OrderShareViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;
        TextView title;
        TextView description;
        TextView address;
        TextView price;

        public OrderShareViewHolder(View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.iv_item_order_share_cover);
            title = itemView.findViewById(R.id.tv_item_order_share_title);
            description = itemView.findViewById(R.id.tv_item_order_share_description);
            address = itemView.findViewById(R.id.tv_item_order_share_address);
            price = itemView.findViewById(R.id.tv_item_order_share_price);
        }
    }
}
