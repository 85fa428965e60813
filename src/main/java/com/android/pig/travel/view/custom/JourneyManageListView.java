/*
 * Shows a paged list of guide journeys for one category, chosen by the EmptyConfig passed in,
 * which also supplies the empty-state text. GuideJourneyListRequester fetches the pages.
 * listCallback is registered while the view is attached and fills JourneyManageAdapter: it
 * replaces the rows on the first page and appends on later pages. A tap on an item loads its
 * itinerary and opens the publish screen. The offline and delete actions each confirm in a dialog,
 * send a request, and then reload the list or remove the row.
 */
package com.android.pig.travel.view.custom;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.activity.BaseActivity;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.adapter.recyclerview.JourneyManageAdapter;
import com.android.pig.travel.manager.ItineraryTemplateManager;
import com.android.pig.travel.module.EmptyState;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.request.ChangeJourneyStateRequester;
import com.android.pig.travel.request.DeleteJourneyPresenter;
import com.android.pig.travel.request.GuideJourneyListRequester;
import com.android.pig.travel.auth.callback.GuideJourneyListView;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.InputTypeUtils;
import com.android.pig.travel.util.LogUtil;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.BaseRecyclerView;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GuideJourney;
import com.obririx.api.business.protobuf.GuideJourneyCategory;
import com.obririx.api.business.protobuf.GuideJourneyListResponse;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.JourneyState;
import com.squareup.wire.Message;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class JourneyManageListView extends BaseRecyclerView {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    private RequestCallback stateCallback;
    private RequestCallback deleteCallback;
    private ItineraryTemplateManager templateManager;

    /**
     * A ClearHistoryEvent is delivered on the main thread and goes through onResume, so it reloads
     * only while the requester is on its first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retry(ClearHistoryEvent event) {
        onResume();
    }

    /**
     * Pairs the journey category to request with the text shown when that category returns no
     * journeys. The static instances at the end of the class provide one config per category.
     */
    public static abstract class EmptyConfig {

        public abstract String getEmptyText();

        public abstract GuideJourneyCategory getCategory();

    }

    /**
     * Holds the paging position. onRefresh and onPause call resetPage before they request, so the
     * list starts over from the first page.
     */
    private GuideJourneyListRequester requester = new GuideJourneyListRequester();
    /**
     * Receives results only while registered between onViewAttached and onViewDetached. Every
     * response ends the refresh state and passes hasNext to the load-more container, which stops
     * further paging when the server reports no more.
     */
    private GuideJourneyListView listCallback = new GuideJourneyListView() {
        @Override
        public final void onGuideJourneyListLoaded(GuideJourneyListResponse response) {
            hideError();
            refreshComplete();
            getLoadMoreContainer().loadMoreFinish(false, response.hasNext);

            // The empty state appears only when the response has no journeys, the adapter is empty
            // and the requester is on its first page. Otherwise the first page replaces the adapter
            // contents and a later page is appended to them.
            if ((response.guideJourneyList == null || response.guideJourneyList.size() == 0) &&
                    adapter12.getItemCount() == 0) {
                if (requester.isFirstPage()) {
                    EmptyState state = new EmptyState();
                    state.imageRes = R.drawable.image_empty_pig;
                    state.title = emptyConfig.getEmptyText();
                    showError(state);
                }
            } else {
                if (requester.isFirstPage()) {
                    adapter12.replaceAll(response.guideJourneyList);
                } else {
                    adapter12.addAll(response.guideJourneyList);
                }
                refreshData();
            }
        }

        // A failure ends the refresh and shows the error state for the code and message. Rows
        // already shown stay in the adapter.
        @Override
        public final void onError(int code, String msg) {
            refreshComplete();
            showError(code, msg);
        }

        // Clears any earlier error or empty state as soon as a new request starts.
        @Override
        public final void onRequestStart(Cmd cmd, Message message) {
            hideError();
        }

    };

    /**
     * Set once in the constructor and read by onLoadMore for the category and by listCallback for
     * the empty text, so it must not be null.
     */
    private EmptyConfig emptyConfig;

    public JourneyManageListView(Context context, EmptyConfig config) {
        super(context);
        emptyConfig = config;
    }

    /**
     * The reload runs only while the requester is on its first page, so a view that has already
     * paged further keeps its rows when it resumes.
     */
    @Override
    public final void onResume() {
        if (requester.isFirstPage()) {
            requester.resetPage();
            startRefresh();
        }
    }

    /**
     * Resets paging and requests the first page at once. The offline success callback also calls
     * this method to reload the list after a state change.
     */
    @Override
    public final void onPause() {
        requester.resetPage();
        onLoadMore();
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        // The adapter is stored in adapter12 because listCallback and the delete callback update
        // its rows later.
        adapter12 = new JourneyManageAdapter(getContext());
        adapter12.setListener(new JourneyManageAdapter.JourneyManageListener() {
            @Override
            public void onItemClick(GuideJourney journey) {
                int templateId = journey.templateId;

                // Each tap replaces templateManager with a new manager, which keeps the latest
                // load referenced while it runs. An earlier manager is no longer held by this
                // view.
                ItineraryTemplateManager manager = templateManager = new ItineraryTemplateManager();
                // The load uses the journey's template id, the journey id and day 0. onComplete
                // shows the loading dialog, and each of the other three callbacks hides it.
                manager.loadItinerary(templateId, journey.id, 0, new ItineraryTemplateManager.ItineraryCallback() {

                    @Override
                    public void onComplete() {
                        showLoadingDialog();
                    }

                    @Override
                    public void onDataItemsLoaded(long journeyId, int day, ItineraryTemplate template, List<ItineraryDataItem> value) {
                        hideLoadingDialog();
                        Navigator.openPublishJourney(BaseActivity.getCurrent(), journeyId, day, InputTypeUtils.fillTemplate(template, value));
                    }

                    @Override
                    public void onTemplateLoaded(long journeyId, int day, ItineraryTemplate template) {
                        hideLoadingDialog();
                        Navigator.openPublishJourney(BaseActivity.getCurrent(), journeyId, day, template);
                    }

                    @Override
                    public void onError(String msg) {
                        hideLoadingDialog();
                        ToastUtils.showAppToast(msg);
                    }
                });
            }

            @Override
            public void onOfflineClick(int position, final GuideJourney journey) {
                // Asks for confirmation before taking the journey offline. Only the first button's
                // listener sends the request.
                DialogUtils.showTwoButtonDialog("是否下线玩法", "下线后玩法无法被购买，如需修改玩法请点击玩法进行编辑。",
                        "下线", "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The requester is final so the callback can remove itself from it
                                // on success or on error. Storing the callback in stateCallback
                                // keeps it referenced while the request runs.
                                final ChangeJourneyStateRequester request = new ChangeJourneyStateRequester();
                                request.addListener(stateCallback = new RequestCallback() {
                                    @Override
                                    public void onSuccess() {
                                        hideLoadingDialog();
                                        request.removeListener(this);
                                        // On success the list reloads from the first page through
                                        // onPause, so the row shows the journey's new state.
                                        onPause();
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        request.removeListener(this);
                                        hideLoadingDialog();
                                        ToastUtils.showAppToast(msg);
                                    }

                                    @Override
                                    public void onRequestStart(Cmd cmd, Message message) {
                                        showLoadingDialog("");
                                    }
                                });
                                // Wire messages are immutable, so newBuilder copies the journey,
                                // sets only the offline state and builds a new message to send.
                                request.changeJourneyState(journey.newBuilder()
                                        .journeyState(JourneyState.JOURNEY_STATE_OFFLINE).build());
                            }
                        }).show();
            }

            @Override
            public void onItemLongClick(final int position, final GuideJourney journey) {
                // A long press offers a one-entry list, and choosing that entry opens a second
                // dialog to confirm the delete.
                DialogUtils.showListDialog(getContext(), new String[]{"删除"}, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        DialogUtils.showConfirmDialog("删除玩法", "您确定删除此玩法吗?", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Follows the same listener pattern as the offline request, with
                                // deleteCallback keeping the callback referenced until it
                                // finishes.
                                final DeleteJourneyPresenter delete = new DeleteJourneyPresenter();
                                delete.addListener(deleteCallback = new RequestCallback() {
                                    @Override
                                    public void onSuccess() {
                                        delete.removeListener(this);
                                        hideLoadingDialog();
                                        LogUtil.debug();
                                        // The row is removed by the position captured when the
                                        // long press happened, and the list is not reloaded from
                                        // the server.
                                        adapter12.removeAt(position);
                                    }

                                    @Override
                                    public void onError(int code, String msg) {
                                        delete.removeListener(this);
                                        hideLoadingDialog();
                                        ToastUtils.showAppToast(msg);
                                    }

                                    @Override
                                    public void onRequestStart(Cmd cmd, Message message) {
                                        showLoadingDialog("");
                                    }
                                });
                                delete.deleteJourney(journey);

                            }
                        }).show();
                    }
                }).show();
            }
        });
        return adapter12;
    }

    /**
     * Assigned in createAdapter. The list and delete callbacks read it, so they depend on
     * createAdapter having run first.
     */
    JourneyManageAdapter adapter12;

    /**
     * While detached, the requester no longer holds listCallback, so responses that arrive then do
     * not change the rows.
     */
    @Override
    protected final void onViewAttached() {
        requester.addListener(listCallback);
    }

    @Override
    protected final void onViewDetached() {
        requester.removeListener(listCallback);
    }

    /**
     * Pull-to-refresh restarts from the first page, and onLoadMore then requests the requester's
     * current page for this view's category.
     */
    @Override
    protected final void onRefresh() {
        requester.resetPage();
        onLoadMore();
    }

    @Override
    protected final void onLoadMore() {
        requester.requestJourneyList(emptyConfig.getCategory());
    }

    /**
     * Config for the list of all journeys. The four configs that follow each pair one narrower
     * category with its own empty text.
     */
    public static EmptyConfig emptyAll = new EmptyConfig() {

        @Override
        public final GuideJourneyCategory getCategory() {
            return GuideJourneyCategory.GUIDE_JOURNEY_CATEGORY_ALL;
        }

        @Override
        public final String getEmptyText() {
            return "您还没有创建玩法哦～";
        }
    };

    public static EmptyConfig emptyPublished = new EmptyConfig() {

        @Override
        public final GuideJourneyCategory getCategory() {
            return GuideJourneyCategory.GUIDE_JOURNEY_CATEGORY_PUBLISH;
        }

        @Override
        public final String getEmptyText() {
            return "没有已上线的玩法哦～";
        }
    };

    public static EmptyConfig emptyCompleting = new EmptyConfig() {

        @Override
        public final GuideJourneyCategory getCategory() {
            return GuideJourneyCategory.GUIDE_JOURNEY_CATEGORY_COMPLETING;
        }

        @Override
        public final String getEmptyText() {
            return "没有待发布的玩法哦~";
        }
    };

    public static EmptyConfig emptyOffline = new EmptyConfig() {

        @Override
        public final GuideJourneyCategory getCategory() {
            return GuideJourneyCategory.GUIDE_JOURNEY_CATEGORY_OFFLINE;
        }

        @Override
        public final String getEmptyText() {
            return "没有已下线的玩法哦~";
        }
    };

    public static EmptyConfig emptyReviewing = new EmptyConfig() {

        @Override
        public final GuideJourneyCategory getCategory() {
            return GuideJourneyCategory.GUIDE_JOURNEY_CATEGORY_REVIEWING;
        }

        @Override
        public final String getEmptyText() {
            return "没有审核中的玩法哦～";
        }
    };

}
