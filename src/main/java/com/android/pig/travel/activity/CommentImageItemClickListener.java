/*
 * Handles taps on the comment image grid: the trailing add cell opens an action sheet with an
 * album option, and any image cell opens a preview where the picked images can be deleted, with
 * position indexing imagePaths directly because image cells come first.
 */
package com.android.pig.travel.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.pig.travel.R;
import com.android.pig.travel.photopicker.PhotoPreviewActivity;
import com.android.pig.travel.view.ActionSheetDialog;

class CommentImageItemClickListener implements AdapterView.OnItemClickListener {
  final CommentActivity activity;

  CommentImageItemClickListener(CommentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // the last cell is the "add image" slot while fewer than 4 images are picked
    if (activity.imagePaths.size() < 4 && position == activity.imagePaths.size()) {
      ActionSheetDialog dialog = new ActionSheetDialog(activity);
      dialog.addButtonById(R.string.choose_from_album, 0
          , new CommentImageSourceClickListener(this, dialog));
      dialog.show();
    } else {
      PhotoPreviewActivity.startForDeletion(activity, activity.imagePaths, position);
    }
  }
}
