/*
 * Shows the comments for one circle or new-journey entry and lets the signed-in user post more.
 * initViews reads the intent extras, registers callbacks on the post and like requesters, then
 * calls loadData, which picks the journey or circle request by the "from" extra. Results of the
 * list requester arrive in commentListCallback, which fills commentAdapter. A successful post is
 * put at the top of the list locally without reloading, then counted in monitorData and reported
 * by reportMonitor as one of four event types, again chosen by the "from" extra.
 */
package com.android.pig.travel.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.CircleCommentAdapter;
import com.android.pig.travel.auth.callback.ActionCallback;
import com.android.pig.travel.auth.callback.CircleCommentView;
import com.android.pig.travel.auth.callback.LikeCallback;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.monitor.event.CounterEvent;
import com.android.pig.travel.monitor.event.ProgressEvent;
import com.android.pig.travel.monitor.event.SelectionEvent;
import com.android.pig.travel.monitor.event.StateEvent;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.request.CircleCommentListRequester;
import com.android.pig.travel.request.CircleCommentSender;
import com.android.pig.travel.request.CommentLikeApi;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.CircleComment;
import com.obririx.api.business.protobuf.CircleCommentListResponse;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.User;
import com.squareup.wire.Message;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleCommentActivity extends BaseRecyclerActivity {

    /**
     * The list requester goes to the base class through createPresenter; the post and like
     * requesters get their listeners in initViews, and onDestroy removes them.
     */
    private CircleCommentListRequester commentListPresenter = new CircleCommentListRequester();
    private CircleCommentSender postCommentPresenter = new CircleCommentSender();
    private CommentLikeApi commentActionPresenter = new CommentLikeApi();
    @BindView(R.id.activity_circle_input_bar)
    View mInputBar;
    @BindView(R.id.input_bar_input_view)
    EditText mInputView;
    @BindView(R.id.input_bar_send_btn)
    TextView mSendBtn;

    private CircleCommentAdapter commentAdapter;

    /**
     * Counts comments posted on this screen. Its value holds the circle_position extra, and
     * reportMonitor puts both into the event it sends.
     */
    private CounterEvent monitorData = new CounterEvent();

    /**
     * Read only by the ProgressEvent branch of reportMonitor.
     */
    private int sectionPosition;
    private int circleId;

    /**
     * "new_journey" selects the journey requests and CounterEvent reporting; "guide_circle" and
     * "guide_detail" select other event types; any other value uses the circle requests and
     * ProgressEvent.
     */
    private String fromSource;

    private CircleCommentView commentListCallback = new CircleCommentView() {

        @Override
        public void onError(int errorCode, String errorMessage) {

            hideLoadingView();
            // The input is hidden while the list has failed to load; the next successful load
            // makes it visible again.
            mInputView.setVisibility(View.GONE);
            showErrorPage(errorCode, errorMessage);
        }


        @Override
        public void onRequestStart(Cmd cmd, Message request) {

            // The full-screen loading view is shown only when the page index is 1; other pages
            // show nothing at request start.
            if (commentListPresenter.getPageIndex() == 1) {
                showLoadingView();
            }
        }

        @Override
        public void onCircleCommentsLoaded(CircleCommentListResponse bean) {

            hideLoadingView();
            LogUtil.trace();

            // A null response only clears the loading view and leaves the list and input as they
            // were.
            if (bean == null) {
                return;
            }

            mInputView.setVisibility(View.VISIBLE);


            boolean comments = bean.commentList != null && bean.commentList.size() > 0;

            boolean hasNext;

            // When the page index is above 2, a non-empty page is appended and the footer gets its
            // hasNext flag. An empty page only finishes the load-more with true as its first
            // argument, and the list and empty-state view stay as they were.
            if (commentListPresenter.getPageIndex() > 2) {
                if (comments) {
                    hasNext = bean.hasNext;
                    getLoadMoreContainer().loadMoreFinish(false, hasNext);
                    commentAdapter.addAll(bean.commentList);
                    refresh();
                } else {
                    getLoadMoreContainer().loadMoreFinish(true, bean.hasNext);
                }
                return;
            }

            // Otherwise, an empty result shows the noComments empty state and finishes load-more
            // with no next page. A non-empty one clears any error view, appends and refreshes.
            if (!comments) {
                showError(EmptyState.noComments);
                getLoadMoreContainer().loadMoreFinish(true, false);
            } else {
                hideError();
                hasNext = bean.hasNext;
                getLoadMoreContainer().loadMoreFinish(false, hasNext);
                commentAdapter.addAll(bean.commentList);
                refresh();
            }

        }
    };

    private ActionCallback postCommentCallback = new ActionCallback() {

        @Override
        public void onError(int errorCode, String errorMessage) {

            hideLoadingDialog();
            ToastUtils.showToast(CircleCommentActivity.this, errorMessage);
        }

        @Override
        public void onRequestStart(Cmd id, Message message) {

            // The keyboard is hidden as soon as the request starts, together with the loading
            // dialog.
            showLoadingDialog();
            hideSoftInput(mInputView.getWindowToken());
        }

        @Override
        public void onDone() {

            hideLoadingDialog();
            ToastUtils.showToast(CircleCommentActivity.this, getString(R.string.post_circle_comment_success));
            // Show the posted comment at the top right away
            CircleComment comment = new CircleComment.Builder()
                    .content(mInputView.getText().toString())
                    .id(0)
                    .createTime("刚刚")
                    .user(new User.Builder()
                            .id(UserSession.getInstance().getUserId())
                            .avatar(UserSession.getInstance().getAvatar())
                            .nickname(UserSession.getInstance().getNickname())
                            .sex(UserSession.getInstance().getUser().sex)
                            .build())
                    .build();
            // hideError removes a noComments state that may be showing, since the list now has an
            // entry. The builder above has already read the input text, so the input must be
            // cleared only after it. The comment has id 0, a fixed createTime label and user
            // fields from UserSession.
            hideError();
            commentAdapter.addFirst(comment);
            mInputView.setText("");

            // Each successful post adds one and reports at once. Example: from "guide_detail" with
            // two posts and circle_position 5, the second report sends a SelectionEvent with count
            // 2 and index 5.
            monitorData.incrementCounter();
            reportMonitor();
        }
    };

    private LikeCallback commentActionCallback = new LikeCallback() {

        @Override
        public void onError(int errorCode, String errorMessage) {

            hideLoadingDialog();
            ToastUtils.showToast(CircleCommentActivity.this, errorMessage);
        }

        @Override
        public void onRequestStart(Cmd cmd, Message message) {

            showLoadingDialog();
        }

        // Like requests only show and hide the dialog; no list item changes here.
        @Override
        public void onSuccess() {
            hideLoadingDialog();
        }
    };


    @Override
    protected void initViews(Bundle savedInstanceState) {

        super.initViews(savedInstanceState);

        ButterKnife.bind(this);

        // Missing int extras default to 0.
        fromSource = getIntentString("from");
        circleId = getIntentIntOr("circle_id", 0);
        sectionPosition = getIntentIntOr("section_position", 0);
        monitorData.setValue(getIntentIntOr("circle_position", 0));

        postCommentPresenter.addListener(postCommentCallback);
        commentActionPresenter.addListener(commentActionCallback);

        mInputView.addTextChangedListener(inputTextWatcher);
        // Focusing or tapping the input prompts login through Navigator.ensureLoggedIn. The result
        // is ignored here; onSendBtnClick checks it again before posting.
        mInputView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    Navigator.ensureLoggedIn();
                }
            }
        });
        mInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Navigator.ensureLoggedIn();
            }
        });
        // Loading is started here directly, and shouldLoadOnStart returns false.
        loadData();
    }

    private boolean isNewJourney() {
        return "new_journey".equals(fromSource);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Detaches the listeners added in initViews so responses that arrive later no longer reach
        // this destroyed activity.
        postCommentPresenter.removeListener(postCommentCallback);
        commentActionPresenter.removeListener(commentActionCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_comment;
    }

    @Override
    public boolean shouldLoadOnStart() {
        return false;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        // Kept in commentAdapter so that the list and post callbacks add items to the same adapter
        // the list displays.
        CircleCommentAdapter circleCommentAdapter = new CircleCommentAdapter(this);
        commentAdapter = circleCommentAdapter;
        return circleCommentAdapter;
    }

    @Override
    protected void loadData() {

        LogUtil.trace();
        // The same circleId goes to either request; the "from" extra decides which.
        if (isNewJourney()) {
            commentListPresenter.getNewJourneyComments(circleId);
        } else {
            commentListPresenter.getCircleComments(circleId);
        }
    }

    @Override
    protected BaseHandler createPresenter() {
        return commentListPresenter;
    }

    @Override
    protected BaseView createModel() {
        return commentListCallback;
    }

    private TextWatcher inputTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Send is enabled while the input holds at least one character, and whitespace alone
            // counts.
            mSendBtn.setEnabled(!TextUtils.isEmpty(s));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @OnClick(R.id.input_bar_send_btn)
    void onSendBtnClick() {

        // Nothing is posted without login. The raw input text is sent, and the outcome arrives in
        // postCommentCallback.
        if (Navigator.ensureLoggedIn()) {
            if (isNewJourney()) {
                postCommentPresenter.postJourneyComment(circleId, mInputView.getText().toString());
            } else {
                postCommentPresenter.postCircleComment(circleId, mInputView.getText().toString());
            }
        }
    }

    /**
     * In ASYNC mode EventBus runs this on its own background thread, not the main thread; it
     * reloads through loadData.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void retryLoadData(ClearHistoryEvent msg) {
        loadData();
    }

    public void reportMonitor() {

        // Nothing is sent until at least one comment has been posted. Example: from "guide_circle"
        // with counter 1 and circle_position 3, a StateEvent with total 1 and page 3 is sent. An
        // unrecognised source sends a ProgressEvent with step = counter, max = circle position and
        // progress = section_position.
        if (monitorData.getCounter() > 0) {
            if (isNewJourney()) {
                EventDispatcher.postCounter(monitorData);
            } else if ("guide_circle".equals(fromSource)) {
                StateEvent event = new StateEvent();
                event.setTotal(monitorData.getCounter());
                event.setPage(monitorData.getValue());
                EventDispatcher.postState(event);
            } else if ("guide_detail".equals(fromSource)) {
                SelectionEvent event = new SelectionEvent();
                event.setCount(monitorData.getCounter());
                event.setIndex(monitorData.getValue());
                EventDispatcher.postSelection(event);
            } else {
                ProgressEvent event = new ProgressEvent();
                event.setStep(monitorData.getCounter());
                event.setMax(monitorData.getValue());
                event.setProgress(sectionPosition);
                EventDispatcher.postProgress(event);
            }
        }
    }



}
