/*
 * Exercises two upload paths against the local ApiServer: ImageUploader.upload with a callback,
 * and an UploadDispatcher from UploaderFactory given an upload task. Uploads use an 8 by 8 PNG
 * written to the app cache, and successful ones are checked by opening the returned URL and
 * reading one byte. Without a login the upload must fail with the exact message 无效身份，请重新登录.
 */
package com.android.pig.travel.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.android.pig.travel.manager.UserSession;
import com.android.pig.travel.request.LoginApi;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

/** An image upload reaches the API stand-in, which keeps it and hands its URL back; a refused one fails. */
@RunWith(RobolectricTestRunner.class)
public class ImageUploaderTest {
    /**
     * Slot 0 holds the URL on success, slot 1 the message on failure; JUnit makes a fresh instance
     * per test, so no test sees another test's answer.
     */
    private final String[] answer = new String[2];

    @BeforeClass
    public static void startServer() {
        ApiServer.ensureStarted();
    }

    @Test
    public void uploadOfALoggedInUserComesBackAsItsUrl() throws Exception {
        login();
        upload(image());
        assertEquals(null, answer[1]);
        // The URL must lie under the server's /upload/ path; passing answer[0] as the message
        // shows the actual URL when the check fails.
        assertTrue(answer[0], answer[0].startsWith(ApiServer.BASE_URL + "/upload/"));
        // Reading at least one byte shows the server serves the file back at that URL.
        try (InputStream in = new URL(answer[0]).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void avatarUploadThroughObjectStorageComesBackAtItsUrl() throws Exception {
        login();
        final String[] result = new String[2];
        UploadDispatcher dispatcher = UploaderFactory.create();
        dispatcher.setListener(new com.android.pig.travel.upload.listener.UploadListener() {
            @Override
            public void onUploadStart() {
            }

            @Override
            public void onSuccess(UploadTask task) {
                result[0] = task.getUrl();
            }

            @Override
            public void onFailure(String message) {
                result[1] = message;
            }
        });
        dispatcher.startUpload(UploadTaskFactory.create(image().getAbsolutePath(), 1));
        // Polls every 50 ms for up to 10 s, idling the main looper each round so listener
        // callbacks posted there can run.
        for (int i = 0; i < 200 && result[0] == null && result[1] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(null, result[1]);
        try (InputStream in = new URL(result[0]).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void uploadWithoutLoginFailsWithTheServersMessage() throws Exception {
        // Logging out first sends the upload without any session.
        UserSession.getInstance().logout();
        upload(image());
        assertEquals(null, answer[0]);
        assertEquals("无效身份，请重新登录", answer[1]);
    }

    private void login() throws Exception {
        LoginApi.getInstance().setAccount("86-13800000001");
        LoginApi.getInstance().setPassword("123456");
        LoginApi.getInstance().login();
        // Up to 100 rounds of 50 ms; the assert after the loop fails the test if the login has not
        // finished.
        for (int i = 0; i < 100 && !UserSession.getInstance().isLoggedIn(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    private File image() throws Exception {
        // Each call writes photo.png in the cache directory anew, overwriting the previous file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void upload(File file) throws Exception {
        // The latch is released by whichever callback fires; await waits at most 10 s and the
        // assert fails the test on timeout.
        final CountDownLatch done = new CountDownLatch(1);
        ImageUploader.upload(file, "avatar", new ImageUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                answer[0] = url;
                done.countDown();
            }

            @Override
            public void onFailure(String message) {
                answer[1] = message;
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
