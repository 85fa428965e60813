package com.android.pig.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import okio.ByteString;

import com.android.pig.travel.R;
import com.android.pig.travel.auth.callback.RequestCallback;
import com.android.pig.travel.monitor.EventDispatcher;
import com.android.pig.travel.monitor.event.FavoriteEvent;
import com.android.pig.travel.request.CancelFavoriteRequester;
import com.android.pig.travel.util.ImageUtils;
import com.android.pig.travel.util.ScreenUtils;
import com.obririx.api.business.protobuf.Favorite;
import com.obririx.api.business.protobuf.FavoriteText;
import com.obririx.api.business.protobuf.FavoriteType;

/**
 * Shows one text favorite; the left toolbar button opens an action sheet to send, edit or delete
 * it.
 */
public class FavoriteDetailActivity extends ToolbarActivity {

    CancelFavoriteRequester favoriteManager = new CancelFavoriteRequester();
    /** Kept here because the requester holds its listener weakly, and a GC before the answer would lose it. */
    RequestCallback cancelCallback;

    private ImageView avatarView;
    private TextView nameView;
    private TextView messageView;

    Favorite favorite;
    int position;
    /**
     * Decoded payload of favorite; it stays null when the favorite is missing, is not a text type,
     * or fails to decode.
     */
    FavoriteText favoriteText;

    @Override
    protected final void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        favorite = (Favorite) bundle.getSerializable("favorite");
        position = getIntent().getExtras().getInt("favorite_position");

        avatarView = (ImageView) findViewById(R.id.favorite_avatar);
        nameView = (TextView) findViewById(R.id.favorite_name);
        messageView = (TextView) findViewById(R.id.favorite_message_text);

        favoriteText = parseFavoriteText(favorite);
        // The views are filled only for a decoded text favorite that carries a user; otherwise
        // they keep their layout defaults.
        if (favoriteText != null && favoriteText.user != null) {
            // The avatar thumbnail is requested as a 24dp square, converted to pixels for the
            // current screen density.
            int avatarSizePx = ScreenUtils.dp2px(24.0F);
            String avatarUrl = ImageUtils.buildThumbnailUrl(favoriteText.user.avatar, avatarSizePx, avatarSizePx);
            ImageUtils.displayImageWithTransform(this, avatarView, avatarUrl, R.drawable.default_user_bg);
            nameView.setText(favoriteText.user.nickname);
            messageView.setText(favoriteText.content);
        }

        setLeftClickListener(new FavoriteDetailActivity$1(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 201 is the request code the edit action passes to openForResult, so only returns from
        // that edit screen are handled here.
        if (resultCode == RESULT_OK && requestCode == 201) {
            String newContent = data.getStringExtra("favorite_content");
            messageView.setText(newContent);

            // Favorite.data holds the encoded FavoriteText, so the edited content is re-encoded
            // into a newly built Favorite.
            FavoriteText newFavoriteText = favoriteText.newBuilder().content(newContent).build();
            favorite = favorite.newBuilder().data(ByteString.of(FavoriteText.ADAPTER.encode(newFavoriteText)))
                    .build();

            EventDispatcher.getInstance();
            // position lets listeners match the edited favorite to its entry.
            EventDispatcher.postFavorite(new FavoriteEvent(position, favorite));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns null for a null or non-text favorite, and also after logging when the payload cannot
     * be decoded.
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
}
