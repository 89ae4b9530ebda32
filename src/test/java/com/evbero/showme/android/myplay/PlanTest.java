/*
 * Makes a training plan through the UI and checks that it marks exactly the chosen weekdays of the
 * next four weeks, then deletes it. The flow goes from the My tab's plan list to the sport picker,
 * a weekday dialog and the target screen. The tapArc helper sets the target by touching the arc
 * seek bar at the angle for a value. Back on the main screen, the day strip's adapter data is
 * compared day by day with the expected rule. The plan row is then opened from the first planned
 * day and deleted, and the test waits until no day is marked.
 */
package com.evbero.showme.android.myplay;

import static com.evbero.showme.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.adapter.MyPlayDayAdapter;
import com.evbero.showme.android.model.PlayTaskDayBean;
import com.evbero.showme.android.ui.myplay.AddMotionTypeActivity;
import com.evbero.showme.android.ui.myplay.SetPlayTargetActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Training plans: made from the My tab, kept by the stand-in, shown on the day strip, deleted. */
@RunWith(RobolectricTestRunner.class)
public class PlanTest {

    /**
     * Only resets state; the test logs in its own member because it needs no token afterwards.
     */
    @Before
    public void setUp() {
        TestSupport.resetAppState();
    }

    @Test
    public void aPlanOnMondaysAndWednesdaysIsShownOnThoseDaysThenDeleted() {
        TestSupport.logInNewMember();
        ActivityController<MainNActivity> controller = Robolectric.buildActivity(MainNActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNActivity.class).putExtra("targetPager", 1)).setup();
        MainNActivity main = controller.get();
        RecyclerView plans = main.findViewById(R.id.rv_my_play_list);
        // Before any plan, the list holds a single row, the one carrying ll_add_play.
        waitUntil(() -> plans.getChildCount() == 1);

        click(plans.getChildAt(0).findViewById(R.id.ll_add_play));
        // The picker starts only after the click's work completes, so the test waits for a started
        // intent before taking it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        AddMotionTypeActivity add = Robolectric.buildActivity(AddMotionTypeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView sports = add.findViewById(R.id.rv_motion_type);
        // Child 0 of the picker is rope jumping, the sport whose target page is checked below.
        assertEquals("跳绳", ((TextView) sports.getChildAt(0).findViewById(R.id.tv_motion_name)).getText().toString());
        click(sports.getChildAt(0));

        // Choosing the sport shows the weekday dialog. Children 0 and 2 are the Monday and
        // Wednesday that the strip check expects.
        Dialog week = ShadowDialog.getLatestDialog();
        RecyclerView weekDays = week.findViewById(R.id.rv_week_list);
        click(weekDays.getChildAt(0));
        click(weekDays.getChildAt(2));
        click(week.findViewById(R.id.tv_confirm));

        // Confirming the dialog starts the target screen from the picker, not from the main
        // screen.
        SetPlayTargetActivity target = Robolectric.buildActivity(SetPlayTargetActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        // The target screen's first fragment is the counting page for rope jumping.
        View count = target.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("跳绳计数", ((TextView) count.findViewById(R.id.tv_type)).getText().toString());
        // A tap at 200 of a 1000 range must set the shown target to 200.
        tapArc(count.findViewById(R.id.arcSeekBar), 200, 1000);
        assertEquals("200", ((TextView) count.findViewById(R.id.tv_target_num)).getText().toString());
        click(count.findViewById(R.id.tv_save));
        // Saving closes both the target screen and the picker, which means the plan was accepted.
        waitUntil(() -> target.isFinishing() && add.isFinishing());

        // Back on the My tab: the plan is on the Mondays and Wednesdays of the next four weeks, on no other day.
        controller.pause().resume();
        // Day strip on the main screen; its adapter data is the source for every check below.
        RecyclerView days = main.findViewById(R.id.rv_day_list);
        // The data is null until loaded. A day with status other than 1 shows that the new plan
        // has arrived.
        waitUntil(() -> strip(days) != null && strip(days).stream().anyMatch(day -> day.getStatus() != 1));
        LocalDate today = LocalDate.now();
        // Adapter position of the first planned day, used to open that day's list; -1 until one is
        // found.
        int firstPlanned = -1;
        for (int i = 0; i < strip(days).size(); i++) {
            PlayTaskDayBean.DataDTO day = strip(days).get(i);
            LocalDate date = LocalDate.parse(day.getRealData());
            // Planned means today through today plus 27 days and on a Monday or Wednesday. Those
            // 28 days hold each weekday exactly four times, so eight days qualify.
            boolean planned = !date.isBefore(today) && date.isBefore(today.plusDays(28))
                    && (date.getDayOfWeek() == DayOfWeek.MONDAY || date.getDayOfWeek() == DayOfWeek.WEDNESDAY);
            // The date string is the failure message, so a mismatch names the day; status 1 means
            // unplanned.
            assertEquals(day.getRealData(), planned, day.getStatus() != 1);
            if (planned && firstPlanned < 0) {
                firstPlanned = i;
            }
        }

        // That day's list shows the plan; deleting it from that day on leaves no planned day.
        days.scrollToPosition(firstPlanned);
        // Idling lays out the scrolled-to item; without it findViewHolderForAdapterPosition can
        // return null.
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the planned day loads that day's list into the plan list above.
        click(days.findViewHolderForAdapterPosition(firstPlanned).itemView);
        // The day's list holds the plan row plus the add row.
        waitUntil(() -> plans.getChildCount() == 2);
        assertEquals("个人任务：跳绳 · 200个", ((TextView) plans.getChildAt(0).findViewById(R.id.tv_task_name)).getText().toString());
        // The more button opens the dialog whose delete-all action removes the plan from that day
        // on.
        click(plans.getChildAt(0).findViewById(R.id.img_more));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_all_play));
        // Deletion must reload the strip with every day back to status 1.
        waitUntil(() -> strip(days) != null && strip(days).stream().allMatch(day -> day.getStatus() == 1));
        assertTrue(plans.getChildCount() <= 2);
    }

    /**
     * Returns the adapter's list, which is null before the first load, hence the null checks
     * around it.
     */
    private static List<PlayTaskDayBean.DataDTO> strip(RecyclerView days) {
        return ((MyPlayDayAdapter) days.getAdapter()).getmData();
    }

    /** A tap on the arc where it shows value of max (0 at 135°, max at 405°). */
    private static void tapArc(View arc, int value, int max) {
        // 0 sits at 135° and max at 405°; for 200 of 1000, 135 + 270 × 0.2 = 189°.
        double angle = Math.toRadians(135 + 270.0 * value / max);
        // Half the smaller side less 12 dp puts the touch on the track. A 300 px view at density 1
        // gives 150 − 12 = 138 px.
        float radius = Math.min(arc.getWidth(), arc.getHeight()) / 2f - 12 * arc.getResources().getDisplayMetrics().density;
        float x = arc.getWidth() / 2f + (float) (radius * Math.cos(angle));
        // View y grows downward. At 189° cos ≈ −0.988 and sin ≈ −0.156, so the point is left of
        // centre and slightly above.
        float y = arc.getHeight() / 2f + (float) (radius * Math.sin(angle));
        long now = SystemClock.uptimeMillis();
        // Down then up at the same point, 50 ms apart, makes a tap rather than a drag.
        arc.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        arc.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the bar's listener update tv_target_num before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idling runs the click's posted work before the next step.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
