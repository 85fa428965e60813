/*
 * Plays one audio source at a time through a single MediaPlayer owned by a lazily created
 * singleton. Each call to play first stops and releases the current player, then builds a new one,
 * so starting a clip cuts off whatever was playing.
 */
package com.android.pig.travel.manager;

import android.media.MediaPlayer;

import java.io.FileDescriptor;

public final class AudioPlayerManager {

    private static volatile AudioPlayerManager instance;
    private static Object LOCK = new Object();

    MediaPlayer mediaPlayer;

    private AudioPlayerManager() {}

    public static AudioPlayerManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AudioPlayerManager();
                }
            }
        }

        return instance;
    }

    public final boolean play(FileDescriptor fd, MediaPlayer.OnCompletionListener onCompletionListener) {
        boolean result = false;

        try {
            // stop() always leaves mediaPlayer null, so the null check below always creates a
            // fresh player.
            stop();

            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            mediaPlayer.setOnCompletionListener(onCompletionListener);
            mediaPlayer.setDataSource(fd);
            mediaPlayer.prepare();
            mediaPlayer.start();

            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public final void stop() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = null;
        }
    }
}
