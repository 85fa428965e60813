/*
 * Lets the user edit the destination cities of a schedule and send the list back to the screen
 * that opened it. initViews reads a DestinationListExtra from the intent under "value" and copies
 * it into destinations. It shows the list through a CityAdapter wrapped in a LoadMoreAdapter whose
 * footer button opens the city selector. A city returned with request code 235 is appended unless
 * one with the same id is already listed, and long-pressing a row offers to delete it by position.
 * Every handler updates destinations and the adapter together, and submit returns destinations
 * only when it is non-empty.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.CityAdapter;
import com.android.pig.travel.module.DestinationListExtra;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.view.dialog.OperationDialog;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.obririx.api.business.protobuf.Destination;
import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑行程的目的地城市列表
 */
public class ScheduleCityActivity extends ToolbarActivity {
    /**
     * Mirrors destinations for display; each change is made to the list first and then pushed here
     * with add or replaceAll.
     */
    CityAdapter adapter;
    /**
     * The list handed back on submit, so it is the one to keep correct; the adapter only displays
     * it.
     */
    List<Destination> destinations = new ArrayList<>();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_schedule_city;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        BottomDividerDecoration decoration = new BottomDividerDecoration();
        recyclerView.addItemDecoration(decoration);
        adapter = new CityAdapter(this);
        adapter.setListener(new CityRowLongClickListener(this));
        //包装适配器，添加"添加城市"的FooterView
        LoadMoreAdapter wrapper = new LoadMoreAdapter(adapter);
        // Inflated with the RecyclerView as parent but not attached (false), so it gets
        // RecyclerView layout params while the wrapper decides where the footer is placed.
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_service_area_footer, recyclerView, false);
        Button button = footer.findViewById(R.id.btn_add);
        button.setText("添加城市");
        button.setOnClickListener(new AddCityClickListener(this));
        wrapper.addFooterView(footer);
        // The RecyclerView holds the wrapper, not the CityAdapter; data changes still go through
        // adapter, and the footer stays after the last city.
        recyclerView.setAdapter(wrapper);
        //提交已选城市
        findViewById(R.id.btn_summit).setOnClickListener(new SubmitCitiesClickListener(this));

        //获得传递过来的目的地列表
        DestinationListExtra destinationList = (DestinationListExtra) getIntent().getSerializableExtra("value");
        // A missing extra or an empty list leaves the screen empty, and submit does nothing until
        // a city is added.
        if (destinationList != null && !ListUtils.isListEmpty(destinationList.getDestinations())) {
            destinations.addAll(destinationList.getDestinations());
            adapter.replaceAll(destinations);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with request code 235 is handled here; every result still reaches
        // super afterwards.
        if (resultCode == RESULT_OK && requestCode == 235) {
            // data is read without a null check, so an OK result for this code must carry an
            // intent.
            Destination destination = (Destination) data.getSerializableExtra("value");
            if (destination != null) {
                boolean isSameCity = false;
                if (destinations.size() != 0) {
                    for (Destination mDestination : destinations) {
                        // Duplicates are matched by id with equals; with cities of ids 3 and 7
                        // listed, a returned city of id 7 sets isSameCity and nothing is added.
                        if (mDestination.id.equals(destination.id)) {
                            isSameCity = true;
                            break;
                        }
                    }
                }
                if (!isSameCity) {
                    // Appended to the list and to the adapter one by one, so both stay in the same
                    // order without a full redraw.
                    destinations.add(destination);
                    adapter.add(destination);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Long-press handler for a city row: opens a one-item dialog whose click removes the city at
     * the row position captured here.
     */
    static final class CityRowLongClickListener implements CityAdapter.OnCityLongClickListener {
        final ScheduleCityActivity activity;

        CityRowLongClickListener(ScheduleCityActivity scheduleCityActivity) {
            this.activity = scheduleCityActivity;
        }

        @Override
        public final void onCityLongClick(int pos) {
            // 弹出删除该城市的选项
            OperationDialog.Builder builder = new OperationDialog.Builder();
            builder.setContext(this.activity.context);
            builder.setItemClickListener(new DeleteCityClickListener(this.activity, pos));
            // The dialog has only one option, so any item click in it runs
            // DeleteCityClickListener.
            builder.create(new String[]{"删除"}).show();
        }
    }

    static class AddCityClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart ajc$tjp_0;
        final ScheduleCityActivity activity;

        AddCityClickListener(ScheduleCityActivity scheduleCityActivity) {
            this.activity = scheduleCityActivity;
        }

        @Override
        public void onClick(View view) {
            // The join point is built before the handler body, and the finally block passes it to
            // the click-tracking aspect even if the body throws.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                Navigator.openCitySelector(this.activity, false);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static {
            Factory factory = new Factory("ScheduleCityActivity.java", AddCityClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ScheduleCityActivity$AddCityClickListener", "android.view.View", "view", "", "void"), 69);
        }
    }

    static class SubmitCitiesClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart ajc$tjp_0;
        final ScheduleCityActivity activity;

        SubmitCitiesClickListener(ScheduleCityActivity scheduleCityActivity) {
            this.activity = scheduleCityActivity;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                // With an empty list the click does nothing and the screen stays open, so an empty
                // list is never returned.
                if (this.activity.destinations.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("value", new DestinationListExtra(this.activity.destinations));
                    // The list goes back under "value", the same key this screen reads its input
                    // from.
                    this.activity.setResult(RESULT_OK, intent);
                    this.activity.finish();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        static {
            Factory factory = new Factory("ScheduleCityActivity.java", SubmitCitiesClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ScheduleCityActivity$SubmitCitiesClickListener", "android.view.View", "view", "", "void"), 78);
        }
    }

    /**
     * Runs when the delete option is picked; holds the row position passed in from the long-press.
     */
    static class DeleteCityClickListener implements AdapterView.OnItemClickListener {
        private static final JoinPoint.StaticPart ajc$tjp_0;
        final ScheduleCityActivity activity;
        final int position;

        DeleteCityClickListener(ScheduleCityActivity scheduleCityActivity, int position) {
            this.activity = scheduleCityActivity;
            this.position = position;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapterView, view, Conversions.intObject(i), Conversions.longObject(j)});
            try {
                // Removes by index (remove(int)), so position must still match the row pressed;
                // replaceAll then redraws the whole list from destinations.
                this.activity.destinations.remove(this.position);
                this.activity.adapter.replaceAll(this.activity.destinations);
            } finally {
                AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
            }
        }

        static {
            Factory factory = new Factory("ScheduleCityActivity.java", DeleteCityClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.android.pig.travel.activity.ScheduleCityActivity$DeleteCityClickListener", "android.widget.AdapterView:android.view.View:int:long", "parent:view:pos:id", "", "void"), 136);
        }
    }
}
