package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.CityAdapter;
import com.android.pig.travel.module.DestinationListExtra;
import com.android.pig.travel.util.ListUtils;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.obririx.api.business.protobuf.Destination;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑行程的目的地城市列表
 */
public class ScheduleCityActivity extends ToolbarActivity {
    /**
     * adapter shows the rows and destinations is the list this screen hands back, so every add or
     * delete must touch both to keep them in step.
     */
    CityAdapter adapter;
    List<Destination> destinations = new ArrayList<>();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_schedule_city;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        BottomDividerDecoration decoration = new BottomDividerDecoration();
        recyclerView.addItemDecoration(decoration);
        adapter = new CityAdapter(this);
        // A long press on a city row opens a dialog whose only option deletes that row.
        adapter.setListener(new ScheduleCityActivity$1(this));
        //包装适配器，添加"添加城市"的FooterView
        LoadMoreAdapter wrapper = new LoadMoreAdapter(adapter);
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_service_area_footer, recyclerView, false);
        Button button = (Button) footer.findViewById(R.id.btn_add);
        button.setText("添加城市");
        button.setOnClickListener(new ScheduleCityActivity$2(this));
        wrapper.addFooterView(footer);
        // The wrapper is set on the view, not adapter, so the add-city footer shows below the city
        // rows.
        recyclerView.setAdapter(wrapper);
        //提交已选城市
        findViewById(R.id.btn_summit).setOnClickListener(new ScheduleCityActivity$3(this));

        //获得传递过来的目的地列表
        DestinationListExtra list2 = (DestinationListExtra) getIntent().getSerializableExtra("value");
        // With no extra or an empty list the screen starts with no cities.
        if (list2 != null && !ListUtils.isListEmpty(list2.getDestinations())) {
            // The cities are copied into this screen's own list, so later adds and deletes do not
            // change the list inside the extra.
            destinations.addAll(list2.getDestinations());
            adapter.replaceAll(destinations);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 235 is handled here; the picked city comes
        // back under "value".
        if (resultCode == RESULT_OK && requestCode == 235) {
            Destination destination = (Destination) data.getSerializableExtra("value");
            if (destination != null) {
                // Cities are matched by id, so picking one already listed adds nothing. With ids
                // [3, 8] listed, picking 8 changes nothing and picking 5 appends a third row.
                boolean isSameCity = false;
                if (destinations.size() != 0) {
                    for (Destination mDestination : destinations) {
                        if (mDestination.id.equals(destination.id)) {
                            isSameCity = true;
                            break;
                        }
                    }
                }
                if (!isSameCity) {
                    destinations.add(destination);
                    adapter.add(destination);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
