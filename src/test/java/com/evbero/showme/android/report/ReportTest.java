/*
 * Drives the report screens against the three sessions created in setUp, one on each of the last
 * three days ending today. Each test builds an activity and waits with TestSupport.waitUntil for
 * its asynchronous loads. It then checks text views, list rows and the seven bars of MyReport
 * charts. The helpers rope, row, text and bar keep the request body and the view lookups out of
 * the tests; row idles the main looper so a scrolled row is laid out before it is read. The poster
 * test continues into ShareReportNewActivity and checks the MediaStore insert.
 */
package com.evbero.showme.android.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.ui.myInfo.ShareReportNewActivity;
import com.evbero.showme.android.widget.barChart.MyReport;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The reports computed by the stand-in from the sessions stored through the sports' endpoints, and the poster share. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * Captured once per test instance, so the dates sent in setUp and the dates expected in the
     * assertions agree; in the seven-bar charts index 6 is this day and each lower index one day
     * earlier.
     */
    private final LocalDate today = LocalDate.now();

    /** Two rope sessions (yesterday 600 jumps, today 400) and a grip session (50, the day before) of a new member. */
    @Before
    public void setUp() {
        // Clears what earlier tests left, so the member created next starts with no sessions and
        // every total below counts only the three sessions made here.
        TestSupport.resetAppState();
        String token = TestSupport.logInNewMember();
        // Durations 300 and 240 seconds, calories 30 and 20, modes 1 and 2; with the grip session
        // these give the home totals: 300 + 240 + 120 = 660 seconds shown as 11, and 30 + 20 + 5 =
        // 55 calories, over three sessions on three days.
        rope(token, today.minusDays(1), 600, 300, 30, 1);
        rope(token, today, 400, 240, 20, 2);
        // The grip session runs from 09:58 to 10:00 two days ago, 120 seconds with 50 times; it is
        // the only session that day and so the earliest date in any all-sports range.
        JsonObject grip = TestSupport.call("/api/sport/SportDynamometer/Create", "{\"categoryId\":2,\"deviceId\":\"grip\","
                + "\"deviceCode\":\"0000000000000002\",\"duration\":120,\"calories\":5,\"pace\":\"25\",\"startTime\":\""
                + today.minusDays(2) + " 09:58:00\",\"endTime\":\"" + today.minusDays(2) + " 10:00:00\",\"sportCalories\":5,"
                + "\"times\":50,\"type\":1,\"power\":30,\"targetDuration\":0,\"actualDuration\":120}", token);
        // A nonzero errorNumber fails setUp with the whole answer as the message, so a rejected
        // body shows at once.
        assertEquals(grip.toString(), 0, grip.get("errorNumber").getAsInt());
    }

    /** The report home shows the totals and each sport's bars; the rope's report shows its totals and its sessions. */
    @Test
    public void reportHomeAndTheRopeReportShowTheStoredSessions() {
        MyReportHomeActivity home = Robolectric.buildActivity(MyReportHomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.rv_list);
        // The screen loads its five sections one after another and hands the bars to the list at the end: a row
        // shown before then has no bars to draw, so the rows are looked at once the last section has arrived.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 5 && ReflectionHelpers.getField(list.getAdapter(), "allReportData") != null);
        // The fifth row is the last; waiting for it to bind as well means every row read below has
        // been bound after the bars arrived.
        TestSupport.waitUntil(() -> row(list, 4) != null);

        View all = row(list, 0);
        assertEquals("11", text(all, R.id.tv_all_time));
        assertEquals("55", text(all, R.id.tv_calorie));
        assertEquals("3", text(all, R.id.tv_all_count));
        assertEquals("3", text(all, R.id.tv_all_day));
        View jump = row(list, 1);
        assertEquals("跳绳", text(jump, R.id.tv_motion_name));
        // 1000 is the 600 + 400 jumps of the two rope sessions.
        assertEquals("1000", text(jump, R.id.tv_item_count));
        assertEquals("600", text(jump, R.id.tv_day));
        // Yesterday's 600 jumps sit at index 5 and today's 400 at index 6.
        assertEquals(600f, bar(jump, 5), 0f);
        assertEquals(400f, bar(jump, 6), 0f);
        View grip = row(list, 2);
        assertEquals("50", text(grip, R.id.tv_item_count));
        assertEquals("2", text(grip, R.id.tv_day));
        // Grip's single session lands at index 4, two days before today.
        assertEquals(50f, bar(grip, 4), 0f);

        // The click only records the started intent in the shadow; the test builds the rope report
        // from that intent itself.
        jump.findViewById(R.id.tv_query_more).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        ItemMotionReportActivity rope = Robolectric.buildActivity(ItemMotionReportActivity.class, opened).setup().get();
        RecyclerView sessions = rope.findViewById(R.id.rv_list);
        // Waiting on both the adapter count and the child count makes sure both session views
        // exist before getChildAt is used.
        TestSupport.waitUntil(() -> sessions.getAdapter().getItemCount() == 2 && sessions.getChildCount() == 2);
        assertEquals("跳绳", ((TextView) rope.findViewById(R.id.tv_page_tag)).getText().toString());
        // On this screen tv_calorie carries the 1000-jump total and tv_all_count shows 600.
        assertEquals("1000", ((TextView) rope.findViewById(R.id.tv_calorie)).getText().toString());
        assertEquals("600", ((TextView) rope.findViewById(R.id.tv_all_count)).getText().toString());
        // Today's mode-2 session comes first and yesterday's mode-1 session second, so the list
        // runs newest first.
        assertEquals("跳绳 · 计时跳", text(sessions.getChildAt(0), R.id.tv_jump_type));
        assertEquals("跳绳 · 自由跳", text(sessions.getChildAt(1), R.id.tv_jump_type));
        // Today's 400 jumps are the seventh entry of the rope report's day chart.
        assertEquals(400f, ((MyReport) rope.findViewById(R.id.day_report)).getData().getDataSetByIndex(0)
                .getEntryForIndex(6).getY(), 0f);
    }

    /** The rope report's type sheet confirmed as it opened keeps the rope's report. */
    @Test
    public void theTypeSheetConfirmedUnchangedKeepsTheReport() {
        // Opens the rope report directly with the extras key jump and type false, as the other
        // rope-report tests here do.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemMotionReportActivity.class)
                .putExtra("key", "jump").putExtra("type", false);
        ItemMotionReportActivity rope = Robolectric.buildActivity(ItemMotionReportActivity.class, intent).setup().get();
        TextView tag = rope.findViewById(R.id.tv_page_tag);
        RecyclerView sessions = rope.findViewById(R.id.rv_list);
        MyReport chart = rope.findViewById(R.id.day_report);
        TestSupport.waitUntil(() -> sessions.getAdapter().getItemCount() == 2 && chart.getData() != null);
        assertEquals("跳绳", tag.getText().toString());
        // The chart's current data object is kept so that its replacement after confirming can be
        // detected.
        Object bars = chart.getData();

        // Idling the main looper lets the type sheet show before its confirm button is looked up
        // and clicked.
        rope.findViewById(R.id.ll_choose_type).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Confirming without picking a tag leaves the page tag on the rope.
        assertEquals("跳绳", tag.getText().toString());
        // The report loads again; its answers are waited for, so none comes after the test.
        TestSupport.waitUntil(() -> chart.getData() != bars && sessions.getAdapter().getItemCount() == 2);
    }

    /** The all-sports report is shared as the stand-in's poster, saved to the phone's pictures. */
    @Test
    public void theReportPosterIsSavedToTheGallery() throws Exception {
        // key all opens the report over every sport, so its range covers all three sessions.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemMotionReportActivity.class)
                .putExtra("key", "all").putExtra("type", false);
        ItemMotionReportActivity report = Robolectric.buildActivity(ItemMotionReportActivity.class, intent).setup().get();
        TextView range = report.findViewById(R.id.tv_choose_time);
        // The range text stays empty until the report answer arrives.
        TestSupport.waitUntil(() -> range.getText().length() > 0);
        // Expected range: the grip session's day two days ago to today, each date in ISO form with
        // its dashes turned into dots, the two joined by a dash.
        assertEquals(today.minusDays(2).toString().replace('-', '.') + "-" + today.toString().replace('-', '.'),
                range.getText().toString());

        report.findViewById(R.id.img_share).performClick();
        // Sharing renders the poster before ShareReportNewActivity is started, so the start is
        // awaited rather than read at once.
        TestSupport.waitUntil(() -> shadowOf(report).peekNextStartedActivity() != null);
        Intent opened = shadowOf(report).getNextStartedActivity();
        assertEquals(ShareReportNewActivity.class.getName(), opened.getComponent().getClassName());
        // shareUrl is a fetchable URL; the test downloads it to check that it is an image.
        String poster = opened.getStringExtra("shareUrl");
        try (InputStream in = new URL(poster).openStream()) {
            // A PNG file starts with the byte 0x89 followed by the ASCII letters PNG, so bytes 1
            // to 3 decoded as ISO-8859-1, one character per byte, must read PNG.
            byte[] head = in.readNBytes(4);
            assertEquals("PNG", new String(head, 1, 3, "ISO-8859-1"));
        }

        // The permission is granted before the share screen exists, so it is already held when the
        // save is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShareReportNewActivity share = Robolectric.buildActivity(ShareReportNewActivity.class, opened).setup().get();
        share.findViewById(R.id.ll_save_phone).performClick();
        // Waiting for the toast lets the save run to its end before the resolver's inserts are
        // read.
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        ShadowContentResolver resolver = shadowOf(share.getContentResolver());
        // The first insert recorded by the shadow resolver is the saved poster; its target URI and
        // its share_ name prefix are checked.
        ContentValues saved = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("share_"));
    }

    /** A member without sessions: the rope report shows zero totals, empty bars and no session list. */
    @Test
    public void aMemberWithoutSessionsSeesAnEmptyReport() {
        // Logging in a second new member after setUp replaces the one who owns the three sessions,
        // so this report has none.
        TestSupport.logInNewMember();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemMotionReportActivity.class)
                .putExtra("key", "jump").putExtra("type", false);
        ItemMotionReportActivity report = Robolectric.buildActivity(ItemMotionReportActivity.class, intent).setup().get();
        MyReport chart = report.findViewById(R.id.day_report);
        TextView total = report.findViewById(R.id.tv_calorie);
        // The chart check confirms the report has actually arrived, since a 0 total alone could
        // still be the screen's starting text.
        TestSupport.waitUntil(() -> "0".equals(total.getText().toString()) && chart.getData() != null);

        assertEquals("0", ((TextView) report.findViewById(R.id.tv_all_count)).getText().toString());
        // Even with no sessions the chart holds seven entries, one per day, all zero.
        assertEquals(7, chart.getData().getDataSetByIndex(0).getEntryCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(0f, chart.getData().getDataSetByIndex(0).getEntryForIndex(i).getY(), 0f);
        }
        // With no sessions, the range text and the session list are hidden rather than shown
        // empty.
        assertEquals(View.GONE, report.findViewById(R.id.tv_choose_time).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.rv_list).getVisibility());
    }

    /** The rope's sessions loaded past their last page, then all sports picked: the list starts again at its first page. */
    @Test
    public void anotherSportPickedAfterLoadingMoreListsItsFirstPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemMotionReportActivity.class)
                .putExtra("key", "jump").putExtra("type", false);
        ItemMotionReportActivity report = Robolectric.buildActivity(ItemMotionReportActivity.class, intent).setup().get();
        RecyclerView sessions = report.findViewById(R.id.rv_list);
        // Once the first page of two arrives, autoLoadMore asks for the next page, which lies past
        // the end with only two rope sessions.
        TestSupport.waitUntil(() -> sessions.getAdapter().getItemCount() == 2);
        ((SmartRefreshLayout) report.findViewById(R.id.refresh)).autoLoadMore();

        report.findViewById(R.id.ll_choose_type).performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        RecyclerView tags = types.findViewById(R.id.rv_motion_type);
        // Idling lets the type sheet's tag list bind, so the holder at position 0 exists before it
        // is clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Position 0 is the all-sports tag, as the page tag asserted below confirms.
        tags.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_tag).performClick();
        types.findViewById(R.id.tv_confirm).performClick();
        // Three items are the two rope sessions plus the grip session, all of which sit on the
        // first page of all sports.
        TestSupport.waitUntil(() -> sessions.getAdapter().getItemCount() == 3);
        assertEquals("总运动", ((TextView) report.findViewById(R.id.tv_page_tag)).getText().toString());
    }

    /**
     * Creates one jump-rope session through CreateJumpRope that starts at 08:00 on the given day
     * and ends seconds/60 minutes later: 300 seconds gives 08:05:00 and 240 gives 08:04:00. The
     * minute is written after a fixed 08:0, so seconds must stay below 600 to form a valid time.
     * Pace is fixed at 120 and the targets at 0. A nonzero errorNumber fails the test, with the
     * answer as the message.
     */
    private static void rope(String token, LocalDate day, int jumps, int seconds, int calories, int mode) {
        JsonObject answer = TestSupport.call("/api/sport/Sport/CreateJumpRope", "{\"categoryId\":1,\"deviceId\":\"rope\","
                + "\"deviceCode\":\"0000000000000001\",\"duration\":" + seconds + ",\"calories\":" + calories
                + ",\"pace\":\"120\",\"startTime\":\"" + day + " 08:00:00\",\"endTime\":\"" + day + " 08:0" + seconds / 60
                + ":00\",\"times\":" + jumps + ",\"type\":" + mode + ",\"targetDuration\":0,\"actualDuration\":" + seconds
                + ",\"targetTimes\":0}", token);
        assertEquals(answer.toString(), 0, answer.get("errorNumber").getAsInt());
    }

    /** The row of the list at this position, scrolled into view; null while it is not laid out. */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests the scroll; idling the main looper runs the layout that
        // binds the holder.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null for a position not laid out, which lets
        // waitUntil callers retry.
        return holder == null ? null : holder.itemView;
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if id is not a TextView, and NullPointerException if parent
        // has no such view.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static float bar(View row, int index) {
        // Reads the y value at index in the first data set of the row's MyReport chart, where 0 is
        // six days ago and 6 is today.
        return ((MyReport) row.findViewById(R.id.day_report)).getData().getDataSetByIndex(0).getEntryForIndex(index).getY();
    }
}
