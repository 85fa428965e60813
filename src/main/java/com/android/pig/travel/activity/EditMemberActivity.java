/*
 * Adds a new team member, or edits one passed in the "guide" intent extra. The screen keeps one
 * Guide in the guide field and reads it through currentGuide, which stands in a fresh Guide with
 * id 0 while nothing is loaded; album picks, identity uploads and the detail reply each replace it
 * with an updated copy. The avatar URL lives in avatarView and is filled by the upload listener
 * once a picked or cropped photo is uploaded. Saving copies currentGuide with the typed name,
 * avatar and intro and sends it through GuideSaver. The save and delete callbacks hand the result
 * back to the caller and finish.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.GuideListener;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.request.DeleteMemberPresenter;
import com.android.pig.travel.request.GuideSaver;
import com.android.pig.travel.request.TeamMemberDetailPresenter;
import com.android.pig.travel.util.PhotoCaptureHelper;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploadTaskFactory;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.photopicker.PhotoPickerActivity;
import com.android.pig.travel.view.CommonItemImage;
import com.android.pig.travel.view.CommonListItem;
import com.android.pig.travel.view.TextAreaItem;
import com.android.pig.travel.view.TitleEditText;
import com.imagecropper.CropImage;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Guide;
import com.obririx.api.business.protobuf.VerifyState;
import com.squareup.wire.Message;

import java.io.File;
import java.util.ArrayList;

public class EditMemberActivity extends PhotoPermissionActivity {

    TitleEditText nameView;
    CommonItemImage avatarView;
    TextAreaItem textArea;

    private CommonListItem albumView;
    private CommonListItem identityView;
    private Button saveButton;

    private TeamMemberDetailPresenter memberDetailPresenter = new TeamMemberDetailPresenter();
    /**
     * Handles the detail reply for an existing member. The response replaces guide, but only the
     * album count and the intro are refreshed on screen; name and avatar keep what initViews put
     * there.
     */
    private GuideListener guideListener = new GuideListener() {
        @Override
        public void onRequestStart(Cmd cmd, Message request) {
            showLoadingDialog();
        }

        @Override
        public void onSuccess(Guide response) {
            hideLoadingDialog();
            guide = response;
            // The placeholder stays when the response has no background images; with 3 images the
            // label becomes album_count formatted with 3.
            String albumText = "请上传";
            if (!ListUtils.isListEmpty(response.bgImgs)) {
                albumText = getResources().getString(R.string.album_count, response.bgImgs.size());
            }
            albumView.setContent(albumText);
            textArea.setText(response.intro);
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingDialog();
            ToastUtils.showAppToast(msg);
        }

    };

    DeleteMemberPresenter deleteMemberPresenter = new DeleteMemberPresenter();
    /**
     * On a successful delete the caller gets RESULT_OK with a null guide and delete_member set to
     * true, then the screen closes.
     */
    private RequestCallback deleteCallback = new RequestCallback() {

        @Override
        public void onRequestStart(Cmd cmd, Message request) {
            showLoadingDialog();
        }

        @Override
        public void onSuccess() {
            hideLoadingDialog();
            ToastUtils.showAppToast(getResources().getString(R.string.delete_member_success_toast));
            Intent intent = new Intent();
            intent.putExtra("guide", (Guide) null);
            intent.putExtra("delete_member", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingDialog();
            ToastUtils.showToast(EditMemberActivity.this, msg);
        }
    };

    GuideSaver guideSaver = new GuideSaver();
    /**
     * Handles the save reply; the guide the server returns goes back to the caller with
     * delete_member false.
     */
    private GuideListener saveListener = new GuideListener() {
        @Override
        public void onRequestStart(Cmd cmd, Message request) {
            showLoadingDialogWithText("");
        }

        @Override
        public void onSuccess(final Guide guide) {
            hideLoadingDialog();
            // An id of 0 means the member was new. currentGuide returns a Guide with id 0 when
            // nothing was loaded, and album or identity results made before saving copy that id,
            // so adding still lands here. New members get a confirm dialog and the result is set
            // only when it is clicked; existing members get a toast and finish at once.
            if (currentGuide().id == 0) {
                //添加队员
                DialogUtils.showConfirmDialog(getResources().getString(R.string.tips),
                        getResources().getString(R.string.add_member_success_tips),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                Intent intent = new Intent();
                                intent.putExtra("guide", guide);
                                intent.putExtra("delete_member", false);
                                setResult(Activity.RESULT_OK, intent);
                                EditMemberActivity.this.finish();
                            }
                        }).show();
            } else {
                ToastUtils.showAppToast(getResources().getString(R.string.save_success_toast));
                Intent intent = new Intent();
                intent.putExtra("guide", guide);
                intent.putExtra("delete_member", false);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingDialog();
            ToastUtils.showToast(EditMemberActivity.this, msg);
        }
    };

    /**
     * Avatar uploads go through this dispatcher; uploadListener is attached to it in initViews.
     */
    private UploadDispatcher uploadDispatcher = UploaderFactory.create();
    private UploadListener uploadListener = new UploadListener() {
        @Override
        public void onUploadStart() {

        }

        @Override
        public void onSuccess(UploadTask task) {
            // The uploaded URL is stored only in avatarView, and the save click reads it back from
            // there.
            hideLoadingDialog();
            //更新头像
            avatarView.setImageUrl(task.getUrl());
        }

        @Override
        public void onFailure(String error) {
            hideLoadingDialog();
            ToastUtils.showToast(EditMemberActivity.this, error);
        }

    };

    /**
     * The member being edited. It is null in add mode until an album, identity or detail result
     * fills it, so code that needs a value goes through currentGuide.
     */
    Guide guide;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_edit_member;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Listeners are attached before any request can start, so the detail request made at the
        // end of this method reports through guideListener.
        deleteMemberPresenter.addListener(deleteCallback);
        guideSaver.addListener(saveListener);
        memberDetailPresenter.addListener(guideListener);
        uploadDispatcher.setListener(uploadListener);

        nameView = findViewById(R.id.name_view);
        avatarView = findViewById(R.id.avatar_view);
        albumView = findViewById(R.id.album_view);
        textArea = findViewById(R.id.text_area);
        saveButton = findViewById(R.id.btn_save);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order name, intro, avatar, then identity; the first one that
                // fails shows its toast and stops the save.
                String name = nameView.getText();
                String avatar = avatarView.getImageUrl();
                String intro = textArea.getText();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToastRes(EditMemberActivity.this, R.string.label_input_member_name);
                    return;
                }
                if (TextUtils.isEmpty(intro)) {
                    ToastUtils.showToastRes(EditMemberActivity.this, R.string.input_member_intro_toast);
                    return;
                }
                if (TextUtils.isEmpty(avatar)) {
                    ToastUtils.showToastRes(EditMemberActivity.this, R.string.label_select_member_avatar);
                    return;
                }

                // Saving needs either a verify state already on the guide or an identity image on
                // it, such as the one set by the 212 result.
                if (currentGuide().memberVerifyState == null
                    && TextUtils.isEmpty(currentGuide().memberIdImage)) {
                    //未认证
                    ToastUtils.showToast(EditMemberActivity.this, getString(R.string.upload_member_identity_toast));
                    return;
                }

                // The builder keeps every other field of currentGuide, including id, bgImgs and
                // memberIdImage, so album and identity picks are sent with the save.
                Guide requestGuide = currentGuide().newBuilder()
                        .name(name)
                        .avatar(avatar)
                        .intro(textArea.getText())
                        .build();
                guideSaver.saveGuide(requestGuide);

            }
        });

        albumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no guide or no background images the album screen is opened with null;
                // otherwise the images are copied into a new ArrayList and passed along.
                if (guide == null || guide.bgImgs == null) {
                    Navigator.openMemberAlbum(EditMemberActivity.this, null);
                } else {
                    ArrayList<String> list = new ArrayList<>();
                    list.addAll(guide.bgImgs);
                    Navigator.openMemberAlbum(EditMemberActivity.this, list);
                }

            }
        });

        identityView = findViewById(R.id.identity_view);
        identityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A member whose state is SUCCESS cannot reopen identity upload; any other state,
                // including null, starts MemberIdAuthActivity with request code 212, which
                // onActivityResult handles.
                if (guide != null && guide.memberVerifyState != null &&
                        guide.memberVerifyState == VerifyState.SUCCESS) {
                        //已经认证
                        return;
                }

                Intent intent = new Intent(EditMemberActivity.this, MemberIdAuthActivity.class);
                startActivityForResult(intent, 212);
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPhotoDialog();
            }
        });

        // A guide extra means edit mode: fields are prefilled from it, a delete action is offered
        // and the full detail is requested by its id. Without it the screen is in add mode with
        // placeholder texts.
        Guide targetGuide = (Guide) getIntent().getSerializableExtra("guide");
        if (targetGuide != null) {
            guide = targetGuide;

            setToolbarTitleRes(R.string.label_manager_member);
            setRightTextRes(R.string.delete);
            setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletion is confirmed in a dialog that names the member, and only the
                    // dialog's click sends the delete for guide.id.
                    if (guide != null) {
                        //删除队员
                        DialogUtils.showConfirmDialog(getResources().getString(R.string.tips),
                                getResources().getString(R.string.delete_member_tips, guide.name),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        deleteMemberPresenter.deleteMember(guide.id);
                                    }
                                }).show();
                    }
                }
            });

            nameView.setText(targetGuide.name);
            avatarView.setImageUrl(targetGuide.avatar);
            textArea.setText(targetGuide.intro);
            identityView.setContent(CommonUtils.getVerifyStateText(guide.memberVerifyState));
            //请求详情
            memberDetailPresenter.requestMemberDetail(targetGuide.id);
        } else {
            setToolbarTitleRes(R.string.label_add_member);

            //添加队员
            albumView.setContent("请上传");
            identityView.setContent("请提交");
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the delete, save and detail listeners attached in initViews.
        deleteMemberPresenter.removeListener(deleteCallback);
        guideSaver.removeListener(saveListener);
        memberDetailPresenter.removeListener(guideListener);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled here; every result, handled or not, is still passed
        // to super afterwards.
        if (Activity.RESULT_OK == resultCode) {

            if (requestCode == 210) {
                //获取相册选择结果

                ArrayList<String> list = data.getStringArrayListExtra("image_list");
                // The picked list replaces bgImgs on a copy of currentGuide, so in add mode the
                // copy keeps id 0; the label is updated only when the list is non-null.
                guide = currentGuide().newBuilder()
                        .bgImgs(list)
                        .build();
                if (list != null) {
                    albumView.setContent(getResources().getString(R.string.album_count,
                            list.size()));
                }

            } else if (requestCode == 181) {
                //获取图片裁剪结果
                String url = data.getStringExtra("image_crop_url");
                // A crop result becomes the new avatar; uploadAvatar skips an empty or missing
                // path.
                uploadAvatar(url);
            } else if (requestCode == 167) {
                // Crops cameraImageFile, the file set up in initCameraFile, to 300 by 300.
                CropImage.startCrop(this, cameraImageFile.getAbsolutePath(), true, 300, 300);
            } else if (requestCode == 100) {
                // Uploads the path of the returned URI directly, without a crop step.
                uploadAvatar(data.getData().getPath());
            } else if (requestCode == 212) {
                //获取身份认证结果
                String idImage = data.getStringExtra("member_identity_photo");
                // The identity image is stored on a copy of currentGuide, and its presence
                // satisfies the identity check in the save click.
                guide = currentGuide().newBuilder()
                        .memberIdImage(idImage)
                        .build();
                identityView.setContent("已上传");
            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final void openPhotoPicker() {
        PhotoPickerActivity.start(this);
    }

    /**
     * Creates the capture file through PhotoCaptureHelper and keeps it in cameraImageFile for the
     * crop branch of onActivityResult.
     */
    @Override
    protected final void initCameraFile() {
        cameraImageFile = PhotoCaptureHelper.startCameraCapture(this);
    }

    private File cameraImageFile;

    /**
     * Never returns null. Without a loaded guide it builds a new Guide with id 0 on each call, and
     * that zero id is what marks add mode.
     */
    final Guide currentGuide() {
        if (guide != null) {
            return guide;
        } else {
            return new Guide.Builder()
                    .id(0L)
                    .build();
        }
    }


    /**
     * Empty or null paths are ignored; otherwise a loading dialog stays up until uploadListener
     * reports success or failure.
     */
    private void uploadAvatar(String imgPath) {
        if (!TextUtils.isEmpty(imgPath)) {
            showLoadingDialogWithText(getString(R.string.uploading_avatar));
            uploadDispatcher.startUpload(UploadTaskFactory.create(imgPath, 7));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Puts cameraImageFile into the saved state through PhotoCaptureHelper;
        // onRestoreInstanceState reads it back into the field the crop branch uses.
        PhotoCaptureHelper.saveCaptureFile(outState, cameraImageFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraImageFile = PhotoCaptureHelper.restoreCaptureFile(savedInstanceState);
    }
}
