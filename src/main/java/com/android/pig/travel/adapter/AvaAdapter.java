/*
 * Shows the avatar and nickname for one fixed user id, looking the user up in the local UserTable
 * on every bind. On a miss it asks UserManager to refresh that user and leaves the row as a
 * placeholder, which fills in only when the row is bound again after the data has arrived.
 */
package com.android.pig.travel.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.db.UserTable;
import com.android.pig.travel.manager.UserManager;
import com.android.pig.travel.util.ImageUtils;
import com.obririx.api.business.protobuf.User;

public final class AvaAdapter extends ItemViewCreator {
    /**
     * Package-private, so code in this package can point the adapter at another user, and the next
     * bind shows that user.
     */
    String userId;

    public AvaAdapter(String id) {
        this.userId = id;
    }

    @Override
    public final View createView(Context context, LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.ava_adapter, parent, false);
    }

    @Override
    public final SparseArray<View> collectViews(View view) {
        SparseArray<View> views = new SparseArray<>();
        views.put(R.id.ava_view, view.findViewById(R.id.ava_view));
        views.put(R.id.name_view, view.findViewById(R.id.name_view));
        return views;
    }

    @Override
    public final void bindView(Context context, View view, SparseArray<View> views) {
        ImageView avatarImageView = (ImageView) views.get(R.id.ava_view);
        TextView nameTextView = (TextView) views.get(R.id.name_view);
        UserManager.getInstance();
        // If the user is not stored locally, a fetch is requested and the views show the default
        // avatar and no name until a later bind finds the user.
        User user = UserTable.findUserById(userId);
        if (user == null) {
            // not stored locally: request it
            UserManager.getInstance().refreshUser(userId);
            avatarImageView.setImageResource(R.drawable.default_user_bg);
            // Clearing the name keeps a recycled row from showing the previous user's nickname.
            nameTextView.setText("");
            return;
        }
        // getDimension returns pixels as a float and the cast truncates them, for example 96.5
        // becomes 96. The same value is used for width and height, so a square thumbnail is
        // requested.
        int s = (int) context.getResources().getDimension(R.dimen.ava_width);
        String url = ImageUtils.buildThumbnailUrl(user.avatar, s, s);
        ImageUtils.displayImageWithPlaceholderId(avatarImageView, url, R.drawable.default_user_bg);
        nameTextView.setText(user.nickname);
    }
}
