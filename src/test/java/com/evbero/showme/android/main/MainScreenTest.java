/*
 * Robolectric tests of MainNActivity: each test logs in a fresh member, opens screens through open
 * so closeAll can destroy them, and checks what is shown against the server. The /stub/startup
 * call returns, per token, the log uploads, daily sign-ins and phone info the screen's startup
 * calls left on the server. setUp and tearDown both clear the stubbed app version and the
 * homePageIndex preference, so neither carries over between tests. open, closeAll, tap,
 * nextStarted, visible and texts are static and shared with other test classes such as
 * CommunityTest.
 */
package com.evbero.showme.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.model.UpdateAppVersionBean;
import com.evbero.showme.android.ui.fragment.CommunityFragment;
import com.evbero.showme.android.ui.fragment.HomeFragment;
import com.evbero.showme.android.ui.fragment.MyFragment;
import com.evbero.showme.android.ui.fragment.SportInFragment;
import com.evbero.showme.android.ui.setting.AppUpdateActivity;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: its four tabs with the member's data, and the calls it makes when it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1500dp")
public class MainScreenTest {

    @Before
    public void setUp() {
        TestSupport.resetAppState();
        // False lets the main screen check for an update; with the version cleared just below, no
        // newer one exists unless a test sets it.
        BMApplication.showAppUpdate = false;
        TestSupport.call("/stub/app-version?clear=1", "{}", null);
        // With no stored index the home pager opens at page 0, as the first test asserts.
        SpUtil.remove("homePageIndex");
    }

    @After
    public void tearDown() {
        closeAll();
        TestSupport.call("/stub/app-version?clear=1", "{}", null);
        SpUtil.remove("homePageIndex");
    }

    /** Home shows the sport pages; my, sport and community show the stand-in's data for this member. */
    @Test
    public void tabsSwitchAndShowTheirContent() {
        TestSupport.logInNewMember();
        // The phone saved at login gives the default name: "用户" followed by phone.substring(7),
        // the last four digits of an eleven-digit number.
        String phone = SpUtil.getString("phone", "");
        MainNActivity activity = open(MainNActivity.class, null).get();

        HomeFragment home = visible(activity, HomeFragment.class);
        ViewPager pages = home.getView().findViewById(R.id.vp_home);
        assertEquals(0, pages.getCurrentItem());
        String homeTexts = texts(home.getView());
        // The labels must appear together in this exact order, each bracketed and followed by a
        // space.
        assertTrue(homeTexts, homeTexts.contains("[跳绳] [握力器] [健腹轮] [平板支撑] [引体向上] [俯卧撑]"));

        tap(activity.findViewById(R.id.rb_my));
        // The chosen tab stands out from the others.
        assertNotEquals(((TextView) activity.findViewById(R.id.rb_motion)).getCurrentTextColor(),
                ((TextView) activity.findViewById(R.id.rb_my)).getCurrentTextColor());
        // The my tab's name comes from the server, so it is waited for rather than read at once.
        MyFragment my = visible(activity, MyFragment.class);
        TestSupport.waitUntil(() -> ("用户" + phone.substring(7)).equals(text(my.getView(), R.id.tv_name)));
        assertEquals("LV1", text(my.getView(), R.id.tv_level));
        // Only one tab is visible at a time: the one tapped last.
        assertFalse(home.isVisible());

        tap(activity.findViewById(R.id.rb_sport));
        SportInFragment sport = visible(activity, SportInFragment.class);
        String sportTexts = texts(sport.getView());
        assertTrue(sportTexts, sportTexts.contains("[全部]") && sportTexts.contains("[握力器]") && sportTexts.contains("[AI跳绳]"));

        tap(activity.findViewById(R.id.rb_community));
        CommunityFragment community = visible(activity, CommunityFragment.class);
        // The feed loads asynchronously; a post title appearing means its list has been filled.
        TestSupport.waitUntil(() -> texts(community.getView()).contains("[平板支撑第七天]"));
        String feed = texts(community.getView());
        assertTrue(feed, feed.contains("[公告]") && feed.contains("[社区公约]"));

        tap(activity.findViewById(R.id.rb_motion));
        assertTrue(home.isVisible());
        assertFalse(community.isVisible());
    }

    /** Opening the main screen signs the member in once a day and uploads the app's log; with no newer version no update is offered. */
    @Test
    public void signInOnceADayAndNoUpdateWithoutANewerVersion() throws Exception {
        String token = TestSupport.logInNewMember();
        Application app = RuntimeEnvironment.getApplication();
        // The log sits under the external cache dir in logs/, the place the startup upload reads
        // from.
        File log = new File(app.getExternalCacheDir(), "logs/log-xxx.log");
        appendLog(log, "I/Test: 启动日志");

        open(MainNActivity.class, null);
        // Both the upload and the sign-in are done in the background, so the test waits for the
        // server to hold one of each.
        TestSupport.waitUntil(() -> startup(token).getAsJsonArray("uploads").size() == 1
                && startup(token).getAsJsonArray("signIns").size() == 1);
        JsonObject upload = startup(token).getAsJsonArray("uploads").get(0).getAsJsonObject();
        assertEquals("2", upload.get("type").getAsString());
        assertTrue(upload.get("text").getAsString().contains("I/Test: 启动日志"));
        // The sign-in is recorded as today's ISO date, for example 2000-01-31 in the yyyy-MM-dd
        // form.
        assertEquals(LocalDate.now().toString(), startup(token).getAsJsonArray("signIns").get(0).getAsString());
        // The uploaded log is deleted on the phone.
        TestSupport.waitUntil(() -> !log.exists() || !readText(log).contains("启动日志"));

        // No newer version: nothing offered, nothing about the phone saved.
        assertFalse(BMApplication.showAppUpdate);
        // nextStarted drains the started-activity queue looking for the update screen; null means
        // it was never started.
        assertNull(nextStarted(AppUpdateActivity.class));
        // phoneInfo stays JSON null because the phone's info is saved only when an update is
        // offered.
        assertTrue(startup(token).get("phoneInfo").isJsonNull());

        // Opening it again the same day does not sign in twice; the log written since goes up too.
        appendLog(log, "I/Test: 再次启动");
        // A second main screen on the same day.
        open(MainNActivity.class, null);
        TestSupport.waitUntil(() -> startup(token).getAsJsonArray("uploads").size() == 2);
        // Still one sign-in, so the second open did not add another for today.
        assertEquals(1, startup(token).getAsJsonArray("signIns").size());
        JsonObject again = TestSupport.call("/api/member/AttendanceHistory/MemberAttendance", null, token);
        // Called directly, the attendance endpoint refuses a second sign-in on the same day with
        // this message.
        assertEquals("今日已签到", again.get("errorMessage").getAsString());
    }

    private static void appendLog(File log, String line) throws java.io.IOException {
        // Creates the logs folder when it is missing; the true flag below appends, so earlier
        // lines stay.
        log.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(log, true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A newer version on the stand-in opens the update screen with it, and the phone's info is saved. */
    @Test
    public void aNewerVersionOpensTheUpdateScreen() {
        // A version is stored on the server before login, so the first main screen already sees
        // it.
        TestSupport.call("/stub/app-version?version=9.1.0&desc=" + "修复已知问题" + "&force=0", "{}", null);
        String token = TestSupport.logInNewMember();

        open(MainNActivity.class, null);
        // showAppUpdate becomes true once the update has been offered.
        TestSupport.waitUntil(() -> BMApplication.showAppUpdate);
        Intent update = nextStarted(AppUpdateActivity.class);
        assertNotNull(update);
        // The update screen receives the version data as a Serializable extra.
        UpdateAppVersionBean.DataDTO info = (UpdateAppVersionBean.DataDTO) update.getSerializableExtra("updateInfo");
        assertEquals("9.1.0", info.getLastVersion());
        assertEquals("修复已知问题", info.getUpdateDesc());
        TestSupport.waitUntil(() -> !startup(token).get("phoneInfo").isJsonNull());
        JsonObject phone = startup(token).getAsJsonObject("phoneInfo");
        assertEquals(Build.MODEL, phone.get("mobileModel").getAsString());
        // The saved phone info holds this device's model and the OS value the app sends.
        assertEquals(1, phone.get("currentOS").getAsInt());

        // Once offered, a later main screen checks no more.
        int uploads = startup(token).getAsJsonArray("uploads").size();
        // Opened after showAppUpdate became true.
        open(MainNActivity.class, null);
        TestSupport.waitUntil(() -> startup(token).getAsJsonArray("signIns").size() == 1);
        assertNull(nextStarted(AppUpdateActivity.class));
        // Uploads are unchanged, so this open did not repeat the startup work either.
        assertEquals(uploads, startup(token).getAsJsonArray("uploads").size());
    }

    /** The device screens choose the home page: grip turns to its page; the wrist ball, with no page, leaves it. */
    @Test
    public void homeTurnsToThePageOfTheChosenDevice() {
        TestSupport.logInNewMember();
        // The stored index is the page plus one: "2" opens page 1 and "3" later gives page 2.
        SpUtil.putString("homePageIndex", "2");
        MainNActivity activity = open(MainNActivity.class, null).get();
        ViewPager pages = visible(activity, HomeFragment.class).getView().findViewById(R.id.vp_home);
        assertEquals(1, pages.getCurrentItem());

        SpUtil.putString("homePageIndex", "3");
        // Index 3 is stored while another tab is showing; home reads it when it is shown again.
        tap(activity.findViewById(R.id.rb_my));
        MyFragment my = visible(activity, MyFragment.class);
        // The my tab's answers are waited for, so none comes after the test.
        TestSupport.waitUntil(() -> text(my.getView(), R.id.tv_name).startsWith("用户"));
        // Returning to home turns the pager to page 2.
        tap(activity.findViewById(R.id.rb_motion));
        TestSupport.waitUntil(() -> pages.getCurrentItem() == 2);

        SpUtil.putString("homePageIndex", "1");
        tap(activity.findViewById(R.id.rb_my));
        tap(activity.findViewById(R.id.rb_motion));
        // Index "1" has no page, so the pager stays where it was, at 2.
        assertEquals(2, pages.getCurrentItem());
    }

    /** The main screen made again (a rotation, or the process restored) shows one tab, not new tabs over the old ones. */
    @Test
    public void aRecreatedMainScreenShowsOneTab() {
        TestSupport.logInNewMember();
        ActivityController<MainNActivity> main = open(MainNActivity.class, null);
        tap(main.get().findViewById(R.id.rb_my));
        TestSupport.waitUntil(() -> text(visible(main.get(), MyFragment.class).getView(), R.id.tv_name).startsWith("用户"));

        // recreate destroys the activity and builds a new one, with the fragment manager restoring
        // the fragments it held.
        main.recreate();
        // A condition that already holds; waitUntil is used here for the queued work it runs
        // before returning.
        TestSupport.waitUntil(() -> true);
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment);
            }
        }
        // Exactly one fragment is visible, so restored tabs and newly added ones do not show
        // together.
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof HomeFragment);
    }

    /** The sport tab shows the member's place in today's grip curve game. */
    @Test
    public void sportTabShowsTodaysGripPlace() {
        String other = TestSupport.logInNewMember();
        // Another member scores 90 first, so this member's 80 later places second.
        saveCurveScore(other, 90);
        String token = TestSupport.logInNewMember();
        MainNActivity activity = open(MainNActivity.class, null).get();
        tap(activity.findViewById(R.id.rb_sport));
        SportInFragment sport = visible(activity, SportInFragment.class);
        // Lets the tab's requests finish before its view is checked.
        TestSupport.waitUntil(() -> true);
        // With no score today the grip info block stays hidden.
        assertFalse(sport.getView().findViewById(R.id.ll_grip_info).isShown());

        saveCurveScore(token, 80);
        tap(activity.findViewById(R.id.rb_motion));
        // Leaving and coming back makes the tab ask for today's place again.
        tap(activity.findViewById(R.id.rb_sport));
        TestSupport.waitUntil(() -> sport.getView().findViewById(R.id.ll_grip_info).isShown());
        assertEquals("今日排名:第2名", text(sport.getView(), R.id.tv_grip_no));
    }

    private static void saveCurveScore(String token, int score) {
        // Start and end are the same moment, formatted with a pattern such as 2000-01-31 08:05:00.
        String now = java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        JsonObject answer = TestSupport.call("/api/device/Curve/SaveScoreCurve", "{\"curveId\":1,\"score\":" + score
                + ",\"duration\":30,\"startTime\":\"" + now + "\",\"endTime\":\"" + now + "\"}", token);
        // errorNumber 0 means the score was saved; otherwise the whole answer is the failure
        // message.
        assertEquals(answer.toString(), 0, answer.get("errorNumber").getAsInt());
    }

    /** Sent back to the main screen from a PK that cannot go on, the user reads why and confirms. */
    @Test
    public void aClosedPkIsExplained() {
        TestSupport.logInNewMember();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainNActivity.class)
                .putExtra("isShow", true).putExtra("status", 4);
        // With these extras the screen shows its dialog as soon as it opens.
        open(MainNActivity.class, intent);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // text takes a View, so the dialog's decor view is the root that is searched.
        assertEquals("房间已关闭，PK已结束", text(dialog.getWindow().getDecorView(), R.id.tv_tips_info));
        tap(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
    }

    /**
     * Static and shared by every class that calls open; only closeAll empties it.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Starts a screen (intent may be null) and keeps it to be closed after the test. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // A null intent builds the screen with its default intent.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(screen) : Robolectric.buildActivity(screen, intent);
        // Added before setup, so a screen that fails during setup is still in the list for
        // closeAll.
        OPENED.add(controller);
        return controller.setup();
    }

    /**
     * Closes the screens a test opened, newest first: a screen and its tabs left open stay subscribed to the
     * app's event bus and would answer the next tests' events (device scans, network calls).
     */
    public static void closeAll() {
        // Newest first, so a screen opened from another screen is closed before the screen beneath
        // it.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                // Pause, stop and destroy run in lifecycle order; a screen already finished or
                // never resumed throws, which is ignored.
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // finished by the test, or never resumed
            }
        }
        // Cleared so the next test starts with an empty list.
        OPENED.clear();
    }

    /** A user's tap; the main looper then runs what it posted (ButterKnife takes one tap a frame). */
    static void tap(View view) {
        // Fails when no click listener ran, for example when a tap lands on a row's child rather
        // than the row itself.
        assertTrue(view.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static JsonObject startup(String token) {
        // The startup record is chosen by the token in the query; the body is empty JSON and no
        // auth token is sent.
        return TestSupport.call("/stub/startup?token=" + token, "{}", null);
    }

    static Intent nextStarted(Class<?> screen) {
        Intent intent;
        // Intents before the match are consumed and lost, so a second call cannot see them.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents with no component are skipped; null comes back when the queue empties
            // without a match.
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    static <T extends Fragment> T visible(MainNActivity activity, Class<T> type) {
        // Runs pending work first, so a tab tapped just before has been added and shown.
        TestSupport.waitUntil(() -> true);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // The first fragment of the type must be visible; one that was added but hidden
                // fails here.
                assertTrue(type.getSimpleName() + " shown", fragment.isVisible());
                return type.cast(fragment);
            }
        }
        // Thrown when no fragment of the type has been added at all.
        throw new AssertionError(type.getSimpleName() + " not added");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts shown under root, each in brackets, in layout order. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Only the view's own visibility is checked, not its ancestors'; a hidden group still
        // stops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, unlike in CommunityTest's texts.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String readText(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // An unreadable or missing file reads as empty, which is why the wait on the log also
            // checks exists.
            return "";
        }
    }
}
