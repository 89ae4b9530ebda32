/*
 * Robolectric tests for the plank and the ab wheel. A fragment is placed in a plain host screen,
 * and each screen it launches is followed with start(). start() takes the intent that was started
 * last and builds that activity from it. Ab-wheel rolls come from a simulated accelerometer driven
 * by roll(), while the game pages are fed through GripAndWristTest.page. Time passes in the tests
 * through idle(), which advances the main looper's clock. The static helpers here, host, start,
 * text and idle, are also used by GripAndWristTest.
 */
package com.evbero.showme.android.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.device.DeviceTestSupport;
import com.evbero.showme.android.ui.activity.MotionTransitionsActivity;
import com.evbero.showme.android.ui.activity.wheel.WheelFreeActivity;
import com.evbero.showme.android.ui.activity.wheel.WheelGameActivity;
import com.evbero.showme.android.ui.activity.wheel.WheelSortActivity;
import com.evbero.showme.android.ui.fragment.WheelFragment;
import com.evbero.showme.android.ui.fragment.PlankFragment;
import com.evbero.showme.android.ui.motion.FinishMotionResultActivity;
import com.evbero.showme.android.ui.motion.FinishMotionTransitionActivity;
import com.evbero.showme.android.ui.motion.PlankFreeActivity;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.android.controller.ActivityController;

/** The ab wheel and the motion sports. */
@RunWith(RobolectricTestRunner.class)
public class WheelAndMotionTest {

    @Before
    public void setUp() {
        TestSupport.resetAppState();
        // Clears any simulated device, so the first plank test starts with none connected.
        DeviceTestSupport.reset();
    }

    @After
    public void tearDown() {
        // Resets again, so a rope connected by a test is gone before the next one.
        DeviceTestSupport.reset();
    }

    /** A plank held 30 s: the countdown, the session, the closing countdown and the plank's result. */
    @Test
    public void plankThroughTheCountdownToTheResult() {
        TestSupport.logInNewMember();
        AppCompatActivity host = host(new PlankFragment());
        // The fragment's tv_connect_device button starts the countdown screen for the plank.
        host.findViewById(R.id.tv_connect_device).performClick();

        Intent intent = shadowOf(host).getNextStartedActivity();
        // Only create() is run, so the first count can be read before start and resume let the
        // countdown begin.
        ActivityController<MotionTransitionsActivity> starting = Robolectric.buildActivity(MotionTransitionsActivity.class, intent).create();
        MotionTransitionsActivity countdown = starting.get();
        assertEquals("3", ((TextView) countdown.findViewById(R.id.tv_count_number)).getText().toString());
        // The countdown runs once the screen is visible. Three seconds of idling bring it to its
        // end, after which it finishes.
        starting.start().resume().visible();
        idle(3);
        assertTrue(countdown.isFinishing());

        PlankFreeActivity plank = start(countdown, PlankFreeActivity.class);
        // The plank screen receives pageType 3, and the result screen below must keep the same
        // value.
        assertEquals(3, plank.getIntent().getIntExtra("pageType", -1));
        // The plank is held for 30 s of looper time before being ended.
        idle(30);
        plank.findViewById(R.id.img_finish).performClick();

        FinishMotionTransitionActivity closing = start(plank, FinishMotionTransitionActivity.class);
        // The closing countdown needs 2 s before it starts the result screen.
        idle(2);
        FinishMotionResultActivity result = start(closing, FinishMotionResultActivity.class);
        assertEquals(3, result.getIntent().getIntExtra("pageType", -1));
        // The plank result uses its own background image, checked by the resource it was created
        // from.
        assertEquals(R.mipmap.plank_result_bg, shadowOf(((android.widget.ImageView) result.findViewById(R.id.img_bg))
                .getDrawable()).getCreatedFromResId());
    }

    /** The plank's target sheet opens with no device and asks for one; with a rope connected later, the same sheet starts its target. */
    @Test
    public void targetSheetWithoutADeviceAsksForOneThenStartsOnTheRope() {
        TestSupport.logInNewMember();
        AppCompatActivity host = host(new PlankFragment());
        // The start button opens the target sheet as a dialog.
        host.findViewById(R.id.rl_start_jump).performClick();
        idle(0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_start).performClick();
        idle(0);
        // With no device, starting only shows this toast and launches nothing.
        assertEquals("请连接设备后开始运动", ShadowToast.getTextOfLatestToast());
        sheet.dismiss();

        // The rope is connected after the first attempt. The second tap is expected to show the
        // same sheet object again.
        DeviceTestSupport.connectedRope();
        host.findViewById(R.id.rl_start_jump).performClick();
        idle(0);
        ((SeekBar) sheet.findViewById(R.id.seek_bar)).setProgress(3);
        sheet.findViewById(R.id.tv_start).performClick();
        // Polls with peek, then takes the intent to read the target it carries.
        TestSupport.waitUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals("300", shadowOf(host).getNextStartedActivity().getStringExtra("jump_num"));
    }

    /** Three rolls of the ab wheel, read from the phone's accelerometer: the count, the result, the stored record, the ranking. */
    @Test
    public void wheelSessionFromTheAccelerometerToTheRanking() {
        TestSupport.logInNewMember();
        // The accelerometer is registered before the fragment is built, so the screen finds a
        // sensor when it starts listening.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        AppCompatActivity host = host(new WheelFragment());
        host.findViewById(R.id.rl_start_jump).performClick();
        WheelFreeActivity wheel = start(host, WheelFreeActivity.class);

        // One second of looper time passes before the rolls start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        roll(sensors, accelerometer, 3);
        assertEquals("3", text(wheel, R.id.tv_wheel_num));
        wheel.findViewById(R.id.img_finish).performClick();
        TestSupport.waitUntil(() -> shadowOf(wheel).peekNextStartedActivity() != null);
        FinishMotionResultActivity result = start(wheel, FinishMotionResultActivity.class);
        assertEquals("3", text(result, R.id.tv_result_number));
        assertEquals("本次获得1成长值", text(result, R.id.tv_growth));
        // The pace is rolls a minute over the session's seconds.
        int seconds = Integer.parseInt(result.getIntent().getStringExtra("time"));
        assertEquals(String.valueOf(3 * 60 / seconds), result.getIntent().getStringExtra("speed"));

        host.findViewById(R.id.rl_wheel_sort).performClick();
        WheelSortActivity ranking = start(host, WheelSortActivity.class);
        // The board shows this member's 3 rolls once its reply has come.
        TestSupport.waitUntil(() -> "3".equals(text(ranking, R.id.tv_my_jump_count)));
        JsonObject board = TestSupport.call("/api/sport/SportPowerRoller/GetSportRanking", "{\"type\":3}", SpUtil.getString("token", ""))
                .getAsJsonObject("data");
        // item1 is this member's own entry, which must also appear in the full list item2.
        assertTrue(board.getAsJsonArray("item2").contains(board.get("item1")));
        // The list shows every entry on the server's board.
        assertEquals(board.getAsJsonArray("item2").size(), ((RecyclerView) ranking.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    /**
     * The wheel's wood game: downloaded and unzipped, started with the wood settings and the member's wood, fed the
     * rolls; the wood it cuts is kept, and a round claiming more than its rolls is refused.
     */
    @Test
    public void wheelGameCutsWoodFromTheRolls() {
        String token = TestSupport.logInNewMember();
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        TestSupport.startFileDownloadService();
        WheelFragment fragment = new WheelFragment();
        AppCompatActivity host = host(fragment);
        // The game settings must have arrived before the first tap, or the tap would not offer the
        // download.
        TestSupport.waitUntil(() -> GripAndWristTest.field(fragment, "gameSetBean") != null);
        host.findViewById(R.id.ll_wheel_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The download has finished once "gameSet" names wheelGame. The idle lets the fragment
        // take up the stored game before it is tapped again.
        TestSupport.waitUntil(() -> SpUtil.getString("gameSet", "").contains("wheelGame"));
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.ll_wheel_game).performClick();

        WheelGameActivity game = start(host, WheelGameActivity.class);
        WebView page = game.findViewById(R.id.web_view);
        // The page's URL is set after posted work, so the test waits for it.
        TestSupport.waitUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).endsWith("/H5Game/wheelGame/index.html"));
        // Reporting 100% progress makes the app send gameInit.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        String init = shadowOf(page).getLastLoadedUrl();
        assertTrue(init, init.startsWith("javascript:showme_sendAppData('{\"command\":\"gameInit\""));
        // The gameInit message carries the wood settings the server gives: name sm, a daily
        // maximum of 20 and cutTimes 3.
        assertTrue(init, init.contains("{\"name\":\"sm\",\"dayMax\":20,\"cutTimes\":3}"));
        // The Java literal is the text \\"smNum\\":0. It shows that the member's wood data is
        // nested in the message as an escaped string, with 0 wood for a new member.
        assertTrue(init, init.contains("\\\\\"smNum\\\\\":0"));

        roll(sensors, accelerometer, 3);
        // After the rolls, the last call to the page carries the new total of 3.
        assertEquals("javascript:showme_sendAppData('{\"command\":\"updateCount\",\"data\":{\"count\":3}}')",
                shadowOf(page).getLastLoadedUrl());
        long now = System.currentTimeMillis();
        // This round's three rolls claim one sm. The server's user data must then show smNum 1.
        GripAndWristTest.page(page, "{\"command\":\"gameFinish\",\"data\":{\"count\":3,\"addSmNum\":1,\"addHxNum\":0,"
                + "\"addZtNum\":0,\"startTime\":" + (now - 5000) + ",\"endTime\":" + now + ",\"gameTime\":5}}");
        // The reply's data is itself a JSON string, so it is searched as text.
        TestSupport.waitUntil(() -> TestSupport.call("/api/member/TimberMill/GetUserData", null, token).get("data").getAsString()
                .contains("\"smNum\":1"));

        // The same three rolls now claim two sm, which the test expects to be refused with the
        // 成绩无效 toast.
        GripAndWristTest.page(page, "{\"command\":\"gameFinish\",\"data\":{\"count\":3,\"addSmNum\":2,\"addHxNum\":0,"
                + "\"addZtNum\":0,\"startTime\":" + (now - 5000) + ",\"endTime\":" + now + ",\"gameTime\":5}}");
        TestSupport.waitUntil(() -> "成绩无效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // gameQuit from the page closes the game screen.
        GripAndWristTest.page(page, "{\"command\":\"gameQuit\",\"data\":{}}");
        assertTrue(game.isFinishing());
    }

    /**
     * A wood game stored at an older version than the server's: its files go, the next tap downloads the server's
     * version, and the grip game stored beside it is kept.
     */
    @Test
    public void anOlderWoodGameIsReplacedByTheServersVersion() throws IOException {
        TestSupport.logInNewMember();
        File games = new File(RuntimeEnvironment.getApplication().getFilesDir(), "H5Game");
        File old = new File(games, "wheelGame");
        // An old wood game is planted on disk, so the test can see it removed.
        assertTrue(old.mkdirs() && new File(old, "index.html").createNewFile());
        // Stored settings list the grip game at 1.0.0 and the wood game, category 4, at 0.9.0 with
        // its local path.
        SpUtil.putString("gameSet", "{\"data\":[{\"sportCategoryId\":2,\"version\":\"1.0.0\",\"filePath\":\"" + games + "/gripGame\"},"
                + "{\"sportCategoryId\":4,\"version\":\"0.9.0\",\"packageUrl\":\"h5/wheelGame.zip\",\"filePath\":\"" + old + "\"}]}");
        TestSupport.startFileDownloadService();
        AppCompatActivity host = host(new WheelFragment());
        // Building the fragment alone is enough to delete the old wood game's folder.
        TestSupport.waitUntil(() -> !old.exists());

        host.findViewById(R.id.ll_wheel_game).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // After the download, the wood entry is stored at version 1.0.0.
        TestSupport.waitUntil(() -> SpUtil.getString("gameSet", "").contains("\"sportCategoryId\":4,\"version\":\"1.0.0\""));
        // The fresh index.html sits in the same folder the old copy used.
        assertTrue(new File(old, "index.html").isFile());
        // The grip entry keeps its path, so replacing one game leaves the other stored.
        assertTrue(SpUtil.getString("gameSet", ""), SpUtil.getString("gameSet", "").contains(games + "/gripGame"));
    }

    /**
     * The phone on the wheel: the Z axis (in m/s²) swings by 0.4 g around 1 g, a roll every 1.2 s, sampled every
     * 20 ms as the sensor does (the app times a roll by the wall clock, so the samples come in real time); one more
     * half swing closes the last roll.
     */
    static void roll(SensorManager sensors, Sensor accelerometer, int rolls) {
        // With 60 samples at 20 ms each, one roll lasts 1.2 s.
        int perRoll = 60;
        // The loop runs up to rolls × 60 + 30 inclusive. For 3 rolls that is i from 0 to 210, 211
        // samples in about 4.2 s, and the final half swing closes the third roll.
        for (int i = 0; i <= rolls * perRoll + perRoll / 2; i++) {
            // Z swings between 9.81 × 0.6 ≈ 5.89 and 9.81 × 1.4 ≈ 13.73 m/s². It starts at 9.81,
            // where the sine is 0.
            float z = (float) (9.81 * (1 + 0.4 * Math.sin(2 * Math.PI * i / perRoll)));
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{0f, 0f, z}).setTimestamp(i * 20_000_000L).build());
            // Idling after every sample lets the screen act on each reading before the next one
            // comes.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The real sleep keeps wall-clock time in step with the samples, since the app
                // times rolls by it.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and goes on with the remaining samples.
                Thread.currentThread().interrupt();
            }
        }
    }

    static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A plain screen holding the fragment, as the home tab holds it. */
    static AppCompatActivity host(Fragment fragment) {
        // A bare AppCompatActivity is enough to hold the fragment in its content view.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when this returns. The
        // idle then runs work the fragment posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /** The screen from launched next, started as Android would start it. */
    static <T extends Activity> T start(Activity from, Class<T> type) {
        // Consumes the intent, so a second call looks for a newer start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The message names the screen that started nothing, which helps when the chain of screens
        // breaks.
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the intent that was actually started, so the extras reach the new screen as
        // in the app.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle(int seconds) {
        // Advances the main looper's clock by the given seconds and runs whatever falls due in
        // that time. idle(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
