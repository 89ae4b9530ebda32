/*
 * Handles PictureSelector's crop step without a crop screen. onStartCrop reads the aspect ratio
 * from getAspectRatio, which subclasses may override. On a worker thread, crop decodes the source
 * with power-of-two downsampling, cuts the largest centred rectangle of that ratio and writes it
 * as JPEG to destinationUri. The outcome reaches the fragment's onActivityResult on the main
 * thread: RESULT_OK with the result intent, or Crop.RESULT_CROP_ERROR with null.
 */
package com.evbero.showme.android.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Crops the chosen avatar to a centred square. There is no crop screen: the cut is made at once
 * and handed back to PictureSelector as a crop result, so the caller reads it with getCutPath().
 */
public class ImageHeadCropEngine implements CropFileEngine {

    private static final String TAG = "ImageCropEngine";
    /**
     * Longest side kept when decoding, which bounds the memory a large photo takes.
     */
    private static final int MAX_SIDE = 2048;

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        // The application context is used because the worker thread may outlive the fragment.
        Context context = fragment.requireContext().getApplicationContext();
        // The ratio is read on the calling thread before the worker starts, so an override's
        // lookup does not run in the background.
        float[] ratio = getAspectRatio();
        new Thread(() -> {
            Intent result = crop(context, srcUri, destinationUri, ratio[0], ratio[1]);
            new Handler(Looper.getMainLooper()).post(() -> {
                // If the fragment was detached while cropping, the result is dropped instead of
                // being delivered to it.
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, result != null ? Activity.RESULT_OK : Crop.RESULT_CROP_ERROR, result);
                }
            });
        }).start();
    }

    /**
     * Width and height of the wanted shape; the avatar is square.
     */
    protected float[] getAspectRatio() {
        return new float[]{1f, 1f};
    }

    /**
     * Example with a 4000 by 3000 photo and a 1:1 ratio: the sample size goes 1, then 2, because
     * 4000 exceeds 2048 and 2000 does not. That decodes about 2000 by 1500. cropHeight 2000
     * exceeds 1500, so the crop becomes 1500 by 1500 with offsetX 250 and offsetY 0.
     */
    private Intent crop(Context context, Uri srcUri, Uri destinationUri, float ratioX, float ratioY) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // This pass reads only the dimensions without allocating pixels; it consumes the
            // stream, so the source is opened a second time for the real decode.
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(context, srcUri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubling keeps inSampleSize a power of two, the form BitmapFactory uses exactly, and
            // the loop stops once the longest side is at most MAX_SIDE.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap source;
            try (InputStream in = open(context, srcUri)) {
                source = BitmapFactory.decodeStream(in, null, options);
            }
            // An undecodable source yields null here and is reported as a crop error.
            if (source == null) {
                return null;
            }
            int width = source.getWidth();
            int height = source.getHeight();
            int cropWidth = width;
            int cropHeight = Math.round(width * ratioY / ratioX);
            // The full width is tried first; when that is too tall, the height is the limit
            // instead, so the cut always fits inside the bitmap.
            if (cropHeight > height) {
                cropHeight = height;
                cropWidth = Math.round(height * ratioX / ratioY);
            }
            int offsetX = (width - cropWidth) / 2;
            int offsetY = (height - cropHeight) / 2;
            Bitmap cropped = Bitmap.createBitmap(source, offsetX, offsetY, cropWidth, cropHeight);
            try (OutputStream out = openOutput(context, destinationUri)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Intent data = new Intent();
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
            // These Crop extras carry the same details a real crop screen would return, so
            // PictureSelector can fill in the cut path and size.
            data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, ratioX / ratioY);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, cropWidth);
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropHeight);
            data.putExtra(Crop.EXTRA_OUTPUT_OFFSET_X, offsetX);
            data.putExtra(Crop.EXTRA_OUTPUT_OFFSET_Y, offsetY);
            return data;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "crop failed: " + e.getMessage());
            return null;
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        // A Uri without a scheme is treated as a plain file path, just like file: Uris.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private static OutputStream openOutput(Context context, Uri uri) throws IOException {
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            // The result of mkdirs is not checked; if the folder still cannot be made,
            // FileOutputStream throws and the crop fails.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("cannot write " + uri);
        }
        return out;
    }
}
