/*
 * Shows an editable guide profile form built from a server-supplied user-info template, and saves
 * each edit back to the server. initViews registers listeners and then calls checkLoginAndLoad,
 * which either starts login or requests the template. When the template arrives, a user who is
 * already a guide sees its sections at once, while anyone else is first made a guide through
 * guideRequester. Taps on items record sectionPosition and itemPosition, then open a picker,
 * dialog, upload or routed screen; the results come back through callbacks or onActivityResult and
 * end in updateItem, which swaps one item into a rebuilt template and redraws the list. Back
 * navigation asks for confirmation while any required item is still empty.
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
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.UserInfoSectionAdapter;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.request.BecomeGuideRequester;
import com.android.pig.travel.request.UserInfoModifyRequester;
import com.android.pig.travel.request.UserInfoTemplateApi;
import com.android.pig.travel.auth.callback.BindListener;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.auth.callback.UserInfoTemplateCallback;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.DateUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.wxapi.BindWechatManager;
import com.bigkoo.pickerview.TimePickerView;
import com.imagecropper.CropImage;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.UserInfoItem;
import com.obririx.api.business.protobuf.UserInfoOption;
import com.obririx.api.business.protobuf.UserInfoSection;
import com.obririx.api.business.protobuf.UserInfoTemplate;
import com.obririx.api.business.protobuf.UserInfoType;
import com.squareup.wire.Message;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * openPhotoPicker and initCameraFile override hooks declared in PhotoPermissionActivity;
 * showPhotoDialog, the loading views and the toolbar helpers are inherited as well.
 */
public class GuideRegisterActivity extends PhotoPermissionActivity {
    /**
     * Holds the file returned by PhotoCaptureHelper.startCameraCapture. onActivityResult reads it
     * for request code 167 to start cropping the captured photo.
     */
    private File tempImageFile;

    private UserInfoSectionAdapter adapter;
    /**
     * Latest local copy of the server template. It is null until templateCallback succeeds, and
     * both updateItem and hasUnfilledRequiredItem return early while it is null. Edits never
     * change it in place; updateItem builds a new template and assigns it here.
     */
    private UserInfoTemplate template;

    /**
     * Position of the item most recently tapped. Callbacks that finish later, such as the WeChat
     * bind, the avatar upload and result codes 162, 164, 165 and request code 225, write to
     * whichever item these fields hold when the result arrives.
     */
    int sectionPosition;
    int itemPosition;

    /**
     * Shared requester that is registered in initViews and unregistered in onDestroy. Its callback
     * only toggles the loading dialog and shows errors; each per-item save below uses its own
     * fresh requester instead.
     */
    private UserInfoModifyRequester profileUpdater = new UserInfoModifyRequester();
    private RequestCallback profileUpdateCallback = new RequestCallback() {
        @Override
        public void onRequestStart(Cmd cmd, Message args) {
            showLoadingDialog();
        }

        @Override
        public void onSuccess() {
            hideLoadingDialog();
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingDialog();
            ToastUtils.showToast(GuideRegisterActivity.this, msg);
        }
    };

    /**
     * Registered on the BindWechatManager singleton, so it has to be removed in onDestroy;
     * otherwise the manager would keep calling into a finished activity.
     */
    private BindListener wechatBindCallback = new BindListener() {
        @Override
        public void onRequestStart(Cmd cmd, Message args) {
            showLoadingDialog();
        }

        @Override
        public void onBindSuccess() {
            hideLoadingDialog();

            ToastUtils.showToast(GuideRegisterActivity.this, getResources().getString(R.string.bind_wechat_success));
            // Writes an empty value with a fixed display text into the item that started the bind,
            // and passes true so the list is redrawn.
            updateItem("", "绑定成功", sectionPosition, itemPosition, true);
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingDialog();
            ToastUtils.showToast(GuideRegisterActivity.this, msg);
        }
    };

    private UserInfoTemplateApi templateRequester = new UserInfoTemplateApi();

    private UserInfoTemplateCallback templateCallback = new UserInfoTemplateCallback() {
        @Override
        public void onRequestStart(Cmd cmd, Message args) {
            showLoadingView();
        }

        @Override
        public void onSuccess(UserInfoTemplate template) {
            // The template is stored before branching because guideRequestCallback later reads
            // template.sectionList to show the sections.
            GuideRegisterActivity.this.template = template;
            if (UserSession.getInstance().isGuide()) {
                hideLoadingView();
                hideError();

                setToolbarTitleRes(R.string.label_guide_info);
                showSections(template.sectionList);
            } else {
                // A user who is not yet a guide becomes one first; guideRequestCallback then
                // shows the sections.
                guideRequester.becomeGuide(null);
            }
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingView();
            showErrorPage(code, msg);
        }
    };

    /**
     * Used only from templateCallback, for users whose session says they are not yet guides.
     */
    private BecomeGuideRequester guideRequester = new BecomeGuideRequester();

    /**
     * onRequestStart does nothing here because the loading view shown for the template request is
     * still visible, and onSuccess or onError hides it.
     */
    private RequestCallback guideRequestCallback = new RequestCallback() {
        @Override
        public void onRequestStart(Cmd cmd, Message args) {

        }

        @Override
        public void onSuccess() {
            hideLoadingView();
            hideError();

            // Recording the new role in the session means the next template load takes the direct
            // path in templateCallback instead of calling becomeGuide again.
            UserSession.getInstance().becomeGuide();

            setToolbarTitleRes(R.string.label_become_guide);
            showSections(template.sectionList);
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingView();
            showErrorPage(code, msg);
        }
    };

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_guide_register;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // The listeners are attached before checkLoginAndLoad runs at the end of this method, so
        // no response can arrive before its callback exists.
        profileUpdater.addListener(profileUpdateCallback);
        templateRequester.addListener(templateCallback);
        guideRequester.addListener(guideRequestCallback);

        BindWechatManager.getInstance().addListener(wechatBindCallback);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new BottomDividerDecoration());

        adapter = new UserInfoSectionAdapter(this);
        adapter.setListener(new UserInfoSectionAdapter.SectionItemListener() {
            @Override
            public void onItemEdited(final UserInfoItem item, final int sectionPosition, final int itemPosition) {
                // The parameters shadow the fields, so the fields are assigned through the
                // outer-class qualifier. Later asynchronous results rely on these stored values.
                GuideRegisterActivity.this.sectionPosition = sectionPosition;
                GuideRegisterActivity.this.itemPosition = itemPosition;

                if (item.type == UserInfoType.AVATAR) {
                    showPhotoDialog();
                } else if (item.type == UserInfoType.TEXT) {
                } else if (item.type == UserInfoType.TEXT_AREA) {
                } else if (item.type == UserInfoType.RADIO) {
                    // The labels are built in optionList order, so index i of the clicked row maps
                    // straight back to optionList.get(i) and its val.
                    List<String> strings = new ArrayList<>();
                    for (UserInfoOption option : item.optionList) {
                        strings.add(option.text);
                    }

                    DialogUtils.showListDialog(strings.toArray(new String[strings.size()]), new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            final String value = item.optionList.get(i).val;
                            // The builder copies the item with the new val and leaves the original
                            // untouched; the local template changes only after the server confirms
                            // the save.
                            final UserInfoItem newItem = item.newBuilder().val(value).build();
                            // Each save gets its own requester, and its callback removes itself on
                            // both success and error, so no listener stays attached after the
                            // single request.
                            final UserInfoModifyRequester requester = new UserInfoModifyRequester();
                            requester.addListener(new RequestCallback() {
                                @Override
                                public void onRequestStart(Cmd cmd, Message args) {
                                    showLoadingDialogWithText("");
                                }

                                @Override
                                public void onSuccess() {
                                    hideLoadingDialog();
                                    requester.removeListener(this);

                                    // The chosen option's val is stored with empty display text,
                                    // and the overload redraws the list.
                                    updateItem(value, "", sectionPosition, itemPosition);
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    hideLoadingDialog();
                                    ToastUtils.showAppToast(msg);
                                    requester.removeListener(this);
                                }
                            });
                            requester.modifyUserInfo(newItem);
                        }
                    }).show();
                } else if (item.type == UserInfoType.CHECKBOX) {
                } else if (item.type == UserInfoType.DATE || item.type == UserInfoType.TIME || item.type == UserInfoType.DATETIME) {
                    // The default is overwritten by the branches below. For example, DATETIME
                    // becomes YEAR_MONTH_DAY_HOUR_MIN and TIME becomes HOURS_MINS.
                    TimePickerView.Type timeType = TimePickerView.Type.YEAR_MONTH_DAY;

                    if (item.type == UserInfoType.DATE) {
                        timeType = TimePickerView.Type.YEAR_MONTH_DAY;
                    } else if (item.type == UserInfoType.DATETIME) {
                        timeType = TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN;
                    } else if (item.type == UserInfoType.TIME) {
                        timeType = TimePickerView.Type.HOURS_MINS;
                    }

                    new TimePickerView.Builder(GuideRegisterActivity.this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date) {
                            // The formatter matches the item type, and the resulting string is
                            // both sent to the server as val and kept locally once the save
                            // succeeds.
                            String text = "";

                            if (item.type == UserInfoType.DATE) {
                                text = DateUtils.formatShortDate(date);
                            } else if (item.type == UserInfoType.TIME) {
                                text = DateUtils.formatHourMinute(date);
                            } else if (item.type == UserInfoType.DATETIME) {
                                text = DateUtils.formatDateTime(date);
                            }

                            final String finalText = text;

                            final UserInfoItem newItem = item.newBuilder().val(text).build();
                            final UserInfoModifyRequester requester = new UserInfoModifyRequester();
                            requester.addListener(new RequestCallback() {
                                @Override
                                public void onRequestStart(Cmd cmd, Message args) {
                                    showLoadingDialogWithText("");
                                }

                                @Override
                                public void onSuccess() {
                                    hideLoadingDialog();
                                    requester.removeListener(this);

                                    updateItem(finalText, "", sectionPosition, itemPosition);
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    hideLoadingDialog();
                                    ToastUtils.showAppToast(msg);
                                    requester.removeListener(this);
                                }
                            });
                            requester.modifyUserInfo(newItem);
                        }
                    }).setType(timeType).build().show();
                }
            }

            @Override
            public void onNumberChanged(int sectionPosition, int itemPosition, int value) {
                try {
                    // Passing false records the new number in the template without calling
                    // showSections, and no server request is made here. Any failure from bad
                    // positions is caught and printed.
                    GuideRegisterActivity.this.updateItem(String.valueOf(value), "", sectionPosition, itemPosition, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemAction(UserInfoItem item, int sectionPosition, int itemPosition) {
                GuideRegisterActivity.this.sectionPosition = sectionPosition;
                GuideRegisterActivity.this.itemPosition = itemPosition;

                // The host of actionUrl chooses the handling. Album links open with request code
                // 225, whose result onActivityResult turns into an uploaded count, while unknown
                // hosts open with false and code 0.
                Uri uri = Uri.parse(item.actionUrl);
                String host = uri.getHost();

                if ("bindWechat".equals(host)) {
                    // The outcome arrives later through wechatBindCallback, which uses the
                    // positions stored just above.
                    BindWechatManager.getInstance().requestBind();
                } else if ("serviceArea".equals(host)) {
                } else if ("language".equals(host)) {
                } else if ("mobileVerify".equals(host)) {
                    // The verification screens report back through the result codes 162, 164 and
                    // 165 that onActivityResult handles without checking the request code.
                    RouterUtils.open(GuideRegisterActivity.this, item.actionUrl, true, 0);
                } else if ("idVerify".equals(host)) {
                    RouterUtils.open(GuideRegisterActivity.this, item.actionUrl, true, 0);
                } else if ("emailVerify".equals(host)) {
                    RouterUtils.open(GuideRegisterActivity.this, item.actionUrl, true, 0);
                } else if ("album".equals(host)) {
                    RouterUtils.open(GuideRegisterActivity.this, item.actionUrl, true, 225);
                } else {
                    RouterUtils.open(GuideRegisterActivity.this, item.actionUrl, false, 0);
                }
            }
        });
        // The adapter stays empty until showSections fills it after the template loads.
        recyclerView.setAdapter(adapter);

        checkLoginAndLoad();
    }

    @Override
    protected void onDestroy() {
        // These calls mirror the registrations in initViews, so the shared requesters and the
        // singleton stop holding callbacks into this activity.
        profileUpdater.removeListener(profileUpdateCallback);
        templateRequester.removeListener(templateCallback);
        guideRequester.removeListener(guideRequestCallback);

        BindWechatManager.getInstance().removeListener(wechatBindCallback);
        super.onDestroy();
    }

    private void showSections(List<UserInfoSection> userInfoSections) {
        // A null section list leaves whatever the adapter already shows.
        if (userInfoSections != null) {
            adapter.replaceAll(userInfoSections);
        }
    }

    /**
     * Login is started with request code 227, and onActivityResult calls this method again when
     * login returns result code 157. A logged-in user goes straight to the template request.
     */
    private void checkLoginAndLoad() {
        if (!UserSession.getInstance().isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivityForResult(intent, 227);
        } else {
            templateRequester.requestUserInfoTemplate();
        }
    }

    @Override
    protected final void openPhotoPicker() {
        PhotoPickerActivity.start(this);
    }

    @Override
    protected final void initCameraFile() {
        tempImageFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    /**
     * Works in two steps: first the file at path is uploaded, then the returned URL is saved as
     * the tapped item's val. An empty or null path does nothing and shows no dialog.
     */
    private void uploadAvatar(String path) {
        if (!TextUtils.isEmpty(path)) {
            showLoadingDialogWithText(getString(R.string.uploading_avatar));

            UploadDispatcher uploader = UploaderFactory.create();
            uploader.setListener(new UploadListener() {
                @Override
                public void onUploadStart() {
                }

                @Override
                public void onSuccess(UploadTask task) {
                    hideLoadingDialog();

                    // Reads the item at the stored positions when the upload finishes, not when it
                    // started, and copies it with the uploaded URL as its val.
                    final UserInfoItem item = template.sectionList.get(sectionPosition).itemList.get(itemPosition).newBuilder().val(task.getUrl()).build();
                    final UserInfoModifyRequester requester = new UserInfoModifyRequester();
                    requester.addListener(new RequestCallback() {
                        @Override
                        public void onRequestStart(Cmd cmd, Message args) {
                            showLoadingDialogWithText(getString(R.string.uploading_avatar));
                        }

                        @Override
                        public void onSuccess() {
                            hideLoadingDialog();
                            requester.removeListener(this);

                            // item.val is the uploaded URL, so the local template matches what the
                            // server just accepted.
                            updateItem(item.val, "", sectionPosition, itemPosition);
                            ToastUtils.showAppToast(getResources().getString(R.string.upload_avatar_success));
                        }

                        @Override
                        public void onError(int code, String msg) {
                            hideLoadingDialog();
                            ToastUtils.showAppToast(msg);
                            requester.removeListener(this);
                        }
                    });
                    requester.modifyUserInfo(item);
                }

                @Override
                public void onFailure(String msg) {
                    hideLoadingDialog();
                    ToastUtils.showToast(GuideRegisterActivity.this, msg);
                }
            });
            uploader.startUpload(UploadTaskFactory.create(
                    path, 6
            ));
        }
    }

    @Override
    protected final View.OnClickListener createBackClickListener() {
        // The toolbar back button and the hardware back key, handled in onKeyDown, follow the same
        // rule: confirm first if a required item is empty, otherwise finish with RESULT_OK.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasUnfilledRequiredItem()) {
                    showExitConfirmDialog();
                } else {
                    finishWithResult();
                }
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasUnfilledRequiredItem()) {
                showExitConfirmDialog();
            } else {
                finishWithResult();
            }

            // Returning true consumes the back key so the default finish does not run. Other keys
            // return false without calling super.
            return true;
        } else {
            return false;
        }
    }

    /**
     * An item is required only when notNull is Boolean true; a null flag counts as optional. For
     * example, one item with notNull true and val "" makes this return true. A null template
     * returns false, so back works before loading finishes.
     */
    private boolean hasUnfilledRequiredItem() {
        if (template == null) return false;

        for (UserInfoSection section : template.sectionList) {
            for (UserInfoItem item : section.itemList) {
                if (item.notNull != null && item.notNull) {
                    if (TextUtils.isEmpty(item.val)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void showExitConfirmDialog() {
        // Only the confirm button has a listener, and it finishes the activity. The other button
        // only closes the dialog, leaving the user on the form.
        DialogUtils.showTwoButtonDialog("提示", "您的达人资料尚未完善，部分功能可能被限制使用。如需下次再完善资料，请到\"达人模式-个人中心-达人资料管理\"中去继续补充。确定要此时退出吗？", "退出", "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finishWithResult();
            }
        }).show();
    }

    private void finishWithResult() {
        // RESULT_OK is set even when the user confirms leaving with required items still empty.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with RESULT_OK are routed by request code. Result codes 162, 164 and 165 are
        // routed by result code alone, and the login branch for 227 is reached only when none of
        // those result codes matched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 181) {
                // Request 181 returns the cropped image path under the "image_crop_url" extra, and
                // that path is uploaded.
                String path = data.getStringExtra("image_crop_url");
                uploadAvatar(path);
            } else if (requestCode == 167) {
                // Relies on tempImageFile having been set by initCameraFile before the camera
                // returned.
                CropImage.startCrop(this, tempImageFile.getAbsolutePath(), true, 300, 300);
            } else if (requestCode == 100) {
                // Request 100 carries the picked image as the intent's data Uri, whose path is
                // uploaded.
                String path = data.getData().getPath();
                uploadAvatar(path);
            } else if (requestCode == 213) {
                // The positions here come from the returned intent, defaulting to 0, rather than
                // from the stored fields.
                int sectionPosition = data.getIntExtra("section_position", 0);
                int itemPosition = data.getIntExtra("item_position", 0);
                String value = data.getStringExtra("value");
                String text = data.getStringExtra("text");

                updateItem(value, text, sectionPosition, itemPosition);
            } else if (requestCode == 225) {
                // A count of 3 gives updateItem("3", "已上传", ...), while a count of 0 gives
                // updateItem("", "请上传", ...), which leaves the item empty for
                // hasUnfilledRequiredItem.
                int count = data.getIntExtra("value", 0);
                String text = count > 0 ? "已上传" : "请上传";
                updateItem(count > 0 ? String.valueOf(count) : "", text, this.sectionPosition, this.itemPosition);
            }
        } else if (resultCode == 162) {
            String value = data.getStringExtra("value");
            updateItem(value, value, this.sectionPosition, this.itemPosition);
        } else if (resultCode == 164) {
            // Writes a fixed value of "0" and the uploaded text to the stored item.
            updateItem("0", "已上传", this.sectionPosition, this.itemPosition);
        } else if (resultCode == 165) {
            String value = data.getStringExtra("value");
            updateItem(value, value, this.sectionPosition, this.itemPosition);
        } else if (requestCode == 227) {
            if (resultCode == 157) {
                checkLoginAndLoad();
            }
        }
        // super runs after every branch, so the parent class also sees each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Convenience form that always redraws the list after the change.
     */
    final void updateItem(String value, String text, int sectionPosition, int itemPosition) {
        updateItem(value, text, sectionPosition, itemPosition, true);
    }

    // Rebuilds the template with the item at the given position replaced.
    final void updateItem(String value, String text, int sectionPosition, int itemPosition, boolean update) {
        // Without a loaded template there is nothing to patch, so the change is dropped.
        if (template == null) return;

        // An out-of-range position throws inside this block and is only printed. Because
        // this.template is assigned at the end, a failure leaves the template unchanged.
        try {
            UserInfoItem newItem = template.sectionList.get(sectionPosition)
                    .itemList.get(itemPosition)
                    .newBuilder()
                    .val(value)
                    .text(text)
                    .build();

            // With three sections, sectionPosition 1 and itemPosition 2, sections 0 and 2 are
            // reused as they are, and section 1 is rebuilt with only item 2 replaced by newItem.
            List<UserInfoSection> sections = new ArrayList<>();
            int sectionCount = template.sectionList.size();
            for (int i = 0; i < sectionCount; i++) {
                UserInfoSection section = template.sectionList.get(i);

                List<UserInfoItem> items = new ArrayList<>();
                if (i == sectionPosition) {
                    int itemCount = section.itemList.size();
                    for (int j = 0; j < itemCount; j++) {
                        if (j == itemPosition) {
                            items.add(newItem);
                        } else {
                            items.add(section.itemList.get(j));
                        }
                    }
                    sections.add(section.newBuilder().itemList(items).build());
                } else {
                    sections.add(section);
                }
            }
            // A single assignment swaps the whole rebuilt template in at once, so
            // hasUnfilledRequiredItem and later edits see either the old or the new version.
            this.template = this.template.newBuilder().sectionList(sections).build();

            // When update is true, the full section list is handed to the adapter again through
            // showSections.
            if (update) {
                showSections(template.sectionList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A ClearHistoryEvent from EventBus runs the login check and template load again, the same
     * path used at startup and after login.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRetry(ClearHistoryEvent event) {
        checkLoginAndLoad();
    }
}
