/*
 * Checks the jump-rope ranking screen against records uploaded straight to the service for two
 * freshly logged-in members. A member's records of the day are summed into one row, rows are
 * ordered most jumps first, and the member's own rank is shown. The test then does the same for
 * the month chosen in the picker dialog. The helpers upload records, force the list to lay out its
 * rows, and find a row by the end of a member's phone.
 */
package com.evbero.showme.android.ui.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class JumpSortActivityTest {

    @Before
    public void setUp() {
        TestSupport.resetAppState();
    }

    @After
    public void tearDown() {
        TestSupport.resetAppState();
    }

    /** The ranking lists the members' stored sessions of today, most jumps first, and the member's own rank. */
    @Test
    public void rankingsListTheRecords() {
        // The phone tail is read now, before the next login replaces the phone in SpUtil; for an
        // 11-digit phone, substring(7) keeps the last four digits.
        String other = TestSupport.logInNewMember();
        String otherPhoneEnd = SpUtil.getString("phone", "").substring(7);
        upload(other, 300);
        // The second login makes this member the current one, so the screen ranks from this
        // member's view.
        String me = TestSupport.logInNewMember();
        upload(me, 120);
        // The uploads of 120 and 60 are expected to show as a single row of 180.
        upload(me, 60);

        JumpSortActivity activity = Robolectric.buildActivity(JumpSortActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Rows and totals arrive from the network, so the test waits until both members' rows and
        // the own total are there.
        TestSupport.waitUntil(() -> rows(list) >= 2 && "180".equals(text(activity, R.id.tv_my_jump_count)));
        int mine = rowOf(list, SpUtil.getString("phone", "").substring(7));
        assertEquals("180", text(list.getChildAt(mine), R.id.tv_jump_count));
        int theirs = rowOf(list, otherPhoneEnd);
        assertEquals("300", text(list.getChildAt(theirs), R.id.tv_jump_count));
        // Since 300 is more than 180, the other member must be listed above.
        assertTrue(theirs < mine);
        // Row indexes start at 0 but ranks at 1, so row 1 reads 我的排名：2名.
        assertEquals("我的排名：" + (mine + 1) + "名", text(activity, R.id.tv_my_sort_no));

        // This month, chosen by year and month.
        activity.findViewById(R.id.ll_choose_time).performClick();
        // Running the looper lets the click create the dialog before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // Calendar.MONTH counts from 0, hence the +1; January gives 1月.
        String month = Calendar.getInstance().get(Calendar.YEAR) + "年" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月";
        TestSupport.waitUntil(() -> (month + "跳绳排行榜").equals(text(activity, R.id.tv_query_tips)) && rows(list) >= 2);
        assertEquals("180", text(list.getChildAt(rowOf(list, SpUtil.getString("phone", "").substring(7))), R.id.tv_jump_count));
    }

    private static void upload(String token, int times) {
        // Start and end are both now, so the record falls in both today's and this month's
        // ranking.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        JsonObject answer = TestSupport.call("/api/sport/Sport/CreateJumpRope", "{\"categoryId\":1,\"deviceId\":\"rope\",\"deviceCode\":\"r"
                + times + "\",\"duration\":60,\"calories\":10,\"pace\":\"" + times + "\",\"startTime\":\"" + now + "\",\"endTime\":\""
                + now + "\",\"times\":" + times + ",\"type\":1}", token);
        // An errorNumber of 0 means the record was accepted; on failure, the whole answer becomes
        // the assertion message.
        assertEquals(answer.toString(), 0, answer.get("errorNumber").getAsInt());
    }

    /** The row of the member whose nickname ends with these digits (the stand-in names a member after the phone). */
    private static int rowOf(RecyclerView list, String phoneEnd) {
        // The scan covers only the children that rows has laid out.
        for (int i = 0; i < rows(list); i++) {
            if (text(list.getChildAt(i), R.id.tv_name).endsWith(phoneEnd)) {
                return i;
            }
        }
        // When no row matches, the test fails with the searched digits in its message.
        throw new AssertionError("no row for " + phoneEnd);
    }

    private static int rows(RecyclerView list) {
        // A RecyclerView creates its row views only after measure and layout, so a tall exact
        // height lets all rows of a short list appear as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(19200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 19200);
        return list.getChildCount();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
