/*
 * Guides the user through a multi-page itinerary form for one order and submits the filled values.
 * The form is an immutable protobuf ItineraryTemplate read from the Intent. Editors in
 * ItinerarySectionAdapter post EventBus events, and each handler rebuilds the template by copying
 * the page, section and item lists with one item replaced. Day schedules are kept apart in
 * dayScheduleList, and each change to them is written as JSON into the schedule item of the
 * current page. The next button checks the current page and then either moves on or, on the last
 * page, sends every item's value through ItinerarySaver; leaving by back stores a draft instead.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.ItinerarySectionAdapter;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.module.json.DayScheduleData;
import com.android.pig.travel.module.json.ScenicModel;
import com.android.pig.travel.monitor.event.AddScenicEvent;
import com.android.pig.travel.monitor.event.AlbumEvent;
import com.android.pig.travel.monitor.event.DayListEvent;
import com.android.pig.travel.monitor.event.DayScheduleEvent;
import com.android.pig.travel.monitor.event.ItineraryOptionsEvent;
import com.android.pig.travel.monitor.event.NameEvent;
import com.android.pig.travel.monitor.event.RemoveDayEvent;
import com.android.pig.travel.monitor.event.RemoveScenicEvent;
import com.android.pig.travel.request.ItinerarySaver;
import com.android.pig.travel.util.AppSettingStore;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.google.gson.Gson;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.obririx.api.business.protobuf.ItineraryItemOption;
import com.obririx.api.business.protobuf.ItineraryItemType;
import com.obririx.api.business.protobuf.ItineraryPage;
import com.obririx.api.business.protobuf.ItinerarySection;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateItineraryActivity extends ToolbarActivity {

    private ItinerarySectionAdapter itineraryAdapter;
    /**
     * Reassigned, not mutated, on every edit because the messages are immutable. It is null when
     * the Intent has no template, and then showPage, submission and saveAndFinish skip it.
     */
    ItineraryTemplate itineraryTemplate;
    String orderNo;
    /**
     * Zero-based index of the shown page in itineraryPages. Each event handler also reads it to
     * know which page to rebuild.
     */
    int pageIndex = 0;
    /**
     * Working copy of the schedule days. It stays empty until a DayListEvent fills it, and it may
     * hold blank destinations that are dropped only at submission.
     */
    List<DayScheduleData> dayScheduleList = new ArrayList<>();
    private TextView nextButton;
    private TextView lastButton;
    /**
     * Its submitListener is registered in initViews and removed in onDestroy.
     */
    ItinerarySaver itineraryPresenter = new ItinerarySaver();

    /**
     * Callbacks for the final save request: a loading dialog while it runs, then either leave for
     * the detail screen or show the server's message and stay on the last page.
     */
    private RequestCallback submitListener = new RequestCallback() {
        @Override
        public final void onRequestStart(Cmd cmd, Message request) {
            showLoadingDialogWithText(getResources().getString(R.string.label_creating_itinerary));
        }

        @Override
        public final void onSuccess() {
            hideLoadingDialog();
            // Clearing the stored draft is wrapped so that a failure there still lets the user
            // reach the detail screen.
            try {
                AppSettingStore.remove(AppSettingStore.templateKey(orderNo));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Navigator.openItineraryDetail(CreateItineraryActivity.this, orderNo);
            // RESULT_OK tells the calling screen that the itinerary was created before this one
            // closes.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public final void onError(int errcode ,String errmsg) {
            hideLoadingDialog();
            ToastUtils.showToast(CreateItineraryActivity.this, errmsg);
        }
    };

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registered before the buttons get listeners, so any submission reports back here.
        itineraryPresenter.addListener(submitListener);
        nextButton = findViewById(R.id.btn_next_step);
        lastButton = findViewById(R.id.btn_last_step);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finds the first item on the current page that is marked required but has no
                // value. pageCount stays 0 when the template or its pages are missing, which skips
                // the search.
                ItineraryItem itineraryItem = null;
                int pageCount = 0;
                if (itineraryTemplate != null && itineraryTemplate.itineraryPages != null) {
                    pageCount = itineraryTemplate.itineraryPages.size();
                }
                if (pageCount > 0) {
                search:
                for (ItinerarySection section : itineraryTemplate.itineraryPages.get(pageIndex).itinerarySections) {
                    for (ItineraryItem item : section.itineraryItems) {
                        // notNull is a nullable Boolean, so it is null-checked before unboxing.
                        // The labeled break leaves both loops at the first match, so the toast
                        // names only that item.
                        if (item.notNull != null && item.notNull && TextUtils.isEmpty(item.value)) {
                            itineraryItem = item;
                            break search;
                        }
                    }
                }
                }
                if (null != itineraryItem) {
                    ToastUtils.showToast(CreateItineraryActivity.this,
                            getResources().getString(R.string.toast_fill_necessary_item, itineraryItem.title));
                    return;
                }
                // Runs only once days exist, and blocks progress while no destination in any day
                // has a name. For example, with days [["", "Lake"], [""]] the flag turns false at
                // "Lake". The inner break exits only its own loop, but the flag never turns back
                // to true.
                if (dayScheduleList.size() > 0) {
                    boolean emptySchedule = true;
                    for (DayScheduleData scheduleData : dayScheduleList) {
                        for (ScenicModel model : scheduleData.destinations) {
                            if (!TextUtils.isEmpty(model.name)) {
                                emptySchedule = false;
                                break;
                            }
                        }
                    }
                    if (emptySchedule) {
                        ToastUtils.showToast(CreateItineraryActivity.this,
                                getResources().getString(R.string.toast_fill_schedule_data));
                        return;
                    }
                }
                // Submission happens only on the last page. With pageCount 0, pageIndex 0 matches
                // neither this test (-1) nor the next, so the click does nothing.
                if (pageIndex == pageCount - 1) {
                    if (itineraryTemplate != null) {
                        List<ItineraryDataItem> itineraryDataItemList = new ArrayList<>();
                        for (ItineraryPage pageItem : itineraryTemplate.itineraryPages) {
                            for (ItinerarySection itinerarySection : pageItem.itinerarySections) {
                                for (ItineraryItem item : itinerarySection.itineraryItems) {
                                    ItineraryDataItem itineraryDataItem = null;
                                    // Schedule items are built from dayScheduleList, not from
                                    // item.value. Destinations with empty names are dropped, and
                                    // so are days left with none; for example [["A", ""], [""]] is
                                    // sent as [["A"]].
                                    if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_SCHEDULE) {
                                        List<DayScheduleData> dayScheduleData = new ArrayList<>();
                                        for (DayScheduleData scheduleData : dayScheduleList) {
                                            List<ScenicModel> scenicModelList = new ArrayList<>();
                                            for (ScenicModel model : scheduleData.destinations) {
                                                if (!TextUtils.isEmpty(model.name)) {
                                                    scenicModelList.add(model);
                                                }
                                            }
                                            if (scenicModelList.size() > 0) {
                                                DayScheduleData daySchedule = new DayScheduleData(scenicModelList);
                                                dayScheduleData.add(daySchedule);
                                            }
                                        }
                                        Gson gson = new Gson();
                                        String jsonString = gson.toJson(dayScheduleData);
                                        itineraryDataItem = new ItineraryDataItem.Builder()
                                                .id(item.id)
                                                .value(jsonString)
                                                .build();
                                    } else {
                                        // Every other item is sent with its current value as is,
                                        // including empty or unset values on items that are not
                                        // required.
                                        itineraryDataItem = new ItineraryDataItem.Builder()
                                                .id(item.id)
                                                .value(item.value)
                                                .build();
                                    }
                                    itineraryDataItemList.add(itineraryDataItem);
                                }
                            }
                        }
                        // The list holds items from every page, not just the last one, in page,
                        // section, item order.
                        itineraryPresenter.saveItinerary(orderNo, itineraryTemplate.id, itineraryDataItemList);
                    }
                } else if (pageIndex < pageCount - 1) {
                    // Moves forward without re-checking later pages; each page is checked only
                    // when its own next button is pressed.
                    pageIndex++;
                    showPage(itineraryTemplate, pageIndex);
                }
            }
        });
        lastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first page this does nothing, and showPage has already hidden the button
                // there.
                if (pageIndex > 0) {
                    pageIndex--;
                    showPage(itineraryTemplate, pageIndex);
                }
            }
        });
        RecyclerView itineraryListView = findViewById(R.id.itinerary_list);
        itineraryListView.setLayoutManager(new LinearLayoutManager(this));
        itineraryListView.addItemDecoration(new BottomDividerDecoration());
        itineraryAdapter = new ItinerarySectionAdapter(this);
        itineraryListView.setAdapter(itineraryAdapter);
        // The template and order number are read only after the adapter and both buttons are
        // assigned, because showPage uses all of them.
        itineraryTemplate = (ItineraryTemplate) getIntent().getSerializableExtra("itinerary_template");
        orderNo = getIntent().getStringExtra("order_no");
        showPage(itineraryTemplate, pageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the saver from calling back into this activity after it is
        // destroyed.
        itineraryPresenter.removeListener(submitListener);
    }

    /**
     * Sections come from the index argument, while the button text and title come from the
     * pageIndex field. Every call passes pageIndex, so both describe the same page.
     */
    private void showPage(ItineraryTemplate itineraryTemplate, int index) {
        if (itineraryTemplate != null) {
            itineraryAdapter.replaceAll(itineraryTemplate.itineraryPages.get(index).itinerarySections);
            nextButton.setText(itineraryTemplate.itineraryPages.get(pageIndex).nextPageTips);
            setToolbarTitle(itineraryTemplate.itineraryPages.get(pageIndex).title);
            // The previous button shows only after the first page.
            if (pageIndex > 0) {
                lastButton.setVisibility(View.VISIBLE);
            } else {
                lastButton.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onValueChanged(NameEvent event) {
        ItineraryPage page = itineraryTemplate.itineraryPages.get(pageIndex);
        ItinerarySection section = page.itinerarySections.get(event.index);
        ItineraryItem item = section.itineraryItems.get(event.position);
        item = item.newBuilder().value(event.name).build();
        List<ItineraryItem> items = new ArrayList<>();
        for (int i = 0; i < section.itineraryItems.size(); i++) {
            if (i == event.position) {
                items.add(item);
            } else {
                items.add(section.itineraryItems.get(i));
            }
        }
        section = section.newBuilder().itineraryItems(items).build();
        List<ItinerarySection> sections = new ArrayList<>();
        for (int i = 0; i < page.itinerarySections.size(); i++) {
            if (i == event.index) {
                sections.add(section);
            } else {
                sections.add(page.itinerarySections.get(i));
            }
        }
        page = page.newBuilder().itinerarySections(sections).build();
        List<ItineraryPage> pages = new ArrayList<>();
        for (int i = 0; i < itineraryTemplate.itineraryPages.size(); i++) {
            if (i == pageIndex) {
                pages.add(page);
            } else {
                pages.add(itineraryTemplate.itineraryPages.get(i));
            }
        }
        itineraryTemplate = itineraryTemplate.newBuilder().itineraryPages(pages).build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiSelectChanged(ItineraryOptionsEvent event) {
        ItineraryPage page = itineraryTemplate.itineraryPages.get(pageIndex);
        ItinerarySection section = page.itinerarySections.get(event.position);
        ItineraryItem item = section.itineraryItems.get(event.count);
        List<String> selectValues = new ArrayList<>();
        for (ItineraryItemOption option : event.options) {
            if (option.selected != null && option.selected) {
                selectValues.add(option.value);
            }
        }
        // The value is a JSON array of the selected options' values, or an empty string when none
        // is selected. An empty value then counts as unfilled for a required item. For example, A
        // selected, B not and C selected give ["A","C"].
        String selectedValue = "";
        if (selectValues.size() > 0) {
            Gson gson = new Gson();
            selectedValue = gson.toJson(selectValues);
            LogUtil.log();
        }
        // Keeping the options with their selected flags lets the adapter show the same choices
        // again when it rebinds this page.
        item = item.newBuilder().itineraryItemOptions(event.options).value(selectedValue).build();
        List<ItineraryItem> items = new ArrayList<>();
        for (int i = 0; i < section.itineraryItems.size(); i++) {
            if (i == event.count) {
                items.add(item);
            } else {
                items.add(section.itineraryItems.get(i));
            }
        }
        section = section.newBuilder().itineraryItems(items).build();
        List<ItinerarySection> sections = new ArrayList<>();
        for (int i = 0; i < page.itinerarySections.size(); i++) {
            if (i == event.position) {
                sections.add(section);
            } else {
                sections.add(page.itinerarySections.get(i));
            }
        }
        page = page.newBuilder().itinerarySections(sections).build();
        List<ItineraryPage> pages = new ArrayList<>();
        for (int i = 0; i < itineraryTemplate.itineraryPages.size(); i++) {
            if (i == pageIndex) {
                pages.add(page);
            } else {
                pages.add(itineraryTemplate.itineraryPages.get(i));
            }
        }
        itineraryTemplate = itineraryTemplate.newBuilder().itineraryPages(pages).build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void initItineraryDayEvent(DayListEvent event) {
        dayScheduleList.clear();
        dayScheduleList.addAll(event.days);
        saveDaySchedule(event.position, event.count);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addItineraryDayEvent(DayScheduleEvent event) {
        dayScheduleList.add(event.schedule);
        saveDaySchedule(event.index, event.position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeItineraryDayEvent(RemoveDayEvent event) {
        // Removes the day at dayIndex; the days after it shift down by one.
        dayScheduleList.remove(event.dayIndex);
        saveDaySchedule(event.sectionIndex, event.itemIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addItineraryScenicEvent(AddScenicEvent event) {
        // Adds a destination with an empty name as a placeholder. It does not satisfy the schedule
        // check, and submission drops it until it is named.
        dayScheduleList.get(event.dayIndex).destinations.add(new ScenicModel(""));
        saveDaySchedule(event.sectionIndex, event.itemIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeItineraryScenicEvent(RemoveScenicEvent event) {
        // Removes one destination of one day, then stores the whole list again.
        dayScheduleList.get(event.dayIndex).destinations.remove(event.scenicIndex);
        saveDaySchedule(event.sectionIndex, event.itemIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateItineraryScenicEvent(AlbumEvent event) {
        // Removing and then inserting at the same index replaces the destination's name while
        // keeping the order of the others.
        dayScheduleList.get(event.dayIndex).destinations.remove(event.scenicIndex);
        dayScheduleList.get(event.dayIndex).destinations.add(event.scenicIndex, new ScenicModel(event.name));
        saveDaySchedule(event.sectionIndex, event.itemIndex);
    }

    // Writes the whole day schedule list as JSON into the given item of the current page.
    private void saveDaySchedule(int sectionIndex, int itemIndex) {
        ItineraryPage page = itineraryTemplate.itineraryPages.get(pageIndex);
        ItinerarySection section = page.itinerarySections.get(sectionIndex);
        ItineraryItem item = section.itineraryItems.get(itemIndex);
        Gson gson = new Gson();
        // The whole list is written, blank destinations included, so the draft keeps unfinished
        // rows for the next visit.
        String json = gson.toJson(dayScheduleList);
        LogUtil.log();
        item = item.newBuilder().value(json).build();
        List<ItineraryItem> items = new ArrayList<>();
        for (int i = 0; i < section.itineraryItems.size(); i++) {
            if (i == itemIndex) {
                items.add(item);
            } else {
                items.add(section.itineraryItems.get(i));
            }
        }
        section = section.newBuilder().itineraryItems(items).build();
        List<ItinerarySection> sections = new ArrayList<>();
        for (int i = 0; i < page.itinerarySections.size(); i++) {
            if (i == sectionIndex) {
                sections.add(section);
            } else {
                sections.add(page.itinerarySections.get(i));
            }
        }
        page = page.newBuilder().itinerarySections(sections).build();
        List<ItineraryPage> pages = new ArrayList<>();
        for (int i = 0; i < itineraryTemplate.itineraryPages.size(); i++) {
            if (i == pageIndex) {
                pages.add(page);
            } else {
                pages.add(itineraryTemplate.itineraryPages.get(i));
            }
        }
        itineraryTemplate = itineraryTemplate.newBuilder().itineraryPages(pages).build();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key takes the same draft-saving exit as the toolbar arrow. Returning
        // true consumes the key; any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveAndFinish();
            return true;
        }
        return false;
    }

    @Override
    protected final View.OnClickListener createBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndFinish();
            }
        };
    }

    // Stores the edited template, Base64-encoded, under this order's key before closing.
    private void saveAndFinish() {
        if (itineraryTemplate != null) {
            // The template is stored as Base64 text of its protobuf encoding, so a string setting
            // can hold the binary bytes. It is keyed by order number, the same key that
            // submitListener.onSuccess removes.
            String templateStr = Base64.encodeToString(ItineraryTemplate.ADAPTER.encode(itineraryTemplate), Base64.DEFAULT);
            AppSettingStore.saveString(AppSettingStore.templateKey(orderNo), templateStr);
        }
        finish();
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_create_itinerary;
    }
}
