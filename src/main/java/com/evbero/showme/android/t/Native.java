/*
 * Wraps a native jump-detection model behind a long handle. init stores the handle the native side
 * returns, each other call passes it back into a static native method, and release frees it and
 * sets it to zero. A zero handle means nothing is loaded; init, release, CheckJumpReady and
 * CheckPersonExist test for it before calling native code. The shared library is loaded once, when
 * the class is first initialised, before any native method can run.
 */
package com.evbero.showme.android.t;

// Java 层的 JNI 接口
public class Native {
    /**
     * Zero until init succeeds, and zero again after release.
     */
    private long ctx = 0;
    // 初始化模型，成功返回 true，失败返回 false
    public boolean init(String model_path, String label_path, int cpuThreadNum, String cpuPowerMode,
                        int inputWidth, int inputHeight, float[] inputMean, float[] inputStd,
                        float scoreThreshold) {
        // A failed init leaves ctx at zero, so the guarded calls below return false.
        ctx = nativeInit(model_path, label_path, cpuThreadNum, cpuPowerMode,
                inputWidth, inputHeight, inputMean, inputStd, scoreThreshold);
        if (ctx == 0) {
            return false;
        }
        return true;
    }

    // 销毁模型，成功返回 true，否则返回 false
    public boolean release() {
        // Returns false when nothing was initialised. The handle is cleared afterwards, so a
        // second call returns false.
        if (ctx == 0) {
            return false;
        }
        boolean released = nativeRelease(ctx);
        // The handle is zeroed whatever nativeRelease reports.
        ctx = 0;
        return released;
    }

    // 校验是否准备完毕，成功返回 true，否则返回 false
    public boolean CheckJumpReady(int textureIn, int textureOut, int width, int height) {
        if (ctx == 0) {
            return false;
        }
        return nativeCheckJumpReady(ctx, textureIn, textureOut, width, height);
    }
    public static native boolean nativeCheckJumpReady(long ctx,int textureIn,int textureOut, int width,int height);

    // 检查画面中是否有人
    public boolean CheckPersonExist(){
        if(ctx == 0){
            return false;
        }

        return nativeCheckPersonExist(ctx);
    }
    public static native boolean nativeCheckPersonExist(long ctx);

    // 获取跳跃次数
    public int GetJumpCount(int textureIn, int textureOut, int width, int height){
        return nativeGetJumpCount(ctx, textureIn, textureOut, width, height);
    }
    public static native  int nativeGetJumpCount(long ctx,int textureIn,int textureOut,int width,int height);


    // 重置
    public boolean reset(){
        return nativeReset(ctx);
    }
    public static native boolean nativeReset(long ctx);

    // 设置比对用的关键点
    public boolean SetCompareKeypoints(float[] keypoint_Y,float[] keypoint_X,float threshold){
        // The Y array goes first and the X array second, the same order as the native signature.
        return nativeSetCompareKeypoints(ctx, keypoint_Y, keypoint_X, threshold);
    }
    public static native boolean nativeSetCompareKeypoints(long ctx,float[]keypointY,float[]keypointX,float threshold);

    // 预测图像
    public boolean Process(int textureIn, int textureOut, int width, int height) {
        return nativeProcess(ctx, textureIn, textureOut, width, height);
    }

    public static native long nativeInit(String model_dir, String label_path, int cpu_threads_num,
                                         String cpu_power_mode, int input_img_w, int input_img_h,
                                         float[] input_img_mean, float[] input_img_std,
                                         float score_threshold);
    public static native boolean nativeRelease(long ctx);

    public static native boolean nativeProcess(long ctx, int inTextureId, int outTextureId,
                                               int textureWidth, int textureHeight);

    static {
        // If the library cannot be found, loadLibrary throws and the class cannot be used.
        System.loadLibrary("Native");
    }
}
