/*
 * Binds one row of an order list from a single Order. The row shows the departure time as title, a
 * state label, the journey thumbnail and name, a multi-line detail text and the total price. The
 * detail's last line depends on who is viewing: the traveler's contact if the signed-in user is
 * the journey's guide, otherwise the guide's name. Tapping the row opens the order route with the
 * order number as its parameter.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.StringUtils;
import com.android.pig.travel.util.SystemUtils;
import com.obririx.api.business.protobuf.Order;
import com.obririx.api.business.protobuf.OrderState;

public final class OrderListAdapterViewCreator extends ItemViewCreator {

    /**
     * These view fields are reassigned from the collected map on every bindView, so they hold the
     * views of the most recent bind only.
     */
    TextView titleView;

    TextView stateView;

    ImageView imageView;

    TextView nameView;

    TextView destNameView;

    private Order order;
    /**
     * Copied at construction so the click listener reads a plain string rather than the order.
     */
    private String orderNo;
    public OrderListAdapterViewCreator(Order order) {
        super();
        this.order = order;
        orderNo = order.orderNo;
    }

    @Override
    public View createView(Context context, LayoutInflater layoutInflater, ViewGroup parent) {
        return layoutInflater.inflate(R.layout.adapter_order_list, parent, false);
    }

    @Override
    public SparseArray<View> collectViews(final View parent) {
        // The ids stored here are the same keys bindView reads back, so a new child view has to be
        // added in both places.
        SparseArray<View> childrenViews = new SparseArray<>();
        childrenViews.put(R.id.order_title, parent.findViewById(R.id.order_title));
        childrenViews.put(R.id.order_state, parent.findViewById(R.id.order_state));
        childrenViews.put(R.id.journey_img, parent.findViewById(R.id.journey_img));
        childrenViews.put(R.id.journey_name_view, parent.findViewById(R.id.journey_name_view));
        childrenViews.put(R.id.journey_dest_name, parent.findViewById(R.id.journey_dest_name));
        childrenViews.put(R.id.tv_price, parent.findViewById(R.id.tv_price));
        return childrenViews;
    }

    @Override
    public void bindView(Context context, View parent, SparseArray<View> views) {
        titleView = (TextView) views.get(R.id.order_title);
        stateView = (TextView) views.get(R.id.order_state);
        imageView = (ImageView) views.get(R.id.journey_img);
        nameView = (TextView) views.get(R.id.journey_name_view);
        destNameView = (TextView) views.get(R.id.journey_dest_name);
        titleView.setText(context.getString(R.string.journey_start_time, order.departureTime));
        stateView.setText(orderStateText(order));
        // Width and height come from the same dimension, so the requested thumbnail is square.
        int imageWidthPx = SystemUtils.getDimensionPixelSize(R.dimen.image_middle_size);
        int imageHeightPx = SystemUtils.getDimensionPixelSize(R.dimen.image_middle_size);
        // Without a journey, the image and name views are not touched and keep whatever they
        // showed before.
        if (order.journey != null) {
            ImageUtils.displayImage(imageView, ImageUtils.buildThumbnailUrl(order.journey.imgUrl, imageWidthPx, imageHeightPx));
            nameView.setText(order.journey.name);
        }

        // The base detail is the creation date, formatted with DateUtils.ISO_DATE_FORMAT, followed
        // by a head-count line. It is used as is when there is no journey or no guide.
        String detail = context.getResources().getString(R.string.order_create_time, DateUtils.formatDate(order.createTime.longValue(), DateUtils.ISO_DATE_FORMAT.get())) + "\n人数：" + order.number;
        if (order.journey != null && order.journey.guide != null) {
            // Compares the guide id with the session user. For example, guide id 42 with session
            // user 42 adds the linkman line; any other user id adds the guide's name instead.
            if (order.journey.guide.id.longValue() == UserSession.getInstance().getUserId()) {
                detail = context.getResources().getString(R.string.order_create_time, DateUtils.formatDate(order.createTime.longValue(), DateUtils.ISO_DATE_FORMAT.get())) + "\n人数：" + order.number + "\n游客：" + order.linkman;
            } else {
                detail = context.getResources().getString(R.string.order_create_time, DateUtils.formatDate(order.createTime.longValue(), DateUtils.ISO_DATE_FORMAT.get())) + "\n人数：" + order.number + "\n达人：" + order.journey.guide.name;
            }
        }
        destNameView.setText(detail);
        ((TextView) views.get(R.id.tv_price)).setText(context.getString(R.string.price_desc, StringUtils.formatFloat(order.totalPrice.floatValue())));
        // Replaced on every bind; it routes by the stored orderNo.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openRoute(context, RouterUtils.buildRouteUrl("order", new Pair[]{new Pair("order_no", orderNo)}));
            }
        });
    }

    /**
     * Maps the order state to a fixed label, and returns an empty string for a null order, a null
     * state, or a state no branch matches. FINISH is split on isComment: true gives the first
     * FINISH label, and false falls through to the later FINISH branch. Because the checks run in
     * this order, each FINISH order matches exactly one of the two.
     */
    private static String orderStateText(Order order) {
        if (order == null || order.orderState == null) {
            return "";
        }
        OrderState orderState = order.orderState;
        if (orderState.equals(OrderState.CONFIRMING)) {
            return "待确认";
        } else if (orderState.equals(OrderState.PAYING)) {
            return "待付款";
        } else if (orderState.equals(OrderState.SUBCRIBED)) {
            return "已预订";
        } else if (orderState.equals(OrderState.TRAVELING)) {
            return "旅行中";
        } else if (orderState.equals(OrderState.FINISH) && order.isComment.booleanValue()) {
            return "已完成";
        } else if (orderState.equals(OrderState.CANCEL)) {
            return "已取消";
        } else if (orderState.equals(OrderState.REFUND)) {
            return "已退款";
        } else if (orderState.equals(OrderState.UNSUBCRIBING)) {
            return "退订中";
        } else if (orderState.equals(OrderState.REFUNDING)) {
            return "退款中";
        } else if (orderState.equals(OrderState.PAYTIMEOUT)) {
            return "已失效";
        } else if (orderState.equals(OrderState.FINISH) && !order.isComment.booleanValue()) {
            return "待评价";
        }
        return "";
    }
}
