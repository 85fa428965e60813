/*
 * Collects a comment for the target named in the launching intent: two star scores, optional text,
 * selected tags and picked images, sent through the shared CommentRequester. initViews binds the
 * views and routes score changes into the tag manager. It also registers this activity and a tag
 * callback on shared singletons, and onDestroy removes both. The submit button is enabled while
 * there is text or a selected tag. Submitting uploads any picked images first and sends the
 * comment once every upload has reported a URL; the CommentCallback methods then close the loading
 * dialog and, on success, finish.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.CachedItemAdapter;
import com.android.pig.travel.adapter.CommentImageAdapter;
import com.android.pig.travel.adapter.ItemViewCreator;
import com.android.pig.travel.manager.CommentTagManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.CommentRequester;
import com.android.pig.travel.request.CommentTagPresenter;
import com.android.pig.travel.auth.callback.CommentCallback;
import com.android.pig.travel.auth.callback.CommentListCallback;
import com.android.pig.travel.upload.CommentImgUpload;
import com.android.pig.travel.upload.UploadDispatcher;
import com.android.pig.travel.upload.UploadTask;
import com.android.pig.travel.upload.UploaderFactory;
import com.android.pig.travel.upload.listener.UploadListener;
import com.android.pig.travel.util.DeviceInfo;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.SettingCache;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.CommentStartView;
import com.android.pig.travel.view.CommentTagLayout;
import com.android.pig.travel.view.JourneyCoverView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CommentListResponse;
import com.obririx.api.business.protobuf.CommentResponse;
import com.obririx.api.business.protobuf.CommentTag;
import com.obririx.api.business.protobuf.CommentType;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements CommentCallback {
  @BindView(R.id.journey_cover_img)
  JourneyCoverView journeyCoverImg;
  @BindView(R.id.journey_comment)
  CommentStartView journeyComment;
  @BindView(R.id.guide_comment)
  CommentStartView guideComment;
  @BindView(R.id.comment_content)
  EditText commentContent;
  @BindView(R.id.submit_btn)
  Button submitBtn;
  @BindView(R.id.comment_image_gridview)
  GridView imageContainer;
  @BindView(R.id.comment_tag_layout)
  CommentTagLayout mCommentTagLayout;

  /**
   * Id of the thing being commented on. submitComment needs it to be non-empty, and it is saved
   * across recreation under "key_target".
   */
  String commentTarget;

  /**
   * Local paths of the picked images, in grid order. The click listeners read its size to decide
   * where the add cell is and how many more images the picker may return.
   */
  ArrayList<String> imagePaths = new ArrayList<>();

  private int imageWidth;
  private CachedItemAdapter imageAdapter;

  /**
   * One dispatcher for the activity's whole life; each submit replaces its listener.
   */
  private UploadDispatcher uploader = UploaderFactory.create();
  CommentTagManager tagHelper;

  @Override protected void initViews(Bundle state) {
    setContentView(R.layout.activity_comment);
    ButterKnife.bind(this);
    Bundle params = getIntent().getExtras();
    if (params != null) {
      String journeyImage = params.getString("journey_cover_img");
      String journeyName = params.getString("journey_name");
      String journeyDest = params.getString("journey_dest_name");
      commentTarget = params.getString("comment_target");

      journeyCoverImg.setCoverImage(journeyImage);
      journeyCoverImg.setAddress(journeyDest);
      journeyCoverImg.setName(journeyName);

      // The button label depends on the order's activity flag, which defaults to false when the
      // extra is absent.
      boolean hasActivity = params.getBoolean("order_has_activity", false);
      if (hasActivity) {
        submitBtn.setText(R.string.btn_comment_title);
      } else {
        submitBtn.setText(R.string.btn_common_comment_title);
      }
    }
    journeyComment.setTitle("");
    guideComment.setTitle("");
    journeyComment.useWideMargin();
    guideComment.useWideMargin();

    commentContent.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The button is disabled only when no tag is selected and the trimmed text is empty;
        // tagListener applies the same rule from the tag side. This depends on tagHelper, which is
        // assigned further down in initViews.
        if (tagHelper.getSelectedIds().isEmpty() && TextUtils.isEmpty(s.toString().trim())) {
          submitBtn.setEnabled(false);
        } else {
          submitBtn.setEnabled(true);
        }
      }

      @Override public void afterTextChanged(Editable editable) {

      }
    });

    journeyComment.setOnScoreChangeListener(new CommentStartView.ScoreListener() {
      @Override public void onScoreChanged(int score) {
        // Each score change goes to the tag manager; 1 marks the journey rating and the guide
        // listener below passes 2.
        tagHelper.select(score, 1);
      }
    });
    guideComment.setOnScoreChangeListener(new CommentStartView.ScoreListener() {
      @Override public void onScoreChanged(int score) {
        tagHelper.select(score, 2);
      }
    });

    imageAdapter = new CachedItemAdapter(this);
    imageContainer.setAdapter(imageAdapter);
    imageContainer.setOnItemClickListener(new CommentImageItemClickListener(CommentActivity.this));
    int padding = imageContainer.getPaddingLeft() + imageContainer.getPaddingRight();
    int gridSpace = ScreenUtils.dp2px(this, 8.0F);
    // The screen width, minus the grid's horizontal padding and three 8dp gaps, is split over four
    // columns. For example, a 1080px screen with 48px padding and 24px gaps gives (1080 - 48 - 72)
    // / 4 = 240px.
    imageWidth = (DeviceInfo.screenWidth - padding - (gridSpace * 3)) / 4;
    List<ItemViewCreator> creatorList = new ArrayList<>();
    // The grid starts with only the empty add-image cell.
    creatorList.add(new CommentImageAdapter(imageWidth));
    imageAdapter.setItems(creatorList);

    tagHelper = new CommentTagManager(mCommentTagLayout);
    tagHelper.setListener(tagListener);
    // Both listeners are registered before loadCommentTags is called, so the tag result cannot
    // arrive unheard.
    CommentTagPresenter.getInstance().addListener(commentCallback);
    CommentRequester.getInstance().addListener(this);
    CommentTagPresenter.getInstance().loadCommentTags();
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("key_target", commentTarget);
  }

  @Override protected void onRestoreInstanceState(Bundle state) {
    super.onRestoreInstanceState(state);
    commentTarget = state.getString("key_target");
  }

  /**
   * Removes this activity from the singletons so they stop calling back into a destroyed screen.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    CommentRequester.getInstance().removeListener(this);
    CommentTagPresenter.getInstance().removeListener(commentCallback);
  }

  private CommentListCallback commentCallback = new CommentListCallback() {
    @Override public void onCommentTagsLoaded(List<CommentTag> commentTags) {
      LogUtil.log();
      showTags(commentTags);
    }

    @Override public void onError(int code, String msg) {
      // fall back to the cached tags
      List<CommentTag> tags = SettingCache.getCommentTags();
      // If the cache is null or empty, the tag area stays unfilled.
      if (tags != null && tags.size() > 0) {
        showTags(tags);
      }
    }

    @Override public void onRequestStart(Cmd cmd, Message message) {

    }
  };

  private CommentTagManager.TagSelectListener tagListener = new CommentTagManager.TagSelectListener() {
    @Override public void onSelectionChanged(List<Integer> selections) {
      if (selections.isEmpty() && TextUtils.isEmpty(commentContent.getText().toString().trim())) {
        submitBtn.setEnabled(false);
      } else {
        submitBtn.setEnabled(true);
      }
    }
  };

  private void showTags(List<CommentTag> tags) {
    tagHelper.classify(tags);
  }

  /**
   * Checks run in order: journey score, guide score, target, and then whether there are images.
   * Only the first failing check is reported.
   */
  @OnClick(R.id.submit_btn) public void submitComment(final View view) {
    if (journeyComment.getScore() <= 0) {
      ToastUtils.showToast(context, getString(R.string.jonery_satisfaction_level_unset));
    } else if (guideComment.getScore() <= 0) {
      ToastUtils.showToast(context, getString(R.string.guide_service_level_unset));
    } else if (TextUtils.isEmpty(commentTarget)) {
      // A missing target cannot be recovered from, so the screen closes.
      ToastUtils.showToast(this, "未知错误");
      finish();
    } else if (imagePaths != null && imagePaths.size() > 0) {
      // upload every image first; the comment is sent once all urls are back
      final List<String> _paths = imagePaths;
      showLoadingDialog();
      // URLs are added in the order uploads finish, not path order. With three images, the third
      // success triggers createComment.
      final ArrayList<String> uploadedUrls = new ArrayList<>();
      uploader.setListener(new UploadListener() {
        @Override public void onSuccess(UploadTask task) {
          LogUtil.log();
          uploadedUrls.add(task.getUrl());
          if (uploadedUrls.size() == _paths.size()) {
            CommentRequester.getInstance()
                .createComment(CommentType.C_ORDER, commentTarget, 0,
                    guideComment.getScore(), journeyComment.getScore(),
                    commentContent.getText().toString(), uploadedUrls, tagHelper.getSelectedIds());
          }
        }

        @Override public void onUploadStart() {
          LogUtil.log();
        }

        // After a failure the count can no longer reach the total, so this attempt never sends the
        // comment. A later tap starts over with a fresh list.
        @Override public void onFailure(String message) {
          hideLoadingDialog();
          ToastUtils.showToast(CommentActivity.this, message);
        }
      });
      UploadDispatcher dispatcher = uploader;
      for (int i = 0, size = _paths.size(); i < size; i++) {
        String imagePath = imagePaths.get(i);
        UploadTask task = new CommentImgUpload(imagePath,
            UserSession.getInstance().getUserId(), commentTarget);
        task.setType(5);
        dispatcher.startUpload(task.prepare());
      }
    } else {
      // The path without images sends the comment at once, with no URL list.
      CommentRequester.getInstance()
          .createComment(CommentType.C_ORDER, commentTarget, 0, guideComment.getScore(),
              journeyComment.getScore(), commentContent.getText().toString(),
              tagHelper.getSelectedIds());
    }
  }

  @Override public void onCommentListLoaded(CommentListResponse commentListResponse) {
  }

  @Override public void onCommentFailed() {
    hideLoadingDialog();
    ToastUtils.showToast(context, "未知错误");
  }

  /**
   * On success, an activity URL in the response is opened; otherwise a thanks toast is shown.
   * Either way the caller receives RESULT_OK.
   */
  @Override public void onCommentCreated(CommentResponse response) {
    hideLoadingDialog();
    if (!TextUtils.isEmpty(response.activityUrl)) {
      RouterUtils.open(this, response.activityUrl, false, 0);
    } else {
      ToastUtils.showToast(context, getString(R.string.thank_for_comment_title));
    }
    setResult(RESULT_OK);
    finish();
  }

  @Override public void onRequestStart(Cmd cmd, Message message) {
    // When images are present, the dialog was already shown before the uploads, so it is shown
    // here only on the image-free path.
    if (imagePaths == null || imagePaths.size() <= 0) {
      showLoadingDialog();
    }
  }

  @Override public void onError(int errorCode, String errorMessage) {
    hideLoadingDialog();
    ToastUtils.showToast(context, errorMessage);
  }

  /**
   * Code 181 appends the returned paths to the current list, while 182 replaces the list with
   * them. A missing extra leaves the grid as it was.
   */
  @Override protected void onActivityResult(int reqCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      if (reqCode == 181) {
        addImages(data.getStringArrayListExtra("image_pick_url_array"));
      } else if (reqCode == 182) {
        ArrayList<String> tmp = data.getStringArrayListExtra("image_pick_url_array");
        imagePaths.clear();
        addImages(tmp);
      }
    }
    super.onActivityResult(reqCode, resultCode, data);
  }

  /**
   * Rebuilds every grid cell from imagePaths. The add cell is appended only while fewer than four
   * images exist, so two existing images plus one new one give three image cells and one add cell.
   */
  private void addImages(ArrayList<String> paths) {
    if (paths == null)
      return;

    for (int i = 0; i < paths.size(); i++) {
      String item = paths.get(i);
      imagePaths.add(item);
    }
    List<ItemViewCreator> creatorList = new ArrayList<>();
    for (int i = 0; i < imagePaths.size(); i++) {
      creatorList.add(
          new CommentImageAdapter(imageWidth, ImageUtils.addFilePrefix(imagePaths.get(i))));
    }
    if (imagePaths.size() < 4) {
      creatorList.add(new CommentImageAdapter(imageWidth));
    }
    imageAdapter.setItems(creatorList);
  }
}
