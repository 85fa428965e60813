/*
 * Edits the text of a saved favorite and sends it to the server. The id and the current text come
 * from the extras "favorite_id" and "favorite_content". Pressing the toolbar's left control sends
 * the update through UpdateFavoriteApi, whose result reaches favoriteCallback. The listener is
 * added in initViews and removed in onDestroy, so callbacks stop once the screen is gone.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.pig.travel.R;
import com.android.pig.travel.request.UpdateFavoriteApi;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.util.ToastUtils;
import com.obririx.api.business.protobuf.Cmd;
import com.squareup.wire.Message;

/**
 * 编辑收藏
 */

public class EditFavoriteActivity extends ToolbarActivity {

    /**
     * One API instance per screen; favoriteCallback is added to and removed from its listener
     * list.
     */
    UpdateFavoriteApi favoritePresenter = new UpdateFavoriteApi();
    long favoriteId;
    EditText contentView;
    /**
     * On success the edited text is returned under "favorite_content" and the screen closes. Start
     * does nothing; an error shows its message and leaves the screen open.
     */
    private RequestCallback favoriteCallback = new RequestCallback() {
        @Override
        public void onSuccess() {
            ToastUtils.showToast(EditFavoriteActivity.this, getResources().getString(R.string.edit_favorite_success));
            Intent data = new Intent();
            // The text is read when the reply arrives, not when the request was sent.
            data.putExtra("favorite_content", contentView.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public void onError(int code, String msg) {
            ToastUtils.showToast(EditFavoriteActivity.this, msg);
        }

        @Override
        public void onRequestStart(Cmd cmd, Message request) {
        }
    };

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_edit_favorite;
    }

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        favoriteId = getIntentLong("favorite_id");
        favoritePresenter.addListener(favoriteCallback);
        String content = getIntentString("favorite_content");
        contentView = findViewById(R.id.content);
        contentView.setText(content);
        // Puts the cursor after the existing text.
        contentView.setSelection(content.length());

        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // show soft input
                showSoftInput(contentView);
            }
        }, 200);

        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = contentView.getText().toString();
                // Empty text sends nothing and gives no feedback; the screen stays open.
                if (!TextUtils.isEmpty(content)) {
                    favoritePresenter.updateFavorite(favoriteId, content);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        favoritePresenter.removeListener(favoriteCallback);
    }
}
