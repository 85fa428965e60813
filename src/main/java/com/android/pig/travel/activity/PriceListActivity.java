/*
 * Shows the prices of one journey in the list screen that BaseServiceListActivity provides, and
 * lets the user open, add or delete a price. The base class gets its adapter, request handler and
 * view callback from createAdapter, createPresenter and createModel, and loadData asks the handler
 * for the list. The callback from createModel then fills priceAdapter. Tapping a price or the
 * footer button loads an itinerary template through ItineraryTemplateManager and opens the journey
 * editor. needRefresh records whether anything changed, so that finishWithResult can report
 * RESULT_OK to the caller.
 */
package com.android.pig.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.JourneyPriceListCallback;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.callback.BaseView;
import com.android.pig.travel.manager.ItineraryTemplateManager;
import com.android.pig.travel.net.BaseHandler;
import com.android.pig.travel.request.DeletePricePresenter;
import com.android.pig.travel.request.JourneyPriceListPresenter;
import com.android.pig.travel.adapter.recyclerview.PriceListAdapter;
import com.android.pig.travel.adapter.recyclerview.BaseListAdapter;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.InputTypeUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryTemplate;
import com.obririx.api.business.protobuf.JourneyPrice;
import com.obririx.api.business.protobuf.JourneyPriceListResponse;
import com.squareup.wire.Message;

import java.util.List;

public class PriceListActivity extends BaseServiceListActivity {
    /** The running requests' callbacks: their requesters hold callbacks weakly, so they are kept here. */
    private RequestCallback deleteCallback;
    /**
     * Holds the manager from the latest createJourneyFromPrice call; each call replaces it with a
     * new one.
     */
    private ItineraryTemplateManager templateManager;

    /**
     * Set from the "key_journey_id" extra; 0 when the extra is missing, which makes requestPrices
     * do nothing.
     */
    private long journeyId;
    private int templateId;

    PriceListAdapter priceAdapter;

    private JourneyPriceListPresenter pricePresenter;
    private JourneyPriceListCallback priceListCallback;
    /**
     * Set after a successful delete or an edit that returned RESULT_OK; finishWithResult reads it
     * to choose the result sent back.
     */
    boolean needRefresh;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        // The ids are read before super.initViews, so they are already set when the base setup
        // runs.
        journeyId = getIntent().getLongExtra("key_journey_id", 0);
        templateId = getIntent().getIntExtra("template_id", 0);
        super.initViews(savedInstanceState);
    }

    private void requestPrices() {
        // Without a valid journey id no request is sent, so the list stays as it is.
        if (journeyId <= 0) {
            return;
        }
        pricePresenter.requestPriceList(journeyId, templateId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected final BaseListAdapter createAdapter() {
        priceAdapter = new PriceListAdapter(this);
        priceAdapter.setListener(new PriceListAdapter.PriceListener() {
            @Override
            public final void onPriceClick(final JourneyPrice price) {
                try {
                    // The price's own template wins and the screen's template is the fallback:
                    // price.templateId 5 with screen templateId 3 gives 5, while a null
                    // price.templateId gives 3.
                    int templateId = (price.templateId != null ? price.templateId.intValue() : PriceListActivity.this.templateId);
                    // isExistTemplate true loads the saved itinerary of this price rather than a
                    // blank template.
                    createJourneyFromPrice(journeyId, price.id, templateId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public final void onPriceLongClick(final JourneyPrice price, final int position) {
                // The dialog has a single entry, so any pick starts the delete and `which` is not
                // checked.
                final String[] items = new String[] {"删除"};
                DialogUtils.showListDialog(PriceListActivity.this, items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int which, long id) {
                        DeletePricePresenter deletePricePresenter = new DeletePricePresenter();
                        deletePricePresenter.addListener(deleteCallback = new RequestCallback() {
                            @Override
                            public final void onSuccess() {
                                hideLoadingDialog();
                                needRefresh = true;
                                // Removes the row at the position captured at long-press time,
                                // without reloading the list from the server.
                                priceAdapter.removeAt(position);
                            }

                            @Override
                            public final void onRequestStart(Cmd cmd, Message message) {
                                // The request has been sent, so the loading dialog shows until
                                // onSuccess or onError hides it.
                                showLoadingDialogWithText("");
                            }

                            @Override
                            public final void onError(int code, String s) {
                                hideLoadingDialog();
                                ToastUtils.showAppToast(s);
                            }
                        });
                        deletePricePresenter.deletePrice(price);
                    }
                }).show();
            }
        });
        return priceAdapter;
    }

    @Override
    protected final void loadData() {
        requestPrices();
    }

    @Override
    protected final BaseHandler createPresenter() {
        // The handler is kept in a field as well, because requestPrices calls it directly.
        pricePresenter = new JourneyPriceListPresenter();
        return pricePresenter;
    }

    @Override
    protected final BaseView createModel() {
        priceListCallback = new JourneyPriceListCallback() {
            @Override
            public final void onJourneyPriceListLoaded(JourneyPriceListResponse response) {
                hideLoadingView();
                // Replaces every row with the server's list, so a reload after an edit never
                // leaves stale rows.
                priceAdapter.replaceAll(response.journeyPrices);
            }

            @Override
            public final void onRequestStart(Cmd cmd, Message message) {
                showLoadingView();
            }

            @Override
            public final void onError(int code, String message) {
                hideLoadingView();
                ToastUtils.showAppToast(message);
            }
        };
        return priceListCallback;
    }

    @Override
    protected final int getHeaderTextResId() {
        return R.string.price_list_tips;
    }

    @Override
    protected final int getFooterButtonTextResId() {
        return R.string.label_create_price;
    }

    @Override
    protected final void onFooterButtonClick() {
        // Price id 0 with isExistTemplate false takes the loadTemplate path, which opens the
        // editor for result 221 to create a new price.
        createJourneyFromPrice(journeyId, 0, templateId, false);
    }

    /**
     * Two paths: with isExistTemplate the manager loads the saved itinerary and calls
     * onDataItemsLoaded, which merges template and data items through
     * InputTypeUtils.buildTemplate; without it the manager loads only the template and calls
     * onTemplateLoaded. onComplete shows the loading dialog, and the other callbacks hide it.
     */
    private void createJourneyFromPrice(final long journeyId,
                                        final int priceId, final int templateId, final boolean isExistTemplate) {
        ItineraryTemplateManager.ItineraryCallback itineraryCallback = new ItineraryTemplateManager.ItineraryCallback() {
            @Override
            public final void onComplete() {
                showLoadingDialog();
            }

            @Override
            public final void onError(String message) {
                hideLoadingDialog();
                ToastUtils.showAppToast(message);
            }

            @Override
            public final void onDataItemsLoaded(long journeyId, int priceId,
                                                ItineraryTemplate template, List<ItineraryDataItem> dataItems) {
                hideLoadingDialog();
                Navigator.openCreateJourneyContent(PriceListActivity.this, journeyId, priceId, InputTypeUtils.buildTemplate(template, dataItems));
            }

            @Override
            public final void onTemplateLoaded(long journeyId, int priceId, ItineraryTemplate template) {
                hideLoadingDialog();
                // isExistTemplate is captured from the enclosing call, so the branch matches the
                // load method chosen below.
                if (isExistTemplate) {
                    Navigator.openCreateJourneyContent(PriceListActivity.this, journeyId, priceId, template);
                } else {
                    Activity activity = PriceListActivity.this;
                    Intent intent = new Intent(activity, CreateJourneyContentActivity.class);
                    intent.putExtra("key_journey_id", journeyId);
                    intent.putExtra("key_price_id", priceId);
                    intent.putExtra("itinerary_template", template);
                    // Started for result with request code 221, so onActivityResult can reload the
                    // list when the editor finishes with RESULT_OK.
                    intent.putExtra("auto_finish_template", true);
                    activity.startActivityForResult(intent, 221);
                }
            }
        };

        ItineraryTemplateManager itineraryManager = templateManager = new ItineraryTemplateManager();
        if (isExistTemplate) {
            itineraryManager.loadItinerary(templateId, journeyId, priceId, itineraryCallback);
        } else {
            itineraryManager.loadTemplate(templateId, journeyId, itineraryCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for request 221 marks the list changed and reloads it; any other result
        // only reaches the base class.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 221:
                needRefresh = true;
                requestPrices();
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected final int getTitleResId() {
        return R.string.activity_price_list_title;
    }

    @Override
    protected final View.OnClickListener createBackClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through finishWithResult as well, so the caller learns of changes on
        // both the toolbar and the hardware back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return false;
    }

    private void finishWithResult() {
        // With no change the result is not set, and the caller gets Android's default
        // RESULT_CANCELED.
        if (needRefresh) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }
}
