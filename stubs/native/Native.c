/*
 * Stand-in for the app's native jump predictor, the library "Native" that
 * com.evbero.showme.android.t.Native loads (a pose model run on the camera frames, which can't be
 * had here). It has the JNI functions Native.java declares and plays a plain simulated jumper, so
 * the app's own code (JumpAiActivity, t/MainActivity) runs:
 *
 *   every nativeProcess call is one camera frame;
 *   a person is in the picture from the first frame on (nativeCheckPersonExist);
 *   the person stands in the start pose from frame READY_FRAMES on (nativeCheckJumpReady);
 *   after that the person jumps once every FRAMES_PER_JUMP frames (nativeGetJumpCount);
 *   nativeReset starts over.
 *
 * Nothing is drawn into the output texture, so nativeProcess returns false and the camera picture
 * is shown as it is. Build: stubs/native/build.sh.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define READY_FRAMES 3
#define FRAMES_PER_JUMP 5

typedef struct {
    long frames;
    long ready_frame; /* frame at which the start pose was first seen, -1 before */
    int has_keypoints;
} Predictor;

static Predictor *of(jlong ctx) {
    return (Predictor *) (intptr_t) ctx;
}

static long jumps(const Predictor *p) {
    if (p->ready_frame < 0) {
        return 0;
    }
    return (p->frames - p->ready_frame) / FRAMES_PER_JUMP;
}

JNIEXPORT jlong JNICALL Java_com_evbero_showme_android_t_Native_nativeInit(
        JNIEnv *env, jclass cls, jstring model_dir, jstring label_path, jint cpu_threads_num,
        jstring cpu_power_mode, jint input_img_w, jint input_img_h, jfloatArray input_img_mean,
        jfloatArray input_img_std, jfloat score_threshold) {
    if (model_dir == NULL || input_img_w <= 0 || input_img_h <= 0) {
        return 0;
    }
    Predictor *p = calloc(1, sizeof(Predictor));
    if (p == NULL) {
        return 0;
    }
    p->ready_frame = -1;
    return (jlong) (intptr_t) p;
}

JNIEXPORT jboolean JNICALL Java_com_evbero_showme_android_t_Native_nativeRelease(
        JNIEnv *env, jclass cls, jlong ctx) {
    if (ctx == 0) {
        return JNI_FALSE;
    }
    free(of(ctx));
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_evbero_showme_android_t_Native_nativeProcess(
        JNIEnv *env, jclass cls, jlong ctx, jint in_texture_id, jint out_texture_id,
        jint texture_width, jint texture_height) {
    if (ctx == 0) {
        return JNI_FALSE;
    }
    Predictor *p = of(ctx);
    p->frames++;
    if (p->ready_frame < 0 && p->frames >= READY_FRAMES) {
        p->ready_frame = p->frames;
    }
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_evbero_showme_android_t_Native_nativeCheckJumpReady(
        JNIEnv *env, jclass cls, jlong ctx, jint texture_in, jint texture_out, jint width,
        jint height) {
    if (ctx == 0) {
        return JNI_FALSE;
    }
    return of(ctx)->ready_frame >= 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_evbero_showme_android_t_Native_nativeCheckPersonExist(
        JNIEnv *env, jclass cls, jlong ctx) {
    if (ctx == 0) {
        return JNI_FALSE;
    }
    return of(ctx)->frames > 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_evbero_showme_android_t_Native_nativeGetJumpCount(
        JNIEnv *env, jclass cls, jlong ctx, jint texture_in, jint texture_out, jint width,
        jint height) {
    if (ctx == 0) {
        return 0;
    }
    return (jint) jumps(of(ctx));
}

JNIEXPORT jboolean JNICALL Java_com_evbero_showme_android_t_Native_nativeReset(
        JNIEnv *env, jclass cls, jlong ctx) {
    if (ctx == 0) {
        return JNI_FALSE;
    }
    Predictor *p = of(ctx);
    p->frames = 0;
    p->ready_frame = -1;
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_evbero_showme_android_t_Native_nativeSetCompareKeypoints(
        JNIEnv *env, jclass cls, jlong ctx, jfloatArray keypoint_y, jfloatArray keypoint_x,
        jfloat threshold) {
    if (ctx == 0 || keypoint_y == NULL || keypoint_x == NULL) {
        return JNI_FALSE;
    }
    if ((*env)->GetArrayLength(env, keypoint_y) != (*env)->GetArrayLength(env, keypoint_x)) {
        return JNI_FALSE;
    }
    of(ctx)->has_keypoints = 1;
    return JNI_TRUE;
}
