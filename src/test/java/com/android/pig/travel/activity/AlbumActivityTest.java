/*
 * Logs in a guide and opens the album through its route three times, each time as a fresh screen.
 * The first opening uploads a photo from a crop result. The second sees the server keep the photo,
 * then deletes it in edit mode. The third sees the album empty.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pig.travel.R;
import com.android.pig.travel.util.RouterUtils;

import apiserver.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

/** The guide's album, as the user info screen opens it through the album route: a photo is added, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    @Before
    public void guideLoggedIn() {
        ApiServer.ensureStarted();
        Screens.login("86-13900000002", "123456");
    }

    @Test
    public void anAddedPhotoIsKeptUntilDeleted() throws IOException {
        AlbumActivity album = openAlbum();
        // Hands the screen a crop result holding the path of a file made by Photos.cropped, and
        // the upload counts as done once photoItems has one entry.
        album.onActivityResult(181, Activity.RESULT_OK, new Intent().putExtra("image_crop_url", Photos.cropped("album")));
        Await.until("the photo upload", () -> album.photoItems.size() == 1);

        // A new screen shows what the server kept, not what the first screen held in memory.
        AlbumActivity again = openAlbum();
        Await.until("the kept photo", () -> again.photoItems.size() == 1);
        // edit mode: a delete with nothing picked only asks for a photo
        Screens.click(again.findViewById(R.id.tool_bar_right_container));
        assertTrue(again.isEditMode);
        // A delete with nothing selected only shows an alert asking for a photo.
        Screens.click(again.findViewById(R.id.activity_album_del_btn));
        assertEquals("请选择照片", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Tapping the first laid-out child selects that photo, which selectedPhotos then holds.
        tapFirst(again.mRecyclerView);
        assertEquals(1, again.selectedPhotos.size());
        Screens.click(again.findViewById(R.id.activity_album_del_btn));
        Await.until("the delete", () -> again.photoItems.isEmpty());

        AlbumActivity last = openAlbum();
        // An empty album still has one adapter item while photoItems is empty, so the adapter
        // shows one item beyond the photos.
        Await.until("the empty album", () -> last.mRecyclerView.getAdapter().getItemCount() == 1);
        assertTrue(last.photoItems.isEmpty());
    }

    private static AlbumActivity openAlbum() {
        return Screens.open(AlbumActivity.class, RouterUtils.buildUrl("inner://", "album", null));
    }

    private static void tapFirst(RecyclerView list) {
        // Measuring and laying out the list at 1080×1920 makes it create child views; without this
        // getChildAt(0) returns null and there would be nothing to touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Screens.touch(list, list.getChildAt(0));
    }
}
