/*
 * Lets the user build a filter from journey-type tabs, one price band, a traffic choice and a
 * guide choice, and returns it to the caller. subOnCreate preloads the tabs from a FilterCondition
 * passed as "filter_condition", then sets the four journey-tab titles from ConfigCenter. The state
 * lives entirely in each view's selected flag. The click handlers keep the traffic pair, the guide
 * pair and the price group each to at most one selection, and clickConfirm turns the flags into a
 * new FilterCondition that is returned with result code 180.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.config.ConfigCenter;
import com.android.pig.travel.view.TabView;
import com.obririx.api.business.protobuf.FilterCondition;
import com.obririx.api.business.protobuf.GuideType;
import com.obririx.api.business.protobuf.SEX;
import com.obririx.api.business.protobuf.TrafficType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 筛选过滤页面
 */
public class FilterActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.inject in subOnCreate and are null before that call.
     */
    @InjectView(R.id.guide_server)
    TabView guideServer;
    @InjectView(R.id.local_play)
    TabView localPlay;
    @InjectView(R.id.traffic_server)
    TabView trafficServer;
    @InjectView(R.id.long_play)
    TabView longPlay;
    @InjectView(R.id.price_0)
    TextView price0;
    @InjectView(R.id.price_1000)
    TextView price1000;
    @InjectView(R.id.price_3000)
    TextView price3000;
    @InjectView(R.id.price_5000)
    TextView price5000;
    @InjectView(R.id.no_car)
    TabView noCar;
    @InjectView(R.id.with_car)
    TabView withCar;
    @InjectView(R.id.man_guide)
    TabView manGuide;
    @InjectView(R.id.woman_guide)
    TabView womanGuide;

    /**
     * Holds the condition received from the caller. It is only read while preloading the tabs.
     */
    private FilterCondition filterCondition;

    @Override
    protected void subOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_filter);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing or is not a FilterCondition, no tab is preloaded and every
            // view keeps its layout state.
            Serializable condition = intent.getSerializableExtra("filter_condition");
            if (condition != null && condition instanceof FilterCondition) {
                filterCondition = (FilterCondition) condition;
                if (filterCondition.trafficType != null) {
                    // A traffic type other than these two leaves both tabs as they were laid out.
                    if (filterCondition.trafficType == TrafficType.TRAFFICTYPE_ON_FOOT) {
                        withCar.setSelected(false);
                        noCar.setSelected(true);
                    } else if (filterCondition.trafficType == TrafficType.TRAFFICTYPE_CAR) {
                        withCar.setSelected(true);
                        noCar.setSelected(false);
                    }
                }
                if (filterCondition.guideType != null) {
                    if (filterCondition.guideType == GuideType.COMMON_GUIDE) {
                        manGuide.setSelected(false);
                        womanGuide.setSelected(true);
                    } else if (filterCondition.guideType == GuideType.PROFESSIONAL_GUIDE) {
                        manGuide.setSelected(true);
                        womanGuide.setSelected(false);
                    }
                }
                // clickConfirm sends the guide tabs as the guide's sex.
                if (filterCondition.sex == SEX.MAN) {
                    manGuide.setSelected(true);
                    womanGuide.setSelected(false);
                } else if (filterCondition.sex == SEX.WOMAN) {
                    manGuide.setSelected(false);
                    womanGuide.setSelected(true);
                }
                // A null list selects all four tabs. Otherwise each tab shows whether its code is
                // in the list, using the same mapping clickConfirm writes: 3 guideServer, 2
                // localPlay, 4 trafficServer, 1 longPlay. An empty list clears all four tabs.
                if (filterCondition.journeyType == null) {
                    guideServer.setSelected(true);
                    localPlay.setSelected(true);
                    trafficServer.setSelected(true);
                    longPlay.setSelected(true);
                } else {
                    guideServer.setSelected(filterCondition.journeyType.contains(3));
                    localPlay.setSelected(filterCondition.journeyType.contains(2));
                    trafficServer.setSelected(filterCondition.journeyType.contains(4));
                    longPlay.setSelected(filterCondition.journeyType.contains(1));
                }
                // Both bounds must be present. price0 needs exactly 0 to 999, while the other
                // bands only compare lowPrice. For example, low 1000 and high 2999 selects
                // price1000, and low 0 and high 500 selects no band.
                if (filterCondition.lowPrice != null && filterCondition.highPrice != null) {
                    price0.setSelected(filterCondition.lowPrice == 0 && filterCondition.highPrice == 999);
                    price1000.setSelected(filterCondition.lowPrice == 1000);
                    price3000.setSelected(filterCondition.lowPrice == 3000);
                    price5000.setSelected(filterCondition.lowPrice == 5000);
                }
            }
        }
        // This runs after the preload and changes only the tab titles, not their selection.
        initServiceNameFromConfigCenter();
    }

    /**
     * 从配置中心读取服务名
     */
    private void initServiceNameFromConfigCenter() {
        // init is called before each lookup, and each lookup passes the matching string resource
        // as its second argument. The results go to the tabs as follows: airport pickup to
        // trafficServer, special service to localPlay, guide service to guideServer, and private
        // custom to longPlay.
        ConfigCenter.init();
        String airportPickupName = ConfigCenter.getValue("airport_pickup_name", getString(R.string.airport_pickup_name));
        ConfigCenter.init();
        String guideServerName = ConfigCenter.getValue("guide_service_name", getString(R.string.guide_service_name));
        ConfigCenter.init();
        String privateCustomName = ConfigCenter.getValue("private_custom_name", getString(R.string.private_custom_name));
        ConfigCenter.init();
        String specialServiceName = ConfigCenter.getValue("special_service_name", getString(R.string.special_service_name));

        trafficServer.setTitle(airportPickupName);
        localPlay.setTitle(specialServiceName);
        guideServer.setTitle(guideServerName);
        longPlay.setTitle(privateCustomName);
    }

    public void onClickEvent(View view) {
        // Flips only the passed view's flag, with no exclusion against other tabs.
        view.setSelected(!view.isSelected());
    }

    @OnClick(R.id.no_car)
    public void clickNoCar() {
        // Toggles noCar, and selecting it clears withCar. Deselecting it leaves both tabs off,
        // which clickConfirm sends as a null traffic type.
        noCar.setSelected(!noCar.isSelected());
        if (noCar.isSelected()) {
            withCar.setSelected(false);
        }
    }

    @OnClick(R.id.with_car)
    public void clickWithCar() {
        withCar.setSelected(!withCar.isSelected());
        if (withCar.isSelected()) {
            noCar.setSelected(false);
        }
    }

    @OnClick(R.id.man_guide)
    public void clickCareeGuide() {
        manGuide.setSelected(!manGuide.isSelected());
        if (manGuide.isSelected()) {
            womanGuide.setSelected(false);
        }
    }

    @OnClick(R.id.woman_guide)
    public void clickCommonGuide() {
        womanGuide.setSelected(!womanGuide.isSelected());
        if (womanGuide.isSelected()) {
            manGuide.setSelected(false);
        }
    }

    @OnClick(R.id.price_0)
    public void clickPrice0() {
        // The four price handlers follow one rule: selecting a band clears the other three, and
        // clicking the selected band again leaves no band selected.
        price0.setSelected(!price0.isSelected());
        if (price0.isSelected()) {
            price1000.setSelected(false);
            price3000.setSelected(false);
            price5000.setSelected(false);
        }
    }

    @OnClick(R.id.price_1000)
    public void clickPrice1000() {
        price1000.setSelected(!price1000.isSelected());
        if (price1000.isSelected()) {
            price0.setSelected(false);
            price3000.setSelected(false);
            price5000.setSelected(false);
        }
    }

    @OnClick(R.id.price_3000)
    public void clickPrice3000() {
        price3000.setSelected(!price3000.isSelected());
        if (price3000.isSelected()) {
            price1000.setSelected(false);
            price0.setSelected(false);
            price5000.setSelected(false);
        }
    }

    @OnClick(R.id.price_5000)
    public void clickPrice5000() {
        price5000.setSelected(!price5000.isSelected());
        if (price5000.isSelected()) {
            price1000.setSelected(false);
            price3000.setSelected(false);
            price0.setSelected(false);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void clickConfirm() {
        // Codes are added in tab order. With no tab selected the list is empty, which the preload
        // shows as all tabs off, unlike a null list.
        List<Integer> journeyType = new ArrayList<>();
        if (guideServer.isSelected()) {
            journeyType.add(3);
        }
        if (localPlay.isSelected()) {
            journeyType.add(2);
        }
        if (trafficServer.isSelected()) {
            journeyType.add(4);
        }
        if (longPlay.isSelected()) {
            journeyType.add(1);
        }

        // With no band selected the range stays 0 to Integer.MAX_VALUE. The checks run in
        // sequence, so the last selected band would win, but the price handlers keep at most one
        // band selected.
        int minPrice = 0;
        int maxPrice = Integer.MAX_VALUE;
        if (price0.isSelected()) {
            // 0~999
            minPrice = 0;
            maxPrice = 999;
        }
        if (price1000.isSelected()) {
            // 1000~2999
            minPrice = 1000;
            maxPrice = 2999;
        }
        if (price3000.isSelected()) {
            // 3000~4999
            minPrice = 3000;
            maxPrice = 4999;
        }
        if (price5000.isSelected()) {
            // 5000+
            minPrice = 5000;
            maxPrice = Integer.MAX_VALUE;
        }

        // Each value stays null when neither tab of its pair is selected. If both were selected,
        // the later check (noCar, womanGuide) would win.
        TrafficType trafficType = null;
        GuideType guideType = null;
        if (withCar.isSelected()) {
            trafficType = TrafficType.TRAFFICTYPE_CAR;
        }
        if (noCar.isSelected()) {
            trafficType = TrafficType.TRAFFICTYPE_ON_FOOT;
        }
        SEX sex = null;
        if (manGuide.isSelected()) {
            sex = SEX.MAN;
        }
        if (womanGuide.isSelected()) {
            sex = SEX.WOMAN;
        }
        FilterCondition condition = new FilterCondition(journeyType, minPrice, maxPrice, trafficType, guideType, sex);
        Intent intent = new Intent();
        intent.putExtra("filter_condition", condition);
        // The caller receives result code 180, and the extra uses the same key subOnCreate reads,
        // so passing the returned condition back in restores these selections.
        setResult(180, intent);
        finish();
    }

    @Override
    public int getActionBarMenu() {
        return R.layout.action_bar_filter_reset;
    }

// 重置
    @Override
    public View.OnClickListener getActionBarOnclickListener() {
        // Clears all twelve tabs without returning a result. Confirming right after a reset sends
        // an empty journey list, the range 0 to MAX_VALUE, and null traffic and sex.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withCar.setSelected(false);
                noCar.setSelected(false);
                manGuide.setSelected(false);
                womanGuide.setSelected(false);

                guideServer.setSelected(false);
                localPlay.setSelected(false);
                trafficServer.setSelected(false);
                longPlay.setSelected(false);

                price0.setSelected(false);
                price1000.setSelected(false);
                price3000.setSelected(false);
                price5000.setSelected(false);
            }
        };
    }
}
