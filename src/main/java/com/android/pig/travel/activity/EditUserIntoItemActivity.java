/*
 * Base for screens that edit one itinerary item. initViews reads the item, its section and item
 * positions, a template id and an action type from the launching intent, and subclasses call
 * saveItem with the edited value and its display text. saveItem either persists the value through
 * GuideInfoSaver and finishes once the server answers, or finishes at once. Either way the caller
 * gets RESULT_OK with the value, text and both positions, so it can update the right row.
 * initViews must run before saveItem, since saveItem reads the fields it fills.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.request.GuideInfoSaver;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.ItineraryDataItem;
import com.obririx.api.business.protobuf.ItineraryItem;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public abstract class EditUserIntoItemActivity extends ToolbarActivity {

    protected int sectionPosition;
    protected int itemPosition;
    protected ItineraryItem itineraryItem;

    private int templateId;
    private int actionType;
    /** Kept here because the saver holds its listener weakly, and a GC before the answer would lose it. */
    private RequestCallback saveCallback;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // With action type 0 the "value" extra must hold an ItineraryItem, because saveItem reads
        // its id and disabled flag.
        itineraryItem = (ItineraryItem) getIntent().getSerializableExtra("value");
        // Missing integer extras default to 0, so an intent without action_type takes the
        // server-save path.
        sectionPosition = getIntent().getIntExtra("section_position", 0);
        itemPosition = getIntent().getIntExtra("item_position", 0);
        templateId = getIntent().getIntExtra("template_id", 0);
        actionType = getIntent().getIntExtra("action_type", 0);
    }

    /**
     * Sends back both positions along with value and text so the caller can locate the edited row.
     */
    private void finishWithResult(String value, String text) {
        Intent i = new Intent();
        i.putExtra("value", value);
        i.putExtra("section_position", sectionPosition);
        i.putExtra("item_position", itemPosition);
        i.putExtra("text", text);
        this.setResult(RESULT_OK, i);
        finish();
    }

    // Action type 0 saves the item on the server first, 1 returns the result right away.
    protected final void saveItem(final String value, final String text) {
        if (actionType == 0) {
            GuideInfoSaver guideInfoSaver = new GuideInfoSaver();
            // Keeps the item's id and disabled flag and replaces only value and text; the request
            // list carries just this one item.
            ItineraryDataItem itineraryDataItem = new ItineraryDataItem(itineraryItem.id, value, text, itineraryItem.disabled);
            List<ItineraryDataItem> itineraryDataItems = new ArrayList<>();
            itineraryDataItems.add(itineraryDataItem);

            guideInfoSaver.addListener(saveCallback = new RequestCallback() {
                @Override
                public void onRequestStart(Cmd cmd, Message response) {
                    EditUserIntoItemActivity.this.showLoadingDialogWithText("");
                }

                @Override
                public void onSuccess() {
                    EditUserIntoItemActivity.this.hideLoadingDialog();
                    // Finishing only on success keeps the screen open after an error, where the
                    // server message is toasted and the user can try again.
                    finishWithResult(value, text);
                }

                @Override
                public void onError(int code, String msg) {
                    EditUserIntoItemActivity.this.hideLoadingDialog();
                    ToastUtils.showAppToast(msg);
                }
            });
            guideInfoSaver.saveGuideInfo(templateId, itineraryDataItems);
        } else if (actionType == 1) {
            finishWithResult(value, text);
        }
    }
}
