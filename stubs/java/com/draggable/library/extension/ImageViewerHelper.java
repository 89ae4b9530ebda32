/* Stand-in for DraggableImageViewer (SusionSuc/DraggableImageViewer, not served): only the members this app calls. */
package com.draggable.library.extension;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Shows images full screen on black, one page each, starting at the given index: the thumbnail
 * first, then the original loaded by Glide. A tap closes the viewer. No drag-to-close animation.
 */
public final class ImageViewerHelper {
    public static final ImageViewerHelper INSTANCE = new ImageViewerHelper();

    private ImageViewerHelper() {
    }

    /** One image: its thumbnail and original address and its size in bytes (0 if unknown). */
    public static final class ImageInfo {
        private final String thumbnailUrl;
        private final String originUrl;
        private final long imgSize;

        public ImageInfo(String thumbnailUrl, String originUrl, long imgSize) {
            this.thumbnailUrl = thumbnailUrl;
            this.originUrl = originUrl;
            this.imgSize = imgSize;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getOriginUrl() {
            return originUrl;
        }

        public long getImgSize() {
            return imgSize;
        }
    }

    /** views (the thumbnails on screen, for the opening animation) and showWithAnimator are not used here. */
    public void showImages(Context context, List<View> views, final List<ImageInfo> imgInfos, int index, boolean showWithAnimator) {
        if (imgInfos == null || imgInfos.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgInfos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                ImageInfo info = imgInfos.get(position);
                Glide.with(image)
                        .load(info.getOriginUrl())
                        .thumbnail(Glide.with(image).load(info.getThumbnailUrl()))
                        .into(image);
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(index, imgInfos.size() - 1)), false);
        dialog.setContentView(pager);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.show();
    }
}
