package com.evbero.showme.android.sport.jumprope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.clj.fastble.sim.RopeDevice;
import com.clj.fastble.sim.SimulatedPeripherals;
import com.clj.fastble.sim.SportDevice;
import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.device.DeviceTestSupport;
import com.evbero.showme.android.dialog.ConnectDialog;
import com.evbero.showme.android.dialog.MotionZeroScoreDialog;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.sport.transition.TransitionsOneActivity;
import com.evbero.showme.android.ui.share.MotionShareActivity;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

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
     * From the rope home: a 1-minute target, the countdown, the rope's live counts on screen; the rope ends the
     * session at its target, the result shows what was fed and the stand-in keeps the record.
     */
    @Test
    public void timedSessionWithLiveCounts() {
        RopeDevice rope = DeviceTestSupport.connectedRope();
        Activity session = startFromHome(JumpPropeTimeActivity.class, R.id.rb_time, "1");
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

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(41));
        Activity result = Robolectric.buildActivity(JumpPropeResultActivity.class, nextStarted(session)).setup().get();
        assertEquals("55", text(result, R.id.tv_jump_number));
        assertEquals("01分00秒", text(result, R.id.tv_use_time));
        assertEquals("55", text(result, R.id.tv_jump_speed));
        assertEquals(55, jumpsToday());
    }

    /**
     * A count target: the rope ends the session when the count reaches it; the result has the count, and its share
     * card the days trained (with yesterday's session, two).
     */
    @Test
    public void countSession() {
        RopeDevice rope = DeviceTestSupport.connectedRope();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        TestSupport.call("/api/sport/Sport/CreateJumpRope", "{\"categoryId\":1,\"times\":80,\"duration\":60,\"startTime\":\""
                + yesterday + " 08:00:00\",\"endTime\":\"" + yesterday + " 08:01:00\"}", SpUtil.getString("token", ""));
        Activity session = startFromHome(JumpPropeNumActivity.class, R.id.rb_number, "100");
        TestSupport.waitUntil(rope::isRunning);
        assertEquals("100", text(session, R.id.tv_jump_target_number));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        rope.jump(60);
        idle();
        assertEquals("60", text(session, R.id.tv_jump_now_number));
        rope.jump(40);

        Activity result = Robolectric.buildActivity(JumpPropeResultActivity.class, nextStarted(session)).setup().get();
        assertEquals("100", text(result, R.id.tv_jump_number));
        assertEquals("00分30秒", text(result, R.id.tv_use_time));
        assertEquals(100, jumpsToday());
        click(result.findViewById(R.id.tv_share));
        Activity share = Robolectric.buildActivity(MotionShareActivity.class, nextStarted(result)).setup().get();
        TestSupport.waitUntil(() -> "累计训练天数：2天".equals(text(share, R.id.tv_add_day)));
    }

    /** A free session ended without a jump: the zero-score dialog, and nothing is stored. */
    @Test
    public void zeroJumpSessionShowsTheZeroScoreDialog() {
        RopeDevice rope = DeviceTestSupport.connectedRope();
        Activity session = startFromHome(JumpPropeFreeActivity.class, 0, null);
        TestSupport.waitUntil(rope::isRunning);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The buttons answer once the screen's one-second sampler has run.
        TestSupport.waitUntil(() -> {
            click(session.findViewById(R.id.img_pause));
            return session.findViewById(R.id.ll_re_pause).isShown();
        });
        click(session.findViewById(R.id.img_finish));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MotionZeroScoreDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_par));
        assertTrue(session.isFinishing());
        assertEquals(0, jumpsToday());
    }

    /**
     * The rope drops out in a timed session: the main screen below lets it go, and ten seconds on the session asks
     * for it. Found again, the dialog closes and the one-second sampler runs on, so the fiftieth jump is spoken.
     */
    @Test
    public void aRopeThatDropsOutIsAskedForAndOnceBackHasItsFiftySpoken() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        RopeDevice rope = DeviceTestSupport.connectedRope();
        startFromHome(JumpPropeTimeActivity.class, R.id.rb_time, "1");
        TestSupport.waitUntil(rope::isRunning);
        SupportDeviceBean.DataDTO device = BMBlueUtils.getInstance().getCurrentDevice();

        SimulatedPeripherals.find(device.getDeviceMac()).dropConnection();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof ConnectDialog && ask.isShowing());

        // The main screen's scan finds the rope again and links it, as BMBroadcastUtils does.
        DeviceTestSupport.Connected connected = new DeviceTestSupport.Connected();
        EventBus.getDefault().register(connected);
        BMBlueUtils.getInstance().setCurrentDevice(device);
        BMBlueUtils.getInstance().setFirst0101(true);
        BMBlueUtils.getInstance().startConnect(device.getBleDevice());
        TestSupport.waitUntil(() -> connected.done);
        EventBus.getDefault().unregister(connected);
        assertFalse(ask.isShowing());
        rope.jump(60);
        TestSupport.waitUntil(() -> players.get(0).getState() == ShadowMediaPlayer.State.STARTED);
    }

    /** A session done while the rope was away is sent as a stored record (031b) when it connects again; the home counts it. */
    @Test
    public void aRecordMadeOfflineIsUploadedOnReconnect() {
        RopeDevice rope = DeviceTestSupport.connectedRope();
        BleManager.getInstance().disconnectAllDevice();
        idle();
        rope.startSession(SportDevice.MODE_FREE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        rope.jump(42);
        rope.endSession();

        BMBlueUtils.getInstance().setFirst0101(true);
        BMBlueUtils.getInstance().startConnect(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice());
        TestSupport.waitUntil(() -> jumpsToday() == 42);

        // The rope home's totals count it.
        SpUtil.putString("homePageIndex", "0");
        Activity home = Robolectric.buildActivity(MainNActivity.class).setup().get();
        TestSupport.waitUntil(() -> "42".equals(text(home, R.id.tv_jump_count_thousand)));
        assertEquals("1", text(home, R.id.tv_jump_day));
        assertEquals("1", text(home, R.id.tv_jump_series_day));
        assertEquals("4", text(home, R.id.tv_jump_calorie));
    }

    /**
     * The rope home's start: the target sheet (mode button, custom value; none for free jumping), start, the
     * countdown screen, and the session screen it opens, created.
     */
    private static Activity startFromHome(Class<? extends Activity> sessionClass, int mode, String custom) {
        SpUtil.putString("homePageIndex", "0");
        Activity home = Robolectric.buildActivity(MainNActivity.class).setup().get();
        idle();
        click(home.findViewById(R.id.rl_start_jump));
        Dialog target = ShadowDialog.getLatestDialog();
        if (mode != 0) {
            click(target.findViewById(mode));
            ((EditText) target.findViewById(R.id.edit_custom)).setText(custom);
        }
        click(target.findViewById(R.id.tv_start));

        Intent countdownIntent = nextStarted(home);
        assertEquals(TransitionsOneActivity.class.getName(), countdownIntent.getComponent().getClassName());
        Activity countdown = Robolectric.buildActivity(TransitionsOneActivity.class, countdownIntent).setup().get();
        assertEquals("3", text(countdown, R.id.tv_count_number));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent sessionIntent = nextStarted(countdown);
        assertEquals(sessionClass.getName(), sessionIntent.getComponent().getClassName());
        return Robolectric.buildActivity(sessionClass, sessionIntent).setup().get();
    }

    /** The member's jumps today, as the stand-in's day ranking counts them from the stored records. */
    private static int jumpsToday() {
        JsonObject answer = TestSupport.call("/api/sport/Sport/GetSportRanking", "{\"provinceId\":\"\",\"type\":3}",
                SpUtil.getString("token", ""));
        return answer.getAsJsonObject("data").getAsJsonObject("item1").get("times").getAsInt();
    }

    /** The next screen the activity starts, waiting for it (network answers come on the main looper). */
    private static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        TestSupport.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A tap; ButterKnife takes the next tap only after the main looper ran. */
    private static void click(View view) {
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
