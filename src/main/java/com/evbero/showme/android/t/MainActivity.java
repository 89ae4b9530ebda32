/*
 * Runs a camera-based jump counter. Each call to onTextureChanged hands the frame's textures to
 * the native predictor. It first polls until the predictor reports the jumper ready, then reads
 * the running jump count into a field. A countdown timer, started at the end of onStart, copies
 * that count and the ready flag to two text views every 100 ms; when it expires it releases the
 * camera and resets both. onStart must load the model and set the comparison keypoints before the
 * timer runs, and it stops early when the camera gives no preview size.
 */
package com.evbero.showme.android.t;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evbero.showme.android.R;
import com.evbero.showme.android.util.Utils;

public class MainActivity extends Activity implements CameraSurfaceView.OnTextureChangedListener {
    CameraSurfaceView svPreview;
    /**
     * Holds the native model handle from init in onStart until release in onDestroy.
     */
    Native predictor = new Native();

    private CountDownTimer time;

    private int jumpCount;
    private boolean ready;

    private TextView count;
    private TextView readyText;

    /**
     * In seconds; start multiplies by 1000, so 360000 gives a 360,000,000 ms countdown, one
     * hundred hours.
     */
    private int timeSecond = 360000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("1", "start");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single);
        initView();
        // The system dialog's answer comes back in onRequestPermissionsResult.
        if (!checkAllPermissions()) {
            requestAllPermissions();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each start begins a fresh session, with no jumps counted and the ready check run again.
        jumpCount = 0;
        ready = false;

        // 将 models/ 和 labels/ 里所有内容拷贝至 app 的缓存目录中
        String modelPath = getCacheDir() + "/models/save";
        // The assets are copied on every start so that the cache holds them before predictor.init
        // reads them by path.
        Utils.copyDirectoryFromAssets(this, "models/save", modelPath);
        String labelPath = getCacheDir() + "/labels/label.txt";
        Utils.copyDirectoryFromAssets(this, "labels/label.txt", labelPath);

        // 加载模型
        predictor.init(modelPath, labelPath, 4, "LITE_POWER_HIGH",
                192, 192, new float[]{0.485f, 0.456f, 0.406f}, new float[]{0.229f, 0.224f, 0.225f}, 0.7f);
        // 绘制预览图的画布，长和宽
        Camera.Size previewSize = svPreview.getPreviewSize();
        // Null while the camera can't be opened, as on the first start before its permission is
        // granted; the session then starts on the next onStart.
        if (previewSize == null) {
            return;
        }
        // The preview's height becomes the texture width and its width the texture height, and the
        // keypoints below are scaled to these swapped sizes.
        int textureWidth = previewSize.height;
        int textureHeight = previewSize.width;

        // Five comparison points as fractions of the frame; for a 480 by 640 texture the y values
        // are 240, 192, 288, 192, 288 and the x values 70.4, 256, 256, 352, 352.
        float[] hip_keypoints_y = new float[]{0.5f * textureWidth, 0.4f * textureWidth, 0.6f * textureWidth, 0.4f * textureWidth, 0.6f * textureWidth};
        float[] hip_keypoints_x = new float[]{0.11f * textureHeight, 0.4f * textureHeight, 0.4f * textureHeight, 0.55f * textureHeight, 0.55f * textureHeight};
        float threshold = 100f;

        // The keypoints and the threshold of 100 go to native code as they are; the timer starts
        // only after they are set.
        predictor.SetCompareKeypoints(hip_keypoints_y, hip_keypoints_x, threshold);
        start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!checkAllPermissions()) {
            // Without both permissions the view is told not to use the camera before it resumes.
            svPreview.disableCamera();
        }
        svPreview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        svPreview.onPause();
    }

    @Override
    protected void onDestroy() {
        // release returns false when no model is loaded, so this call does nothing more than that
        // if init never succeeded.
        if (predictor != null) {
            predictor.release();
        }
        super.onDestroy();
    }


    private void initView() {
        svPreview = (CameraSurfaceView) findViewById(R.id.sv_preview);
        // Lets the view call onTextureChanged with its textures.
        svPreview.setOnTextureChangedListener(this);
        count = (TextView) findViewById(R.id.tv_count_number);
        readyText = (TextView) findViewById(R.id.tv_status);
    }


    private CountDownTimer getCountDownTimer(long timeSecond) {
        // The interval is 100 ms, so the labels refresh about ten times a second while the timer
        // runs.
        return new CountDownTimer(timeSecond, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                show();
            }

            @Override
            public void onFinish() {
                show();
                // show has already put the final values on screen; stop then releases the camera
                // and zeroes the count and flag.
                stop();
            }
        };
    }

    private void show() {
        count.setText(String.valueOf(jumpCount));
        // Shows the flag as the word true or false.
        readyText.setText(String.valueOf(ready));
    }

    private void stop() {
        svPreview.releaseCamera();
        jumpCount = 0;
        ready = false;
    }

    private void start() {
        // The long literal makes the product a long; with 360000 it is 360,000,000 ms.
        time = getCountDownTimer(timeSecond * 1000L);
        time.start();
    }


    @Override
    public boolean onTextureChanged(int inTextureId, int outTextureId, int textureWidth, int textureHeight) {
        // Process runs on every call whatever the ready state, and its result is what this method
        // returns.
        boolean modified = predictor.Process(inTextureId, outTextureId, textureWidth, textureHeight);

        // The ready check is polled until it first returns true; after that only the count is
        // read, and ready stays true until stop clears it.
        if (ready) {
            int curCount = predictor.GetJumpCount(inTextureId, outTextureId, textureWidth, textureHeight);

            if (curCount != jumpCount) {
                // The field is read only by show on the timer's ticks, so the screen can lag the
                // latest frame by up to 100 ms.
                jumpCount = curCount;
            }

        } else {
            ready = predictor.CheckJumpReady(inTextureId, outTextureId, textureWidth, textureHeight);
        }

        return modified;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Check if any permission aren't granted
        boolean lackedPermission = false;
        // Results follow the order given in requestAllPermissions, storage then camera; an
        // interrupted request gives an empty array, which the length check treats as denied.
        if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            lackedPermission = true;
        }
        // Show dialog to explain why we need permission and exit the APP, if any permission is denied.
        if (lackedPermission) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(MainActivity.this);
            // Not cancelable, so the only way out is the Exit button, which finishes the activity.
            builder.setTitle("Permission denied")
                    .setMessage("Click to force quit the app, then open Settings->Apps & notifications->Target App->Permissions to grant all of the permissions.").setCancelable(false).setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MainActivity.this.finish();
                }
            }).show();
        }
    }

    private void requestAllPermissions() {
        // Request code 0 is passed but not checked in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, 0);
    }

    private boolean checkAllPermissions() {
        // True only when both storage and camera are granted.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }


}
