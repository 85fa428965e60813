/*
 * Shows points of interest for a trip's destinations in five tabbed lists, one per place type, and
 * returns the tapped item to the caller under "value". The destination list comes from the intent,
 * and a dropdown in the toolbar switches every list to another destination. A list loads through
 * its onResume when its page is selected, when the destination changes while it is the current
 * page, or, for the first tab, after a 300 ms delay. A search screen can also supply the result,
 * which is passed straight back.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ViewPagerAdapter;
import com.android.pig.travel.adapter.recyclerview.PoiResultAdapter;
import com.android.pig.travel.module.DestinationListExtra;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.view.popupwindow.JourneySortPopupWindow;
import com.android.pig.travel.view.custom.PoiListCenterView;
import com.android.pig.travel.view.custom.PoiListView;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.MapAddressItem;
import com.obririx.api.business.protobuf.PoiPlaceType;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: poi搜索结果列表
 */

public class PoiResultListActivity extends ToolbarActivity {
    ViewPager pageView;

    List<PoiListView> poiListViews = new ArrayList<>();

    /**
     * 城市中心标题
     */
    PoiListCenterView poiListCenterView;
    //目的地选择下拉
    JourneySortPopupWindow sortPopup;
    //旅程目的地列表
    DestinationListExtra destinations;

    //当前选项目的地
    Destination destination;


    private void finishWithResult(MapAddressItem item) {
        Intent intent = new Intent();
        intent.putExtra("value", item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {

        // Expects a DestinationListExtra holding at least one destination under "value".
        destinations= (DestinationListExtra) getIntent().getSerializableExtra("value");
        //默认展示第一个目的地
        destination = destinations.getDestinations().get(0);

        super.initViews(savedInstanceState);

        //标题设置
        poiListCenterView = new PoiListCenterView(this);
        // The listener reads sortPopup, which is only assigned further down in initViews; clicks
        // arrive after this method returns, so the field is set by then.
        poiListCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                } else {
                    sortPopup.showAsDropDown(getToolbarView(), 0, 0);
                }
            }
        });
        setLeftView(poiListCenterView);


        pageView = findViewById(R.id.page_view);
        TabLayout tabLayout = findViewById(R.id.tab_layout);


        //poi列表
        poiListViews.add(new PoiListView(this,destination, PoiPlaceType.PLACE_TYPE_FEATURE_SPOT));
        poiListViews.add(new PoiListView(this,destination, PoiPlaceType.PLACE_TYPE_REPAST));
        poiListViews.add(new PoiListView(this,destination, PoiPlaceType.PLACE_TYPE_SHOPPING));
        poiListViews.add(new PoiListView(this,destination, PoiPlaceType.PLACE_TYPE_HOTEL));
        poiListViews.add(new PoiListView(this,destination, PoiPlaceType.PLACE_TYPE_TRAFFIC));



        //tab标题列表
        String[] tabArrays = getResources().getStringArray(R.array.poi_result_tabs);

        // The views are added in the order feature spot, repast, shopping, hotel, traffic, and the
        // tab titles come from the poi_result_tabs array, so the two must stay in matching order.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(poiListViews, tabArrays);
        pageView.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(pageView);

        //切换列表数据源
        pageView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page calls onResume on that list only, which is how a list picks up
                // a destination that changed while it was off screen.
                PoiListView poiListView=poiListViews.get(position);
                poiListView.onResume();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pageView.setCurrentItem(0);

        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Every list shares the same click handling: a tapped MapAddressItem ends the screen with
        // that item.
        for (PoiListView poiListView : poiListViews) {
            poiListView.setItemClickListener(new PoiResultAdapter.OnPoiClickListener() {
                @Override
                public void onPoiClick(MapAddressItem address) {
                    finishWithResult(address);
                }
            });
        }


        //点击地址搜索


        setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The search screen receives the current destination and answers with request code
                // 200, which onActivityResult handles.
                Intent intent = new Intent(PoiResultListActivity.this, SearchPoiActivity.class);
                intent.putExtra("value", destination);
                startActivityForResult(intent, 200);
            }
        });
        // The first tab's onResume is posted 300 ms later rather than called now, and is skipped
        // if the activity has been destroyed in the meantime.
        SystemUtils.postToMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isDestroyed()) {
                    poiListViews.get(0).onResume();
                }
            }
        }, 300);



        //目的地切换
        sortPopup = new JourneySortPopupWindow(this);

        List<String> data = new ArrayList<>();
        // Popup rows are destination names in list order, so a row position indexes destinations
        // directly.
        for (Destination des : destinations.getDestinations()) {
            data.add(des.nameCn);
        }
        sortPopup.setItems(data);
        sortPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {


                sortPopup.dismiss();
                destination= destinations.getDestinations().get(position);

                poiListCenterView.setTitle(destination.nameCn);

                // Every list gets the new destination, but only the current page reloads now; the
                // others reload when their page is selected.
                for(PoiListView poiListView:poiListViews){
                    poiListView.setDestination(destination);
                }


                PoiListView poiListView= poiListViews.get(pageView.getCurrentItem());
                poiListView.onResume();



            }
        });



        if(destination !=null){
            poiListCenterView.setTitle(destination.nameCn);

        }


    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result from the search screen is forwarded unchanged; a cancel leaves this screen
        // open.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                MapAddressItem item = (MapAddressItem) data.getSerializableExtra("value");
                finishWithResult(item);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_poi_result_list;
    }
}
