package com.evbero.showme.android.sport.jumprope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.clj.fastble.sim.RopeDevice;
import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.device.DeviceTestSupport;
import com.evbero.showme.android.sport.transition.TransitionsOneActivity;
import com.evbero.showme.android.util.SpUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JumpRopeSessionTest {

    @Before
    public void setUp() {
        DeviceTestSupport.reset();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.reset();
    }

    /**
     * From the rope home: a 1-minute target, the countdown, the rope's live counts on screen, the rope ends the
     * session at the target, the result shows what was fed and the record is stored.
     */
    @Test
    public void timedSessionWithLiveCounts() {
        RopeDevice rope = DeviceTestSupport.connectedRope();
        SpUtil.putString("homePageIndex", "0");
        Activity home = Robolectric.buildActivity(MainNActivity.class).setup().get();
        idle();
        click(home.findViewById(R.id.rl_start_jump));
        Dialog target = ShadowDialog.getLatestDialog();
        click(target.findViewById(R.id.rb_time));
        ((EditText) target.findViewById(R.id.edit_custom)).setText("1");
        click(target.findViewById(R.id.tv_start));

        Intent countdownIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(TransitionsOneActivity.class.getName(), countdownIntent.getComponent().getClassName());
        Activity countdown = Robolectric.buildActivity(TransitionsOneActivity.class, countdownIntent).setup().get();
        assertEquals("3", text(countdown, R.id.tv_count_number));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent sessionIntent = shadowOf(countdown).getNextStartedActivity();
        assertEquals(JumpPropeTimeActivity.class.getName(), sessionIntent.getComponent().getClassName());

        Activity session = Robolectric.buildActivity(JumpPropeTimeActivity.class, sessionIntent).setup().get();
        TestSupport.waitUntil(rope::isRunning);
        assertEquals("01:00", text(session, R.id.tv_jump_target_time));
        rope.jump(30);
        idle();
        assertEquals("30", text(session, R.id.tv_jump_number));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        rope.jump(25);
        idle();
        assertEquals("55", text(session, R.id.tv_jump_number));
        assertEquals("00:40", text(session, R.id.tv_jump_target_time));

        // The rope ends the session at its time target; the record goes to the stand-in, the result opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        Intent resultIntent = nextStarted(session);
        Activity result = Robolectric.buildActivity(JumpPropeResultActivity.class, resultIntent).setup().get();
        assertEquals("55", text(result, R.id.tv_jump_number));
        assertTrue(text(result, R.id.tv_use_time), text(result, R.id.tv_use_time).contains("1"));
    }

    /** The next screen the activity starts, waiting for it (network answers come on the main looper). */
    private static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        TestSupport.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A tap; ButterKnife takes the next tap only after the main looper ran. */
    private static void click(android.view.View view) {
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
