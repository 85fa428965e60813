/*
 * Lets the user pick an airport and returns it to the caller. The airport comes either from the
 * list loaded for a chosen city or from a separate add screen. A city choice comes back through
 * onActivityResult, which stores cityId and queries that city's airports; the callback then fills
 * the list or clears it. An adapter tap and an added airport both end in finishWithAirport. It
 * echoes the section and item positions from the launching intent and packs cityId and the airport
 * id as JSON.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.AirportSelectAdapter;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.request.AirportListRequester;
import com.android.pig.travel.auth.callback.AirportListCallback;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.CommonListItem;
import com.obririx.api.business.protobuf.Airport;
import com.obririx.api.business.protobuf.AirportListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.squareup.wire.Message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectAirportActivity extends ToolbarActivity {

    /**
     * Read from the launching intent with a default of 0, and sent back unchanged in the result.
     */
    private int sectionPosition;
    private int itemPosition;
    private CommonListItem cityItem;
    private View airportLayout;
    private AirportSelectAdapter adapter;
    /**
     * Zero until a city is picked; set in onActivityResult and read by the add-airport click and
     * by buildResultJson.
     */
    long cityId;

    private AirportListRequester airportLoader = new AirportListRequester();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_select_airport;
    }

    private AirportListCallback callback = new AirportListCallback() {
        @Override
        public void onAirportListLoaded(AirportListResponse response) {
            hideLoadingDialog();
            // The airport area is shown once any list response arrives, even an empty one.
            airportLayout.setVisibility(View.VISIBLE);

            // An empty list shows a toast and clears any rows left from a previously chosen city.
            if (ListUtils.isListEmpty(response.airports)) {
                ToastUtils.showAppToast("当前城市没有机场数据");
                adapter.clear();
            } else {
                adapter.replaceAll(response.airports);
            }
        }

        @Override
        public void onRequestStart(Cmd cmd, Message request) {
            showLoadingDialog();
        }

        @Override
        public void onError(int error, String msg) {
            hideLoadingDialog();
            ToastUtils.showAppToast(msg);
            // Errors also clear the list, so no airports of an earlier city remain after a failed
            // query.
            adapter.clear();
        }
    };

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registered before any query can start, and removed in onDestroy.
        airportLoader.addListener(callback);

        sectionPosition = getIntent().getIntExtra("section_position", 0);
        itemPosition = getIntent().getIntExtra("item_position", 0);

        cityItem = findViewById(R.id.item_select_city);
        airportLayout = findViewById(R.id.airport_display_layout);

        RecyclerView recyclerView = findViewById(R.id.airport_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomDividerDecoration());

        adapter = new AirportSelectAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ReturnSelectedAirportListener(this));

        findViewById(R.id.btn_add_airport).setOnClickListener(new AddAirportClickListener(this));

        cityItem.setOnClickListener(new SelectCityClickListener(this));
    }

    @Override
    protected void onDestroy() {
        airportLoader.removeListener(callback);
        super.onDestroy();
    }

    /**
     * Packs the chosen city and airport ids: for example, cityId 12 and airport id 34 give an
     * object with cityId 12 and id 34. If put throws JSONException, the result is an empty string.
     */
    private String buildResultJson(Airport airport) {
        JSONObject json = new JSONObject();
        try {
            json.put("cityId", cityId);
            json.put("id", airport.id);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Shared exit for a list tap and for an airport returned by the add screen. The result carries
     * the JSON ids as "value" and the airport's nameCn as "text".
     */
    void finishWithAirport(Airport airport) {
        String id = buildResultJson(airport);
        String name = airport.nameCn;

        Intent intent = new Intent();
        intent.putExtra("section_position", sectionPosition);
        intent.putExtra("item_position", itemPosition);
        intent.putExtra("value", id);
        intent.putExtra("text", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results skip both cases but still reach super.
        if (resultCode == RESULT_OK) {
            if (requestCode == 235) {
                // Request code 235 is handled as a city pick: the extra is read as a Destination,
                // and its name is shown in the city row.
                Destination dest = (Destination) data.getSerializableExtra("value");
                cityId = dest.id;
                cityItem.setContent(dest.nameCn);
                // Only a positive id queries airports; otherwise a toast is shown and the list is
                // left as it was.
                if (cityId > 0) {
                    airportLoader.queryAirportList(cityId);
                } else {
                    ToastUtils.showAppToast("请先选择机场所在城市");
                }
            } else if (requestCode == 236) {
                Airport airport = (Airport) data.getSerializableExtra("value");
                finishWithAirport(airport);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    static final class ReturnSelectedAirportListener implements AirportSelectAdapter.AirportSelectListener {
        final SelectAirportActivity activity;

        ReturnSelectedAirportListener(SelectAirportActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onAirportSelected(Airport airport) {
            activity.finishWithAirport(airport);
        }
    }

    static class AddAirportClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart onClickStaticPart;
        final SelectAirportActivity activity;

        // Join point metadata for the click-tracking aspect
        static {
            Factory factory = new Factory("SelectAirportActivity.java", AddAirportClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.SelectAirportActivity$AddAirportClickListener", "android.view.View", "view", "", "void"), 114);
        }

        AddAirportClickListener(SelectAirportActivity activity) {
            this.activity = activity;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
            try {
                Intent intent = new Intent(this.activity, AddAirportActivity.class);
                // Passes the current cityId, which is 0 if no city has been picked yet.
                intent.putExtra("value", this.activity.cityId);
                this.activity.startActivityForResult(intent, 236);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
            }
        }
    }

    static class SelectCityClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart onClickStaticPart;
        final SelectAirportActivity activity;

        // Join point metadata for the click-tracking aspect
        static {
            Factory factory = new Factory("SelectAirportActivity.java", SelectCityClickListener.class);
            onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.SelectAirportActivity$SelectCityClickListener", "android.view.View", "view", "", "void"), 120);
        }

        SelectCityClickListener(SelectAirportActivity activity) {
            this.activity = activity;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, view);
            try {
                Navigator.openCitySelector(this.activity, true);
            } finally {
                // The aspect is notified in finally, so the click is tracked even if opening the
                // selector throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(jp);
            }
        }
    }
}
