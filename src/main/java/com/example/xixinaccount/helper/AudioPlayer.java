/*
 * Plays one audio file at a time through a single reused MediaPlayer, which stop releases.
 */
package com.example.xixinaccount.helper;

import android.media.MediaPlayer;

/**
 * 音频播放
 */
public class AudioPlayer {

    private MediaPlayer player;

    /**
     * reset returns a used player to the idle state that setDataSource needs; prepare runs
     * synchronously, and the listener is attached only after start succeeds.
     */
    public void play(String filePath, final MediaPlayer.OnCompletionListener listener) {
        if (player == null) {
            player = new MediaPlayer();
        } else {
            player.reset();
        }
        try {
            player.setDataSource(filePath);
            player.prepare();
            player.start();

            if (listener != null) {
                player.setOnCompletionListener(listener);
            }
        } catch (Exception e) {
        }
    }

    public void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
            }
            player.release();
            player = null;
        }
    }
}
