/*
 * Lists the journey types offered by the server. When one is tapped, it creates a journey of that
 * type, loads its edit template and opens the publish screen. typeController is asked for the
 * types in initViews and reports to typeCallback, which fills the adapter or shows an error page;
 * a ClearHistoryEvent sends the same request again. Creating a journey chains two requests,
 * CreateJourneyPresenter and then ItineraryTemplateManager, and each is kept in a field while it
 * runs. A result for request code 221, whatever its result code, closes this screen with
 * RESULT_OK.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.JourneyTypeAdapter;
import com.android.pig.travel.manager.ItineraryTemplateManager;
import com.android.pig.travel.monitor.event.ClearHistoryEvent;
import com.android.pig.travel.request.CreateJourneyPresenter;
import com.android.pig.travel.request.JourneyTypeListApi;
import com.android.pig.travel.auth.callback.CreateJourneyCallback;
import com.android.pig.travel.auth.callback.JourneyTypeCallback;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.CreateJourneyResponse;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.TemplateJourneyType;
import com.obririx.api.business.protobuf.TemplateJourneyTypeList;
import com.squareup.wire.Message;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public class JourneyTypeListActivity extends ToolbarActivity {

    private JourneyTypeAdapter typeAdapter;

    /**
     * Created with the activity; typeCallback is attached in initViews and detached in onDestroy.
     */
    private JourneyTypeListApi typeController = new JourneyTypeListApi();

    /** The running template load; its requesters hold their callbacks weakly, so the screen keeps it. */
    private ItineraryTemplateManager templateLoader;
    /** The callback of the running request; its requester holds callbacks weakly, so the screen keeps it. */
    private CreateJourneyCallback createCallback;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_journey_type_list;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Registered before requestJourneyTypes at the end of this method, so the callback is
        // already listening when the response arrives.
        typeController.addListener(typeCallback);

        RecyclerView journeyTypeRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        journeyTypeRecyclerView.setLayoutManager(layoutManager);
        BottomDividerDecoration bottomDividerDecoration =
                new BottomDividerDecoration();
        journeyTypeRecyclerView.addItemDecoration(bottomDividerDecoration);
        typeAdapter = new JourneyTypeAdapter(this);
        typeAdapter.setOnItemClickListener(new JourneyTypeAdapter.OnItemClickListener() {
            @Override
            public final void onItemClick(final TemplateJourneyType templateJourneyType) {
                // A fresh presenter is made for each tap, and each tap overwrites createCallback.
                // The callback removes itself on success or error, but not on request start.
                final CreateJourneyPresenter presenter = new CreateJourneyPresenter();
                presenter.addListener(createCallback = new CreateJourneyCallback() {
                    @Override
                    public final void onJourneyCreated(CreateJourneyResponse response) {
                        // Detaches before starting the second request, so this presenter reports
                        // nothing further to this callback.
                        presenter.removeListener(this);
                        // The template is looked up by the tapped type's journeyEditTemplateId and
                        // tied to the journeyId the server just created.
                        ItineraryTemplateManager.ItineraryCallback callback = new ItineraryTemplateManager.ItineraryCallback() {
                            @Override
                            public final void onComplete() {
                                // onComplete shows the loading dialog, and onTemplateLoaded and
                                // onError hide it.
                                showLoadingDialog();
                            }

                            @Override
                            public final void onTemplateLoaded(long journeyId, int priceId, final ItineraryTemplate template) {
                                hideLoadingDialog();
                                Navigator.openPublishJourney(JourneyTypeListActivity.this,
                                        journeyId, priceId, template);
                            }

                            @Override
                            public final void onError(String message) {
                                hideLoadingDialog();
                                ToastUtils.showAppToast(message);
                            }

                            // Left empty: this flow opens the publish screen only from the
                            // template.
                            @Override
                            public final void onDataItemsLoaded(long journeyId, int priceId,
                                                                ItineraryTemplate template,
                                                                List<ItineraryDataItem> dataItems) {
                            }
                        };
                        (templateLoader = new ItineraryTemplateManager()).loadTemplate(templateJourneyType.journeyEditTemplateId, response.journeyId, callback);
                    }

                    @Override
                    public final void onRequestStart(Cmd cmd, Message response) {
                        showLoadingDialog();
                    }

                    @Override
                    public final void onError(int retCode, String message) {
                        presenter.removeListener(this);
                        hideLoadingDialog();
                        ToastUtils.showAppToast(message);
                    }
                });
                // Only the type's journeyType goes to the server; its template id is used later,
                // once the journey exists.
                presenter.createJourney(templateJourneyType.journeyType);
            }
        });
        journeyTypeRecyclerView.setAdapter(typeAdapter);
        typeController.requestJourneyTypes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        typeController.removeListener(typeCallback);
    }

    /**
     * Initialized at construction, before initViews registers it.
     */
    private JourneyTypeCallback typeCallback = new JourneyTypeCallback() {
        @Override
        public final void onSuccess(TemplateJourneyTypeList typeList) {
            hideLoadingView();
            // Clears any error page left by an earlier failed attempt, such as one retried after a
            // ClearHistoryEvent.
            hideError();
            typeAdapter.replaceAll(typeList.templateJourneyTypes);
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message response) {
            showLoadingView();
        }

        @Override
        public final void onError(int retCode, String message) {
            hideLoadingView();
            showErrorPage(retCode, message);
        }
    };

    /**
     * Runs on a background thread because of ThreadMode.ASYNC; the response still comes back
     * through typeCallback.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void retry(ClearHistoryEvent clearHistoryEvent) {
        if (typeController != null) {
            typeController.requestJourneyTypes();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked: any return for code 221, including a cancel, sets RESULT_OK
        // and finishes this screen.
        if (requestCode == 221) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
