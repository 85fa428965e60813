/*
 * Paged list of the user's saved favorites, loaded by FavoritePresenter and shown by
 * FavoriteAdapter, with results arriving through listCallback. initViews picks one of two modes
 * from the launching intent. With no target conversation, a tap opens a journey route or a text
 * favorite's detail screen, and a long press offers forward or delete. With a target uin and
 * conversation type, a tap asks for confirmation, sends the favorite into that conversation and
 * finishes. EventBus handlers remove or replace rows when deletions or edits are reported.
 * initViews needs favoriteAdapter to be set by createAdapter before it adds its listeners.
 */
package com.android.pig.travel.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.AstApp;
import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.FavoriteAdapter;
import com.android.pig.travel.manager.ChatManager;
import com.android.pig.travel.manager.ConversationTypeUtil;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.monitor.event.CountEvent;
import com.android.pig.travel.monitor.event.FavoriteEvent;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.request.CancelFavoriteRequester;
import com.android.pig.travel.request.FavoritePresenter;
import com.android.pig.travel.auth.callback.FavoriteView;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.MessageFormatter;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.SystemUtils;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Favorite;
import com.obririx.api.business.protobuf.FavoriteListResponse;
import com.obririx.api.business.protobuf.FavoriteText;
import com.obririx.api.business.protobuf.FavoriteType;
import com.obririx.api.business.protobuf.GroupInfo;
import com.obririx.api.business.protobuf.Journey;
import com.obririx.api.business.protobuf.User;
import com.squareup.wire.Message;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElemType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class FavListActivity extends BaseRecyclerActivity {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    private RequestCallback cancelCallback;
    private TIMConversationType conversationType;
    private String peerUin;
    private FavoriteAdapter favoriteAdapter;
    /**
     * Paired with listCallback through createPresenter and createModel; its getPage value decides
     * whether loading and errors take over the page or only affect the load-more footer.
     */
    private FavoritePresenter conversationPresenter = new FavoritePresenter();
    /**
     * One requester serves every delete; each delete adds a fresh listener, and that listener
     * removes itself on success or on error.
     */
    private CancelFavoriteRequester favoriteManager = new CancelFavoriteRequester();

    @Override
    protected final BaseListAdapter createAdapter() {
        // Stored in favoriteAdapter because initViews and the event handlers work on this adapter
        // directly.
        favoriteAdapter = new FavoriteAdapter(this);
        return favoriteAdapter;
    }

    @Override
    protected final void loadData() {
        // Paging state lives in the presenter, and listCallback reads it through getPage.
        conversationPresenter.loadFavorites();
    }

    @Override
    protected final BaseHandler createPresenter() {
        return conversationPresenter;
    }

    @Override
    protected final BaseView createModel() {
        return listCallback;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        this.setToolbarTitleRes(R.string.title_activity_fav_list);

        this.peerUin = getIntentString("uin");
        // A missing conversation_type extra becomes -1 before conversationTypeOf. Browse mode below
        // applies when the uin is empty or the type is Invalid.
        this.conversationType = ConversationTypeUtil.conversationTypeOf(getIntentIntOr("conversation_type", -1));

        // Without a target conversation the list is browsed normally; otherwise a tap shares the favorite.
        if (TextUtils.isEmpty(peerUin) || conversationType == TIMConversationType.Invalid) {
            favoriteAdapter.setOnItemClickListener(new FavoriteAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Favorite favorite) {

                    // Browse-mode tap: a journey opens through a router URL built from the decoded
                    // journey id, and a text favorite opens FavoriteDetailActivity with the
                    // favorite and its list position. Other favorite types do nothing.
                    if (favorite.type == FavoriteType.FAVORITE_TYPE_JOURNEY) {
                        try {
                            // A journey favorite carries an encoded Journey in its data field,
                            // which is decoded with the Wire adapter.
                            Journey journey = Journey.ADAPTER.decode(favorite.data);

                            String uri = RouterUtils.buildRouterUrl("journey", new Pair[]{new Pair("journey_no", journey.id)});
                            RouterUtils.openRouterUrl(FavListActivity.this, uri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (favorite.type == FavoriteType.FAVORITE_TYPE_TEXT) {
                        Intent intent = new Intent();
                        intent.setClass(FavListActivity.this, FavoriteDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("favorite", favorite);
                        bundle.putInt("favorite_position", position);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });

            favoriteAdapter.setOnItemLongClickListener(new FavoriteAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(final int position, final Favorite favorite) {
                    DialogUtils.showListDialog(new String[]{getResources().getString(R.string.forward), AstApp.getInstance().getString(R.string.delete)}, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                            // Index 0 forwards and index 1 deletes, matching the order of the
                            // string array passed to the dialog.
                            switch (itemPosition) {

                                case 0:
                                    if (favorite.type == FavoriteType.FAVORITE_TYPE_TEXT) {
                                        try {
                                            FavoriteText text = FavoriteText.ADAPTER.decode(favorite.data);
                                            // A text favorite is forwarded with its text as both
                                            // preview and payload and the Text element type; a
                                            // journey below goes as Custom, with share XML built
                                            // from the decoded journey.
                                            Navigator.openSelectConversation(FavListActivity.this, text.content, TIMElemType.Text.ordinal(), text.content);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    if (favorite.type == FavoriteType.FAVORITE_TYPE_JOURNEY) {
                                        try {
                                            Journey journey = Journey.ADAPTER.decode(favorite.data);
                                            String xml = MessageFormatter.buildJourneyShareXml(journey);

                                            Navigator.openSelectConversation(FavListActivity.this, journey.name, TIMElemType.Custom.ordinal(), xml);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                                case 1:
                                    // The listener detaches itself in both onSuccess and onError,
                                    // so each listener handles exactly one delete reply.
                                    favoriteManager.addListener(cancelCallback = new RequestCallback() {
                                        @Override
                                        public void onSuccess() {
                                            favoriteManager.removeListener(this);
                                            // The row disappears only after the server confirms
                                            // the delete; on error the list stays unchanged.
                                            favoriteAdapter.removeAt(position);
                                        }

                                        @Override
                                        public void onRequestStart(Cmd cmd, Message response) {
                                        }

                                        @Override
                                        public void onError(int code, String msg) {
                                            favoriteManager.removeListener(this);
                                        }
                                    });
                                    favoriteManager.cancelFavorite(favorite.id);
                                    break;
                            }
                        }
                    }).show();

                }
            });
        } else {
            // Share-mode tap: a text favorite sends empty content with the text as extra, and a
            // journey sends its name with the share XML as a Custom element.
            favoriteAdapter.setOnItemClickListener(new FavoriteAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, final Favorite favorite) {
                    if (favorite.type == FavoriteType.FAVORITE_TYPE_TEXT) {
                        try {
                            FavoriteText text = FavoriteText.ADAPTER.decode(favorite.data);
                            showConversationDialog(peerUin, conversationType, "", TIMElemType.Text.ordinal(), text.content);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (favorite.type == FavoriteType.FAVORITE_TYPE_JOURNEY) {
                        try {
                            Journey journey = Journey.ADAPTER.decode(favorite.data);
                            String xml = MessageFormatter.buildJourneyShareXml(journey);

                            showConversationDialog(peerUin, conversationType, journey.name, TIMElemType.Custom.ordinal(), xml);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

    }

    /**
     * Builds a preview row from the conversation-list layout, filled with the peer's name and
     * avatar taken from cached user or group info. Confirming sends the element through
     * ChatManager and then finishes the activity, so the caller returns to the conversation.
     */
    final void showConversationDialog(final String peerUin, final TIMConversationType type, final String content, final int msgType, final String extra) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_conversation_list, null);
        ImageView headerView = view.findViewById(R.id.ava_img);
        TextView nameView = view.findViewById(R.id.notice_title);
        String peerName = "";
        // If the user or group info is null, or the type is neither C2C nor Group, the name stays
        // empty and headerUrl stays empty.
        if (type == TIMConversationType.C2C) {
            User userInfo = ConversationTypeUtil.getUser(peerUin);
            if (userInfo != null) {
                peerName = userInfo.nickname;
            }
        } else if (type == TIMConversationType.Group) {
            GroupInfo groupInfo = ConversationTypeUtil.getGroupInfo(peerUin);
            if (groupInfo != null) {
                peerName = groupInfo.name;
            }
        }
        String headerUrl = "";
        if (type == TIMConversationType.C2C) {
            User userInfo = ConversationTypeUtil.getUser(peerUin);
            if (userInfo != null) {
                headerUrl = ImageUtils.buildThumbnailUrl(userInfo.avatar, SystemUtils.getDimensionPixelSize(R.dimen.chat_ava_width),
                        SystemUtils.getDimensionPixelSize(R.dimen.chat_ava_height));
            }
        } else if (type == TIMConversationType.Group) {
            GroupInfo groupInfo = ConversationTypeUtil.getGroupInfo(peerUin);
            if (groupInfo != null) {
                headerUrl = ImageUtils.buildThumbnailUrl(groupInfo.avatar, SystemUtils.getDimensionPixelSize(R.dimen.chat_ava_width),
                        SystemUtils.getDimensionPixelSize(R.dimen.chat_ava_height));
            }
        }
        nameView.setText(peerName);
        // An empty headerUrl skips image loading, so the layout's own image is shown.
        if (!TextUtils.isEmpty(headerUrl)) {
            String imageUrl = ImageUtils.buildThumbnailUrl(headerUrl, (int) getResources().getDimension(R.dimen.chat_ava_width), (int) getResources().getDimension(R.dimen.chat_ava_height));
            ImageUtils.displayImageWithTransform(this, headerView, imageUrl, R.drawable.default_user_bg);
        }

        DialogUtils.showViewDialog(getString(R.string.select_conversation_dialog_title), view, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // content, msgType and extra arrive unchanged from the tap handler; for example, a
                // text favorite sends empty content, the Text ordinal and the text itself.
                ChatManager.getInstance().sendElement(peerUin, type, content, msgType, extra);
                finish();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The event's count is used as the index of the row to remove, and a cancel-success toast
     * follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelFavoriteEvent(CountEvent event) {
        int position = event.getCount();
        favoriteAdapter.removeAt(position);
        ToastUtils.showToast(FavListActivity.this, getResources().getString(R.string.cancel_fav_success));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFavoriteEvent(final FavoriteEvent event) {
        FavoriteAdapter adapter = favoriteAdapter;
        int position = event.index;
        Favorite favorite = event.favorite;

        // Drops events whose index is outside the current list or that carry no favorite; for
        // example, with 3 items index 3 is ignored, while index 2 replaces the last row.
        if (position < 0 || position >= adapter.getItems().size()
                || favorite == null) {
            return;
        }
        List<Favorite> items = adapter.getItems();
        items.remove(position);
        items.add(position, favorite);
        // The list was changed in place through getItems, so the adapter has to be told to redraw.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void retry(ClearHistoryEvent event) {
    }

    /**
     * Receives presenter results: a page-1 request uses the full-screen loading and error views,
     * and later pages use the load-more footer.
     */
    private FavoriteView listCallback = new FavoriteView() {
        @Override
        public void showFavorites(FavoriteListResponse response) {
            hideLoadingView();
            hideError();

            // A null response still clears the loading and error views but leaves the list and
            // footer untouched.
            if (response == null) {
                return;
            }

            // isSuccess is false when favoriteList is null or empty; it is passed to
            // loadMoreFinish together with hasNext.
            boolean hasMore = response.hasNext;
            boolean isSuccess = response.favoriteList != null && response.favoriteList.size() > 0;
            favoriteAdapter.addAll(response.favoriteList);
            getLoadMoreContainer().loadMoreFinish(isSuccess, hasMore);

            refresh();
        }

        @Override
        public void onRequestStart(Cmd cmd, Message response) {
            if (conversationPresenter.getPage() == 1)
                showLoadingView();
        }

        @Override
        public void onError(int code, String msg) {
            // A page-1 failure replaces the content with an error page; a failure while loading
            // page 3, for example, keeps the loaded rows and marks only the footer as failed.
            if (conversationPresenter.getPage() == 1)
                showErrorPage(code, msg);
            else
                getLoadMoreContainer().loadMoreError();

        }
    };
}
