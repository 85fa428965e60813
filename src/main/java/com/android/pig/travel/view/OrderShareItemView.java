/*
 * Displays one shared order as a card: name, description, address and price text plus a cover
 * thumbnail. Every constructor inflates the layout and looks up the views; bindData then fills
 * them from an OrderShareInfoDetail.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.util.ImageUtils;
import com.obririx.api.business.protobuf.OrderShareInfoDetail;

public class OrderShareItemView extends LinearLayout {

    private ImageView mCoverIv;
    private TextView mTitleTv;
    private TextView mDescTv;
    private TextView mAddressTv;
    private TextView mPriceTv;

    public OrderShareItemView(Context context) {
        super(context);
        initView(context);
    }

    public OrderShareItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderShareItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.item_order_share_layout, this);

        mCoverIv = findViewById(R.id.iv_item_order_share_cover);
        mTitleTv = findViewById(R.id.tv_item_order_share_title);
        mDescTv = findViewById(R.id.tv_item_order_share_description);
        mAddressTv = findViewById(R.id.tv_item_order_share_address);
        mPriceTv = findViewById(R.id.tv_item_order_share_price);
    }

    public final void bindData(OrderShareInfoDetail data) {
        // A null argument leaves the previously bound content in place.
        if (data == null) {
            return;
        }
        mTitleTv.setText(data.name);
        // The address row is hidden when the address is null or empty, so no blank row is left.
        mAddressTv.setVisibility(TextUtils.isEmpty(data.address) ? View.GONE : View.VISIBLE);
        mAddressTv.setText(data.address);
        mPriceTv.setText(data.priceStr);
        mDescTv.setText(data.orderShareInfo);

        // The thumbnail URL requests a square image whose side is the dimension resource's pixel
        // size, and the image is then shown through displayImageWithPlaceholder.
        int size = getContext().getResources().getDimensionPixelSize(R.dimen.item_order_share_image_size);
        String imageUrl = ImageUtils.buildThumbnailUrl(data.imgUrl, size, size);
        ImageUtils.displayImageWithPlaceholder(getContext(), mCoverIv, imageUrl);
    }
}
