/*
 * Runs a multi-page form where a tour guide enters profile data, with the pages, sections and
 * items coming from a template that is loaded by id. Once the template arrives, the chosen page is
 * drawn into the list, the toolbar and the step buttons. The next button then checks required
 * items and follows the page's action URL, or saves every item of every page. Single items are
 * edited on other screens, in dialogs or through uploads. Their results come back through
 * overridden hooks that either update the local copy at once or save the item to the server first.
 * The template, page index and pending edit live in the base class, and this class adds only the
 * camera file and the kept listeners.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.DialogInterface;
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
import com.android.pig.travel.manager.GuideTemplatePresenter;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.request.GuideInfoApi;
import com.android.pig.travel.request.GuideInfoDataRequester;
import com.android.pig.travel.request.GuideInfoSaver;
import com.android.pig.travel.auth.callback.BindListener;
import com.android.pig.travel.auth.callback.GuideInfoCallback;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.InputTypeUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.dialog.AvatarSampleDialog;
import com.android.pig.travel.wxapi.BindWechatManager;
import com.imagecropper.CropImage;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Destination;
import com.obririx.api.business.protobuf.GuideInfo;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.obririx.api.business.protobuf.ItineraryItemType;
import com.obririx.api.business.protobuf.ItineraryPage;
import com.obririx.api.business.protobuf.ItinerarySection;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.squareup.wire.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 导游用资料录入
 */
public class GuideInfoRecordActivity extends BaseTemplateActivity {
    /**
     * Taken from the "templateId" intent extra and reused whenever the same template is loaded
     * again, both at startup and on retry.
     */
    private int templateId;
    /**
     * Target file for a camera capture. It is carried through the saved instance state so it
     * survives the activity being recreated while the camera is open.
     */
    private File cropFile;
    /**
     * Its callback is replaced on every loadTemplate call, so only the latest callback receives
     * the result.
     */
    GuideTemplatePresenter templateLoader = new GuideTemplatePresenter();

    private View buttonLayout;
    private TextView nextStepButton;
    private TextView lastStepButton;

    /**
     * Holds only the sections of the page currently shown, and saveTemplate replaces them on every
     * page change.
     */
    private TemplateSectionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_info_record;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Falls back to 0 when the extra is absent.
        templateId = getIntentIntOr("templateId", 0);

        buttonLayout = findViewById(R.id.btn_layout);
        nextStepButton = findViewById(R.id.btn_next_step);
        lastStepButton = findViewById(R.id.btn_last_step);

        nextStepButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A non-null result stops the step here, so neither navigation nor saving happens
                // while a required item is unfilled.
                ItineraryItem requiredItem = findRequiredItem();

                if (null != requiredItem) {
                    // An item with an empty title gets the generic message, and any other item
                    // gets the formatted resource string naming it.
                    String notEmptyString = TextUtils.isEmpty(requiredItem.title)
                            ? "请填写必填项" : getResources().getString(R.string.toast_fill_necessary_item, requiredItem.title);
                    ToastUtils.showToast(GuideInfoRecordActivity.this, notEmptyString);
                    return;
                }

                // The current page's action URL decides what this button does, and the URL's host
                // selects the branch.
                String actionUrl = getTemplate().itineraryPages.get(getPageIndex()).actionUrl;

                if (!TextUtils.isEmpty(actionUrl)) {
                    Uri uri = Uri.parse(actionUrl);
                    String host = uri.getHost();

                    // Opens another template whose id comes from the URL's templateId query
                    // parameter.
                    if ("guideInfoInput".equals(host)) {
                        openTemplate(uri);
                        return;
                    }

                    // Submits the guide data. Any other non-empty host falls through to the return
                    // below and the button does nothing.
                    if ("submitGuideInfo".equals(host)) {
                        GuideInfoApi dataRequester = new GuideInfoApi();

                        dataRequester.addListener(keep(new RequestCallback() {
                            @Override
                            public void onSuccess() {
                                hideLoadingDialog();
                                // Refreshes the user info so the session reflects the submitted
                                // data.
                                UserSession.getInstance().refreshUserInfo();
                                DialogUtils.createTwoButtonDialog(getString(R.string.tips), getString(R.string.submit_info_success),
                                        "是", "稍后", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Both dialog buttons set result code 233 and close
                                                // this screen, but only this one also opens journey
                                                // management.
                                                GuideInfoRecordActivity.this.setResult(233);
                                                Navigator.openManageJourney(GuideInfoRecordActivity.this);
                                                finish();
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                GuideInfoRecordActivity.this.setResult(233);
                                                finish();
                                            }
                                        }).show();
                            }

                            @Override
                            public void onRequestStart(Cmd cmd, Message message) {
                                // Each request callback here follows one pattern: onRequestStart
                                // shows the loading dialog, and onSuccess or onError hides it.
                                GuideInfoRecordActivity.this.showLoadingDialogWithText("");
                            }

                            @Override
                            public void onError(int msgCode, String errMsg) {
                                hideLoadingDialog();
                                ToastUtils.showAppToast(errMsg);
                            }
                        }));

                        dataRequester.requestGuideInfo();
                    }

                    return;
                }

                // Reached only when the page has no action URL, and then the whole form is saved.
                if (null == getTemplate()) return;
                // Flattens every item of every page, not just the current one, into id/value
                // pairs. For example, two pages whose sections hold 2 and 3 items yield 5 data
                // items in page order.
                List<ItineraryDataItem> itineraryDataItemList = new ArrayList<>();

                for (ItineraryPage page : getTemplate().itineraryPages) {
                    for (ItinerarySection section : page.itinerarySections) {
                        for (ItineraryItem dataItem : section.itineraryItems) {
                            itineraryDataItemList.add(new ItineraryDataItem.Builder()
                                    .id(dataItem.id)
                                    .value(dataItem.value)
                                    .build());
                        }
                    }
                }

                GuideInfoSaver saver = new GuideInfoSaver();

                saver.addListener(keep(new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        hideLoadingDialog();
                        // RESULT_OK tells the caller the full save succeeded before this screen
                        // closes.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onRequestStart(Cmd cmd, Message message) {
                        showLoadingDialogWithText("保存中");
                    }

                    @Override
                    public void onError(int msgCode, String errMsg) {
                        hideLoadingDialog();
                        ToastUtils.showAppToast(errMsg);
                    }
                }));

                // All values go out in one request keyed by the loaded template's id.
                saver.saveGuideInfo(getTemplate().id, itineraryDataItemList);
            }
        });

        lastStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps back only above the first page, then redraws that page. Nothing is saved
                // when going back.
                if (getPageIndex() > 0) {
                    setPageIndex(getPageIndex() - 1);
                    saveTemplate(getTemplate(), getPageIndex());
                }
            }
        });

        RecyclerView recyclerView = findViewById(R.id.itinerary_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomDividerDecoration());

        adapter = new TemplateSectionAdapter(this);
        // Inline value changes and avatar taps are routed to the two listener fields defined
        // below.
        adapter.setValueListener(itemEventListener);
        adapter.setAvatarListener(itemActionListener);
        recyclerView.setAdapter(adapter);

        // The first load of the template. onRetry repeats it with the same id.
        loadTemplate(templateId);
    }

    private void loadTemplate(int id) {
        templateLoader.setCallback(new GuideTemplatePresenter.GuideTemplateCallback() {
            @Override
            public void onTemplateLoaded(ItineraryTemplate template) {
                // Clears both the loading view and the error page before the new template is
                // drawn.
                hideLoadingView();
                hideError();
                setTemplate(template);
                // Every successful load, including a retry, restarts on the first page.
                setPageIndex(0);
                saveTemplate(getTemplate(), getPageIndex());
            }

            @Override
            public void onFailed() {
                // A failure only shows the loading view again and does not show the error page.
                showLoadingView();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadingDialog();
                // Shows the error page with the server's code and message.
                showErrorPage(code, msg);
            }
        });

        templateLoader.loadTemplate(id);
    }

    /**
     * Text and text-area values are updated locally with no request, while every other type is
     * saved to the server first without a list refresh.
     */
    private TemplateSectionAdapter.ValueChangeListener itemEventListener = new TemplateSectionAdapter.ValueChangeListener() {
        @Override
        public void onValueChanged(ItineraryItem dataItem, String newValue, int sectionIndex, int itemIndex) {
            if (dataItem.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT ||
                    dataItem.itineraryItemType == ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_AREA) {
                // The display text is empty and refresh is false, so no request is sent from here.
                updateItem(newValue, "", sectionIndex, itemIndex, false);
            } else {
                // The new value is also passed as the display text.
                uploadItemData(dataItem, newValue, newValue, sectionIndex, itemIndex, false);
            }
        }

        @Override
        public void onItemRemoved(int sectionIndex, int itemIndex) {

        }

        @Override
        public void onImagesChanged(int sectionIndex, int itemIndex, int currentCount, List<String> images, String range) {

        }

        @Override
        public void onActionClick(String url, int sectionIndex, int itemIndex, ItineraryItem dataItem) {
            // Hands the item's action URL to the base class's startEdit.
            startEdit(url, dataItem, sectionIndex, itemIndex);
        }

        @Override
        public void onUploadClick(int sectionIndex, int itemIndex, String range) {
            // Nothing to do
        }
    };

    /**
     * Same server save as inline changes, but with refresh set to true.
     */
    private void saveItem(ItineraryItem item, String value, String text, int sectionIndex, int itemIndex) {
        uploadItemData(item, value, text, sectionIndex, itemIndex, true);
    }

    /**
     * This saves a single item. The local copy changes only after the server reports success, so a
     * failed request leaves the screen as it was. refresh is passed through to replaceItem.
     */
    private void uploadItemData(ItineraryItem item, String value, String dist, int sectionIndex, int itemIndex, boolean refresh) {
        GuideInfoSaver saver = new GuideInfoSaver();
        // Wraps the item in a one-element list, so only this item is sent.
        List<ItineraryDataItem> itineraryDataItems = buildDataItems(item, value, dist);

        saver.addListener(keep(new RequestCallback() {
            @Override
            public void onSuccess() {
                hideLoadingDialog();
                replaceItem(item, value, dist, sectionIndex, itemIndex, refresh);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
                showLoadingDialogWithText("");
            }

            @Override
            public void onError(int msgCode, String errMsg) {
                hideLoadingDialog();
                ToastUtils.showAppToast(errMsg);
            }
        }));

        // The request goes under the loaded template's id, and the local copy waits for the
        // callback above.
        saver.saveGuideInfo(getTemplate().id, itineraryDataItems);
    }

    private TemplateSectionAdapter.AvatarClickListener itemActionListener = new TemplateSectionAdapter.AvatarClickListener() {
        @Override
        public void onAvatarClick(ItineraryItem dataItem, int sectionIndex, int itemIndex) {
            // Records the target item and its position before the dialog opens, so the later image
            // steps can find which item to update.
            PendingEdit pendingEdit = new PendingEdit();
            pendingEdit.sectionIndex = sectionIndex;
            pendingEdit.itemIndex = itemIndex;
            pendingEdit.item = dataItem;
            setPendingEdit(pendingEdit);

            final AvatarSampleDialog dialog = new AvatarSampleDialog(GuideInfoRecordActivity.this);
            dialog.showSample();
            dialog.setUploadClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Uploading starts only from the dialog's upload button, which goes on to the
                    // camera permission request.
                    GuideInfoRecordActivity.this.requestCameraPermission();
                }
            });

            dialog.show();
        }
    };

    /**
     * A ClearHistoryEvent delivered on the main thread reloads the same template id, which also
     * resets to page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetry(ClearHistoryEvent event) {
        loadTemplate(templateId);
    }

    @Override
    protected void onEditStarted(String url, ItineraryItem dataItem, int sectionIndex, int itemIndex) {
        // The URL host picks the editor, and any host not listed falls through to a generic
        // RouterUtils.openUrl.
        Uri uri = Uri.parse(url);
        String host = uri.getHost();

        if ("bindWechat".equals(host)) {
            // Uses the base class's current pending edit and starts the binding directly, with no
            // new screen.
            onEditPrepared(getPendingEdit());
        } else if ("serviceArea".equals(host)) {
            Navigator.openServiceArea(this, dataItem, getTemplate().id, sectionIndex, itemIndex);
        } else if ("language".equals(host)) {
            Navigator.openLanguageSelect(this, dataItem, getTemplate().id, sectionIndex, itemIndex);
        } else if ("mobileVerify".equals(host)) {
            // Mobile, ID and email verification all open the URL with request code 0, while album
            // uses 225.
            RouterUtils.openUrl(this, url, true, 0);
        } else if ("idVerify".equals(host)) {
            RouterUtils.openUrl(this, url, true, 0);
        } else if ("emailVerify".equals(host)) {
            RouterUtils.openUrl(this, url, true, 0);
        } else if ("album".equals(host)) {
            RouterUtils.openUrl(this, url, true, 225);
        } else if ("newPageInput".equals(host)) {
            // Picks an editor by item type. A null type or any other type does nothing.
            ItineraryItemType type = dataItem.itineraryItemType;

            if (null != type) {
                if (type == ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT) {
                    Navigator.openTextInput(this, dataItem, getTemplate().id, sectionIndex, itemIndex, 0);
                } else if (type == ItineraryItemType.ITINERARY_ITEM_TYPE_TEXT_AREA) {
                    Navigator.openTextArea(this, dataItem, getTemplate().id, sectionIndex, itemIndex, 0);
                } else if (type == ItineraryItemType.ITINERARY_ITEM_TYPE_CHECKBOX) {
                    Navigator.openMultiChoice(this, dataItem, getTemplate().id, sectionIndex, itemIndex, 0);
                } else if (type == ItineraryItemType.ITINERARY_ITEM_TYPE_SELECT) {
                    // Select items are chosen in a dialog on this screen instead of on a new page.
                    showOptionDialog(dataItem);
                }
            }
        } else if ("guideInfoInput".equals(host)) {
            openTemplate(uri);
        } else if ("businessLicense".equals(host)) {
            // This local templateId is the loaded template's id and shadows the intent-provided
            // field.
            int templateId = getTemplate().id;
            Intent intent = new Intent(this, UploadBusinessLicenseActivity.class);
            intent.putExtra("value", dataItem);
            intent.putExtra("section_position", sectionIndex);
            intent.putExtra("item_position", itemIndex);
            intent.putExtra("template_id", templateId);
            // The business licence and the guide certificate screens both receive the same extras
            // and use request code 213.
            startActivityForResult(intent, 213);
        } else if ("guideCertificate".equals(host)) {
            int templateId = getTemplate().id;
            Intent intent = new Intent(this, GuideCertificateActivity.class);
            intent.putExtra("value", dataItem);
            intent.putExtra("section_position", sectionIndex);
            intent.putExtra("item_position", itemIndex);
            intent.putExtra("template_id", templateId);
            startActivityForResult(intent, 213);
        } else if ("selectCity".equals(host)) {
            // Opens the city selector with its flag set to true.
            Navigator.openCitySelector(this, true);
        } else {
            RouterUtils.openUrl(this, url);
        }
    }

    @Override
    protected void onPickRequested() {
        // Fetches the guide's stored values for this template and merges them into the template.
        GuideInfoDataRequester dataRequester = new GuideInfoDataRequester();

        dataRequester.addListener(keep(new GuideInfoCallback() {
            @Override
            public void onGuideInfoLoaded(GuideInfo guideInfo) {
                hideLoadingDialog();
                // Replaces the template with the merged one and redraws the current page, keeping
                // the page index.
                setTemplate(InputTypeUtils.applyDataItems(getTemplate(), guideInfo.dataItemList));
                saveTemplate(getTemplate(), getPageIndex());
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
                showLoadingDialogWithText("");
            }

            @Override
            public void onError(int msgCode, String errMsg) {
                hideLoadingDialog();
                ToastUtils.showAppToast(errMsg);
            }
        }));

        dataRequester.requestGuideInfoData(getTemplate().id, "");
    }

    @Override
    protected void onImageCropped(String url, PendingEdit pendingEdit) {
        // A cropped image and a picked image follow the same path: upload the file, then save its
        // URL.
        uploadAvatar(url, pendingEdit);
    }

    @Override
    protected void onImagePicked(String url, PendingEdit pendingEdit) {
        uploadAvatar(url, pendingEdit);
    }

    @Override
    protected void onDestinationSelected(Destination destination, PendingEdit pendingEdit) {
        // Stores the destination id as a string value and its Chinese name as the display text.
        // For example, id 42 is saved as "42".
        String id = String.valueOf(destination.id);
        String showText = destination.nameCn;
        saveItem(pendingEdit.item, id, showText, pendingEdit.sectionIndex, pendingEdit.itemIndex);
    }

    @Override
    protected void onTextValueSet(String id, String value, PendingEdit pendingEdit) {
        // Updates only the local copy with refresh set to true, and sends no request from this
        // class.
        updateItem(id, value, pendingEdit.sectionIndex, pendingEdit.itemIndex, true);
    }

    @Override
    protected void onOptionSelected(String id, String content, PendingEdit pendingEdit) {
        // The option id is saved as the value and its content as the display text.
        saveItem(pendingEdit.item, id, content, pendingEdit.sectionIndex, pendingEdit.itemIndex);
    }

    @Override
    protected void openPhotoPicker() {
        PhotoPickerActivity.start(this);
    }

    @Override
    protected void initCameraFile() {
        // Keeps the file returned by the capture helper so onCaptureRequested can crop it.
        cropFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    @Override
    protected void onCaptureRequested() {
        // cropFile is set only by initCameraFile. If that has not run first, getAbsolutePath
        // throws.
        CropImage.startCrop(GuideInfoRecordActivity.this, cropFile.getAbsolutePath(), true, 300, 300);
    }

    @Override
    protected void onEditPrepared(final PendingEdit pendingEdit) {
        // Copied into finals so the bind listener can update the right item later.
        final int sectionIndex = pendingEdit.sectionIndex;
        final int itemIndex = pendingEdit.itemIndex;

        BindListener bindListener = new BindListener() {
            @Override
            public void onBindSuccess() {
                // The listener removes itself on both success and error, so later binds don't call
                // it again.
                BindWechatManager.getInstance().removeListener(this);
                hideLoadingDialog();
                ToastUtils.showToast(GuideInfoRecordActivity.this, getResources().getString(R.string.bind_wechat_success));
                // Marks the item locally with value "0" and the text "绑定成功", and sends no save
                // request.
                updateItem(String.valueOf(0), "绑定成功", sectionIndex, itemIndex, true);
            }

            @Override
            public void onRequestStart(Cmd cmd, Message message) {
                GuideInfoRecordActivity.this.showLoadingDialog();
            }

            @Override
            public void onError(int msgCode, String errMsg) {
                hideLoadingDialog();
                BindWechatManager.getInstance().removeListener(this);
                ToastUtils.showToast(GuideInfoRecordActivity.this, errMsg);
            }
        };

        // Registered and kept before requestBind so the start callback is not missed.
        BindWechatManager.getInstance().addListener(keep(bindListener));
        BindWechatManager.getInstance().requestBind();
    }

    private void uploadAvatar(final String path, final PendingEdit pendingEdit) {
        // A null or empty path does nothing, not even showing the loading dialog.
        if (!TextUtils.isEmpty(path)) {
            showLoadingDialogWithText(getString(R.string.uploading_avatar));

            // Two steps: the file is uploaded first, then the returned URL is saved as the item's
            // value, and the list updates only after that save succeeds.
            UploadDispatcher uploadDispatcher = UploaderFactory.create();

            uploadDispatcher.setListener(new UploadListener() {
                @Override
                public void onSuccess(UploadTask task) {
                    final String url = task.getUrl();
                    final ItineraryItem item = pendingEdit.item;
                    final int sectionIndex = pendingEdit.sectionIndex;
                    final int itemIndex = pendingEdit.itemIndex;

                    GuideInfoSaver saver = new GuideInfoSaver();

                    saver.addListener(keep(new RequestCallback() {
                        @Override
                        public void onSuccess() {
                            hideLoadingDialog();
                            // The uploaded URL becomes the item's value with an empty display
                            // text, and the list is refreshed.
                            updateItem(url, "", sectionIndex, itemIndex, true);
                            ToastUtils.showAppToast(getResources().getString(R.string.upload_avatar_success));
                        }

                        @Override
                        public void onRequestStart(Cmd cmd, Message message) {

                        }

                        @Override
                        public void onError(int msgCode, String errMsg) {
                            hideLoadingDialog();
                            ToastUtils.showAppToast(errMsg);
                        }
                    }));

                    List<ItineraryDataItem> itineraryDataItems = buildDataItems(item, url, "");
                    saver.saveGuideInfo(getTemplate().id, itineraryDataItems);
                }

                @Override
                public void onUploadStart() {

                }

                @Override
                public void onFailure(String msg) {
                    // An upload failure hides the dialog opened before the upload and shows the
                    // message.
                    hideLoadingDialog();
                    ToastUtils.showToast(GuideInfoRecordActivity.this, msg);
                }
            });

            // Wraps the local path in an upload task of kind 6.
            uploadDispatcher.startUpload(UploadTaskFactory.create(path, 6));
        }
    }

    /**
     * Draws the given page of the template, or does nothing for a null template. An index outside
     * the page list makes get throw.
     */
    @Override
    public void saveTemplate(ItineraryTemplate template, int index) {
        if (null != template) {
            adapter.replaceAll(template.itineraryPages.get(index).itinerarySections);
            String text = template.itineraryPages.get(index).nextPageTips;

            // The page's next-page tip is also the button label, and an empty tip hides the whole
            // button bar.
            if (!TextUtils.isEmpty(text)) {
                buttonLayout.setVisibility(View.VISIBLE);
                nextStepButton.setVisibility(View.VISIBLE);
                nextStepButton.setText(text);
            } else {
                buttonLayout.setVisibility(View.GONE);
                nextStepButton.setVisibility(View.GONE);
            }

            setToolbarTitle(template.itineraryPages.get(index).title);
            // The back button shows only after the first page.
            lastStepButton.setVisibility(index > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds a one-element list that carries the item's id and disabled flag along with the given
     * value and text.
     */
    private static List<ItineraryDataItem> buildDataItems(ItineraryItem dataItem, String value, String text) {
        ItineraryDataItem item = new ItineraryDataItem(dataItem.id, value, text, dataItem.disabled);
        List<ItineraryDataItem> itineraryDataItems = new ArrayList<>();
        itineraryDataItems.add(item);

        return itineraryDataItems;
    }

    private void openTemplate(Uri uri) {
        try {
            // A missing or non-numeric templateId throws here, and the catch only prints the stack
            // trace, so nothing opens.
            int templateId = Integer.valueOf(uri.getQueryParameter("templateId"));
            Navigator.openGuideInfoInput(this, templateId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The requesters hold their listeners weakly: the screen keeps each one, so a GC before the
     * answer loses none.
     */
    private final List<Object> requestListeners = new ArrayList<>();

    /**
     * Returns its argument so listeners can be wrapped inline. The list only grows for the
     * activity's lifetime.
     */
    private <T> T keep(T listener) {
        requestListeners.add(listener);
        return listener;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the capture file so a recreated activity can still crop the photo.
        PhotoCaptureHelper.saveCaptureFile(outState, cropFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts back the file saved above, so onCaptureRequested has a path after recreation.
        cropFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }
}
