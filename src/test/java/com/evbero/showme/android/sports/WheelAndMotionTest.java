package com.evbero.showme.android.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.device.DeviceTestSupport;
import com.evbero.showme.android.ui.activity.MotionTransitionsActivity;
import com.evbero.showme.android.ui.fragment.PlankFragment;
import com.evbero.showme.android.ui.motion.FinishMotionResultActivity;
import com.evbero.showme.android.ui.motion.FinishMotionTransitionActivity;
import com.evbero.showme.android.ui.motion.PlankFreeActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The ab wheel (J16) and the motion sports (J18). */
@RunWith(RobolectricTestRunner.class)
public class WheelAndMotionTest {

    @Before
    public void setUp() {
        DeviceTestSupport.reset();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.reset();
    }

    /** A plank held 30 s: the countdown, the session, the closing countdown and the plank's result. */
    @Test
    public void plankThroughTheCountdownToTheResult() {
        TestSupport.logInNewMember();
        AppCompatActivity host = host(new PlankFragment());
        host.findViewById(R.id.tv_connect_device).performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<MotionTransitionsActivity> starting = Robolectric.buildActivity(MotionTransitionsActivity.class, intent).create();
        MotionTransitionsActivity countdown = starting.get();
        assertEquals("3", ((TextView) countdown.findViewById(R.id.tv_count_number)).getText().toString());
        starting.start().resume().visible();
        idle(3);
        assertTrue(countdown.isFinishing());

        PlankFreeActivity plank = start(countdown, PlankFreeActivity.class);
        assertEquals(3, plank.getIntent().getIntExtra("pageType", -1));
        idle(30);
        plank.findViewById(R.id.img_finish).performClick();

        FinishMotionTransitionActivity closing = start(plank, FinishMotionTransitionActivity.class);
        idle(2);
        FinishMotionResultActivity result = start(closing, FinishMotionResultActivity.class);
        assertEquals(3, result.getIntent().getIntExtra("pageType", -1));
        assertEquals(R.mipmap.plank_result_bg, shadowOf(((android.widget.ImageView) result.findViewById(R.id.img_bg))
                .getDrawable()).getCreatedFromResId());
    }

    /** A plain screen holding the fragment, as the home tab holds it. */
    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** The screen from launched next, started as Android would start it. */
    static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
