/*
 * Shows a camera preview through OpenGL ES 2.0. An android.hardware.Camera feeds a SurfaceTexture
 * bound to an external OES texture, and each new frame triggers requestRender. onDrawFrame renders
 * the frame into frameTextures[0] through an offscreen framebuffer, rotated upright and mirrored
 * for the front camera. It then lets the listener fill frameTextures[1] and draws one of the two
 * to the screen. Camera fields are shared between the UI and GL threads under cameraLock. Preview
 * starts only once both the camera and the surface texture exist, so onSurfaceCreated and
 * switchCamera each call openCamera then startPreview.
 */
package com.evbero.showme.android.t;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.util.Log;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Camera preview on a GLSurfaceView that lets a listener work on every frame as GL textures.
 * <p>
 * Each camera frame is drawn upright (portrait, so its width is the preview height) into an RGBA
 * texture, the "in" texture. The listener gets that texture and an "out" texture of the same size,
 * on the GL thread; when it returns true it has drawn into "out" and that is shown, else "in" is
 * shown. The camera opens when the surface is created (or earlier, on getPreviewSize) and is
 * released on onPause, releaseCamera and disableCamera.
 */
public class CameraSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer,
        SurfaceTexture.OnFrameAvailableListener {

    private static final String TAG = "CameraSurfaceView";

    /** Preview size asked of the camera; the nearest supported one is taken. */
    private static final int EXPECTED_PREVIEW_WIDTH = 640;
    /**
     * Used only by choosePreviewSize, which compares pixel areas against 640 × 480 = 307200.
     */
    private static final int EXPECTED_PREVIEW_HEIGHT = 480;

    /**
     * Shared by both programs: positions pass through unchanged, and texture coordinates go
     * through uTexMatrix. That matrix carries the rotation, the mirroring and the SurfaceTexture's
     * own transform.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTexCoord;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = aPosition;\n"
                    + "  vTexCoord = (uTexMatrix * aTexCoord).xy;\n"
                    + "}\n";
    /**
     * Samples the camera's external texture. The extension line must come first, and such textures
     * can only be read through samplerExternalOES, not sampler2D.
     */
    private static final String OES_FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform samplerExternalOES uTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                    + "}\n";
    /**
     * Samples the ordinary RGBA frame textures in the final on-screen pass.
     */
    private static final String TEX_FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "uniform sampler2D uTexture;\n"
                    + "void main() {\n"
                    + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                    + "}\n";

    /** A quad over the whole viewport, as a triangle strip. */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Matches VERTICES corner for corner with (0,0) at bottom left, so with an identity uTexMatrix
     * the texture fills the viewport unchanged.
     */
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    public interface OnTextureChangedListener {
        /**
         * Called on the GL thread for every frame.
         *
         * @return true if outTextureId now holds the picture to show
         */
        boolean onTextureChanged(int inTextureId, int outTextureId, int textureWidth, int textureHeight);
    }

    private OnTextureChangedListener onTextureChangedListener;

    /**
     * Guards camera, previewSize, cameraFacing, cameraOrientation and disabled. The UI thread
     * changes these, and the GL thread reads them in onSurfaceCreated and onDrawFrame.
     */
    private final Object cameraLock = new Object();
    private Camera camera;
    /**
     * Set by openCamera and not cleared by releaseCamera, so after a release getPreviewSize
     * returns the last size without reopening.
     */
    private Camera.Size previewSize;
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Degrees the sensor image must be turned clockwise to be upright, as Camera.CameraInfo
     * defines it.
     */
    private int cameraOrientation;
    /**
     * While true, openCamera does nothing; disableCamera sets it and only onPause clears it.
     */
    private boolean disabled;

    // GL state, touched on the GL thread only.
    private volatile SurfaceTexture surfaceTexture;
    private int oesTexture;
    /**
     * [0] holds the upright camera frame ("in"), [1] the listener's output ("out"); 0 means not
     * created yet.
     */
    private final int[] frameTextures = new int[2];
    /**
     * One framebuffer object, reused each frame to render into frameTextures[0].
     */
    private final int[] frameBuffer = new int[1];
    private int textureWidth;
    private int textureHeight;
    private int viewWidth;
    private int viewHeight;
    private int oesProgram;
    private int texProgram;
    /**
     * surfaceMatrix comes from the SurfaceTexture and rotateMatrix is rebuilt each frame.
     * texMatrix is their product and drives the OES pass; identity drives the on-screen pass.
     */
    private final float[] surfaceMatrix = new float[16];
    private final float[] rotateMatrix = new float[16];
    private final float[] texMatrix = new float[16];
    private final float[] identity = new float[16];
    /**
     * Direct buffers in native byte order, as glVertexAttribPointer needs for client-side vertex
     * arrays.
     */
    private final FloatBuffer vertexBuffer = floatBuffer(VERTICES);
    private final FloatBuffer texCoordBuffer = floatBuffer(TEX_COORDS);

    public CameraSurfaceView(Context context) {
        this(context, null);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Matrix.setIdentityM(identity, 0);
        // Must be called before setRenderer; the shaders here need an ES 2.0 context.
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Frames are drawn only on request, which onFrameAvailable makes for every new camera
        // frame.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    public void setOnTextureChangedListener(OnTextureChangedListener listener) {
        this.onTextureChangedListener = listener;
    }

    /**
     * The camera's preview size, in sensor orientation (width is the long side). Opens the camera
     * if it is not open yet; null if no camera can be opened.
     */
    public Camera.Size getPreviewSize() {
        // The lock keeps this UI-thread call from opening the camera a second time while the GL
        // thread opens it in onSurfaceCreated.
        synchronized (cameraLock) {
            if (previewSize == null) {
                openCamera();
            }
            return previewSize;
        }
    }

    /** Swaps between the back and the front camera. */
    public void switchCamera() {
        synchronized (cameraLock) {
            cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            // Release must come first, because openCamera returns early while camera is set.
            // Before onSurfaceCreated, startPreview does nothing, and onSurfaceCreated starts the
            // preview later.
            releaseCamera();
            openCamera();
            startPreview();
        }
    }

    /** Releases the camera and keeps it closed until onPause (e.g. while the permission is missing). */
    public void disableCamera() {
        synchronized (cameraLock) {
            // Set before the release so no later openCamera, even from onSurfaceCreated, reopens
            // the camera until onPause.
            disabled = true;
            releaseCamera();
        }
    }

    public void releaseCamera() {
        synchronized (cameraLock) {
            if (camera != null) {
                // A failing stopPreview is only logged, so release always runs and the camera is
                // always handed back.
                try {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                } catch (RuntimeException e) {
                    Log.w(TAG, "stopPreview", e);
                }
                camera.release();
                camera = null;
            }
        }
    }

    @Override
    public void onPause() {
        synchronized (cameraLock) {
            // Clearing the flag lets a later onSurfaceCreated open the camera again after a
            // resume.
            disabled = false;
        }
        releaseCamera();
        super.onPause();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // May arrive on any thread; requestRender moves the work to the GL thread, where
        // updateTexImage must run.
        requestRender();
    }

    /**
     * Every caller here holds cameraLock; a second call while the camera is open changes nothing.
     */
    private void openCamera() {
        if (disabled || camera != null) {
            return;
        }
        // Camera 0 is used if no camera has the wanted facing or its info cannot be read.
        int cameraId = 0;
        // Used when no matching camera info is found: 90 for back, 270 for front.
        cameraOrientation = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == cameraFacing) {
                    cameraId = i;
                    cameraOrientation = info.orientation;
                    break;
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "camera info", e);
        }
        try {
            // If opening fails, camera stays null and previewSize is left as it was; with no size,
            // getPreviewSize returns null and onDrawFrame draws nothing.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "cannot open camera " + cameraId, e);
            camera = null;
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        if (size != null) {
            parameters.setPreviewSize(size.width, size.height);
            List<String> focusModes = parameters.getSupportedFocusModes();
            // The mode is set only if listed, because setParameters throws a RuntimeException on
            // an unsupported value.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
            camera.setParameters(parameters);
            previewSize = size;
        } else {
            // With no list of supported sizes, the size the camera already uses is kept.
            previewSize = parameters.getPreviewSize();
        }
    }

    /**
     * Picks the size whose area is nearest 307200. Against 720×480 (diff 38400) and 352×288 (diff
     * 205824), 720×480 wins, and an exact 640×480 scores 0. Ties keep the earlier entry, and long
     * products avoid int overflow.
     */
    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        long bestDiff = Long.MAX_VALUE;
        for (Camera.Size s : sizes) {
            long diff = Math.abs((long) s.width * s.height - (long) EXPECTED_PREVIEW_WIDTH * EXPECTED_PREVIEW_HEIGHT);
            if (diff < bestDiff) {
                best = s;
                bestDiff = diff;
            }
        }
        return best;
    }

    /** Feeds the open camera into the surface texture, once both exist. */
    private void startPreview() {
        // The volatile is read once, so the null check and the use see the same object.
        SurfaceTexture texture = surfaceTexture;
        if (camera == null || texture == null) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startPreview", e);
        }
    }

    // ---- Renderer, on the GL thread ----

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        oesTexture = tex[0];
        // Camera frames must be bound as GL_TEXTURE_EXTERNAL_OES, which allows only linear or
        // nearest filtering and clamp-to-edge wrapping.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        SurfaceTexture texture = new SurfaceTexture(oesTexture);
        texture.setOnFrameAvailableListener(this);
        surfaceTexture = texture;

        oesProgram = createProgram(VERTEX_SHADER, OES_FRAGMENT_SHADER);
        texProgram = createProgram(VERTEX_SHADER, TEX_FRAGMENT_SHADER);
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        // The frame textures are (re)made at the first frame, when the preview size is known.
        frameTextures[0] = 0;
        frameTextures[1] = 0;
        // A zero size never matches a real frame, so the first onDrawFrame calls
        // makeFrameTextures, which skips the delete because the ids are 0.
        textureWidth = 0;
        textureHeight = 0;

        // The surface texture now exists, so the camera can be opened and fed into it in one
        // locked step.
        synchronized (cameraLock) {
            openCamera();
            startPreview();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Kept for the on-screen pass; the offscreen pass uses textureWidth and textureHeight.
        viewWidth = width;
        viewHeight = height;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        SurfaceTexture texture = surfaceTexture;
        Camera.Size size;
        int orientation;
        boolean front;
        // Copies the camera state under the lock, so one frame uses a consistent facing,
        // orientation and size even if switchCamera runs meanwhile.
        synchronized (cameraLock) {
            size = previewSize;
            orientation = cameraOrientation;
            front = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
        if (texture == null || size == null) {
            return;
        }
        // Latches the newest camera image into oesTexture; this has to happen on the GL thread
        // before drawing.
        texture.updateTexImage();
        texture.getTransformMatrix(surfaceMatrix);

        // Upright picture: the sensor image turned by the sensor orientation.
        boolean quarterTurn = orientation % 180 != 0;
        // At 90 or 270 the sides swap: a 640×480 preview gives a 480×640 texture, while at 0 or
        // 180 it stays 640×480.
        int width = quarterTurn ? size.height : size.width;
        int height = quarterTurn ? size.width : size.height;
        if (width != textureWidth || height != textureHeight) {
            makeFrameTextures(width, height);
        }

        // Built as translate(0.5) · rotate · [flip x] · translate(−0.5), so coordinates turn about
        // the centre (0.5,0.5) and stay in 0–1. The front camera's flip gives a mirror image.
        Matrix.setIdentityM(rotateMatrix, 0);
        Matrix.translateM(rotateMatrix, 0, 0.5f, 0.5f, 0f);
        Matrix.rotateM(rotateMatrix, 0, orientation, 0f, 0f, 1f);
        if (front) {
            Matrix.scaleM(rotateMatrix, 0, -1f, 1f, 1f);
        }
        Matrix.translateM(rotateMatrix, 0, -0.5f, -0.5f, 0f);
        // Because texMatrix = surfaceMatrix × rotateMatrix, each coordinate is rotated first and
        // then mapped by the SurfaceTexture transform.
        Matrix.multiplyMM(texMatrix, 0, surfaceMatrix, 0, rotateMatrix, 0);

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, frameTextures[0], 0);
        // The offscreen pass fills the whole frame texture at its own size, not the view's.
        GLES20.glViewport(0, 0, textureWidth, textureHeight);
        drawQuad(oesProgram, GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture, texMatrix);
        // Unbound before the listener runs; the listener binds whatever framebuffer it needs to
        // write "out".
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        boolean modified = false;
        OnTextureChangedListener listener = onTextureChangedListener;
        if (listener != null) {
            modified = listener.onTextureChanged(frameTextures[0], frameTextures[1], textureWidth, textureHeight);
        }

        // Rebound in case the listener left its own framebuffer bound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The chosen texture is stretched over the whole view, whatever the view's aspect ratio.
        drawQuad(texProgram, GLES20.GL_TEXTURE_2D, modified ? frameTextures[1] : frameTextures[0], identity);
    }

    private void makeFrameTextures(int width, int height) {
        // Ids of 0 mean there is nothing to delete yet.
        if (frameTextures[0] != 0) {
            GLES20.glDeleteTextures(2, frameTextures, 0);
        }
        GLES20.glGenTextures(2, frameTextures, 0);
        for (int id : frameTextures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
            // Null data allocates storage only; the next render fills it.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        textureWidth = width;
        textureHeight = height;
    }

    private void drawQuad(int program, int target, int textureId, float[] matrix) {
        GLES20.glUseProgram(program);
        // Locations are looked up by name on every call; both programs use the same vertex shader,
        // so the same names apply. The sampler reads from texture unit 0.
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, matrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glBindTexture(target, 0);
    }

    /**
     * Link errors are only logged; the program id is returned either way.
     */
    private static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] == 0) {
            Log.e(TAG, "link: " + GLES20.glGetProgramInfoLog(program));
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        // Compile errors are only logged; the shader id is still returned and later linked.
        if (compiled[0] == 0) {
            Log.e(TAG, "shader: " + GLES20.glGetShaderInfoLog(shader));
        }
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // Four bytes per float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
