/*
 * Plays a queue of raw-resource names one after another through a single MediaPlayer. addAudioFile
 * appends names, and play() looks up the entry at currentFileIndex among the app's raw resources
 * and starts it. The completion listener then advances the index and calls play() again until the
 * last entry has played. stop() parks the index on the last entry, and release() frees the player.
 */
package com.evbero.showme.android.util.AudioUtils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayer {

    private Context context; // 上下文对象，用于获取AssetFileDescriptor
    private MediaPlayer mediaPlayer;
    private List<String> audioFiles;
    /**
     * Position in audioFiles that play() loads; starts at 0 and is moved only by
     * setCurrentFileIndexAdd, playNextAudio and stop.
     */
    private int currentFileIndex;


    public AudioPlayer(Context context) {
        this.context = context;
        mediaPlayer = new MediaPlayer();
        audioFiles = new ArrayList<>();
        currentFileIndex = 0;

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playNextAudio();
            }
        });
    }

    public void setCurrentFileIndexAdd() {
        // The index advances only while nothing is playing, so the next play() starts from the
        // following entry.
        if (mediaPlayer.isPlaying()) {
            return;
        }
        currentFileIndex++;
    }

    public void addAudioFile(List<String> filePath) {
        audioFiles.addAll(audioFiles.size(), filePath);
    }

    public void play() {
        if (mediaPlayer.isPlaying()) {
            return;
        }
        if (audioFiles.size() > 0) {
            try {
                // reset() returns a player that has already played or failed to the idle state, so
                // setDataSource is accepted again.
                mediaPlayer.reset();
                int resId = context.getResources().getIdentifier(audioFiles.get(currentFileIndex), "raw", context.getPackageName());
                AssetFileDescriptor afd = context.getResources().openRawResourceFd(resId);

                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                try {
                    // The player keeps its own reference to the data, so the descriptor can be
                    // closed as soon as setDataSource returns.
                    afd.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        if (mediaPlayer != null && audioFiles != null) {
            mediaPlayer.stop();
            currentFileIndex = audioFiles.size() - 1;
        }
    }

    /**
     * Frees the player; the screen that made it calls this when it is destroyed.
     */
    public void release() {
        mediaPlayer.release();
    }

    private void playNextAudio() {
        // The index advances only while another entry follows. On the last entry, for example
        // index 2 of 3 files, playback just stops.
        if (currentFileIndex < audioFiles.size() - 1) {
            currentFileIndex++;
            play();
        }
    }


}
