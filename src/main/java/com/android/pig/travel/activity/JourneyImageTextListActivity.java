/*
 * Lists the image-and-text intros of one journey and lets the user add, edit and delete them. The
 * journey id comes from the "key_journey_id" extra, which is 0 when absent.
 * JourneyImageTextRequester loads the list once, at the end of initViews. A tap or the add button
 * opens the edit screen with an item and a position, where -1 means a new item. Its
 * request-code-217 result then replaces the item at that position or appends it. A long press
 * offers deletion through DeleteJourneyImageTextPresenter. Both the toolbar back button and the
 * back key go through finishWithResult.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.adapter.recyclerview.BottomDividerDecoration;
import com.android.pig.travel.adapter.recyclerview.JourneyImageTextAdapter;
import com.android.pig.travel.request.DeleteJourneyImageTextPresenter;
import com.android.pig.travel.request.JourneyImageTextRequester;
import com.android.pig.travel.auth.callback.JourneyImageTextIntroListCallback;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.DialogUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.GetJourneyImageTextIntroListResponse;
import com.obririx.api.business.protobuf.JourneyImageTextIntro;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class JourneyImageTextListActivity extends ToolbarActivity {

    /**
     * Loads the list of intros. callback is registered in initViews and removed in onDestroy.
     */
    private JourneyImageTextRequester manager = new JourneyImageTextRequester();
    private JourneyImageTextIntroListCallback callback = new JourneyImageTextIntroListCallback() {
        @Override
        public void onJourneyImageTextIntroListLoaded(GetJourneyImageTextIntroListResponse response) {
            hideLoadingView();
            // Replaces every row with the server list. response is used without a null check.
            adapter.replaceAll(response.journeyImageTextIntroList);
        }

        @Override
        public void onRequestStart(Cmd cmdReq, Message cmdResByCmdReq) {
            showLoadingView();
        }

        @Override
        public void onError(int code, String msg) {
            hideLoadingView();
            ToastUtils.showAppToast(msg);
        }
    };

    /**
     * Created in initViews before the list request is sent, so the list callback finds it set.
     */
    JourneyImageTextAdapter adapter;
    /** The callback of the running request; its requester holds callbacks weakly, so the screen keeps it. */
    private RequestCallback deleteCallback;
    long journeyId;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        journeyId = getIntent().getLongExtra("key_journey_id", 0L);

        manager.addListener(callback);
        RecyclerView recycler = findViewById(R.id.recycler_view);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new BottomDividerDecoration());

        adapter = new JourneyImageTextAdapter(this);
        adapter.setListener(new JourneyImageTextAdapter.JourneyImageTextListener() {
            @Override
            public void onItemClick(JourneyImageTextIntro journeyImageTextIntro, int position) {
                // Passes the tapped position, so the edit result can replace that same row.
                Navigator.openAddJourneyImage(JourneyImageTextListActivity.this, journeyImageTextIntro, position);
            }

            @Override
            public void onItemLongClick(final JourneyImageTextIntro journeyImageTextIntro, final int position) {
                // The dialog has a single option, so its index i is not checked.
                DialogUtils.showListDialog(JourneyImageTextListActivity.this, new String[]{"删除"}, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // A new presenter is made for each delete. Its callback removes itself on
                        // success and on failure.
                        final DeleteJourneyImageTextPresenter deletePresenter = new DeleteJourneyImageTextPresenter();
                        deletePresenter.addListener(deleteCallback = new RequestCallback(){
                            @Override
                            public void onSuccess() {
                                deletePresenter.removeListener(this);
                                hideLoadingDialog();
                                dataChanged = true;
                                // Removes the row at the position captured when the long press
                                // happened.
                                adapter.removeAt(position);
                            }

                            @Override
                            public void onRequestStart(Cmd cmdReq, Message cmdResByCmdReq) {
                                showLoadingDialogWithText("");
                            }

                            @Override
                            public void onError(int code, String msg) {
                                deletePresenter.removeListener(this);
                                hideLoadingDialog();
                                ToastUtils.showAppToast(msg);
                            }
                        });
                        deletePresenter.deleteJourneyImageText(journeyImageTextIntro);
                    }
                }).show();
            }
        });

        recycler.setAdapter(adapter);

        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position -1 marks the intro as new, so onActivityResult appends the returned
                // item instead of replacing one.
                Navigator.openAddJourneyImage(JourneyImageTextListActivity.this, new JourneyImageTextIntro(journeyId, 0, "", null), -1);
            }
        });

        manager.requestJourneyImageTextList(journeyId);
    }

    @Override
    protected void onDestroy() {
        manager.removeListener(callback);
        super.onDestroy();
    }

    /**
     * Set once an edit screen returns a result; it decides whether RESULT_OK is reported on
     * leaving. Deleting an item also sets it.
     */
    private boolean dataChanged;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 217 is handled here. Other codes go straight to super.
        if (resultCode == RESULT_OK && requestCode == 217) {
            dataChanged = true;

            // data is used without a null check whenever the result is RESULT_OK with code 217.
            JourneyImageTextIntro intro = (JourneyImageTextIntro) data.getSerializableExtra("value");
            int position = data.getIntExtra("item_position", -1);

            if (intro != null) {
                // An out-of-range position appends the item. With 3 rows, position -1 or 3 adds a
                // fourth row, while position 1 replaces the second row.
                if (position < 0 || position >= adapter.getItems().size()) {
                    adapter.add(intro);
                } else {
                    // Builds a new list with the one slot swapped, instead of changing the
                    // adapter's own list in place.
                    List<JourneyImageTextIntro> list = adapter.getItems();
                    List<JourneyImageTextIntro> newList = new ArrayList<>();
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if(i == position) {
                            newList.add(intro);
                        } else {
                            newList.add(list.get(i));
                        }
                    }
                    adapter.replaceAll(newList);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected View.OnClickListener createBackClickListener() {
        // The toolbar back button takes the same route as the back key, so both set the result the
        // same way.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key. Any other key returns false without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return false;
    }

    private void finishWithResult() {
        // With no added, edited or deleted item, no result is set before finishing.
        if (dataChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_journey_image_text_list;
    }

}
