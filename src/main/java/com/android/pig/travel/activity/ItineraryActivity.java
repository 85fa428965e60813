/*
 * Shows the itinerary for an order. On creation the activity binds its views, registers itself as
 * a callback with the shared RequestManager and requests the itinerary for getOrderNo(). The
 * manager reports back through onPreRequest, onRequestSucc and onRequestFailed. Each of these
 * moves its work onto the UI thread to show or dismiss the loading view. On success, the
 * itinerary's basic info, scheduling and notes become item lists for three CachedItemAdapters, and
 * the journey fields fill the cover view, whose click opens the journey screen through Router. The
 * activity unregisters from the manager in onDestroy.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.pig.travel.R;
import com.android.pig.travel.engine.callback.RequestCallback;
import com.android.pig.travel.engine.RequestManager;
import com.android.pig.travel.adapter.InfoItem;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.JourneyExtrainViewCreator;
import com.android.pig.travel.util.Router;
import com.android.pig.travel.view.JourneyCoverView;
import com.android.pig.travel.view.TextInfoViewAdapter;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Itinerary;
import com.obririx.api.business.protobuf.ItineraryRequest;
import com.obririx.api.business.protobuf.JourneyBasicInfo;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class ItineraryActivity extends BaseActivity implements RequestCallback {

    @InjectView(R.id.base_info_view)
    ListView baseInfoView;
    @InjectView(R.id.journey_info_view)
    ListView journeyInfoView;
    @InjectView(R.id.notice_info_view)
    ListView noticeInfoView;
    @InjectView(R.id.journey_cover_v)
    JourneyCoverView journeyCoverView;


    /**
     * Each list view has its own adapter. Every response replaces the adapter's items through
     * setItems.
     */
    CachedItemAdapter baseInfoAdapter;
    CachedItemAdapter journeyInfoAdapter;
    CachedItemAdapter noticeInfoAdapter;

    @Override
    protected void subOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_itinerary);
        // This must run after setContentView so that the injected ids are found in the inflated
        // layout.
        ButterKnife.inject(this);
        RequestManager.getInstance().register(this);
        RequestManager.getInstance().requestItinerary(getOrderNo());
        baseInfoAdapter = new CachedItemAdapter(this);
        journeyInfoAdapter = new CachedItemAdapter(this);
        noticeInfoAdapter = new CachedItemAdapter(this);
        baseInfoView.setAdapter(baseInfoAdapter);
        journeyInfoView.setAdapter(journeyInfoAdapter);
        noticeInfoView.setAdapter(noticeInfoAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the manager's callbacks, so later responses no longer reach
        // it.
        RequestManager.getInstance().unregister(this);
    }

    @Override
    public void onRequestSucc(ItineraryRequest request, final Itinerary itinerary) {
        // The list and view updates are posted with runOnUiThread so that they run on the UI
        // thread whichever thread delivers the response.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disMissLoadingView();
                List<InfoItem> baseInfoList = new ArrayList<>();
                List<InfoItem> jourenyInfoList = new ArrayList<>();
                List<InfoItem> noticeInfoList = new ArrayList<>();


                // Each basic-info entry becomes a text row built from its property name and value.
                // An empty basicInfo list gives the base list view no rows.
                int len = itinerary.basicInfo.size();
                for (int i = 0; i < len; i++) {
                    JourneyBasicInfo journeyBasicInfo = itinerary.basicInfo.get(i);
                    baseInfoList.add(new TextInfoViewAdapter(journeyBasicInfo.propertyName, journeyBasicInfo.propertyValue));
                }

                len = itinerary.scheduling.size();
                for (int i = 0; i < len; i++) {
                    // Scheduling entries and notes entries are both wrapped in
                    // JourneyExtrainViewCreator, so both lists use the same item type.
                    jourenyInfoList.add(new JourneyExtrainViewCreator(itinerary.scheduling.get(i)));
                }

                len = itinerary.notes.size();
                for (int i = 0; i < len; i++) {
                    noticeInfoList.add(new JourneyExtrainViewCreator(itinerary.notes.get(i)));
                }
                baseInfoAdapter.setItems(baseInfoList);
                journeyInfoAdapter.setItems(jourenyInfoList);
                noticeInfoAdapter.setItems(noticeInfoList);
                // The cover view shows the journey's name, image URL and address as they come in
                // the response.
                journeyCoverView.setName(itinerary.journey.name);
                journeyCoverView.setCoverImage(itinerary.journey.imgUrl);
                journeyCoverView.setAddress(itinerary.journey.address);
                journeyCoverView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds a "journey" route that carries the journey id as journey_no and
                        // its name as journey_name, then opens that route from this activity.
                        Router.open(ItineraryActivity.this, Router.buildUrl("journey", new Pair<String, String>("journey_no", itinerary.journey.id), new Pair<String, String>("journey_name", itinerary.journey.name)));
                    }
                });
            }
        });

    }

    @Override
    public void onPreRequest(Cmd cmd, Message msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading page is shown before a request goes out, and both the success and
                // failure paths dismiss it.
                showLoadingPage();
            }
        });
    }

    @Override
    public void onRequestFailed(int code, String reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On failure the code only hides the loading view. It does not use the code or the
                // reason it receives.
                disMissLoadingView();
            }
        });
    }
}
