/*
 * Lets a user write a reply to a guider comment and submit it. The target and parent come from
 * intent extras, and the submit button is enabled only while the text box is non-empty. Submitting
 * hands the text to the shared CommentRequester, whose callbacks show or hide the loading dialog.
 * On success they set RESULT_OK and close the screen.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.CommentCallback;
import com.android.pig.travel.request.CommentRequester;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CommentListResponse;
import com.obririx.api.business.protobuf.CommentResponse;
import com.obririx.api.business.protobuf.CommentType;
import com.squareup.wire.Message;

import java.util.ArrayList;

public class ReplyCommentActivity extends ToolbarActivity implements CommentCallback {

  @BindView(R.id.comment_reply)
  EditText mCommentContent;
  @BindView(R.id.comment_reply_btn)
  Button mSummitBtn;

  private int commentParent;
  private String commentTarget;

  @Override
  protected void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    ButterKnife.bind(this);

    commentTarget = getIntent().getStringExtra("comment_target");
    // The parent id arrives as a string extra and is parsed here, so the intent must carry a
    // numeric comment_parent; a missing or non-numeric value throws NumberFormatException.
    commentParent = Integer.valueOf(getIntent().getStringExtra("comment_parent"));

    CommentRequester.getInstance().addListener(this);

    // Starts disabled because the watcher fires only on edits, and the box begins empty.
    mSummitBtn.setEnabled(false);
    mCommentContent.addTextChangedListener(new TextWatcher() {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
          mSummitBtn.setEnabled(false);
        } else {
          mSummitBtn.setEnabled(true);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_reply_comment;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    CommentRequester.getInstance().removeListener(this);
  }

  @OnClick(R.id.comment_reply_btn)
  public void summit(View view) {
    // Sends the reply as type C_GUIDER with the two following numeric arguments as 0 and an empty
    // id list. The outcome arrives through onCommentCreated or onError.
    CommentRequester.getInstance().createComment(CommentType.C_GUIDER, commentTarget,
        commentParent, 0, 0, mCommentContent.getText().toString(), new ArrayList<Integer>());
  }

  @Override
  public void onCommentFailed() {
    hideLoadingDialog();
  }

  @Override
  public void onCommentCreated(CommentResponse commentResponse) {
    hideLoadingDialog();
    ToastUtils.showToast(this, getString(R.string.reply_comment_success));
    // RESULT_OK tells the calling screen that a reply was posted.
    setResult(RESULT_OK);
    finish();
  }

  @Override
  public void onCommentListLoaded(CommentListResponse commentListResponse) {

  }

  @Override
  public void onRequestStart(Cmd cmd, Message message) {
    showLoadingDialog();
  }

  @Override
  public void onError(int cmd, String message) {
    hideLoadingDialog();
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }
}
