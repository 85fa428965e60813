/*
 * Shows the signed-in user's chat conversations, merged with a server top-item response that names
 * system accounts and accounts to pin. onResume checks the session and starts chat login through
 * conversationChangeListener when needed. Login success, later IM change callbacks, filter choices
 * and the first top-item reply all end in refreshConversations. That method fetches the top items
 * once, guarded by listLoaded, and afterwards re-renders from the cached topItemResponse and the
 * current IM conversations. showConversations sorts conversations into the header, pinned rows and
 * normal rows, then applies filterType. IM callbacks may arrive off the UI thread and are posted
 * back with runOnUiThread.
 */
package com.android.pig.travel.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.ConversationAdapter;
import com.android.pig.travel.adapter.recyclerview.ConversationTopItemAdapter;
import com.android.pig.travel.adapter.recyclerview.DividerItemDecoration;
import com.android.pig.travel.db.UserTable;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.ConversationTypeUtil;
import com.android.pig.travel.manager.im.BaseImCallback;
import com.android.pig.travel.manager.NotificationHelper;
import com.android.pig.travel.manager.UserManager;
import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.module.conversation.ConversationListItem;
import com.android.pig.travel.module.conversation.ConversationItem;
import com.android.pig.travel.module.conversation.SystemConversationItem;
import com.android.pig.travel.monitor.event.HomeEvent;
import com.android.pig.travel.monitor.event.LoginExpiredEvent;
import com.android.pig.travel.request.ImTopItemPresenter;
import com.android.pig.travel.request.UserInfoApi;
import com.android.pig.travel.auth.callback.ImTopItemView;
import com.android.pig.travel.auth.callback.UserInfoCallback;
import com.android.pig.travel.util.AnalyticsTracker;
import com.android.pig.travel.util.CommonUtils;
import com.android.pig.travel.util.ListUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ActionSheetDialog;
import com.android.pig.travel.view.ChatErrorView;
import com.android.pig.travel.view.LoadingDialogView;
import com.android.pig.travel.view.LoadingView;
import com.android.pig.travel.view.NormalErrorPage;
import com.android.pig.travel.view.custom.ConversationHeader;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.SystemAccount;
import com.obririx.api.business.protobuf.SystemImTopItemResponse;
import com.obririx.api.business.protobuf.User;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.squareup.wire.Message;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Conversation list screen. It merges two sources: IM conversations from ConversationTypeUtil and the
 * server's top-item response (system accounts and stick accounts). System accounts go into a
 * header, and stuck conversations are listed before the rest.
 */
public final class ConversationFragment extends BaseFragment{
  /**
   * Chooses what showConversations hands to the adapter. 0 passes every list row, 1 passes rows
   * whose getType() is 1, and 2 passes rows whose getType() is 2. For any other value the adapter
   * keeps its previous contents. The switch dialog in onResume sets it.
   */
  int filterType = 0;
  UserInfoApi userLoader = new UserInfoApi();
  private RecyclerView conversationList;
  private ConversationAdapter adapter;
  private com.colin.library.loadmore.LoadMoreAdapter loadMoreAdapter;
  private ConversationHeader conversationHeader;
  private RelativeLayout toolBar;
  private ChatErrorView netErrorView;
  /**
   * Becomes true only in showImTopItem. While it is false, each refreshConversations call requests
   * the top items again, so a failed request is retried on the next refresh.
   */
  private boolean listLoaded = false;
  private ImTopItemPresenter accountManager = new ImTopItemPresenter();
  /**
   * Holds the last successful top-item response. It is null until the first success, and
   * showConversations then treats every conversation as a normal row.
   */
  private SystemImTopItemResponse topItemResponse;
  /**
   * Both the success and the error path render the list, so a failed top-item request never leaves
   * the screen blank. On error, topItemResponse keeps its earlier value, which is null if no
   * request has succeeded yet.
   */
  private ImTopItemView topItemCallback = new ImTopItemView() {
    @Override
    public void showImTopItem(SystemImTopItemResponse response) {
      hideLoading();
      listLoaded = true;
      topItemResponse = response;
      ChatManager.getInstance();
      List<TIMConversation> imConversations = ConversationTypeUtil.getConversations();
      showConversations(topItemResponse, imConversations);
    }

    @Override
    public void onRequestStart(Cmd cmd, Message msg) {
      showLoading();
    }

    @Override
    public void onError(int code, String s) {
      hideLoading();
      // 系统消息获取失败,不影响正常加载
      ChatManager.getInstance();
      List<TIMConversation> imConversations = ConversationTypeUtil.getConversations();
      showConversations(topItemResponse, imConversations);
    }
  };

  /**
   * Reacts to IM conversation changes. onChanged returns early when the fragment has no live
   * activity, then hops to the UI thread before touching views.
   */
  private ConversationTypeUtil.ConversationCallback imConversationListener = new ConversationTypeUtil.ConversationCallback() {
    @Override
    public void onChanged() {
      if (getActivity() == null || getActivity().isFinishing()){
        return;
      }
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          hideError();
          refreshConversations();
        }
      });
    }

    @Override
    public void onEmpty() {
      // adapter is null until onViewCreated runs. The empty state is shown only when no rows are
      // already listed, so an existing list is not covered by it.
      if (adapter != null && adapter.getItems().size() == 0) {
        showEmptyState();
      }
    }
  };
  /**
   * Passed to ChatManager.login from onResume and onRetry. The start callback shows loading, an
   * error shows the chat-login-failed page, and success clears errors and rebuilds the list. Each
   * branch first checks that the activity is still alive and then switches to the UI thread.
   */
  private BaseImCallback conversationChangeListener = new BaseImCallback() {
    @Override
    public void onStart() {
      super.onStart();
      if (getActivity() == null || getActivity().isFinishing()){
        return;
      }
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          showLoading();
        }
      });
    }

    @Override
    public void handleError(int code, String s) {
      String tag = ConversationFragment.this.tag;
      LogUtil.debug();
      super.handleError(code, s);
      if (getActivity() == null || getActivity().isFinishing()){
        return;
      }
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          hideLoading();
          showErrorPage(EmptyState.chatLoginFailed);
        }
      });
    }

    @Override
    public void handleSuccess() {
      super.handleSuccess();
      if (getActivity() == null || getActivity().isFinishing()){
        return;
      }
      getActivity().runOnUiThread(new Runnable() {
        @Override
        public void run() {
          hideLoading();
          hideError();
          ChatManager.getInstance().notifyConversationChanged();
          // Rebuilds the list right after login, since the conversation list is read only after a
          // successful login.
          refreshConversations();
        }
      });
    }
  };

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ChatManager.getInstance().addConversationCallback(imConversationListener);
    accountManager.addListener(topItemCallback);
  }

  // Original body of onCreateView, run through the analytics closure.
  static final View inflateRootView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.conversation_fragment, container, false);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    JoinPoint joinPoint = Factory.makeJP(onCreateViewJoinPoint, this, this, new Object[]{inflater, container, savedInstanceState});
    FragmentAspectj aspectj = FragmentAspectj.aspectOf();
    Object[] closureState = {this, inflater, container, savedInstanceState, joinPoint};
    return (View) aspectj.fragmentOnCreateViewMethod(new ConversationFragmentViewCreator(closureState).linkClosureAndJoinPoint());
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    View rootView = getView();
    setErrorView((NormalErrorPage) rootView.findViewById(R.id.error_view));
    setLoadingView((LoadingView) rootView.findViewById(R.id.loading_view));
    setLoadingDialog((LoadingDialogView) rootView.findViewById(R.id.loading_dialog_view));
    netErrorView = rootView.findViewById(R.id.net_error_view);
    conversationList = rootView.findViewById(R.id.conversation_list);
    adapter = new ConversationAdapter(getActivity());
    loadMoreAdapter = new com.colin.library.loadmore.LoadMoreAdapter(adapter);
    conversationList.setLayoutManager(new LinearLayoutManager(getActivity()));
    conversationList.setAdapter(loadMoreAdapter);
    conversationList.addItemDecoration(new DividerItemDecoration());
    // Header
    conversationHeader = new ConversationHeader(getActivity());
  }

  /**
   * On the first call, listLoaded is false, so this only requests the top items. topItemCallback
   * then shows loading, stores the response, sets listLoaded and renders. Later calls render
   * straight from the cached response with no new request, so the pinned and system accounts stay
   * as first fetched for the life of this fragment.
   */
  final void refreshConversations() {
    //加载订阅系统消息后再加载会话列表
    if (listLoaded){
      ChatManager.getInstance();
      List<TIMConversation> imConversations = ConversationTypeUtil.getConversations();
      showConversations(topItemResponse, imConversations);
    } else {
      accountManager.loadImTopItem();
    }
  }

  /**
   * An empty conversation list shows the empty state and leaves the header and adapter untouched.
   * Example: system account A, stickAccount [B], and IM conversations [C, B, A, D]. The header
   * gets A with its conversation attached, B becomes a pinned row, C and D become normal rows, and
   * the list is [B, C, D].
   */
  private void showConversations(SystemImTopItemResponse topItemResponse2, List<TIMConversation> imConversations) {
    if (ListUtils.isListEmpty(imConversations)) {
      showEmptyState();
    } else {
      hideError();
      List<ConversationListItem> topMessageConversations = new ArrayList<ConversationListItem>();
      List<ConversationListItem> stickAccounts = new ArrayList<ConversationListItem>();
      List<ConversationListItem> unStickAccounts = new ArrayList<ConversationListItem>();
      if (topItemResponse2 != null) {
        //获取系统账号
        for (SystemAccount system : topItemResponse2.systemAccount) {
          //顶部固定消息
          topMessageConversations.add(new SystemConversationItem(system));
        }
      }
      // The count is taken before the loop, and only SystemConversationItem objects are added to
      // this list, so the cast below holds for each index.
      int conversationCount = topMessageConversations.size();
      for (TIMConversation conversation : imConversations) {
        //与服务器接口对比之后的顶部消息和所有正常会话
        if (topItemResponse2 != null) {
          //顶部消息是否与conversation 匹配
          boolean match = false;
          // There is no break, so every system entry whose peer id equals this conversation's peer
          // gets the conversation attached.
          for (int i = 0; i < conversationCount; i++) {
            SystemConversationItem timConversation = (SystemConversationItem) topMessageConversations.get(i);
            String peerId = conversation.getPeer();
            if (peerId.equals(timConversation.getPeerId())) {
              match = true;
              timConversation.setConversation(conversation);
            }
          }
          //普通消息 or 置顶消息
          boolean stickAccount = false;
          // A conversation that matches a system account stays only in the header and never
          // becomes a list row.
          if (!match) {
            for (String account : topItemResponse2.stickAccount) {
              if (conversation.getPeer().equals(account)) {
                stickAccounts.add(new ConversationItem(conversation, true));//stickAccounts
                stickAccount = true;
              }
            }
            if (!stickAccount) {
              unStickAccounts.add(new ConversationItem(conversation, false));//唯一匹配的会话
            }
          }
        } else {
          unStickAccounts.add(new ConversationItem(conversation, false));//正常会话
        }
      }
      // Inserting from the last pinned row to the first, each at index 0, keeps their original
      // order at the front. Example: stickAccounts [B, E] and unStickAccounts [C]. Inserting E
      // gives [E, C], and inserting B gives [B, E, C].
      int size = stickAccounts.size();
      if (size > 0) {
        for (int a = size - 1; a >= 0; a--) {
          //添加到会话头
          unStickAccounts.add(0, stickAccounts.get(a));
        }
      }
      conversationHeader.setTopMessages(topMessageConversations);
      // The click listener is replaced on each render. An item with an action URL opens that
      // route. Otherwise the peer is looked up in the local user table, and a server request for
      // the user runs only on a miss. The chat opens either right away or once the user info
      // arrives.
      conversationHeader.setItemClickListener(new ConversationTopItemAdapter.OnTopItemClickListener() {
        @Override
        public void onItemClick(final ConversationListItem item) {
          FragmentActivity activity = getActivity();
          String itemName = item.getName();
          Map<String, String> properties = new HashMap<String, String>();
          properties.put("page_name", "消息");
          properties.put("area_name", "顶部固定消息");
          properties.put("item_name", itemName);
          AnalyticsTracker.trackEvent(activity, properties);
          if (!TextUtils.isEmpty(item.getActionUrl())) {
            RouterUtils.open(getActivity(), item.getActionUrl(), false,0);
          } else {
            UserManager.getInstance();
            User user = UserTable.findUserById(item.getPeerId());
            if (user == null) {
              // Created per click. It removes itself from userLoader on both success and error, so
              // listeners from earlier clicks do not pile up on the shared loader.
              UserInfoCallback userInfoCallback = new UserInfoCallback() {
                @Override
                public void onSuccess(User user) {
                  dismissLoadingDialog();
                  userLoader.removeListener(this);
                  UserManager.getInstance();
                  // Chooses insert or update by whether a row already exists for user.id, then
                  // opens the chat using the item's peer id.
                  if (UserTable.findUserById(String.valueOf(user.id)) == null) {
                    UserTable.insertUser(user);
                  } else {
                    UserTable.updateUser(user);
                  }
                  Navigator.openChat(getActivity(), item.getPeerId(), user.nickname, TIMConversationType.C2C);
                }

                @Override
                public void onRequestStart(Cmd cmd, Message msg) {
                  // Signals the start of the request by posting a message to handler instead of
                  // touching views from this callback.
                  android.os.Message message = android.os.Message.obtain();
                  message.what = 5;
                  handler.sendMessage(message);
                }

                @Override
                public void onError(int code, String s) {
                  dismissLoadingDialog();
                  userLoader.removeListener(this);
                  ToastUtils.showAppToast(s);
                }
              };
              userLoader.addListener(userInfoCallback);
              userLoader.requestUserInfo(Long.valueOf(item.getPeerId()));
            } else {
              Navigator.openChat(getActivity(), item.getPeerId(), user.nickname, TIMConversationType.C2C);
            }
          }
        }
      });
      // conversationHeader is a single instance created in onViewCreated. It is handed to
      // loadMoreAdapter only when getHeaderCount() returns 0.
      if (loadMoreAdapter.getHeaderCount() == 0) {
        // The header is added as a RecyclerView item, so it needs RecyclerView layout params: full
        // width, with height set by its content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        conversationHeader.setLayoutParams(params);
        loadMoreAdapter.addHeaderView(conversationHeader);
      }
      // Filters run on the combined list, with pinned rows first. Header items are never filtered.
      if (filterType == 0) {
        adapter.replaceAll(unStickAccounts);
      } else if (filterType == 1) {
        List<ConversationListItem> tl = new ArrayList<ConversationListItem>();
        for (ConversationListItem conversationItem : unStickAccounts) {
          if (conversationItem.getType() == 1) {
            tl.add(conversationItem);
          }
        }
        adapter.replaceAll(tl);
      } else if (filterType == 2) {
        List<ConversationListItem> tl = new ArrayList<ConversationListItem>();
        for (ConversationListItem conversationItem : unStickAccounts) {
          if (conversationItem.getType() == 2) {
            tl.add(conversationItem);
          }
        }
        adapter.replaceAll(tl);
      }
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public final void onDestroy() {
    accountManager.removeListener(topItemCallback);
    super.onDestroy();
  }

  @Override
  public final void onResume() {
    JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
    try {
      super.onResume();
      View v = getView();
      toolBar = v.findViewById(R.id.tool_bar);
      if (UserSession.getInstance().isLoggedIn()) {
        if (UserSession.getInstance().isGuide() || UserSession.getInstance().isService()) {
          toolBar.setVisibility(View.VISIBLE);
          v.findViewById(R.id.auto_reply_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Each click handler wraps its body in try/finally so the click aspect receives its
              // join point even when the body throws.
              JoinPoint joinPoint = Factory.makeJP(settingClickJoinPoint, this, this, v);
              try {
                // Opens the inner auto-reply settings route, then records a tracking event for the
                // click.
                RouterUtils.open(getActivity(), RouterUtils.buildUri("inner://", "auto_reply_setting", null),false, 0);
                FragmentActivity activity = getActivity();
                Map<String, String> properties = new HashMap<String, String>();
                properties.put("page_name", "消息");
                properties.put("item_name", "自动回复");
                AnalyticsTracker.trackEvent(activity, properties);
              } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
              }
            }
          });
        } else {
          toolBar.setVisibility(View.GONE);
        }
        if (UserSession.getInstance().isService()) {
          TextView switchConversation = v.findViewById(R.id.switch_conversation);
          switchConversation.setVisibility(View.VISIBLE);
          switchConversation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              JoinPoint joinPoint = Factory.makeJP(switchClickJoinPoint, this, this, v);
              try {
                // Offers three filters. Each button closes the dialog, sets filterType to 1, 2 or
                // 0 and refreshes. Once the top items are cached, this re-renders without a
                // network request.
                final ActionSheetDialog dialog = new ActionSheetDialog(getActivity());
                dialog.addButtonById(R.string.c2c_conversation, 0, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    JoinPoint joinPoint = Factory.makeJP(c2cClickJoinPoint, this, this, v);
                    try {
                      dialog.dismiss();
                      filterType = 1;
                      refreshConversations();
                    } finally {
                      ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                    }
                  }
                });
                dialog.addButtonById(R.string.group_conversation, 0, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    JoinPoint joinPoint = Factory.makeJP(groupClickJoinPoint, this, this, v);
                    try {
                      dialog.dismiss();
                      filterType = 2;
                      refreshConversations();
                    } finally {
                      ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                    }
                  }
                });
                dialog.addButtonById(R.string.all_conversation, 0, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                    JoinPoint joinPoint = Factory.makeJP(allClickJoinPoint, this, this, v);
                    try {
                      dialog.dismiss();
                      filterType = 0;
                      refreshConversations();
                    } finally {
                      ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
                    }
                  }
                });
                dialog.show();
              } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
              }
            }
          });
        }
      } else {
        toolBar.setVisibility(View.GONE);
      }
      //加载会话列表
      if (!UserSession.getInstance().isLoggedIn()) {
        // Clearing the adapter means a later onEmpty or network-loss callback sees zero rows.
        adapter.clear();
        showErrorPage(EmptyState.placeLoginRequired);
      } else {
        hideError();
        if (!ChatManager.getInstance().isLoggedIn()) {
          ChatManager.getInstance().login(conversationChangeListener);
        } else {
          refreshConversations();
        }
      }
      NotificationHelper.getInstance().scheduleCancel();
    } finally {
      FragmentAspectj.aspectOf().onResumeMethod(joinPoint);
    }
  }

  @Override
  public final void onNetworkDisconnected(int networkType) {
    super.onNetworkDisconnected(networkType);
    if (adapter.getItems().size() > 0) {
      netErrorView.showError(EmptyState.networkError);
      netErrorView.setVisibility(View.VISIBLE);
    } else {
      showErrorPage(EmptyState.networkError);
    }
  }

  @Override
  public final void onRetry() {
    // Retries chat login rather than the top-item request. The success callback then refreshes the
    // list.
    ChatManager.getInstance().login(conversationChangeListener);
  }

  @Override
  public final void onNetworkConnected(int networkType) {
    super.onNetworkConnected(networkType);
    // Only the inline banner is hidden here; a full error page shown for network loss stays until
    // another path hides it.
    netErrorView.setVisibility(View.GONE);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onEventMainThread(LoginExpiredEvent event) {
    adapter.clear();
    showErrorPage(EmptyState.placeLoginRequired);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onKickByOther(HomeEvent event) {
    adapter.clear();
    showErrorPage(EmptyState.placeLoginRequired);
  }

  @Override
  protected final boolean isMonitored() {
    return true;
  }

  private void showEmptyState() {
    // A guide in guide mode sees a reply reminder; every other user sees the plain no-conversation
    // page.
    if (UserSession.getInstance().isGuide() && CommonUtils.isGuideMode()) {
      showErrorPage(EmptyState.chatReplyReminder);
    } else {
      showErrorPage(EmptyState.chatNotFound);
    }
  }

  /**
   * Each static part is built once in the static block below and passed to Factory.makeJP in the
   * matching method or click handler. Through it the aspects receive the signature it describes.
   */
  private static final JoinPoint.StaticPart onCreateViewJoinPoint;
  private static final JoinPoint.StaticPart onResumeJoinPoint;
  private static final JoinPoint.StaticPart settingClickJoinPoint;
  private static final JoinPoint.StaticPart switchClickJoinPoint;
  private static final JoinPoint.StaticPart c2cClickJoinPoint;
  private static final JoinPoint.StaticPart groupClickJoinPoint;
  private static final JoinPoint.StaticPart allClickJoinPoint;

  static {
    // The factory is tied to this class. Each makeSJP call records a method-execution join point
    // with the modifiers, method name, declaring type, parameter types, parameter names,
    // exceptions and return type given as strings.
    Factory factory = new Factory("ConversationFragment.java", ConversationFragment.class);
    onCreateViewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.android.pig.travel.fragment.ConversationFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 156);
    onResumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.android.pig.travel.fragment.ConversationFragment", "", "", "", "void"), 443);
    settingClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.fragment.ConversationFragment$5", "android.view.View", "v", "", "void"), 338);
    switchClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.fragment.ConversationFragment$6", "android.view.View", "view", "", "void"), 352);
    c2cClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.fragment.ConversationFragment$8", "android.view.View", "view", "", "void"), 488);
    groupClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.fragment.ConversationFragment$9", "android.view.View", "view", "", "void"), 497);
    allClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.android.pig.travel.fragment.ConversationFragment$10", "android.view.View", "view", "", "void"), 506);
  }

}
