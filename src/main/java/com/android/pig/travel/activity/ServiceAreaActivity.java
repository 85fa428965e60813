/*
 * Lets the user build a list of service-area destinations, each shown as a parent and child name
 * pair, and save it as a form item. initViews loads the cached destination tree, sets up a list
 * with a header tip and an add-button footer, and restores any earlier choice from the item's JSON
 * id list. Picks returned by the city selector are appended in onActivityResult, deletions come
 * from the adapter's delete callback, and the save listener hands saveItem the ids as JSON and the
 * names joined. The adapter rows, selectedIds and selectedNames are kept as parallel lists by
 * index.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.ServiceAreaAdapter;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.JsonUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.module.NameValue;
import com.colin.library.loadmore.LoadMoreAdapter;
import com.obririx.api.business.protobuf.ContinentDestinations;
import com.obririx.api.business.protobuf.Destination;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class ServiceAreaActivity extends EditUserIntoItemActivity {

    /**
     * Continent-grouped destination tree from SettingCache, used to turn stored ids back into
     * names; if null, nothing is restored.
     */
    private List<ContinentDestinations> destinations;
    ServiceAreaAdapter adapter;
    /**
     * Holds child destination ids as strings in the same order as the adapter rows, so index i in
     * either list refers to the same entry.
     */
    List<String> selectedIds = new ArrayList<>();
    List<String> selectedNames = new ArrayList<>();

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_service_area;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        destinations = SettingCache.getAllDestinationList();

        final RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new BottomDividerDecoration());
        adapter = new ServiceAreaAdapter(this);
        adapter.setListener(new DeleteAreaListener(this));
        // Wrapping the adapter lets the header tip and the add-button footer scroll together with
        // the rows.
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(adapter);
        View footer = LayoutInflater.from(this).inflate(R.layout.layout_service_area_footer, mRecyclerView, false);
        Button button = footer.findViewById(R.id.btn_add);
        button.setText(R.string.label_add_service_area);
        button.setOnClickListener(new AddAreaClickListener(this));
        loadMoreAdapter.addFooterView(footer);
        View header = LayoutInflater.from(this).inflate(R.layout.layout_service_area_header, mRecyclerView, false);
        TextView tipsText = header.findViewById(R.id.tv_tips);
        tipsText.setText(R.string.service_area_tips);
        loadMoreAdapter.addHeaderView(header);
        mRecyclerView.setAdapter(loadMoreAdapter);

        setRightTextRes(R.string.save);
        setLeftClickListener(new SaveAreasClickListener(this));

        // 已经填写过，显示已填写过信息
        if (itineraryItem != null && !TextUtils.isEmpty(itineraryItem.value)) {
            // The stored value is a JSON list of id strings; each id is looked up as a child
            // destination and as its parent, and only ids where both are found are restored. For
            // example, ["12","x"] restores 12 if found, then stops at "x" because Long.valueOf
            // throws.
            List<String> list = JsonUtils.parseStringList(itineraryItem.value);
            if (list != null && list.size() > 0 && destinations != null) {
                for (String str : list) {
                    try {
                        long id = Long.valueOf(str);
                        Destination childDestination = CommonUtils.findChildDestination(destinations, id);
                        Destination parentDestination = CommonUtils.findParentDestination(destinations, id);
                        if (childDestination != null && parentDestination != null) {
                            adapter.add(new NameValue(parentDestination.nameCn, childDestination.nameCn));

                            selectedIds.add(String.valueOf(childDestination.id));
                            selectedNames.add(childDestination.nameCn);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A failing id ends restoring for all remaining ids, while entries already
                        // added stay in place.
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result with request code 235 is used; the intent carries the country
        // under "country" and the chosen destination under "value".
        if (resultCode == RESULT_OK && requestCode == 235) {
            Destination mainDestination = (Destination) data.getSerializableExtra("country");
            Destination selectedDestination = (Destination) data.getSerializableExtra("value");

            String parent = mainDestination.nameCn;
            String child = selectedDestination.nameCn;
            NameValue content = new NameValue(parent, child);
            adapter.add(content);

            // Appended right after adapter.add so the lists stay aligned by index with the adapter
            // rows.
            selectedIds.add(String.valueOf(selectedDestination.id));
            selectedNames.add(selectedDestination.nameCn);
        }

        // Every result, handled or not, is still passed on to super.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the row index of a deleted entry and removes it from the adapter and from both
     * selection lists at that same index, keeping the three aligned.
     */
    static final class DeleteAreaListener implements ServiceAreaAdapter.DeleteListener {
        final ServiceAreaActivity activity;

        DeleteAreaListener(ServiceAreaActivity serviceAreaActivity) {
            activity = serviceAreaActivity;
        }

        @Override
        public final void onItemDelete(int i) {
            // Any exception, such as an index out of range, is logged, and the removals after it
            // in this block are skipped.
            try {
                activity.adapter.removeAt(i);
                activity.selectedIds.remove(i);
                activity.selectedNames.remove(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static class AddAreaClickListener implements View.OnClickListener {

        /**
         * Static join point built once per class and used to report each click to the analytics
         * click aspect.
         */
        private static final JoinPoint.StaticPart joinPoint;

        static {
            Factory factory = new Factory("ServiceAreaActivity.java", AddAreaClickListener.class);
            joinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ServiceAreaActivity$AddAreaClickListener",
                            "android.view.View", "view", "", "void"), 94);
        }


        @Override
        public void onClick(final View view) {
            final JoinPoint joinPoint = Factory.makeJP(AddAreaClickListener.joinPoint, this, this, view);
            try {
                Navigator.openCitySelector(activity, true);
            } finally {
                // Runs in finally so the click is reported even if opening the selector throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        final ServiceAreaActivity activity;

        AddAreaClickListener(ServiceAreaActivity serviceAreaActivity) {
            activity = serviceAreaActivity;
        }
    }

    static class SaveAreasClickListener implements View.OnClickListener {

        private static final JoinPoint.StaticPart joinPoint;

        static {
            Factory factory = new Factory("ServiceAreaActivity.java", SaveAreasClickListener.class);
            joinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.ServiceAreaActivity$SaveAreasClickListener",
                            "android.view.View", "view", "", "void"), 115);
        }

        @Override
        public void onClick(final View view) {
            final JoinPoint joinPoint = Factory.makeJP(SaveAreasClickListener.joinPoint, this, this, view);
            try {
                // With no areas selected the click does nothing, though the finally block still
                // reports it.
                if (activity.selectedIds.size() == 0) {
                    return;
                } else {
                    // Ids are saved as a JSON string list, the format initViews parses back on the
                    // next open, and the names are joined into one string.
                    activity.saveItem(JsonUtils.toJson(activity.selectedIds), CommonUtils.joinStrings(activity.selectedNames));
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }

        final ServiceAreaActivity activity;

        SaveAreasClickListener(ServiceAreaActivity serviceAreaActivity) {
            activity = serviceAreaActivity;
        }
    }
}
