/*
 * Drives the app under Robolectric against the server reached through TestSupport.call to check
 * how one member's sign-in, jump session and friend PK turn into level, growth, effort and medals
 * on screen. setUp logs in a fresh member and opens the main screen on page 1. It waits for the
 * start-up sign-in, posts the session and the PK, then pauses and resumes the screen until it
 * shows an effort of 8. Each test clicks on from that screen, building every next activity from
 * the intent the previous one started, and the text and click helpers read labels and let the main
 * looper run after each tap.
 */
package com.evbero.showme.android.myinfo;

import static com.evbero.showme.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.adapter.TaskDayAdapter;
import com.evbero.showme.android.model.TaskDayBean;
import com.evbero.showme.android.ui.activity.MotionMedalActivity;
import com.evbero.showme.android.ui.myInfo.EffortActivity;
import com.evbero.showme.android.ui.myInfo.EffortHistoryActivity;
import com.evbero.showme.android.ui.myInfo.LevelActivity;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Level, sign-in, effort points and medals: a member signs in (the main screen does at start), jumps 150
 * times and finishes a friend PK; the My tab, the level screen, the histories and the medal wall show what the
 * stand-in made of it.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelMedalTest {

    /**
     * Session token of the member logged in by setUp, passed to every server call that acts as
     * that member.
     */
    private String token;
    /**
     * Main screen built in setUp; both tests begin their clicks from it.
     */
    private MainNActivity main;

    @Before
    public void setUp() {
        TestSupport.resetAppState();
        // The reset runs first, so the new member's login is the only state the screens see.
        token = TestSupport.logInNewMember();
        // targetPager 1 picks the page the main screen opens on, and the effort label the setup
        // waits for is read from that screen.
        ActivityController<MainNActivity> controller = Robolectric.buildActivity(MainNActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNActivity.class).putExtra("targetPager", 1)).setup();
        main = controller.get();
        // The main screen signs in on its own at start; waiting for exactly one sign-in record
        // means the growth and effort sums below count it once.
        waitUntil(() -> TestSupport.call("/stub/startup?token=" + token, null, null).getAsJsonArray("signIns").size() == 1);
        // A session of 150 jumps in two minutes that ended a minute ago, as the rope's result screen uploads it.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Ending a minute before now puts the whole session in the past: it runs from end minus
        // 120 seconds to end.
        LocalDateTime end = LocalDateTime.now().minusMinutes(1);
        // The body carries the count, the duration in seconds and both times in the yyyy-MM-dd
        // HH:mm:ss pattern built above.
        TestSupport.call("/api/sport/Sport/CreateJumpRope", "{\"categoryId\":1,\"times\":150,\"duration\":120,\"startTime\":\""
                + format.format(end.minusSeconds(120)) + "\",\"endTime\":\"" + format.format(end) + "\",\"deviceCode\":\"0000000000000001\"}", token);
        // A 30-second friend PK, finished as the PK session screen sends it.
        String roomNo = TestSupport.call("/api/pk/PkRoom/GetRoomNo", null, token).get("data").getAsString();
        // The room number from GetRoomNo goes into CreateFriendPK, and the id that call returns is
        // what FinishFriendPK names, so these three calls work only in this order.
        String roomId = TestSupport.call("/api/pk/PkRoom/CreateFriendPK", "{\"sportCategoryId\":1,\"name\":\"晨练\",\"roomNo\":\""
                + roomNo + "\",\"roomType\":1,\"setTime\":30,\"roomDuration\":600}", token).getAsJsonObject("data").get("id").getAsString();
        // useTime 30 matches the room's setTime of 30.
        TestSupport.call("/api/pk/PkRoom/FinishFriendPK", "{\"roomId\":\"" + roomId + "\",\"useTime\":30,\"number\":40}", token);
        // The pause and resume give the screen the lifecycle pass after which the wait below
        // expects the new totals on it.
        controller.pause().resume();
        // Growth: 2 for the sign-in, 2 for the session (one, and one for the hundred), 5 for the PK; effort: 5, 2
        // minutes and 1 (the PK's least).
        waitUntil(() -> "努力值：8".equals(text(main, R.id.tv_motion_value)));
    }

    @Test
    public void theLevelScreenShowsTheSignInTheTasksAndTheGrowthEarned() {
        // Robolectric records the intent the level label starts, so the test builds LevelActivity
        // from it itself.
        click(main.findViewById(R.id.tv_level));
        LevelActivity level = Robolectric.buildActivity(LevelActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The growth line is filled only once the server answers, so the asserts wait until it
        // starts with its label.
        waitUntil(() -> text(level, R.id.tv_need_level_next).startsWith("成长值"));
        assertEquals("LV.1", text(level, R.id.tv_current_level));
        // 9 earned with 41 still to go puts the next level at 50 growth.
        assertEquals("成长值9，距升级还有 41 >", text(level, R.id.tv_need_level_next));
        assertEquals("LV2", text(level, R.id.tv_level_next));

        RecyclerView week = level.findViewById(R.id.rv_sign_in_log);
        // One row for each day of the week.
        waitUntil(() -> week.getChildCount() == 7);
        // getValue() runs from 1 for Monday to 7 for Sunday, so minus one is the row index in a
        // Monday-first week: on a Wednesday, row 2.
        TextView today = week.getChildAt(LocalDate.now().getDayOfWeek().getValue() - 1).findViewById(R.id.tv_value);
        assertEquals("+2", today.getText().toString());
        assertEquals(ContextCompat.getColor(level, R.color.white), today.getCurrentTextColor());

        RecyclerView tasks = level.findViewById(R.id.rv_task_day);
        // Only the two tasks that earned growth today are listed.
        waitUntil(() -> tasks.getChildCount() == 2);
        assertEquals("每日运动", text(tasks.getChildAt(0), R.id.tv_task_name));
        // The button reads earned over cap: the session's 2 of a daily 10.
        assertEquals("2 / 10", text(tasks.getChildAt(0), R.id.btn_operate));
        assertEquals("PK挑战", text(tasks.getChildAt(1), R.id.tv_task_name));
        // The PK's 5 of 10.
        assertEquals("5 / 10", text(tasks.getChildAt(1), R.id.btn_operate));
        // A list in which the task has nothing earned yet, as the next day's: its recycled row gets the button back.
        TaskDayBean.DataDTO fresh = new TaskDayBean.DataDTO();
        fresh.setTaskName("每日运动");
        fresh.setMaxGrowthValue(10);
        TaskDayAdapter adapter = (TaskDayAdapter) tasks.getAdapter();
        // The data is swapped on the same adapter, so notifyDataSetChanged rebinds the rows
        // already on screen instead of making fresh ones.
        adapter.setmData(Collections.singletonList(fresh));
        adapter.notifyDataSetChanged();
        waitUntil(() -> tasks.getChildCount() == 1);
        assertEquals("去完成", text(tasks.getChildAt(0), R.id.btn_operate));
        assertEquals(ContextCompat.getColor(level, R.color.white),
                ((TextView) tasks.getChildAt(0).findViewById(R.id.btn_operate)).getCurrentTextColor());

        // The same EffortHistoryActivity class serves the growth and the effort history; the title
        // tells which one opened.
        click(level.findViewById(R.id.tv_need_level_next));
        EffortHistoryActivity growth = Robolectric.buildActivity(EffortHistoryActivity.class, shadowOf(level).getNextStartedActivity()).setup().get();
        assertEquals("成长值明细", text(growth, R.id.tv_title));
        RecyclerView items = growth.findViewById(R.id.rv_history);
        // Three rows, newest first: the PK, the jump session, then the sign-in.
        waitUntil(() -> items.getChildCount() == 3);
        assertEquals("PK挑战", text(items.getChildAt(0), R.id.tv_effort_name));
        assertEquals("5", text(items.getChildAt(0), R.id.tv_effort_value));
        assertEquals("跳绳运动", text(items.getChildAt(1), R.id.tv_effort_name));
        assertEquals("2", text(items.getChildAt(1), R.id.tv_effort_value));
        assertEquals("每日签到", text(items.getChildAt(2), R.id.tv_effort_name));

        // Back on the main screen, the effort label opens EffortActivity, whose total must match
        // the 8 the setup waited for.
        click(main.findViewById(R.id.tv_motion_value));
        EffortActivity effort = Robolectric.buildActivity(EffortActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("8", text(effort, R.id.tv_effort_value));
        click(effort.findViewById(R.id.tv_effort_history));
        // The effort history, reached from the effort screen, lists the same three events.
        EffortHistoryActivity points = Robolectric.buildActivity(EffortHistoryActivity.class, shadowOf(effort).getNextStartedActivity()).setup().get();
        RecyclerView pointItems = points.findViewById(R.id.rv_history);
        waitUntil(() -> pointItems.getChildCount() == 3);
        // With rows newest first as in the growth list, the last is the sign-in, whose 5 plus the
        // session's 2 and the PK's 1 gives 8.
        assertEquals("5", text(pointItems.getChildAt(2), R.id.tv_effort_value));
    }

    @Test
    public void theMedalWallShowsTheMedalsEarnedAndASeenOneLosesItsDot() {
        // The view with id ll_my_device opens the medal wall, as the class-name check confirms.
        click(main.findViewById(R.id.ll_my_device));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MotionMedalActivity.class.getName(), open.getComponent().getClassName());
        MotionMedalActivity medals = Robolectric.buildActivity(MotionMedalActivity.class, open).setup().get();
        RecyclerView groups = medals.findViewById(R.id.rv_medal_list);
        // Five medal groups.
        waitUntil(() -> groups.getChildCount() == 5);
        View jump = groups.getChildAt(0);
        assertEquals("跳绳勋章", text(jump, R.id.tv_medal_name));
        // Only the first group holds an unseen medal, so only its dot shows.
        assertEquals(View.VISIBLE, jump.findViewById(R.id.tv_red_doc).getVisibility());
        assertEquals(View.GONE, groups.getChildAt(1).findViewById(R.id.tv_red_doc).getVisibility());

        click(jump);
        // The row is fetched again after the click, since the expanded group may be bound to a
        // different view.
        jump = groups.getChildAt(0);
        RecyclerView categories = jump.findViewById(R.id.rv_children);
        // Two categories under the jump group, the single-session one first.
        waitUntil(() -> categories.getChildCount() == 2);
        RecyclerView single = categories.getChildAt(0).findViewById(R.id.rv_children);
        assertEquals("单次跳绳", text(categories.getChildAt(0), R.id.tv_medal_name));
        View hundred = single.getChildAt(0);
        // The 150-jump session passes the 100 mark but not the 500 one.
        assertEquals("单次100个\n已获得", text(hundred, R.id.tv_medal_status));
        assertEquals("单次500个\n未获得", text(single.getChildAt(1), R.id.tv_medal_status));
        assertEquals(View.VISIBLE, hundred.findViewById(R.id.tv_red_doc).getVisibility());

        // Tapping the earned medal marks it seen; its dot clears only once the server answers.
        click(hundred);
        waitUntil(() -> hundred.findViewById(R.id.tv_red_doc).getVisibility() == View.GONE);
        // After the medal is seen, the member record reports 2 in waitGetAchieves.
        assertEquals(2, TestSupport.call("/api/member/Member/GetCurrentMember", null, token)
                .getAsJsonObject("data").get("waitGetAchieves").getAsInt());
        // The wall still lists its groups after the update.
        assertTrue(groups.getChildCount() > 0);
    }

    /**
     * Reads a TextView's text in an activity; a view of another type fails the cast.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The same, searching under a list row or another view.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Taps the view, then runs everything queued on the main looper, so work posted by the click
     * ends before the next step.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
