/*
 * Shows a video over a black frame, with a cover picture, a title bar, a centre start/pause button
 * and a corner fullscreen button stacked above a VideoView in this FrameLayout. setUpLazy only
 * records the source. startPlayLogic hands the source to the VideoView on the first start and
 * seeks to the last paused position. onVideoPause and release store or clear that position and
 * request or give up audio focus. startWindowFullscreen builds a second instance in a Dialog and
 * copies the source, position and settings into it; on dismiss it reads the position back and
 * resumes here if the copy was playing. While that copy exists, pause and resume are passed on to
 * it.
 */
package com.evbero.showme.android.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.Map;

/**
 * The tutorial video player with a cover picture shown until playback starts. It was written on
 * GSYVideoPlayer's StandardGSYVideoPlayer, which is not served; this one is built on the platform
 * VideoView and keeps the members the app calls with the meaning they had there: a lazy set-up
 * that prepares nothing until started, a title bar with a back button, a start button, a
 * fullscreen button that opens the same video in a fullscreen window, and pause on demand.
 */
public class SampleCoverVideo extends FrameLayout {

    private final VideoView videoView;
    private final ImageView coverImage;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;

    private String url;
    private Map<String, String> mapHeadData;
    private String title;
    private String coverUrl;
    private int defaultRes;

    /** True once the source has been handed to the VideoView. */
    private boolean sourceSet;
    /**
     * Tracks what this class last told the VideoView, not what the VideoView reports; start,
     * pause, completion and release keep it in step.
     */
    private boolean playing;
    /** Where a pause left the video, in ms. */
    private int pausedAt;
    /**
     * Reported when the media is prepared and 0 until then, so a fullscreen opened before the
     * first prepare never treats the video as portrait.
     */
    private int videoWidth;
    private int videoHeight;

    /**
     * Read only by the fullscreen, tap and audio focus paths; the setters below only store them.
     */
    private boolean lockLand;
    private boolean autoFullWithSize;
    private boolean releaseWhenLossAudio = true;
    private boolean showFullAnimation = true;
    private boolean isTouchWiget = true;

    /** The fullscreen window while it is open. */
    private Dialog fullscreenDialog;
    /** The player in the fullscreen window while it is open. */
    private SampleCoverVideo fullscreenVideo;

    /**
     * Only permanent or transient loss is handled; regaining focus does nothing, so playback never
     * restarts by itself.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (releaseWhenLossAudio) {
                    release();
                } else {
                    onVideoPause();
                }
            }
        }
    };

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black fills whatever part of the frame the video or cover leaves uncovered.
        setBackgroundColor(Color.BLACK);

        videoView = new VideoView(context);
        // Children stack in the order they are added, so the cover lies over the video and the
        // title bar and buttons lie over both.
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        titleBar.addView(backButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleBar.addView(titleTextView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setContentDescription("播放");
        addView(startButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setContentDescription("全屏");
        // No listener is set on this button here; startWindowFullscreen gives the fullscreen
        // copy's button a close listener.
        addView(fullscreenButton, new LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.END));

        // Until a caller sets its own, the start button starts or pauses this player.
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playing) {
                    onVideoPause();
                } else {
                    startPlayLogic();
                }
            }
        });
        // The click goes through startButton.performClick, so a caller's own start listener also
        // handles taps on the picture.
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the picture play or pause only where touch on the video is allowed.
                if (isTouchWiget) {
                    startButton.performClick();
                }
            }
        });
        // Prepare runs asynchronously after setVideoURI, so the size is only known some time after
        // the first start.
        videoView.setOnPreparedListener(mp -> {
            videoWidth = mp.getVideoWidth();
            videoHeight = mp.getVideoHeight();
        });
        // At the end the position goes back to 0, so the next start plays from the beginning, and
        // audio focus is handed back.
        videoView.setOnCompletionListener(mp -> {
            playing = false;
            pausedAt = 0;
            startButton.setImageResource(android.R.drawable.ic_media_play);
            startButton.setVisibility(VISIBLE);
            abandonAudioFocus();
        });
    }

    /**
     * Records the source without preparing it, so pages that are never played load nothing.
     * The player keeps no cache: cacheWithPlay and cachePath are accepted and not used.
     */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        // The cover is left as it is; call loadCoverImage separately.
        this.url = url;
        this.mapHeadData = mapHeadData;
        this.title = title;
        titleTextView.setText(title);
        // Clearing sourceSet makes the next startPlayLogic pass the new url to the VideoView, and
        // zeroing pausedAt starts it from the beginning.
        sourceSet = false;
        playing = false;
        pausedAt = 0;
        return true;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public View getStartButton() {
        return startButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Loads the cover from url, showing defaultRes while it loads and if it fails.
     */
    public void loadCoverImage(String url, @DrawableRes int defaultRes) {
        // Kept so startWindowFullscreen can load the same cover into the fullscreen copy.
        this.coverUrl = url;
        this.defaultRes = defaultRes;
        // The application context ties the load to the app rather than to one activity, so it is
        // not cancelled along with a page.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(defaultRes).error(defaultRes))
                .into(coverImage);
    }

    /**
     * Starts playback, from where a pause left it. The cover goes away once playing.
     */
    public void startPlayLogic() {
        // Before setUpLazy there is nothing to play, so a start does nothing.
        if (url == null) {
            return;
        }
        if (!sourceSet) {
            // Done once per source, with the headers from setUpLazy, so a resume after a pause
            // reuses the media that was already prepared.
            videoView.setVideoURI(Uri.parse(url), mapHeadData);
            sourceSet = true;
        }
        // Example: paused at 12500 ms, the next start seeks to 12500 before starting; 0 means the
        // beginning, so no seek is made.
        if (pausedAt > 0) {
            videoView.seekTo(pausedAt);
        }
        requestAudioFocus();
        videoView.start();
        playing = true;
        // The cover stays hidden after a pause and after completion; only release shows it again.
        coverImage.setVisibility(GONE);
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void onVideoPause() {
        // The fullscreen copy is paused even when this player is not playing, since this player
        // was already paused when the copy opened.
        if (fullscreenVideo != null) {
            fullscreenVideo.onVideoPause();
        }
        if (!playing) {
            return;
        }
        // The position is read before pausing, so the next startPlayLogic seeks back to it.
        pausedAt = videoView.getCurrentPosition();
        videoView.pause();
        playing = false;
        startButton.setImageResource(android.R.drawable.ic_media_play);
        abandonAudioFocus();
    }

    public void onVideoResume() {
        // While fullscreen is open only the copy resumes; this player stays paused behind the
        // window.
        if (fullscreenVideo != null) {
            fullscreenVideo.onVideoResume();
            return;
        }
        // Only a source already handed to the VideoView is resumed; before the first start or
        // after release nothing happens.
        if (!playing && sourceSet) {
            startPlayLogic();
        }
    }

    /**
     * Stops playback and lets go of the source; the cover shows again and a start begins anew.
     */
    public void release() {
        // With sourceSet false and pausedAt 0, the next start calls setVideoURI again and plays
        // from the beginning.
        videoView.stopPlayback();
        sourceSet = false;
        playing = false;
        pausedAt = 0;
        coverImage.setVisibility(VISIBLE);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        abandonAudioFocus();
        // Dismissing the window also runs the dismiss listener set in startWindowFullscreen, which
        // clears both fullscreen fields.
        if (fullscreenDialog != null) {
            fullscreenVideo.release();
            fullscreenDialog.dismiss();
        }
    }

    /** In fullscreen, true keeps landscape whatever the turn of the phone. */
    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    /** True leaves a video taller than wide in portrait when it goes fullscreen. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    /** When another app takes the sound: true releases the player, false only pauses it. */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    /** Whether the fullscreen window opens and closes with the window animation. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    /** Whether a tap on the picture (outside fullscreen) plays or pauses. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    /**
     * Opens the video in a window over the whole screen, going on from where this player is; the
     * window's back and fullscreen buttons close it and hand the position back. statusBar keeps
     * the status bar; actionBar has no meaning in a window of its own.
     */
    public SampleCoverVideo startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Only one fullscreen window can be open at a time; a second call returns null.
        if (fullscreenDialog != null) {
            return null;
        }
        // The position is taken before the copy is made: pausing stores it, and a paused but
        // prepared player reads it from the VideoView.
        final boolean wasPlaying = playing;
        if (playing) {
            onVideoPause();
        } else if (sourceSet) {
            pausedAt = videoView.getCurrentPosition();
        }
        final Activity activity = findActivity(context);
        // The activity's requested orientation is saved here so that dismissing restores it.
        // Without an activity, orientation is left alone.
        final int orientation = activity == null ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : activity.getRequestedOrientation();

        final SampleCoverVideo full = new SampleCoverVideo(context);
        full.setUpLazy(url, false, null, mapHeadData, title);
        // The copy starts where this player stopped. If this player was not playing, the copy only
        // shows its cover until it is tapped.
        full.pausedAt = pausedAt;
        // Taps always play or pause in fullscreen, whatever this player's own setting.
        full.isTouchWiget = true;
        full.releaseWhenLossAudio = releaseWhenLossAudio;
        if (coverUrl != null) {
            full.loadCoverImage(coverUrl, defaultRes);
        }

        // With statusBar set, the chosen theme keeps the status bar; otherwise the window covers
        // it as well.
        fullscreenDialog = new Dialog(context, statusBar ? android.R.style.Theme_Black_NoTitleBar : android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        fullscreenDialog.setContentView(full, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreenVideo = full;
        if (!showFullAnimation && fullscreenDialog.getWindow() != null) {
            fullscreenDialog.getWindow().setWindowAnimations(0);
        }
        OnClickListener close = new OnClickListener() {
            @Override
            public void onClick(View v) {
                fullscreenDialog.dismiss();
            }
        };
        full.getBackButton().setOnClickListener(close);
        full.getFullscreenButton().setOnClickListener(close);
        // The copy's position is read before it is released: from its VideoView if it had a
        // source, otherwise the position it was given. Example: opened at 30000 ms, played to
        // 45000 ms and closed, so this player gets 45000 and resumes from there if the copy was
        // playing.
        fullscreenDialog.setOnDismissListener(dialog -> {
            boolean fullPlaying = full.playing;
            int at = fullPlaying || full.sourceSet ? full.videoView.getCurrentPosition() : full.pausedAt;
            full.release();
            // Cleared before startPlayLogic, so pause and resume act on this player again.
            fullscreenDialog = null;
            fullscreenVideo = null;
            if (activity != null) {
                activity.setRequestedOrientation(orientation);
            }
            pausedAt = at;
            if (fullPlaying) {
                startPlayLogic();
            }
        });
        if (activity != null) {
            // Example: a 720x1280 video is portrait, and with autoFullWithSize and no lockLand the
            // orientation is left unchanged. Otherwise lockLand forces landscape, and every other
            // case follows the sensor between the two landscape sides.
            boolean portraitVideo = videoHeight > videoWidth;
            if (lockLand) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (!(autoFullWithSize && portraitVideo)) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        fullscreenDialog.show();
        // Started after show, so the copy plays in a visible window; a player that was paused
        // opens its copy paused too.
        if (wasPlaying) {
            full.startPlayLogic();
        }
        return full;
    }

    /**
     * Transient gain asks other audio to step aside only for a while. The same listener object is
     * passed to abandon, so that call releases this request.
     */
    private void requestAudioFocus() {
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    private void abandonAudioFocus() {
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity turns up; an application context ends the
     * loop with null.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Rounds to the nearest pixel: 56 dp at density 1.3 is 72.8, plus 0.5 gives 73.3, which is
     * stored as 73.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
