/*
 * Robolectric tests that drive a simulated broadcast rope from the app's home screen into a jump
 * session and check what the session and result screens show. setUp resets the device support,
 * allows Bluetooth, logs in a new member and registers a fresh BroadcastRope under a new MAC.
 * startOnTheRope then opens the home page, has the rope start a session with a mode and target,
 * taps start and builds the session activity that home launched. Calls to rope.jump feed counts,
 * idling the main looper moves time on, and nextStarted waits for the intent a screen starts next.
 */
package com.evbero.showme.android.ui.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.clj.fastble.sim.BroadcastRope;
import com.clj.fastble.sim.SportDevice;
import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.device.DeviceTestSupport;
import com.evbero.showme.android.dialog.MotionZeroScoreDialog;
import com.evbero.showme.android.sport.jumprope.JumpPropeResultActivity;
import com.evbero.showme.android.util.SpUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The rope without a link ("SL18"): its count comes in its advert, the session is uploaded at its end. */
@RunWith(RobolectricTestRunner.class)
public class JumpBroadcastActivityTest {

    private BroadcastRope rope;
    /**
     * Set by startOnTheRope so that endedBeforeAnyAdvert can destroy the session activity itself.
     */
    private ActivityController<? extends Activity> sessionController;

    @Before
    public void setUp() {
        DeviceTestSupport.reset();
        DeviceTestSupport.allowBluetooth();
        TestSupport.logInNewMember();
        rope = new BroadcastRope("a1b2c3");
        // The rope has to be registered before any test opens the home screen, which waits for it
        // to show.
        rope.register(DeviceTestSupport.newMac());
    }

    @After
    public void tearDown() {
        DeviceTestSupport.reset();
    }

    /** A count target set on the rope: the counts show as the advert rises; at the target, the result. */
    @Test
    public void countTargetToTheResult() {
        Activity session = startOnTheRope(SportDevice.MODE_COUNT, 50, JumpBroadcastActivity.class);
        rope.jump(20);
        idle();
        assertEquals("20", text(session, R.id.tv_jump_now_number));
        assertEquals("50", text(session, R.id.tv_jump_target_number));
        // Moving the clock 15 seconds before the last 30 jumps makes the result read 00分15秒, and
        // 20 + 30 meets the target of 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        rope.jump(30);

        // The result screen is built from the intent the session started, so its count and time
        // come from what the session put in it.
        Activity result = Robolectric.buildActivity(JumpPropeResultActivity.class, nextStarted(session)).setup().get();
        assertEquals("50", text(result, R.id.tv_jump_number));
        assertEquals("00分15秒", text(result, R.id.tv_use_time));
    }

    /** A time target set on the rope: the time left counts down; when the rope says it is over, the result. */
    @Test
    public void timeTargetToTheResult() {
        Activity session = startOnTheRope(SportDevice.MODE_TIME, 30, JumpBroadcastTimeActivity.class);
        assertEquals("目标00:30", text(session, R.id.tv_jump_target_time));
        // Ten seconds into a 30-second target, the session should show 00:20 left once the 25
        // jumps arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        rope.jump(25);
        idle();
        assertEquals("25", text(session, R.id.tv_jump_now_number));
        assertEquals("00:20", text(session, R.id.tv_jump_time));
        // Runs out the remaining 20 seconds, after which the session starts the result screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        Intent resultIntent = nextStarted(session);
        assertEquals("计时跳", resultIntent.getStringExtra("jump_model"));
        Activity result = Robolectric.buildActivity(JumpPropeResultActivity.class, resultIntent).setup().get();
        assertEquals("25", text(result, R.id.tv_jump_number));
        assertEquals("00分30秒", text(result, R.id.tv_use_time));
    }

    /**
     * Ended before the rope's first advert reached the screen: the zero-score dialog, then the screen closes, and
     * once destroyed it has freed its media player.
     */
    @Test
    public void endedBeforeAnyAdvert() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of each media player created from here on, so the first one can be
        // checked after the session is destroyed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Activity session = startOnTheRope(SportDevice.MODE_COUNT, 50, JumpBroadcastActivity.class);
        // Pausing before any advert has been shown is the case that brings up the zero-score
        // dialog.
        session.findViewById(R.id.img_pause).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MotionZeroScoreDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_par).performClick();
        idle();
        assertTrue(session.isFinishing());
        sessionController.destroy();
        // A media player reaches the END state only once it has been released.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
    }

    /** The rope home sees the rope; the user sets the target on the rope and starts in the app. */
    private Activity startOnTheRope(int mode, int target, Class<? extends Activity> sessionClass) {
        // Stored before the home activity is built, so the home screen reads it during setup.
        SpUtil.putString("homePageIndex", "0");
        Activity home = Robolectric.buildActivity(MainNActivity.class).setup().get();
        // Polls until the layout for a found device is visible, because the rope is only seen
        // after a scan.
        TestSupport.waitUntil(() -> home.findViewById(R.id.ll_have_ble).isShown());
        assertEquals("SL18", text(home, R.id.tv_type));
        rope.startSession(mode, target);
        idle();
        home.findViewById(R.id.rl_start_jump).performClick();
        Intent intent = nextStarted(home);
        // The mode set on the rope decides which session activity home launches: count mode gives
        // JumpBroadcastActivity, time mode JumpBroadcastTimeActivity.
        assertEquals(sessionClass.getName(), intent.getComponent().getClassName());
        sessionController = Robolectric.buildActivity(sessionClass, intent).setup();
        Activity session = sessionController.get();
        assertTrue(session.findViewById(R.id.tv_jump_now_number).isShown());
        return session;
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand out the intent it polled. Each poll takes the
        // intent off the shadow's queue, so a second call returns the next one.
        TestSupport.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void idle() {
        // Runs only the tasks that are already due without moving the clock, unlike the idleFor
        // calls in the tests.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
