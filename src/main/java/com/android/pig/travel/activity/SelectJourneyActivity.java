/*
 * Lists one guide's journeys and sends a tap either to consultation or to order creation.
 * subOnCreate reads mode flags from string extras, registers the callback with JourneyEngine and
 * requests journeys when the guide id is positive. The callback builds the rows and installs the
 * item-click listener. A RESULT_OK for request 192 finishes this screen, and a RetryEvent requests
 * the journeys again.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.pig.travel.R;
import com.android.pig.travel.engine.callback.JourneyCallback;
import com.android.pig.travel.engine.JourneyEngine;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.adapter.JourneySimpleInfoAdapter;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.constants.ErrorPageType;
import com.android.pig.travel.util.JourneyUtils;
import com.android.pig.travel.util.Router;
import com.android.pig.travel.monitor.event.RetryEvent;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Journey;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectJourneyActivity extends BaseActivity {

    @InjectView(R.id.list_view)
    ListView listView;

    /**
     * Both flags are parsed from string extras. When both are false, a tap opens a consultation
     * instead of an order.
     */
    private boolean isGuideCreateOrder = false;
    private boolean isUserCreateOrder = false;
    /**
     * Sent as "user_id" only in guide-create mode.
     */
    private long mUserId = 0;

    private JourneyEngine mEngine = new JourneyEngine();
    private JourneyCallback callback = new JourneyCallback() {
        @Override
        public void onReceiveJourney(int headType, final List<Journey> journeys, boolean isEnd) {
            disMissLoadingView();
            int count = 0;
            if (journeys.size() == 0) {
                showErrorPage(ErrorPageType.NO_JOURNEY);
            } else {
                // The header is added before the adapter is set.
                setHeadView(headType);
                CachedItemAdapter mAdapter = new CachedItemAdapter(mContext);
                List<ItemViewCreator> list = new ArrayList<>();
                count = JourneyUtils.getCount(journeys);
                for (int i = 0; i < count; i++) {
                    Journey Journey = journeys.get(i);
                    JourneySimpleInfoAdapter simpleInfoAdapter = new JourneySimpleInfoAdapter(Journey.name,
                            Journey.typeName + "\n" + Journey.address, Journey.imgUrl);
                    list.add(simpleInfoAdapter);
                }
                mAdapter.setItems(list);
                listView.setAdapter(mAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Journey journey;
                        if (isGuideCreateOrder) {
                            // In guide-create mode, the position is lowered by the number of
                            // header rows that setHeadView added to the list.
                            journey = JourneyUtils.getJourney(journeys, position - listView.getHeaderViewsCount());
                        } else {
                            journey = JourneyUtils.getJourney(journeys, position);
                        }
                        // A tap that resolves to no journey does nothing.
                        if (null != journey) {
                            if (!isGuideCreateOrder && !isUserCreateOrder) {//不是创建订单时，点击后直接进入咨询
                                toConsult(journey);
                            } else {
                                toCreateOrderActivity(journey);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onRequestFailed(int retCode, String msg) {
            disMissLoadingView();
            showErrorPage(retCode, msg);
        }

        @Override
        public void onPreRequest(Cmd cmdId, Message msg) {
            // The loading page covers the screen only for the first page of a journey-list
            // request, and later pages load without it.
            if (cmdId.equals(Cmd.GetJourneteList) && mEngine.getPageIndex() == 1) {
                showLoadingPage();
            }
        }
    };

    private void toConsult(Journey journey) {
        // Request code 192 makes onActivityResult finish this screen when the opened page returns
        // RESULT_OK.
        Router.open(mContext,
                        Router.build("create_consultation",
                                        new Pair<>("journey_no", journey.id)
                        )
                ,
                true,
                192);
    }

    private void toCreateOrderActivity(Journey journey) {
        // Both branches send the same ten pairs, including a fixed journey_dp of 0.3. Guide-create
        // mode also adds is_create_order and user_id.
        Router.open(this, isGuideCreateOrder ? Router.build("create_order_activity",
                        new Pair<>("journey_no", journey.id),
                        new Pair<>("journey_name", journey.name),
                        new Pair<>("journey_cover_img", journey.imgUrl),
                        new Pair<>("journey_dest_name", journey.address),
                        new Pair<>("guide_no", journey.guide.id),
                        new Pair<>("journey_type", journey.type),
                        new Pair<>("key_guide_name", journey.guide.name),
                        new Pair<>("key_guide_ava", journey.guide.avatar),
                        new Pair<>("unit_price", journey.price),
                        new Pair<>("journey_dp", 0.3),
                        new Pair<>("is_create_order", isGuideCreateOrder),
                        new Pair<>("user_id", mUserId)
                ) :
                        Router.build("create_order_activity",
                                        new Pair<>("journey_no", journey.id),
                                        new Pair<>("journey_name", journey.name),
                                        new Pair<>("journey_cover_img", journey.imgUrl),
                                        new Pair<>("journey_dest_name", journey.address),
                                        new Pair<>("guide_no", journey.guide.id),
                                        new Pair<>("journey_type", journey.type),
                                        new Pair<>("key_guide_name", journey.guide.name),
                                        new Pair<>("key_guide_ava", journey.guide.avatar),
                                        new Pair<>("unit_price", journey.price),
                                        new Pair<>("journey_dp", 0.3)
                        )
                        ,
                true,
                192);
    }

    @Override
    protected void subOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selectjourney);
        ButterKnife.inject(this);
        initParamFromIntent();
        int guideId = getGuideId();

        // The callback is registered before the request so that its onPreRequest and results are
        // received. A guide id of zero or less sends no request, so no loading page or list
        // appears.
        mEngine.register(callback);
        if (guideId > 0) {
            mEngine.requestJourneys(guideId);
        }
    }

    private void initParamFromIntent() {
        boolean isGuideCreate = false;
        long userId = 0l;
        boolean isUserCreate = false;
        // All three extras are read as strings. Boolean.valueOf gives true only for "true",
        // ignoring case, and Long.valueOf throws NumberFormatException on a non-numeric id such as
        // "abc" while "42" gives 42.
        String strIsGuideCreate = getIntent().getStringExtra("is_create_order");
        String strUserId = getIntent().getStringExtra("user_id");
        String strIsUserCreate = getIntent().getStringExtra("user_create_order");
        if (!TextUtils.isEmpty(strIsGuideCreate)) {
            isGuideCreate = Boolean.valueOf(strIsGuideCreate);
        }
        isGuideCreateOrder = isGuideCreate;
        if (!TextUtils.isEmpty(strUserId)) {
            userId = Long.valueOf(strUserId);
        }
        mUserId = userId;
        if (!TextUtils.isEmpty(strIsUserCreate)) {
            isUserCreate = Boolean.valueOf(strIsUserCreate);
        }
        isUserCreateOrder = isUserCreate;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the callback that subOnCreate registered.
        mEngine.unregister(callback);
    }

    /**
     * 设置listview headview
     */
    public void setHeadView(int headType) {
        // A header is added only in guide-create mode when headType is 1. Each such delivery adds
        // another header, and the click listener subtracts getHeaderViewsCount to keep positions
        // aligned.
        if (isGuideCreateOrder && headType == 1) {
            View headView = mInflater.inflate(R.layout.select_joueney_list_head_view, null);
            listView.addHeaderView(headView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the consultation and order routes use request code 192.
        if (resultCode == RESULT_OK && requestCode == 192) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 错误处理事件，重试
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void retry(RetryEvent event) {
        // EventBus's ASYNC mode runs this off the main thread and repeats the request for the same
        // guide id.
        mEngine.requestJourneys(getGuideId());
    }
}
