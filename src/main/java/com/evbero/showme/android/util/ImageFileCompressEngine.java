package com.evbero.showme.android.util;

import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.util.blue.BMBlueUtils;

/**
 * Crop engine for the rope's DIY dial picture: the photo is cut to the shape of the connected
 * device's screen (square when no device is known), then scaled to the screen by the caller.
 */
public class ImageFileCompressEngine extends ImageHeadCropEngine {

    @Override
    protected float[] getAspectRatio() {
        // Read at each crop, so the currently connected device decides the shape.
        SupportDeviceBean.DataDTO device = BMBlueUtils.getInstance().getCurrentDevice();
        if (device != null) {
            float width = device.getShineScreenSizeWidth();
            float height = device.getShineScreenSizeHeight();
            // A width or height of 0 or below falls back to the square, which keeps a zero out of
            // the ratio arithmetic in the crop.
            if (width > 0 && height > 0) {
                return new float[]{width, height};
            }
        }
        return super.getAspectRatio();
    }
}
