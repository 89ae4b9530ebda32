/*
 * Robolectric tests for the grip trainer and the wrist ball. The tests use the simulated devices
 * from DeviceTestSupport, feed them squeezes and spins, and then check the live screen, the result
 * screen, the records the server keeps and the ranking boards. The screen helpers host, start,
 * text and idle come from WheelAndMotionTest. In return, page, field, gripRecords and saveGrip
 * here are static helpers that WheelAndMotionTest calls. Device state is reset both before and
 * after each test, so a device left connected cannot carry into the next test.
 */
package com.evbero.showme.android.sports;

import static com.evbero.showme.android.sports.WheelAndMotionTest.host;
import static com.evbero.showme.android.sports.WheelAndMotionTest.idle;
import static com.evbero.showme.android.sports.WheelAndMotionTest.start;
import static com.evbero.showme.android.sports.WheelAndMotionTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.sim.GripDevice;
import com.contrarywind.view.WheelView;
import com.clj.fastble.sim.WristBallDevice;
import com.evbero.showme.android.R;
import com.evbero.showme.android.dialog.MotionZeroScoreDialog;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.device.DeviceTestSupport;
import com.evbero.showme.android.ui.activity.wrist.WristFreeActivity;
import com.evbero.showme.android.ui.activity.wrist.WristSortActivity;
import com.evbero.showme.android.ui.fragment.GripFragment;
import com.evbero.showme.android.ui.grip.CheckPowerActivity;
import com.evbero.showme.android.ui.grip.GripCurveActivity;
import com.evbero.showme.android.ui.grip.GripSortActivity;
import com.evbero.showme.android.ui.grip.GripSortMoreActivity;
import com.evbero.showme.android.ui.grip.GripFreeActivity;
import com.evbero.showme.android.ui.motion.FinishMotionResultActivity;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The grip trainer and the wrist ball. */
@RunWith(RobolectricTestRunner.class)
public class GripAndWristTest {

    @Before
    public void setUp() {
        TestSupport.resetAppState();
        // Clears device state after the app reset, so no device is still connected when the test
        // builds its own.
        DeviceTestSupport.reset();
    }

    @After
    public void tearDown() {
        // Resets again after the test, so a running simulated device does not outlive it.
        DeviceTestSupport.reset();
    }

    /** Three squeezes on the connected grip: the live force, the result, and the record the stand-in keeps. */
    @Test
    public void freeGripSession() {
        // The grip is connected before any screen is built, so the session finds it on startup.
        GripDevice grip = DeviceTestSupport.connectedGrip();
        AppCompatActivity host = host(new GripFragment());
        // The fragment's start button launches GripFreeActivity, which start() checks and then
        // builds from the intent.
        host.findViewById(R.id.rl_start_jump).performClick();
        GripFreeActivity session = start(host, GripFreeActivity.class);
        // Squeezes are only sent once the device reports running. idle(2) then advances the main
        // looper's clock 2 s, so work the session delays at its start has run.
        TestSupport.waitUntil(grip::isRunning);
        idle(2);

        grip.squeeze(12);
        grip.squeeze(20.5);
        grip.squeeze(15);
        shadowOf(Looper.getMainLooper()).idle();
        // Three squeezes give a count of 3.
        assertEquals("3", text(session, R.id.tv_grip_num));
        // The expected 15.0 matches the last squeeze. It is neither the sum of the three (47.5)
        // nor the strongest (20.5).
        assertEquals("15.0", text(session, R.id.tv_grip_all_power));
        session.findViewById(R.id.img_finish).performClick();
        // Ending the session starts the result screen only after posted work. Polling with peek
        // leaves the intent for start() to take.
        TestSupport.waitUntil(() -> shadowOf(session).peekNextStartedActivity() != null);

        FinishMotionResultActivity result = start(session, FinishMotionResultActivity.class);
        assertEquals("3", text(result, R.id.tv_result_number));
        assertEquals("本次获得1成长值", text(result, R.id.tv_growth));
        JsonArray records = gripRecords();
        assertEquals(1, records.size());
        // The server's newest record must hold the same 3 squeezes under sportDynamometer.times.
        assertEquals(3, records.get(0).getAsJsonObject().getAsJsonObject("sportDynamometer").get("times").getAsInt());
    }

    /** A session ended before any squeeze is not saved: the app says so and the stand-in keeps nothing. */
    @Test
    public void aGripSessionWithoutSqueezesIsNotSaved() {
        GripDevice grip = DeviceTestSupport.connectedGrip();
        // Built directly rather than through the fragment. No member is logged in here, and no
        // record is expected.
        GripFreeActivity session = Robolectric.buildActivity(GripFreeActivity.class).setup().get();
        TestSupport.waitUntil(grip::isRunning);
        // Three seconds pass with no squeeze before the session is ended.
        idle(3);
        session.findViewById(R.id.img_finish).performClick();
        // With zero squeezes, finishing shows MotionZeroScoreDialog instead of starting a result
        // screen.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MotionZeroScoreDialog);

        // Nothing is started and the server holds no grip record, so the empty session is neither
        // shown as a result nor uploaded.
        assertNull(shadowOf(session).peekNextStartedActivity());
        assertEquals(0, gripRecords().size());
    }

    /**
     * The grip board ranks the members by their strongest squeeze (another member's 24 kg before my best, 19 kg),
     * and the screen shows my place on it.
     */
    @Test
    public void theGripBoardRanksTheStrongestFirst() {
        // Each logInNewMember registers a new member and makes it the stored login. The first
        // member's best of 24 is saved with its own token.
        String other = TestSupport.logInNewMember();
        saveGrip(other, 24);
        String me = TestSupport.logInNewMember();
        saveGrip(me, 12);
        saveGrip(me, 19);
        // Logs in again with the second member's stored phone. That member's userId is then read
        // from preferences to find its row on the board.
        TestSupport.logInByPhone(SpUtil.getString("phone", ""));
        String myId = SpUtil.getString("userId", "");

        GripSortActivity ranking = Robolectric.buildActivity(GripSortActivity.class).setup().get();
        // The screen shows this member's best, 19, not the earlier 12.
        TestSupport.waitUntil(() -> "19".equals(text(ranking, R.id.tv_my_jump_count)));
        JsonArray board = TestSupport.call("/api/sport/SportDynamometer/GetSportRanking", "{\"type\":3}", me)
                .getAsJsonObject("data").getAsJsonArray("item2");
        int mine = -1;
        int others = -1;
        // Walks the board once. It checks that values never rise, records this member's index in
        // mine, and records the first entry worth 24 in others. The others < 0 guard keeps the
        // first match if several members reached 24.
        for (int i = 0; i < board.size(); i++) {
            JsonObject entry = board.get(i).getAsJsonObject();
            // For each i above 0, the previous value must be at least the current one. For example
            // 24 then 19 passes, but 19 then 24 fails.
            assertTrue(i == 0 || board.get(i - 1).getAsJsonObject().get("value").getAsInt() >= entry.get("value").getAsInt());
            mine = entry.get("memberId").getAsString().equals(myId) ? i : mine;
            others = entry.get("value").getAsInt() == 24 && others < 0 ? i : others;
        }
        assertEquals(19, board.get(mine).getAsJsonObject().get("value").getAsInt());
        // The 24 entry must come before this member's 19, so the strongest squeeze ranks first.
        assertTrue(others >= 0 && others < mine);
        // The screen's rank is 1-based. A member at index 2 on the board is shown as 3.
        assertEquals(String.valueOf(mine + 1), text(ranking, R.id.tv_sort_no));
        assertEquals("我的排名：" + (mine + 1) + "名", text(ranking, R.id.tv_my_sort_no));
    }

    /** The grip and wrist boards left as soon as they open: their late replies are dropped and the app goes on. */
    @Test
    public void boardsLeftBeforeTheirRepliesCome() {
        TestSupport.logInNewMember();
        // Each board is created and destroyed at once, before its request can return, so any late
        // reply arrives at a destroyed screen.
        Robolectric.buildActivity(GripSortActivity.class).create().destroy();
        Robolectric.buildActivity(WristSortActivity.class).create().destroy();
        GripSortActivity ranking = Robolectric.buildActivity(GripSortActivity.class).setup().get();
        // A board opened afterwards still fills in the member's name, so the app keeps working
        // after those dropped replies.
        TestSupport.waitUntil(() -> !text(ranking, R.id.tv_my_name).isEmpty());
    }

    /** The grip board of a whole year, picked on the date wheels of the more rankings. */
    @Test
    public void theGripBoardOfAYear() {
        String me = TestSupport.logInNewMember();
        // Saves one record, so the year's board has at least this member on it.
        saveGrip(me, 21);
        GripSortActivity board = Robolectric.buildActivity(GripSortActivity.class).setup().get();
        board.findViewById(R.id.tv_query_more).performClick();
        GripSortMoreActivity more = start(board, GripSortMoreActivity.class);
        RecyclerView list = more.findViewById(R.id.rv_list);
        // The list must hold rows before the time picker is opened.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);

        more.findViewById(R.id.ll_choose_time).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping ll_choose_time opens the picker as the latest dialog, with years on options1 and
        // months on options2.
        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView years = picker.findViewById(R.id.options1);
        WheelView months = picker.findViewById(R.id.options2);
        String year = String.valueOf(java.time.LocalDate.now().getYear());
        // The year wheel opens on the current year.
        assertEquals(year, years.getAdapter().getItem(years.getCurrentItem()));
        // Month index 0 is the whole-year entry 全年, so picking it asks for the full year.
        months.setCurrentItem(0);
        assertEquals("全年", months.getAdapter().getItem(0));
        picker.findViewById(R.id.tv_confirm).performClick();
        // A whole-year pick is labelled as the year followed by 年, for example 2024年 for the year
        // 2024.
        assertEquals(year + "年", text(more, R.id.tv_choose_time));
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        JsonArray yearBoard = TestSupport.call("/api/sport/SportDynamometer/GetSportRankingByDate",
                "{\"pageIndex\":1,\"pageSize\":100,\"yearDate\":\"" + year + "\"}", me).getAsJsonObject("data").getAsJsonArray("item2");
        // After reloading, the list holds as many rows as the server returns for that year,
        // fetched in one page of up to 100.
        assertEquals(yearBoard.size(), list.getAdapter().getItemCount());
    }

    /** The logged-in member's grip sessions the stand-in keeps, newest first (the grip report's list). */
    static JsonArray gripRecords() {
        // Uses the token stored in SpUtil, so the records belong to whichever member logged in
        // last.
        JsonObject answer = TestSupport.call("/api/sport/SportDynamometer/GetReportListByTime", "{}", SpUtil.getString("token", ""));
        // The full reply serves as the failure message, so a refused call shows what the server
        // said.
        assertEquals(answer.toString(), 0, answer.get("errorNumber").getAsInt());
        return answer.getAsJsonArray("data");
    }

    /** A grip session as GripFreeActivity uploads it. */
    static void saveGrip(String token, double power) {
        // startTime and endTime both use this moment, formatted as the pattern gives.
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date());
        // Only the power changes between calls. It is sent both as deviceCode and as power, while
        // the other fields are fixed.
        JsonObject answer = TestSupport.call("/api/sport/SportDynamometer/Create", "{\"categoryId\":2,\"deviceId\":\"grip\","
                + "\"deviceCode\":\"" + power + "\",\"duration\":30,\"calories\":\"1\",\"pace\":10,\"startTime\":\"" + now
                + "\",\"endTime\":\"" + now + "\",\"times\":\"5\",\"type\":1,\"power\":\"" + power + "\"}", token);
        assertEquals(answer.toString(), 0, answer.get("errorNumber").getAsInt());
    }

    /** The curve game: downloaded and unzipped, the strength check, the game page to a score, the ranking. */
    @Test
    public void strengthCheckAndCurveGameToTheRanking() {
        GripDevice grip = DeviceTestSupport.connectedGrip();
        TestSupport.startFileDownloadService();
        GripFragment fragment = new GripFragment();
        AppCompatActivity host = host(fragment);
        // The fragment's gameSetBean field is set once the game settings have arrived. Tapping
        // earlier would not yet know about the game.
        TestSupport.waitUntil(() -> field(fragment, "gameSetBean") != null);
        // With no game stored yet, the first tap opens the download dialog rather than the game.
        host.findViewById(R.id.ll_grip_curve_pk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog download = ShadowDialog.getLatestDialog();
        download.findViewById(R.id.btn_confirm).performClick();
        // The download and unzip have finished once "gameSet" is stored and names gripGame.
        TestSupport.waitUntil(() -> !SpUtil.getString("gameSet", "").isEmpty());
        assertTrue(SpUtil.getString("gameSet", ""), SpUtil.getString("gameSet", "").contains("gripGame"));

        // The second tap, with the game now stored, starts the strength check.
        host.findViewById(R.id.ll_grip_curve_pk).performClick();
        CheckPowerActivity check = start(host, CheckPowerActivity.class);
        TestSupport.waitUntil(grip::isRunning);
        grip.squeeze(18);
        grip.squeeze(22.5);
        shadowOf(Looper.getMainLooper()).idle();
        // The check shows the larger of the two squeezes, 22.5 over 18, with the KG unit.
        assertEquals("22.5KG", text(check, R.id.tv_num));
        // After 3 s the tips change to the top-force message, and one more second leads on to the
        // curve game.
        idle(3);
        assertEquals("本次您的最大握力", text(check, R.id.tv_tips));
        idle(1);

        GripCurveActivity curve = start(check, GripCurveActivity.class);
        WebView page = curve.findViewById(R.id.web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/H5Game/gripGame/index.html"));
        assertTrue(new File(shadowOf(page).getLastLoadedUrl().substring("file://".length())).isFile());
        // The page has loaded: the app starts the game with the player's top force and the curve.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl()
                .matches("javascript:showme_sendAppData\\('\\{\"command\":\"gameInit\".*\"maxStrength\":\"22.5\".*"));
        // The device is awaited again before the game's squeeze, so that squeeze reaches the game
        // page.
        TestSupport.waitUntil(grip::isRunning);
        grip.squeeze(9);
        shadowOf(Looper.getMainLooper()).idle();
        // Each squeeze during the game is passed to the page as updateStrength, formatted as a
        // decimal, so 9 becomes "9.0".
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("{\"command\":\"updateStrength\",\"data\":{\"strength\":\"9.0\"}}"));

        // The page's part: the game ends with a score, then the player asks for the rankings.
        long now = System.currentTimeMillis();
        // The round lasts 60 000 ms and scores 30. That 30 is what the board below must show.
        page(page, "{\"command\":\"gameFinish\",\"data\":{\"startTime\":" + (now - 60_000) + ",\"overTime\":" + now + ",\"score\":\"30\"}}");
        page(page, "{\"command\":\"showScoreRank\",\"data\":{}}");
        // showScoreRank makes the game screen start the grip board.
        GripSortActivity ranking = start(curve, GripSortActivity.class);
        TestSupport.waitUntil(() -> "30".equals(text(ranking, R.id.tv_my_jump_count)));
        // The board opens on its game tab, not on the squeeze ranking.
        assertTrue(((android.widget.RadioButton) ranking.findViewById(R.id.rb_grip_game)).isChecked());
    }

    /** A wrist ball session (50 turns, top speed 3200 rpm): the live speed, the result, the speed ranking. */
    @Test
    public void wristBallSessionToTheRanking() {
        // The wrist ball is connected before the screen is built, and its running state is awaited
        // before any spin.
        WristBallDevice ball = DeviceTestSupport.connectedWristBall();
        WristFreeActivity session = Robolectric.buildActivity(WristFreeActivity.class).setup().get();
        TestSupport.waitUntil(ball::isRunning);
        idle(5);
        // Two spins, 30 turns and then 20, make the expected 50 in total. The faster one, 3200
        // rather than 2800, is the top speed shown.
        ball.spin(30, 2800, 3);
        ball.spin(20, 3200, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50", text(session, R.id.tv_circle_num));
        assertEquals("3200", text(session, R.id.tv_wrist_circle));
        session.findViewById(R.id.rl_finish).performClick();
        // Polls without consuming the intent, so start() can still take it.
        TestSupport.waitUntil(() -> shadowOf(session).peekNextStartedActivity() != null);

        FinishMotionResultActivity result = start(session, FinishMotionResultActivity.class);
        assertEquals("50", text(result, R.id.tv_result_number));
        assertEquals("3200", text(result, R.id.tv_wrist_circle));
        // The result screen shows the wrist data block only for wrist sessions.
        assertTrue(result.findViewById(R.id.ll_wrist_data).isShown());

        WristSortActivity ranking = Robolectric.buildActivity(WristSortActivity.class).setup().get();
        // The board opens on the speed ranking, so it shows 3200 first.
        TestSupport.waitUntil(() -> "3200".equals(text(ranking, R.id.tv_my_jump_count)));
        // The second tab switches to the day's turns board, which shows 50 and its own title.
        ranking.findViewById(R.id.rb_grip_game).performClick();
        TestSupport.waitUntil(() -> "50".equals(text(ranking, R.id.tv_my_jump_count)));
        assertEquals("今日圈数榜", text(ranking, R.id.tv_query_tips));
    }

    /** What the game page sends through the app's "Android" bridge. */
    static void page(WebView page, String message) {
        // Looks up the object the app registered under "Android". Calling it directly stands in
        // for the page's JavaScript call.
        Object bridge = shadowOf(page).getJavascriptInterface("Android");
        try {
            // The bridge's class is not known to the test, so the method is found by name.
            // getMethod only finds public methods.
            Method send = bridge.getClass().getMethod("showme_sendWebData", String.class);
            send.setAccessible(true);
            send.invoke(bridge, message);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so callers inside lambdas need no throws clause.
            throw new IllegalStateException(e);
        }
        // Bridge calls may post their work to the main looper, and idling runs it before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object field(Object owner, String name) {
        try {
            // getDeclaredField searches only the object's own class, so the field must be declared
            // there and not in a superclass.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so the waitUntil lambdas can call this helper.
            throw new IllegalStateException(e);
        }
    }
}
