/*
 * Shows an itinerary template one page at a time in a list and lets the user fill in its items.
 * When the last page is confirmed, it either saves every item value or moves the journey to the
 * reviewing state. The template from the intent is the single working copy: adapter callbacks,
 * upload results and activity results all go through updateItem, which rebuilds the immutable
 * template and redraws the current page through showPage. Action URIs attached to items are
 * dispatched by host to selectors, other screens or the router, and their results return through
 * onActivityResult by request code. An image goes through pick or capture, an optional crop, then
 * upload, and imageSelection remembers which item it belongs to between those steps.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.TemplateSectionAdapter;
import com.android.pig.travel.auth.callback.CompleteCallback;
import com.android.pig.travel.auth.callback.JourneyContentCallback;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.manager.ItineraryTemplateManager;
import com.android.pig.travel.monitor.event.ImageListEvent;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.photopicker.PhotoPreviewActivity;
import com.android.pig.travel.request.ChangeJourneyStateRequester;
import com.android.pig.travel.request.JourneyContentRequester;
import com.android.pig.travel.request.JourneyContentSaver;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.InputTypeUtils;
import com.android.pig.travel.util.JsonUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.module.json.ImageJsonModel;
import com.imagecropper.CropImage;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.obririx.api.business.protobuf.ItineraryItemType;
import com.obririx.api.business.protobuf.ItineraryPage;
import com.obririx.api.business.protobuf.ItinerarySection;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.JourneyContentResponse;
import com.obririx.api.business.protobuf.JourneyState;
import com.squareup.wire.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Activity to create journey content
 */
public class CreateJourneyContentActivity extends PhotoPermissionActivity {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    private RequestCallback stateCallback;
    private JourneyContentCallback contentCallback;

    /**
     * Request codes compared in onActivityResult. Of these, this class itself passes only
     * REQUEST_SELECT_AIRPORT, REQUEST_SELECT_PRICE, REQUEST_SELECT_SCHEDULE and
     * REQUEST_IMAGE_TEXT_LIST to startActivityForResult.
     */
    private static final int REQUEST_BROWSE_IMAGE = 100;
    private static final int REQUEST_CAMERA_CAPTURE = 167;
    private static final int REQUEST_CROP_IMAGE = 181;
    private static final int REQUEST_SELECT_IMAGE = 182;
    private static final int REQUEST_SELECT_VALUE = 216;
    private static final int REQUEST_SELECT_SCHEDULE = 219;
    private static final int REQUEST_TEMPLATE_SEGMENTS = 220;
    private static final int REQUEST_TEMPLATE_TEXTS = 221;
    private static final int REQUEST_SELECT_AIRPORT = 222;
    private static final int REQUEST_SELECT_PRICE = 223;
    private static final int GET_COMMENTDESTINATION = 228 ;
    private static final int REQUEST_DESTINATION = 235;

    /**
     * URI hosts recognised by onActionClick; an action whose host matches none of them is handed
     * whole to RouterUtils.route.
     */
    private static final String HOST_SELECT_CITY = "selectCity";
    private static final String HOST_SELECT_AIRPORT = "selectAirport";
    private static final String HOST_SELECT_CAR = "selectCar";
    private static final String HOST_JOURNEY_CONTENT_INPUT = "journeyContentInput";
    private static final String HOST_JOURNEY_PRICE_MANAGE = "journeyPriceManage";
    private static final String HOST_JOURNEY_DAY = "journeyDay";
    private static final String HOST_IMAGE_TEXT = "journeyImageTextList";
    private static final String HOST_JOURNEY_SCHEDULE = "journeySchedule";
    private static final String HOST_CALCULATE_PRICE = "calculatePrice";

    /**
     * Used by the journeyImageTextList action; its result only triggers refreshTemplate.
     */
    private static final int REQUEST_IMAGE_TEXT_LIST = 218;

    /**
     * Intent extra read into autoFinishTemplate; when it is true, a REQUEST_TEMPLATE_TEXTS result
     * closes this screen with RESULT_OK instead of reloading the template.
     */
    private static final String ARG_AUTO_FINISH_TEMPLATE = "auto_finish_template";

    private TextView nextStepButton;
    private TextView lastStepButton;
    /**
     * Section and item index, within the current page, of the item whose action was clicked last.
     * GET_COMMENTDESTINATION and REQUEST_DESTINATION results carry no position and are written to
     * these indexes.
     */
    private int sectionPosition;
    private int itemPosition;

    /**
     * Read once from the intent in initViews, where 0 or false means the extra was absent. priceId
     * if positive, otherwise scheduleId if positive, otherwise 0 is sent as the content id when
     * items are loaded or refreshed.
     */
    long journeyId;
    int priceId;
    int scheduleId;
    int dayId;
    boolean isPublish;
    /**
     * Current template including the values entered so far; it is replaced, not mutated, by
     * updateItem and refreshTemplate.
     */
    ItineraryTemplate template;
    /**
     * Index into template.itineraryPages of the page on screen; the next and last buttons keep it
     * between 0 and the page count minus one.
     */
    int pageIndex = 0;
    private boolean autoFinishTemplate;

    /**
     * One uploader for the whole screen; uploadImage sets uploadCallback on it before each upload.
     */
    private UploadDispatcher uploadManager = UploaderFactory.create();
    private UploadListener uploadCallback = new UploadListener() {

        @Override
        public void onUploadStart() {

        }

        @Override
        public void onSuccess(UploadTask task) {
            hideLoadingDialog();
            // Width and height are stored as strings. Any exception from building the JSON or
            // updating the item is printed and dropped, so the item keeps its old value.
            try {
                String imageWidth = String.valueOf(task.getWidth());
                String imageHeight = String.valueOf(task.getHeight());
                if (imageSelection.fromCache) {
                    List<ImageJsonModel> imageModels = new ArrayList<>();
                    if (imageSelection.images != null) {
                        imageModels.addAll(imageSelection.images);
                    }
                    imageModels.add(new ImageJsonModel(task.getUrl(), imageWidth, imageHeight));
                    updateItem(JsonUtils.toJson(imageModels), "", imageSelection.sectionIndex,
                            imageSelection.itemIndex, true);
                } else {
                    JSONObject json = new JSONObject();
                    json.put("url", task.getUrl());
                    json.put("width", imageWidth);
                    json.put("height", imageHeight);
                    updateItem(json.toString(), "", imageSelection.sectionIndex, imageSelection.itemIndex, true);
                }
            } catch (Exception e) {
                // The loading dialog was already hidden above, so a failed update leaves the
                // screen usable.
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(String errMsg) {
            hideLoadingDialog();
            // The uploader's message is shown as is and the item is left unchanged.
            ToastUtils.showAppToast(errMsg);
        }
    };

    /**
     * saves the journey content
     */

    JourneyContentSaver journeySubmitter = new JourneyContentSaver();

    /**
     * listener for save journey request
     */

    private CompleteCallback journeyRequestCallback = new CompleteCallback() {
        // Saving finished: the dialog is hidden and the screen closes with RESULT_OK.
        @Override
        public void onComplete() {
            hideLoadingDialog();
            finishWithResult();
        }

        @Override
        public void onRequestStart(Cmd cmd, Message response) {
            showLoadingDialogWithText("");
        }

        @Override
        public void onError(int errCode, String errMsg) {
            // On a failed save the screen stays open with all entered values, so the user can
            // retry.
            hideLoadingDialog();
            ToastUtils.showAppToast(errMsg);
        }
    };

    private TemplateSectionAdapter itineraryAdapter;
    private TemplateSectionAdapter.ValueChangeListener itemListener
            = new TemplateSectionAdapter.ValueChangeListener() {
        // Select items store the chosen value as both value and display text and redraw the page.
        // Other items store the value with empty text and do not redraw the page.
        @Override
        public void onValueChanged(ItineraryItem item, String value, int sectionId, int itemId) {
            if (item.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_SELECT) {
                updateItem(value, value, sectionId, itemId, true);
            } else {
                updateItem(value, "", sectionId, itemId, false);
            }
        }

        // Records a new image target from the given indexes and opens the photo dialog; the chosen
        // image later reaches cropOrUpload or uploadImage with this target.
        @Override
        public void onItemRemoved(int pageId, int sectionId) {
            imageSelection = new ImageListEvent(pageId, sectionId);
            showPhotoDialog();
        }

        // Parses the item's current value into imageSelection.images so that a
        // REQUEST_SELECT_IMAGE result can be matched against them. The preview opens at position
        // with a copy of the URL list.
        @Override
        public void onImagesChanged(int pageId, int sectionId, int position, List<String> images,
                                    String value) {
            imageSelection = new ImageListEvent(pageId, sectionId, (byte) 0);
            imageSelection.parseImages(value);
            ArrayList<String> imageList = new ArrayList<>();
            imageList.addAll(images);
            PhotoPreviewActivity.startForDeletion(CreateJourneyContentActivity.this, imageList, position);
        }

        // Like onImagesChanged, but opens the photo dialog. Parsing the stored images first lets a
        // later upload append to them when imageSelection reports fromCache.
        @Override
        public void onUploadClick(int pageId, int sectionId, String value) {
            imageSelection = new ImageListEvent(pageId, sectionId, (byte) 0);
            imageSelection.parseImages(value);
            showPhotoDialog();
        }

        // Treats value as a URI and dispatches on its host; an empty value does nothing. The
        // position is saved before dispatch because the GET_COMMENTDESTINATION and
        // REQUEST_DESTINATION results read it from these fields.
        @Override
        public void onActionClick(String value, int pageId, int sectionId, ItineraryItem item) {
            if (TextUtils.isEmpty(value)) {
                return;
            }

            sectionPosition = pageId;
            itemPosition = sectionId;
            Uri action = Uri.parse(value);
            String host = action.getHost();
            if (HOST_SELECT_CITY.equals(host)) {
                Navigator.openCitySelector(CreateJourneyContentActivity.this,true);
            } else if (HOST_SELECT_AIRPORT.equals(host)) {
                // onActivityResult reads section_position and item_position from the
                // REQUEST_SELECT_AIRPORT result to decide which item gets the airport.
                Intent intent = new Intent(CreateJourneyContentActivity.this,
                        SelectAirportActivity.class);
                intent.putExtra("section_position", sectionPosition);
                intent.putExtra("item_position", itemPosition);
                startActivityForResult(intent, REQUEST_SELECT_AIRPORT);

            }  else if (HOST_SELECT_CAR.equals(host)) {
                Navigator.openCarList(CreateJourneyContentActivity.this, sectionPosition, itemPosition);
            }  else if (HOST_JOURNEY_CONTENT_INPUT.equals(host)) {
                // A missing or non-numeric templateId makes Integer.valueOf throw, so the click
                // only prints a trace.
                try {
                    int templateId = Integer.valueOf(action.getQueryParameter("templateId"));
                    // Loading continues in contentLoaderListener: the template first, then its
                    // data items, then a content screen opened with both.
                    contentLoader.loadTemplate(templateId, 0L, contentLoaderListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (HOST_JOURNEY_PRICE_MANAGE.equals(host)) {
                long journeyId = CreateJourneyContentActivity.this.journeyId;
                Intent intent = new Intent(CreateJourneyContentActivity.this, PriceListActivity.class);
                // Here a bad templateId only leaves template_id out of the intent, and the price
                // list still opens.
                String id = action.getQueryParameter("templateId");
                intent.putExtra("key_journey_id", journeyId);
                try {
                    int templtId = Integer.valueOf(id);
                    intent.putExtra("template_id", templtId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivityForResult(intent, REQUEST_SELECT_PRICE);
            }  else if (HOST_IMAGE_TEXT.equals(host)) {
                long journeyId = CreateJourneyContentActivity.this.journeyId;
                Intent intent = new Intent(CreateJourneyContentActivity.this,
                        JourneyImageTextListActivity.class);
                intent.putExtra("key_journey_id", journeyId);
                startActivityForResult(intent, REQUEST_IMAGE_TEXT_LIST);
            } else if (HOST_JOURNEY_DAY.equals(host)) {
                // Unlike the price action, a bad templateId here skips opening the day list
                // entirely.
                try {
                    int templateId = Integer.valueOf(action.getQueryParameter("templateId"));
                    long journeyId = CreateJourneyContentActivity.this.journeyId;
                    Intent intent = new Intent(CreateJourneyContentActivity.this,
                            JourneyScheduleDayListActivity.class);
                    intent.putExtra("key_journey_id", journeyId);
                    intent.putExtra("template_id", templateId);

                    startActivityForResult(intent, REQUEST_SELECT_SCHEDULE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (HOST_JOURNEY_SCHEDULE.equals(host)){
                try {
                    int templateId = Integer.valueOf(action.getQueryParameter("templateId"));
                    // The second argument to openJourneySchedules is always 0 here, whatever
                    // scheduleId holds.
                    Navigator.openJourneySchedules(CreateJourneyContentActivity.this, journeyId, 0, templateId, true, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else if (HOST_CALCULATE_PRICE.equals(host)) {
                // The type query parameter goes to the browser opener unchanged, with an empty
                // second argument.
                String calculateType = action.getQueryParameter("type");
                Navigator.openBrowser(CreateJourneyContentActivity.this, calculateType, "");
            }
            else {
                RouterUtils.route(CreateJourneyContentActivity.this, value);
            }
        }
    };

    /**
     * Target of the current image flow: section and item indexes, the images already stored and
     * whether uploads append. It is set before a picker, preview or upload starts and read when
     * its result returns, and stays null until one of those adapter callbacks runs.
     */
    private ImageListEvent imageSelection;

    private ItineraryTemplateManager contentLoader = new ItineraryTemplateManager();
    private ItineraryTemplateManager.ItineraryCallback contentLoaderListener = new ItineraryTemplateManager.ItineraryCallback() {
        // Shows the loading dialog, which onError or onDataItemsLoaded hides again.
        @Override
        public void onComplete() {
            showLoadingDialog();
        }

        @Override
        public void onError(String errorMsg) {
            hideLoadingDialog();
            ToastUtils.showAppToast(errorMsg);
        }

        @Override
        public void onTemplateLoaded(long journeyId, int contentId, ItineraryTemplate template) {
            // Picks the content id for the data items. For example, priceId 0 and scheduleId 7
            // gives 7, and both 0 gives 0. The journey id comes from this activity, not from the
            // callback argument.
            int prevId = priceId > 0 ? priceId : scheduleId > 0 ? scheduleId : 0;
            contentLoader.loadDataItems(CreateJourneyContentActivity.this.journeyId, prevId, template,
                    contentLoaderListener);
        }

        @Override
        public void onDataItemsLoaded(long journeyId, int scheduleDayId, ItineraryTemplate template,
                                      List<ItineraryDataItem> items) {
            // The loaded template and items open a content screen with this screen's day and
            // schedule ids. This screen does not call finish and stays below it.
            hideLoadingDialog();
            Navigator.openCreateJourneyContentWithItems(CreateJourneyContentActivity.this, journeyId,
                    scheduleDayId, CreateJourneyContentActivity.this.dayId,
                    CreateJourneyContentActivity.this.scheduleId, template, items);
        }
    };

    private File cameraFile;

    /**
     * Reads the journey ids, mode flags and template from the intent, wires the step buttons and
     * the list, then shows page 0. The submitter listener added here is removed in onDestroy.
     */
    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        journeyId = getIntent().getLongExtra("key_journey_id", 0);
        priceId = getIntent().getIntExtra("key_price_id", 0);
        scheduleId = getIntent().getIntExtra("journey_schedule_id", 0);
        dayId = getIntent().getIntExtra("journey_day_id", 0);
        isPublish = getIntent().getBooleanExtra("is_publish", false);
        journeySubmitter.addListener(journeyRequestCallback);
        template = (ItineraryTemplate) getIntent().getSerializableExtra("itinerary_template");
        autoFinishTemplate = getIntent().getBooleanExtra(ARG_AUTO_FINISH_TEMPLATE, false);

        nextStepButton = findViewById(R.id.btn_next_step);
        lastStepButton = findViewById(R.id.btn_last_step);
        nextStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pageCount is 0 when there is no template or no page list.
                int pageCount = template != null && template.itineraryPages != null ?
                        template.itineraryPages.size() : 0;
                ItineraryItem invalidItem = null;
                // Only the current page is checked. The first item with notNull set and an empty
                // value stops both loops.
                for (ItinerarySection section : template.itineraryPages.get(pageIndex).itinerarySections) {
                    for (ItineraryItem item : section.itineraryItems) {
                        if (item.notNull != null && item.notNull && TextUtils.isEmpty(item.value)) {
                            invalidItem = item;
                            break;
                        }
                    }
                    if (invalidItem != null) {
                        break;
                    }
                }

                if (invalidItem != null) {
                    // The toast names the missing item's title when it has one, and otherwise
                    // shows a fixed fallback message.
                    String title = !TextUtils.isEmpty(invalidItem.title) ? getResources().getString(R.string.toast_fill_necessary_item, invalidItem.title) : "请填写必填项";
                    ToastUtils.showToast(CreateJourneyContentActivity.this, title);
                } else if (pageIndex == pageCount - 1) {
                    if (isPublish) {
                        if (template != null) {
                            // A new requester is made for each click. Its callback is kept in
                            // stateCallback and removes itself once the request succeeds or fails.
                            final ChangeJourneyStateRequester stateRequester = new ChangeJourneyStateRequester();
                            stateRequester.addListener(stateCallback = new RequestCallback() {
                                @Override
                                public void onSuccess() {
                                    stateRequester.removeListener(this);
                                    hideLoadingDialog();
                                    finishWithResult();
                                }

                                @Override
                                public void onRequestStart(Cmd cmd, Message response) {
                                    showLoadingDialogWithText("");
                                }

                                @Override
                                public void onError(int errCode, String errMsg) {
                                    stateRequester.removeListener(this);
                                    hideLoadingDialog();
                                    ToastUtils.showAppToast(errMsg);
                                }
                            });
                            stateRequester.changeJourneyState(journeyId, JourneyState.JOURNEY_STATE_REVIEWING, template.id);
                        }
                    } else {
                        if (template != null) {
                            // Every item on every page becomes an id and value pair, empty
                            // optional items included, so the save sends the whole template rather
                            // than the current page.
                            List<ItineraryDataItem> dataItems = new ArrayList<>();
                            for (ItineraryPage page : template.itineraryPages) {
                                for (ItinerarySection section : page.itinerarySections) {
                                    for (ItineraryItem item : section.itineraryItems) {
                                        ItineraryDataItem dataItem = new ItineraryDataItem.Builder()
                                                .id(item.id).value(item.value).build();
                                        dataItems.add(dataItem);
                                    }
                                }
                            }
                            // journeyRequestCallback shows the dialog when the request starts and
                            // closes the screen with RESULT_OK when it completes.
                            journeySubmitter.saveJourneyContent(journeyId, priceId, template.id,
                                    dataItems, dayId, scheduleId);
                        }
                    }
                } else {
                    // The guard keeps pageIndex below the page count.
                    if (pageIndex < pageCount - 1) {
                        pageIndex++;
                        showPage(template, pageIndex);
                    }
                }
            }
        });

        lastStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On page 0 the button does nothing; showPage also hides it there.
                if (pageIndex > 0) {
                    pageIndex--;
                    showPage(template, pageIndex);
                }
            }
        });
        RecyclerView itineraryList = findViewById(R.id.itinerary_list);
        itineraryList.setLayoutManager(new LinearLayoutManager(this));
        itineraryList.addItemDecoration(new BottomDividerDecoration());
        itineraryAdapter = new TemplateSectionAdapter(this);
        itineraryAdapter.setValueListener(itemListener);
        itineraryList.setAdapter(itineraryAdapter);

        // In publish mode the right toolbar text becomes the preview label, and the left click
        // listener opens the journey.
        if (isPublish) {
            setRightTextRes(R.string.journey_preview);
            setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigator.openJourney(CreateJourneyContentActivity.this, journeyId);
                }
            });
        }
        showPage(template, pageIndex);
    }

    /**
     * Detaches the save listener so a response that arrives later no longer reaches this screen.
     */
    @Override
    protected void onDestroy() {
        journeySubmitter.removeListener(journeyRequestCallback);
        super.onDestroy();
    }

    /**
     * Binds the sections of page pageId to the list, then sets the next button, title and last
     * button from page pageIndex. Every caller passes pageIndex, so both refer to the same page.
     * The next button is hidden when the page has no nextPageTips, and that also hides the save or
     * publish step on the last page.
     */
    private void showPage(ItineraryTemplate template, int pageId) {
        if (template != null) {
            itineraryAdapter.replaceAll(template.itineraryPages.get(pageId).itinerarySections);
            String nextText = template.itineraryPages.get(pageIndex).nextPageTips;
            if (!TextUtils.isEmpty(nextText)) {
                nextStepButton.setVisibility(View.VISIBLE);
                nextStepButton.setText(nextText);
            } else {
                nextStepButton.setVisibility(View.GONE);
            }
            setToolbarTitle(template.itineraryPages.get(pageIndex).title);
            lastStepButton.setVisibility(pageIndex > 0 ? View.VISIBLE: View.GONE);
        }
    }

    // The protobuf messages are immutable, so the item, its section, its page and the template are rebuilt.
    private void updateItem(String value, String text, int pageId, int sectionId, boolean refreshTemplate) {
        // pageId indexes a section of the current page and sectionId an item in that section. For
        // example, pageIndex 1, pageId 2 and sectionId 0 replace item 0 of section 2 on page 1.
        ItineraryPage page = template.itineraryPages.get(pageIndex);
        ItinerarySection section = page.itinerarySections.get(pageId);
        ItineraryItem item = section.itineraryItems.get(sectionId);
        // The item keeps all its other fields; only value and text change.
        item = item.newBuilder().value(value).text(text).build();
        List<ItineraryItem> items = new ArrayList<>();
        // Each list is copied with one element swapped, so the other items, sections and pages
        // keep their order and instances.
        for (int i = 0; i < section.itineraryItems.size(); i++) {
            if (i == sectionId) {
                items.add(item);
            } else {
                items.add(section.itineraryItems.get(i));
            }
        }
        section = section.newBuilder().itineraryItems(items).build();
        List<ItinerarySection> sections = new ArrayList<>();
        for (int i = 0; i < page.itinerarySections.size(); i++) {
            if (i == pageId) {
                sections.add(section);
            } else {
                sections.add(page.itinerarySections.get(i));
            }
        }
        page = page.newBuilder().itinerarySections(sections).build();
        List<ItineraryPage> pageList = new ArrayList<>();
        for (int i = 0; i < template.itineraryPages.size(); i++) {
            if (i == pageIndex) {
                pageList.add(page);
            } else {
                pageList.add(template.itineraryPages.get(i));
            }
        }
        // Only the field changes. The adapter keeps showing the old sections until showPage runs,
        // which happens only when refreshTemplate is true.
        template = template.newBuilder().itineraryPages(pageList).build();
        if (refreshTemplate) {
            showPage(template, pageIndex);
        }
    }

    @Override
    protected final void initCameraFile() {
        // The file is kept so the REQUEST_CAMERA_CAPTURE result can read its path.
        cameraFile = PhotoCaptureHelper.startCameraCapture(CreateJourneyContentActivity.this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The capture file is saved and restored across recreation. If the activity is rebuilt
        // while the camera is open, cameraFile would otherwise be null when the result arrives.
        PhotoCaptureHelper.saveCaptureFile(outState, cameraFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }

    @Override
    protected final void openPhotoPicker() {
        PhotoPickerActivity.start(CreateJourneyContentActivity.this, 1, 1);
    }

    private void uploadImage(String imagePath) {
        // The listener is set again before each upload, and uploadCallback hides the dialog shown
        // here on success or failure.
        uploadManager.setListener(uploadCallback);
        showLoadingDialogWithText(getResources().getString(R.string.uploading_photo));
        uploadManager.startUpload(UploadTaskFactory.create(imagePath, 10));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled here; every result, handled or not, is then passed to
        // the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CAPTURE: {
                    // Uses the path of the file prepared in initCameraFile.
                    cropOrUpload(cameraFile.getAbsolutePath());
                    break;
                }
                case REQUEST_SELECT_IMAGE: {
                    // Keeps, in the returned order, the stored models whose URL is still in the
                    // returned list; stored models whose URL is not returned are dropped. For
                    // example, stored a, b, c and returned c, a gives c, a. When
                    // imageSelection.images is null, nothing changes.
                    ArrayList<String> imageArray = data.getStringArrayListExtra("image_pick_url_array");
                    if (imageSelection.images != null) {
                        List<ImageJsonModel> models = new ArrayList<>();
                        for (String url : imageArray) {
                            for (ImageJsonModel model : imageSelection.images) {
                                if (model.getUrl().equals(url)) {
                                    models.add(model);
                                    break;
                                }
                            }
                        }
                        updateItem(JsonUtils.toJson(models), "", imageSelection.sectionIndex,
                                imageSelection.itemIndex, true);
                    }
                    break;
                }
                case REQUEST_CROP_IMAGE:
                    String path = data.getStringExtra("image_crop_url");
                    cropOrUpload(path);
                    break;
                // These results carry no value; the item values are reloaded from the server
                // through refreshTemplate.
                case REQUEST_IMAGE_TEXT_LIST:
                case REQUEST_SELECT_SCHEDULE:
                case REQUEST_TEMPLATE_SEGMENTS:
                case REQUEST_SELECT_PRICE:
                    refreshTemplate();
                    break;
                case REQUEST_TEMPLATE_TEXTS:
                    if (autoFinishTemplate) {
                        finishWithResult();
                    } else {
                        refreshTemplate();
                    }
                    break;
                case REQUEST_SELECT_VALUE:
                case REQUEST_SELECT_AIRPORT:
                    // Both results carry their own section and item position along with value and
                    // text; a missing position defaults to 0.
                    int pageId = data.getIntExtra("section_position", 0);
                    int sectionId = data.getIntExtra("item_position", 0);
                    updateItem(data.getStringExtra("value"),
                            data.getStringExtra("text"), pageId, sectionId, true);
                    break;

                case REQUEST_BROWSE_IMAGE: {
                    // The returned URI's path is uploaded directly, without the crop check in
                    // cropOrUpload.
                    uploadImage(data.getData().getPath());
                    break;
                }
                case GET_COMMENTDESTINATION:
                    // Uses the position from the last action click, and the names serve as both
                    // value and display text.
                    String destinationNames = data.getStringExtra("value");
                    updateItem(destinationNames, destinationNames, sectionPosition, itemPosition, true);
                    break;
                case REQUEST_DESTINATION: {
                    // The item stores the destination id as its value and the Chinese name as its
                    // display text.
                    Destination destination = (Destination) data.getSerializableExtra("value");
                    updateItem(String.valueOf(destination.id), destination.nameCn, sectionPosition, itemPosition,
                            true);
                    break;
                }
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches the stored data items for this journey, content id and template id, merges them into
     * the current template with applyDataItems, and redraws the current page. The content id is
     * chosen the same way as in onTemplateLoaded. The callback removes itself from the requester
     * when it finishes and is also kept in contentCallback.
     */
    private void refreshTemplate() {
        int prevId = priceId > 0 ? priceId : scheduleId > 0 ? scheduleId : 0;
        final JourneyContentRequester requester = new JourneyContentRequester();
        requester.addListener(contentCallback = new JourneyContentCallback() {
            @Override
            public void onJourneyContentLoaded(JourneyContentResponse response) {
                hideLoadingDialog();
                requester.removeListener(this);
                template = InputTypeUtils.applyDataItems(template, response.itineraryDataItems);
                showPage(template, pageIndex);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message response) {
                showLoadingDialog();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                hideLoadingDialog();
                requester.removeListener(this);
                ToastUtils.showAppToast(errMsg);
            }
        });
        requester.requestJourneyContent(journeyId, prevId, template.id);
    }

    /**
     * Shared by the save, publish and auto-finish paths so the caller receives RESULT_OK.
     */
    final void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected final View.OnClickListener createBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
    }

    private void cropOrUpload(String imagePath) {
        // An empty path is ignored.
        if (!TextUtils.isEmpty(imagePath)) {
            // imageSelection.sectionIndex and itemIndex are the section and item indexes
            // within the current page, the same way updateItem receives them.
            ItineraryItem item = template.itineraryPages.get(pageIndex)
                    .itinerarySections.get(imageSelection.sectionIndex).itineraryItems.get(imageSelection.itemIndex);
            // Items with a positive cropRatio go to the cropper first. The output width is two
            // thirds of the screen width, and the height is that width times cropRatio. For
            // example, a 1080 wide screen and a ratio of 0.75 give 720 by 540. Items without a
            // ratio are uploaded at once.
            if (item.cropRatio != null && item.cropRatio > 0) {
                int outWidth = ScreenUtils.getScreenWidth() * 2 / 3;
                int outHeight = (int)(outWidth * item.cropRatio);
                CropImage.startCrop(CreateJourneyContentActivity.this, imagePath, true,
                        outWidth, outHeight);
            } else {
                uploadImage(imagePath);
            }
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_create_itinerary;
    }

}
