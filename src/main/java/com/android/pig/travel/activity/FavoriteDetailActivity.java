/*
 * Shows one text favorite, with the sender's avatar, nickname and message, and opens an action
 * sheet from the toolbar's left button to send it to a chat, edit it or delete it. initViews
 * decodes the favorite's payload into favoriteText, and the send and edit listeners later read
 * that field. Editing opens the edit screen through the router with request code 201;
 * onActivityResult then re-encodes the returned text into the favorite and posts it with the
 * favorite's list position. Deleting goes through the shared requester; on success it posts a
 * count event for that position and closes the screen.
 */
package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import okio.ByteString;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.CountEvent;
import com.android.pig.travel.monitor.event.FavoriteEvent;
import com.android.pig.travel.request.CancelFavoriteRequester;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.Navigator;
import com.android.pig.travel.util.RouterUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.android.pig.travel.util.ToastUtils;
import com.android.pig.travel.view.ActionSheetDialog;
import com.obririx.api.business.protobuf.Cmd;
import com.obririx.api.business.protobuf.Favorite;
import com.obririx.api.business.protobuf.FavoriteText;
import com.obririx.api.business.protobuf.FavoriteType;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.squareup.wire.Message;
import com.tencent.imsdk.TIMElemType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FavoriteDetailActivity extends ToolbarActivity {

    /**
     * One requester serves the whole screen. The delete listener registers a callback on it, and
     * that callback removes itself once an answer arrives.
     */
    CancelFavoriteRequester favoriteManager = new CancelFavoriteRequester();
    /** Kept here because the requester holds its listener weakly, and a GC before the answer would lose it. */
    RequestCallback cancelCallback;

    private ImageView avatarView;
    private TextView nameView;
    private TextView messageView;

    /**
     * Read from the launching intent, then replaced after each successful edit, so the next event
     * or edit starts from the updated payload.
     */
    Favorite favorite;
    int position;
    /**
     * Null when the favorite is not of the text type or its payload fails to decode. The send and
     * edit actions read its content directly, so they rely on it being set.
     */
    FavoriteText favoriteText;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // getExtras() is used without a check, so the activity must be started with extras that
        // hold a "favorite". getInt returns 0 when "favorite_position" is absent.
        Bundle bundle = getIntent().getExtras();
        favorite = (Favorite) bundle.getSerializable("favorite");
        position = getIntent().getExtras().getInt("favorite_position");

        avatarView = findViewById(R.id.favorite_avatar);
        nameView = findViewById(R.id.favorite_name);
        messageView = findViewById(R.id.favorite_message_text);

        favoriteText = parseFavoriteText(favorite);
        // For a non-text favorite, or one without a user, the three views keep their layout
        // defaults.
        if (favoriteText != null && favoriteText.user != null) {
            // The thumbnail is requested square at 24dp in pixels. For example, at a density of 3
            // this is 72 by 72.
            int avatarSizePx = ScreenUtils.dp2px(24.0F);
            String avatarUrl = ImageUtils.buildThumbnailUrl(favoriteText.user.avatar, avatarSizePx, avatarSizePx);
            ImageUtils.displayImageWithTransform(this, avatarView, avatarUrl, R.drawable.default_user_bg);
            nameView.setText(favoriteText.user.nickname);
            messageView.setText(favoriteText.content);
        }

        setLeftClickListener(new ActionSheetClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 201 matches the request code EditClickListener passes to openForResult. data is read
        // without a null check, so on RESULT_OK the edit screen must return an intent with
        // "favorite_content".
        if (resultCode == RESULT_OK && requestCode == 201) {
            String newContent = data.getStringExtra("favorite_content");
            messageView.setText(newContent);

            // Wire messages are immutable, so the text message is rebuilt with the new content and
            // encoded to bytes. Those bytes become the favorite's new data, and newBuilder carries
            // over every other field of the favorite.
            FavoriteText newFavoriteText = favoriteText.newBuilder().content(newContent).build();
            favorite = favorite.newBuilder().data(ByteString.of(FavoriteText.ADAPTER.encode(newFavoriteText)))
                    .build();

            EventDispatcher.getInstance();
            // The event carries the position the screen was opened with, together with the
            // re-encoded favorite.
            EventDispatcher.postFavorite(new FavoriteEvent(position, favorite));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns null for a null favorite, for any type other than text, or when decoding throws. The
     * exception is printed and swallowed, so callers must check the result.
     */
    private static FavoriteText parseFavoriteText(Favorite favorite) {
        FavoriteText favoriteText = null;
        if (favorite == null || !(favorite.type == FavoriteType.FAVORITE_TYPE_TEXT)) return null;
        try {
            favoriteText = FavoriteText.ADAPTER.decode(favorite.data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favoriteText;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_favorite_detail;
    }

    /**
     * Builds a fresh action sheet on each tap. Each option's listener receives both the activity
     * and the dialog, so it can dismiss the sheet before acting.
     */
    static class ActionSheetClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPoint;
        final FavoriteDetailActivity detailActivity;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("FavoriteDetailActivity.java", ActionSheetClickListener.class);
            joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.FavoriteDetailActivity$ActionSheetClickListener", "android.view.View", "view", "", "void"), 78);
        }

        ActionSheetClickListener(FavoriteDetailActivity detailActivity) {
            this.detailActivity = detailActivity;
        }

        @Override
        public void onClick(View v) {
            // The join point is built before the handler body and handed to the analytics click
            // aspect in finally. The click is therefore recorded even if the body throws; the
            // other listeners follow the same pattern.
            JoinPoint joinPoint = Factory.makeJP(ActionSheetClickListener.joinPoint, this, this, v);
            try {
                ActionSheetDialog dialog = new ActionSheetDialog(detailActivity);
                dialog.addButtonById(R.string.send_to_chat, 0, new SendToChatClickListener(detailActivity, dialog));
                dialog.addButtonById(R.string.edit_content, 0, new EditClickListener(detailActivity, dialog));
                dialog.addButtonById(R.string.delete, 2, new DeleteClickListener(detailActivity, dialog));
                dialog.show();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    static class SendToChatClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPoint;
        final FavoriteDetailActivity detailActivity;
        final ActionSheetDialog dialog;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("FavoriteDetailActivity.java", SendToChatClickListener.class);
            joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.FavoriteDetailActivity$SendToChatClickListener", "android.view.View", "view", "", "void"), 103);
        }

        SendToChatClickListener(FavoriteDetailActivity detailActivity, ActionSheetDialog dialog) {
            this.detailActivity = detailActivity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(SendToChatClickListener.joinPoint, this, this, view);
            try {
                dialog.dismiss();
                // The favorite's text is passed both as the content and as the last argument. The
                // ordinal of the IM SDK's Text element type marks the item as a text message.
                Navigator.openSelectConversation(detailActivity, detailActivity.favoriteText.content,
                        TIMElemType.Text.ordinal(),
                        detailActivity.favoriteText.content);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    static class EditClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPoint;
        final FavoriteDetailActivity detailActivity;
        final ActionSheetDialog dialog;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("FavoriteDetailActivity.java", EditClickListener.class);
            joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.FavoriteDetailActivity$EditClickListener", "android.view.View", "view", "", "void"), 112);
        }

        EditClickListener(FavoriteDetailActivity detailActivity, ActionSheetDialog dialog) {
            this.detailActivity = detailActivity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(EditClickListener.joinPoint, this, this, view);
            try {
                dialog.dismiss();
                // The router URL carries the favorite's id and its current text. The edit screen
                // is opened for result with code 201, which onActivityResult matches to pick up
                // the edited text.
                String url = RouterUtils.buildRouterUrl("edit_favorite",
                        new Pair[]{new Pair("favorite_id", detailActivity.favorite.id.longValue()),
                        new Pair("favorite_content", detailActivity.favoriteText.content)});
                RouterUtils.openForResult(detailActivity,
                        url,
                        true, 201);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    static class DeleteClickListener implements View.OnClickListener {
        private static final JoinPoint.StaticPart joinPoint;
        final FavoriteDetailActivity detailActivity;
        final ActionSheetDialog dialog;

        static {
            Factory joinPointFactory;
            joinPointFactory = new Factory("FavoriteDetailActivity.java", DeleteClickListener.class);
            joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.android.pig.travel.activity.FavoriteDetailActivity$DeleteClickListener", "android.view.View", "view", "", "void"), 120);
        }

        DeleteClickListener(FavoriteDetailActivity detailActivity, ActionSheetDialog dialog) {
            this.detailActivity = detailActivity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            JoinPoint joinPoint = Factory.makeJP(DeleteClickListener.joinPoint, this, this, view);
            try {
                this.dialog.dismiss();
                // Every tap adds a new callback. It captures the position now, so the count event
                // refers to the position from the launching intent.
                detailActivity.favoriteManager.addListener(detailActivity.cancelCallback = new CancelFavoriteCallback(this.detailActivity, this.detailActivity.position));
                // Only the favorite's id is sent, so an edit made earlier on this screen does not
                // affect the delete.
                detailActivity.favoriteManager.cancelFavorite(detailActivity.favorite.id.longValue());
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    /**
     * Both onSuccess and onError remove the callback from the requester, so a finished request
     * leaves no listener behind. onRequestStart does nothing.
     */
    static final class CancelFavoriteCallback implements RequestCallback {
        final FavoriteDetailActivity detailActivity;
        final int position;

        CancelFavoriteCallback(FavoriteDetailActivity detailActivity, int position) {
            this.detailActivity = detailActivity;
            this.position = position;
        }

        @Override
        public final void onSuccess() {
            detailActivity.favoriteManager.removeListener(this);
            EventDispatcher.getInstance();
            // The count event is posted before finish(), so the position is delivered while the
            // activity is still alive.
            EventDispatcher.postCount(new CountEvent(this.position));
            detailActivity.finish();
        }

        @Override
        public final void onError(int errorCode, String msg) {
            detailActivity.favoriteManager.removeListener(this);
            // The screen stays open on error, so the user can open the sheet and try the delete
            // again.
            ToastUtils.showToast(detailActivity, msg);
        }

        @Override
        public final void onRequestStart(Cmd cmd, Message message) {

        }
    }
}
