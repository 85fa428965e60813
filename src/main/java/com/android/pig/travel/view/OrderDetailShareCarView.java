/*
 * Vertical section inflated from a layout, with a title, an optional arrow, a tappable choose row
 * and a list of users. Callers configure it entirely through the setters. setUsers builds a new
 * adapter on each call and hides the whole list area when there are no users.
 */
package com.android.pig.travel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.listview.UserListAdapter;
import com.obririx.api.business.protobuf.User;

import java.util.List;

public class OrderDetailShareCarView extends LinearLayout {

    private ListViewForScrollView userListView;
    private TextView titleView;
    private View listLayout;
    private ImageView arrowImage;
    private View chooseLayout;

    public OrderDetailShareCarView(Context context) {
        super(context);
        initView(context);
    }

    public OrderDetailShareCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderDetailShareCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflates into this view so that the lookups below can find the child ids.
        inflate(context, R.layout.layout_order_detail_share_item, this);

        chooseLayout = findViewById(R.id.order_detail_share_choose_layout);
        userListView = findViewById(R.id.user_list_view);
        titleView = findViewById(R.id.tv_operation_title);
        listLayout = findViewById(R.id.list_layout);
        arrowImage = findViewById(R.id.iv_arrow);
    }

    /**
     * Null and an empty list both hide listLayout. Otherwise a fresh UserListAdapter replaces
     * whatever the list showed before.
     */
    public final void setUsers(List<User> users) {
        if (users != null && users.size() > 0) {
            listLayout.setVisibility(VISIBLE);
            UserListAdapter adapter = new UserListAdapter(getContext(), users);
            userListView.setAdapter(adapter);
        } else {
            listLayout.setVisibility(GONE);
        }
    }

    public final void setArrowVisible(boolean show) {
        arrowImage.setVisibility(show ? VISIBLE : GONE);
    }

    public final void setChooseVisible(boolean visible) {
        chooseLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The listener is on the choose row only, so hiding that row with setChooseVisible(false) also
     * removes the tap target.
     */
    public final void setChooseClickListener(View.OnClickListener listener) {
        chooseLayout.setOnClickListener(listener);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }
}
