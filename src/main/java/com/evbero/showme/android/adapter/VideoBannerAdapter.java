/*
 * Feeds a banner with one tutorial video player per item, set up lazily from each item's video
 * path and a cover image built from a fixed host prefix. Each bind also records which holder now
 * shows which position, in a map that outside code can read to reach the player for a page. Taps
 * on the start button go to an optional BannerClick listener with the position, while the
 * fullscreen and back buttons are handled inside the adapter.
 */
package com.evbero.showme.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.model.MotionGuideContentBean;
import com.evbero.showme.android.widget.SampleCoverVideo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VideoBannerAdapter extends BannerAdapter<MotionGuideContentBean.DataDTO, VideoBannerAdapter.VideoViewHolder> {

    /**
     * The same list is given to the superclass; onBindView reads from this reference by position
     * instead of using its data argument.
     */
    private List<MotionGuideContentBean.DataDTO> mDatas;
    private Context mContext;

    private BannerClick bannerClick;

    /**
     * Insertion-ordered map from position to the holder last bound there, kept up to date in
     * onBindView.
     */
    private Map<Integer, VideoViewHolder> allView = new LinkedHashMap<>();


    /**
     * Returns the live map, so callers see later binds.
     */
    public Map<Integer, VideoViewHolder> getAllView() {
        return allView;
    }

    /**
     * Replacing the map means later binds write into the new one.
     */
    public void setAllView(Map<Integer, VideoViewHolder> allView) {
        this.allView = allView;
    }

    public void setBannerClick(BannerClick click) {
        this.bannerClick = click;
    }

    public VideoBannerAdapter(Context context, List<MotionGuideContentBean.DataDTO> beanList) {
        super(beanList);
        this.mContext = context;
        this.mDatas = beanList;
    }

    @Override
    public VideoViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_banner, parent, false);
        return new VideoViewHolder(view);
    }


    @Override
    public void onBindView(VideoViewHolder holder, MotionGuideContentBean.DataDTO data, int position, int size) {

        holder.standardGSYVideoPlayer.setUpLazy(mDatas.get(position).getTutorialVideoRelativePath(), true, null, null, "");

        holder.standardGSYVideoPlayer.getTitleTextView().setVisibility(View.GONE);

        holder.standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);

        //设置封面
        String coverUrl = "https://app.video.example/".substring(0, 25) + mDatas.get(position).getTutorialVideoCoverRelativePath();
        // The base is cut to its first 25 characters, which drops the trailing slash, so the
        // relative path must bring its own leading slash; img/a.jpg would be joined straight onto
        // the host name.
        holder.standardGSYVideoPlayer.loadCoverImage(coverUrl, R.mipmap.icon_video_def);

        // The back button is hidden above, yet still gets a listener that pauses playback.
        holder.standardGSYVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.standardGSYVideoPlayer.onVideoPause();
            }
        });

        // Replacing the start listener hands playback to BannerClick; with no listener set,
        // tapping start does nothing.
        holder.standardGSYVideoPlayer.getStartButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bannerClick != null) {
                    bannerClick.startPlay(position);
                }
            }
        });

        holder.standardGSYVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.standardGSYVideoPlayer.startWindowFullscreen(mContext, false, true);
            }
        });

        // These player options are applied again on every bind, because a recycled holder carries
        // the player from an earlier page.
        holder.standardGSYVideoPlayer.setLockLand(false);

        holder.standardGSYVideoPlayer.setAutoFullWithSize(true);

        //音频焦点冲突时是否释放
        holder.standardGSYVideoPlayer.setReleaseWhenLossAudio(false);
        holder.standardGSYVideoPlayer.setShowFullAnimation(true);
        holder.standardGSYVideoPlayer.setIsTouchWiget(false);

        // Each position maps to the holder that last bound it, and a holder is kept under only
        // one position.
        allView.values().remove(holder);
        // If the holder bound at position 0 is rebound at position 3, the entry for 0 is removed
        // and 3 now maps to that holder.
        allView.put(position, holder);

    }


    /**
     * Public so that code holding the map from getAllView can reach each page's player.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public SampleCoverVideo standardGSYVideoPlayer;

        public VideoViewHolder(View v) {
            super(v);
            standardGSYVideoPlayer = (SampleCoverVideo) v.findViewById(R.id.detail_player);
        }
    }

    /**
     * Receives the banner position, the same index used for the data list and for the holder map.
     */
    public interface BannerClick {

        void startPlay(int position);

        void bannerClick(int position);

    }

}
