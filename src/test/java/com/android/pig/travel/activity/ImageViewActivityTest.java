/*
 * Checks the image viewer's save of a picture. Real images are uploaded through ImageUploader to
 * the local server, the guide's circle screen is opened as the current screen, and
 * RouterUtils.openImages starts the viewer on the second of two URLs. The viewer is built from the
 * started intent, and its second page's photo gets a bitmap and is long pressed to bring up the
 * save dialog. Saving an uploaded picture writes a file named after the URL's last path segment
 * under FileUtils.getBaseDir and shows a success toast. A URL for a file the server never received
 * shows a failure toast and leaves no such file.
 */
package com.android.pig.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pig.travel.R;
import com.android.pig.travel.upload.ImageUploader;
import com.android.pig.travel.util.FileUtils;
import com.android.pig.travel.util.RouterUtils;

import apiserver.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** The image viewer, as a circle post's pictures open it, and its save of a picture from the server. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Test
    public void aLongPressSavesTheShownPictureFromTheServer() throws IOException {
        ApiServer.ensureStarted();
        Screens.login("86-13800000001", "123456");
        String first = upload("first.png");
        String second = upload("second.png");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");

        // The guide's circle is the current screen when a post's picture is tapped.
        Screens.open(GuideDetailCircleActivity.class, RouterUtils.buildUrl("guide_detail_circle",
                new Pair<String, Object>("guide_no", 2001L)));
        // Index 1 opens the viewer on the second URL, which the "2/2" indicator then confirms.
        RouterUtils.openImages(Arrays.asList(first, second), 1);
        Intent started = shadowOf(app).getNextStartedActivity();
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, started).setup().get();
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.indicators)).getText().toString());

        longPress(shownPhoto(viewer));
        Button save = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片");
        Screens.click(save);
        Await.until("the saved picture", () -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));
        // The saved file is named after the part of the URL that follows its last slash.
        File saved = new File(FileUtils.getBaseDir(), second.substring(second.lastIndexOf('/') + 1));
        assertTrue(saved.length() > 0);
    }

    @Test
    public void aPictureGoneFromTheServerIsNotSaved() throws IOException {
        ApiServer.ensureStarted();
        Screens.login("86-13800000001", "123456");
        String kept = upload("kept.png");
        // a picture of the post that the server no longer holds
        String gone = kept.substring(0, kept.lastIndexOf('/') + 1) + "gone.png";
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        Screens.open(GuideDetailCircleActivity.class, RouterUtils.buildUrl("guide_detail_circle",
                new Pair<String, Object>("guide_no", 2001L)));
        RouterUtils.openImages(Arrays.asList(kept, gone), 1);
        ImageViewActivity viewer = Robolectric.buildActivity(ImageViewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        longPress(shownPhoto(viewer));
        Screens.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存图片"));
        Await.until("the failed save", () -> "保存图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(FileUtils.getBaseDir(), "gone.png").exists());
    }

    /**
     * Writes a blank PNG, uploads it with the tag "circle", and polls until the callback hands
     * back its URL. A failed upload throws from the callback instead.
     */
    private static String upload(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The AtomicReference carries the URL out of the callback to the polling lambda, whichever
        // thread the callback runs on.
        AtomicReference<String> url = new AtomicReference<>();
        ImageUploader.upload(file, "circle", new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(String uploaded) {
                url.set(uploaded);
            }

            @Override
            public void onFailure(String message) {
                throw new AssertionError(message);
            }
        });
        Await.until("the upload", () -> url.get() != null);
        return url.get();
    }

    /** A finger held on the view past the long-press timeout. */
    /** The second page's picture, as the image loader shows it; the viewer handles touches on a shown picture only. */
    private static ImageView shownPhoto(ImageViewActivity viewer) {
        // Page index 1 matches the start index passed to openImages. The loop keeps the last
        // ImageView child of that page.
        ViewGroup page = (ViewGroup) viewer.pageViews.get(1);
        ImageView photo = null;
        for (int i = 0; i < page.getChildCount(); i++) {
            if (page.getChildAt(i) instanceof ImageView) {
                photo = (ImageView) page.getChildAt(i);
            }
        }
        // The bitmap is set here, so the photo counts as shown whether or not the loader has
        // filled it yet.
        photo.setImageBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        return photo;
    }

    /**
     * Sends a down event, advances the main looper by one second so that any long-press callback
     * the down posted can fire, and then sends the up. Both events use the same down time and the
     * point 10,10.
     */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Searches the view tree depth first for the first Button whose text equals the given text,
     * and returns null when none matches. contentEquals compares against the CharSequence without
     * converting it to a String.
     */
    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
