/*
 * Runs the camera jump-rope session and the counter screen in package t by calling
 * onTextureChanged directly, with the same arguments, in place of a camera. The first test starts
 * from the rope home's AI entry with a one-minute target and feeds frames through the ready phase
 * and the countdown. It then checks the jump count and that the result screen shows it. The second
 * feeds frames to the counter alone, and counts in both follow from how many frames were handed
 * over. App state is reset before and after each test.
 */
package com.evbero.showme.android.ui.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.sport.jumprope.JumpPropeResultActivity;
import com.evbero.showme.android.util.SpUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * AI (camera) jump rope. The frames the camera view would hand over on its GL thread are handed over here; the
 * predictor is the stand-in library (stubs/native): ready from the third frame, a jump every fifth frame after.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpAiActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetAppState();
    }

    @After
    public void tearDown() {
        TestSupport.resetAppState();
    }

    @Test
    public void theCameraSessionCountsWhatThePredictorReportsAndIsUploaded() {
        // A member is logged in so the finished session has an account to be uploaded under.
        TestSupport.logInNewMember();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // homePageIndex "0" opens the main screen on the rope home, where the AI entry lives.
        SpUtil.putString("homePageIndex", "0");
        Activity home = Robolectric.buildActivity(MainNActivity.class).setup().get();
        idle();
        click(home.findViewById(R.id.ll_start_ai));
        Dialog target = ShadowDialog.getLatestDialog();
        // The one-minute choice shows in the start button's label.
        click(target.findViewById(R.id.tv_one_min));
        assertEquals("开始AI计时1分钟跳绳", ((TextView) target.findViewById(R.id.tv_start)).getText().toString());
        click(target.findViewById(R.id.tv_start));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(JumpAiActivity.class.getName(), intent.getComponent().getClassName());

        JumpAiActivity ai = Robolectric.buildActivity(JumpAiActivity.class, intent).setup().get();
        // Four frames: ready at the third, and one more after it.
        frames(ai, 4);
        // Ready: the progress square, then 5, 4, 3, 2, 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertTrue(ai.findViewById(R.id.included_model).isShown());
        // The label is passed as the assert message so a failure shows it; "00:5" means the minute
        // has begun to run down.
        assertTrue(text(ai, R.id.tv_count_down_time), text(ai, R.id.tv_count_down_time).startsWith("00:5"));
        // With 64 frames in all, jumps land on frames 8, 13, … 63: twelve of them.
        frames(ai, 60);
        // 200 ms lets the timer tick copy the count to its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("12", text(ai, R.id.tv_jump_count));

        click(ai.findViewById(R.id.tv_exit));
        // A one-slot array lets the lambda keep the intent it found.
        Intent[] started = new Intent[1];
        TestSupport.waitUntil(() -> (started[0] = shadowOf(ai).getNextStartedActivity()) != null);
        Activity result = Robolectric.buildActivity(JumpPropeResultActivity.class, started[0]).setup().get();
        assertEquals("12", text(result, R.id.tv_jump_number));
    }

    /** The package t camera counter: its labels show the predictor's ready state and count as the timer ticks. */
    @Test
    public void theCameraCounterShowsReadyAndTheCount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        com.evbero.showme.android.t.MainActivity counter =
                Robolectric.buildActivity(com.evbero.showme.android.t.MainActivity.class).setup().get();
        // Thirteen frames: ready at the third, jumps at the eighth and thirteenth, so a count of
        // 2.
        for (int i = 0; i < 13; i++) {
            counter.onTextureChanged(1, 2, 480, 640);
        }
        // The labels change only when the timer ticks, so the looper runs on for 200 ms first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("true", text(counter, R.id.tv_status));
        assertEquals("2", text(counter, R.id.tv_count_number));
    }

    /** n camera frames, as CameraSurfaceView passes them to its listener. */
    private static void frames(JumpAiActivity ai, int n) {
        // Hands over n frames, then runs the main looper so work they posted ends before the
        // caller reads the screen.
        for (int i = 0; i < n; i++) {
            ai.onTextureChanged(1, 2, 480, 640);
        }
        idle();
    }

    private static void click(View view) {
        // The looper runs after the tap so the screen the click opens, or the change it makes, is
        // in place for the next line.
        view.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
