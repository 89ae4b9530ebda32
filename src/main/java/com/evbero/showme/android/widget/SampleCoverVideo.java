package com.evbero.showme.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * GSYVideoPlayer's standard player with a cover picture shown before playback starts (the
 * tutorial video pages). The cover is an ImageView handed to the player as its thumb view, so the
 * player's own layout is used unchanged.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private ImageView coverImage;
    private String coverUrl;
    private int defaultRes;

    /** Used by the player itself to build the fullscreen copy. */
    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads the cover from url, showing defaultRes while it loads and if it fails.
     */
    public void loadCoverImage(String url, @DrawableRes int defaultRes) {
        this.coverUrl = url;
        this.defaultRes = defaultRes;
        if (coverImage == null) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setThumbImageView(coverImage);
        }
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(defaultRes).error(defaultRes))
                .into(coverImage);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        // The fullscreen player is a new instance: give it the same cover.
        if (player instanceof SampleCoverVideo && coverUrl != null) {
            ((SampleCoverVideo) player).loadCoverImage(coverUrl, defaultRes);
        }
        return player;
    }
}
