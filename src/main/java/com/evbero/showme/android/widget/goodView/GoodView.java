/*
 * A non-touchable popup as tall as the image plus a rise distance is placed with its bottom at the
 * anchor's vertical centre. Inside it, the image slides up and fades out, and the popup dismisses
 * itself when the animation ends. reset runs first on each show so repeated taps restart cleanly.
 */
package com.evbero.showme.android.widget.goodView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * The "like" effect: a small popup with the given image that rises above the tapped view and fades
 * out, then closes by itself.
 */
public class GoodView extends PopupWindow {

    private static final long DURATION = 800;

    private final ImageView imageView;
    private final int riseDistance;

    public GoodView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        riseDistance = (int) (40 * density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int size = (int) (32 * density);
        setContentView(imageView);
        setWidth(size);
        // The extra riseDistance of height gives the image room to move inside the popup.
        setHeight(size + riseDistance);
        setBackgroundDrawable(new ColorDrawable(0));
        setTouchable(false);
        setFocusable(false);
        setOutsideTouchable(false);
        // Without clipping, the popup may extend past the screen edge, for example when the anchor
        // is near the top.
        setClippingEnabled(false);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size + riseDistance));
    }

    public void setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /** Plays the effect centred above the anchor. */
    public void show(View anchor) {
        reset();
        // A popup can only be shown from an anchor that is attached to a window.
        if (anchor.getWindowToken() == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + anchor.getWidth() / 2 - getWidth() / 2;
        // For example, with density 2 the popup is 144 tall. An anchor at y 300 and 100 high gives
        // y = 300 - 144 + 50 = 206, so the bottom sits at 350.
        int y = location[1] - getHeight() + anchor.getHeight() / 2;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        // Starting half the distance down and ending half up makes the total travel riseDistance.
        imageView.setTranslationY(riseDistance / 2f);
        imageView.animate()
                .translationY(-riseDistance / 2f)
                .alpha(0f)
                .setDuration(DURATION)
                .withEndAction(this::dismiss)
                .start();
    }

    /** Stops a running effect and puts the image back to its starting state. */
    public void reset() {
        imageView.animate().cancel();
        imageView.setAlpha(1f);
        imageView.setTranslationY(0);
        // dismiss is only called when the popup is showing.
        if (isShowing()) {
            dismiss();
        }
    }
}
