/*
 * Plays one chat voice message at a time. play stops whatever is playing and marks the new message
 * current. On a BackgroundExecutor thread, it then either plays the cached file from the voice
 * directory or first downloads that file through the message's TIMSoundElem. SoundMessage hooks
 * report request, stop and download progress back to the caller, and stop releases the MediaPlayer
 * when playback ends, fails or is replaced. A separate map lets callers recover a sound's uuid
 * from its data size when the element carries none.
 */
package com.android.pig.travel.util;

import android.media.MediaPlayer;
import android.text.TextUtils;

import com.android.pig.travel.manager.BackgroundExecutor;
import com.android.pig.travel.request.ChatReporter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMSoundElem;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

public final class SoundPlayer {

    /**
     * Implemented by the caller's message object. The player calls these hooks and reads the sound
     * element and the cache file name from it.
     */
    public interface SoundMessage {

        public void onPlayRequested();
        public void onPlayStopped();
        public void onDownloadStarted();
        public void onDownloadFinished();
        public void onDownloadFailed();
        public TIMSoundElem getSoundElem();
        public String getFileName();
    }

    /**
     * Created in playFile, then released and set back to null by stop.
     */
    private MediaPlayer mediaPlayer = null;
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {

            // A natural end of playback runs the same teardown as a manual stop, so the message
            // receives onPlayStopped.
            stop();
        }
    };

    /**
     * The message whose playback is in progress or pending. The download callback compares against
     * it to tell whether its message is still wanted.
     */
    private SoundMessage currentMessage;

    /**
     * Keyed by the data size as a decimal string. It is filled through cacheUuid and read by
     * resolveUuid.
     */
    private HashMap<String, String> uuidByDataSize = new HashMap<>();

    public SoundPlayer() {
    }

    /**
     * Notifies the current message first, then stops the player. The finally block releases and
     * clears the player even if stopping throws.
     */
    public void stop() {
        try {
            if (currentMessage != null) {
                currentMessage.onPlayStopped();
            }
            if(mediaPlayer != null) {
                mediaPlayer.stop();
            }
            currentMessage = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;

        }
    }

    public void play(final SoundMessage message) {

        // Ending the previous playback first means the old message receives onPlayStopped before
        // the new one receives onPlayRequested.
        stop();

        // A message without a sound element is ignored, but the old playback has already been
        // stopped.
        if (message.getSoundElem() == null) {
            return;
        }

        currentMessage = message;
        currentMessage.onPlayRequested();

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                // The cache file is named by the message, so an existing file from an earlier
                // download is played without fetching again.
                final File file = new File(FileUtils.getVoiceDir(), message.getFileName());
                if (file.exists()) {
                    if (!playFile(file)) {
                        // Teardown is posted to the main thread rather than run on this background
                        // thread.
                        SystemUtils.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                                SoundPlayer.this.stop();
                            }
                        });
                        ToastUtils.showAppToast("语音消息获取错误，播放失败！");
                    }
                } else {
                    message.onDownloadStarted();
                    // Downloads into the cache file path, so a later play of the same message
                    // finds the file and skips this branch.
                    message.getSoundElem().getSoundToFile(file.getAbsolutePath(), null, new TIMCallBack() {

                        @Override
                        public void onError(int i, String s) {
                            // Failures are reported with the SDK's code and message. A local
                            // playback failure arrives here as code 0 with "local error".
                            ChatReporter.getInstance().reportDownloadFailure(i, s);
                            message.onDownloadFailed();
                            SystemUtils.postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    SoundPlayer.this.stop();
                                }
                            });
                        }

                        @Override
                        public void onSuccess() {
                            // If another play or stop replaced this message during the download,
                            // the file is left in place but not played. The message still receives
                            // onDownloadFinished.
                            if (currentMessage != message) {
                                message.onDownloadFinished();
                                return;
                            }
                            if (playFile(file)) {
                                message.onDownloadFinished();
                            } else {
                                // A playback failure after a successful download takes the error
                                // path, so it is reported and the player is stopped.
                                onError(0, "local error");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates a fresh MediaPlayer, hands it the file descriptor, then prepares synchronously and
     * starts. It returns false on any exception instead of throwing, and the descriptor may be
     * closed once setDataSource returns.
     */
    private boolean playFile(File file) {
        try {

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(completionListener);
            FileInputStream input = new FileInputStream(file);
            try {
                mediaPlayer.setDataSource(input.getFD());
            } finally {
                input.close();
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Prefers the element's own uuid. When that is empty, it falls back to the uuid cached for its
     * data size: a size of 2048 looks up key "2048" and gives null if nothing was cached. A null
     * element gives an empty string.
     */
    public String resolveUuid(TIMSoundElem elem) {
        if (elem != null) {
            return TextUtils.isEmpty(elem.getUuid())
                    ? uuidByDataSize.get(String.valueOf(elem.getDataSize()))
                    : elem.getUuid();
        } else {
            return "";
        }
    }

    /**
     * dataSize must be the decimal string of the element's data size to match resolveUuid's key. A
     * later put for the same size replaces the earlier uuid.
     */
    public void cacheUuid(String dataSize, String uuid) {
        uuidByDataSize.put(dataSize, uuid);
    }
}
