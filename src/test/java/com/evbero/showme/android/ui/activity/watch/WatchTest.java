/*
 * Exercises the watch and scale screens against simulated Bluetooth devices and the member's data
 * reached through TestSupport.call. Each test starts from cleared device and app state with
 * Bluetooth allowed and a newly logged-in member whose token is kept in the field. A test either
 * connects a WatchDevice and lets a pull-to-refresh sync it, or uploads a day of readings through
 * the bracelet API in the JSON the helpers build. It then reads each screen's labels after waiting
 * for loaded values. Scale tests bind the scale first and wait until the weight screen has loaded
 * its device list, because that list decides which broadcasts it takes.
 */
package com.evbero.showme.android.ui.activity.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.sim.ScaleDevice;
import com.clj.fastble.sim.SimulatedPeripheral;
import com.clj.fastble.sim.WatchDevice;
import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.device.DeviceTestSupport;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.util.blue.BMWatchBlueUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The watch home and its detail screens fed from a simulated watch, and the scale. */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {

    /**
     * Fixed once per test instance, so every date the test builds and every screen it checks refer
     * to the same day.
     */
    private final LocalDate today = LocalDate.now();
    private String token;

    @Before
    public void setUp() {
        // Device state is cleared before app state and again after each test, so a peripheral
        // registered by one test is not seen by the next.
        DeviceTestSupport.reset();
        TestSupport.resetAppState();
        DeviceTestSupport.allowBluetooth();
        // The token is needed by every API call and device binding in the tests below.
        token = TestSupport.logInNewMember();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.reset();
    }

    /**
     * A bound watch holding today's heart rate, blood pressure, oxygen, steps and sleep: a pull on the watch home
     * syncs it (the app asks the watch day by day and uploads), and the home shows the day; the heart-rate card
     * opens today's heart rate.
     */
    @Test
    public void watchHomeShowsTheSyncedDayAndItsHeartRate() {
        WatchDevice watch = new WatchDevice();
        watch.day(today.getYear(), today.getMonthValue(), today.getDayOfMonth())
                .heartRate(8, 70).heartRate(12, 80).heartRate(20, 75)
                .bloodPressure(9, 120, 80).bloodPressure(15, 110, 70)
                .bloodOxygen(8, 97).bloodOxygen(14, 99)
                .steps(8, 0, 1200, 48000, 8400).steps(18, 30, 800, 32000, 5600)
                .sleep(0, 0, 120, WatchDevice.SLEEP_DEEP).sleep(2, 0, 240, WatchDevice.SLEEP_LIGHT)
                .sleep(6, 0, 30, WatchDevice.SLEEP_AWAKE);
        // connect returns only once the app has subscribed to the watch's notifications, so the
        // refresh below talks to a ready watch.
        connect(watch);

        WatchHomeActivity home = Robolectric.buildActivity(WatchHomeActivity.class).setup().get();
        ((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh();
        TextView todaySteps = home.findViewById(R.id.tv_current_day_step);
        // Steps are summed over the day's entries: 1200 + 800 = 2000. Waiting for this label is
        // waiting for the sync to finish.
        TestSupport.waitUntil(() -> "2000步".equals(todaySteps.getText().toString()));

        // These follow from the same two walks: distances 8400 + 5600 sum to 1.40 km, and calories
        // 48000 + 32000 show as 80.00.
        assertEquals("1.40km", ((TextView) home.findViewById(R.id.tv_current_day_distance)).getText().toString());
        assertEquals("80.00kcal", ((TextView) home.findViewById(R.id.tv_current_calorie)).getText().toString());
        RecyclerView cards = home.findViewById(R.id.rv_card_list);
        // Card values are averages of the day's readings: heart rates 70, 80 and 75 give 75,
        // pressures give 115/75, and oxygen 97 and 99 gives 98. Sleep counts the 120 deep and 240
        // light minutes as 6 hours, and the 30 awake minutes are left out.
        assertEquals("75 次/分钟", cardText(cards, 0));
        assertEquals("115/75 mmHg", cardText(cards, 1));
        assertEquals("6小时0分钟", cardText(cards, 2));
        assertEquals("98 %", cardText(cards, 3));
        // The watch was asked for each kind of history, and every day of it reached the stand-in.
        assertTrue(watch.getCommands().containsAll(List.of(98, 99, 100, 101, 105)));
        JsonArray rates = TestSupport.call("/api/health/HeartRate/GetList?detectionDate=" + today, null, token)
                .getAsJsonObject("data").getAsJsonArray("heartRates");
        // All three heart-rate readings of the day were uploaded, one entry each.
        assertEquals(3, rates.size());

        cards.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        // The heart-rate card is card 0, so its click must start the heart-rate detail screen; the
        // detail is built from that same intent.
        assertEquals(WatchRateDetailActivity.class.getName(), opened.getComponent().getClassName());
        WatchRateDetailActivity detail = Robolectric.buildActivity(WatchRateDetailActivity.class, opened).setup().get();
        TextView average = detail.findViewById(R.id.tv_avg_day_oxygen);
        TestSupport.waitUntil(() -> average.getText().toString().startsWith("75"));
        // The detail shows the day's highest and lowest readings, 80 and 70, beside the average.
        assertEquals("80 次/分钟", ((TextView) detail.findViewById(R.id.tv_height_day_oxygen)).getText().toString());
        assertEquals("70 次/分钟", ((TextView) detail.findViewById(R.id.tv_low_day_oxygen)).getText().toString());
        assertEquals("心率", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        // The My tab's watch panel: the latest heart rate and blood oxygen, today's steps.
        ActivityController<MainNActivity> main = Robolectric.buildActivity(MainNActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNActivity.class).putExtra("targetPager", 1)).setup();
        TextView steps = main.get().findViewById(R.id.tv_current_step);
        TestSupport.waitUntil(() -> "2000".equals(steps.getText().toString()));
        assertEquals("75 次/分钟", ((TextView) main.get().findViewById(R.id.tv_heart_rate)).getText().toString());
        // This panel shows the latest oxygen reading, 99, not the day's average of 98 on the watch
        // home.
        assertEquals("99 %", ((TextView) main.get().findViewById(R.id.tv_blood_oxygen)).getText().toString());
        // Tears the main screen down so it does not outlive the test.
        main.pause().stop().destroy();
    }

    /** A bound scale broadcasts a weighing of 70.5 kg: the weight screen shows it and the stand-in keeps it. */
    @Test
    public void aWeighingOnTheScaleIsShownAndStored() throws Exception {
        String mac = DeviceTestSupport.newMac();
        DeviceTestSupport.bindOther(token, "scale", mac);
        WeightActivity weight = weightScreenWithItsDevices();

        ScaleDevice scale = new ScaleDevice("体脂秤");
        scale.register(mac);
        scale.stepOn(70.5, 500);
        TextView last = weight.findViewById(R.id.tv_last_weight);
        // Waiting on the label covers the scale's broadcast reaching the screen and being parsed;
        // the stored value is checked next through the API.
        TestSupport.waitUntil(() -> "70.5kg".equals(last.getText().toString()));

        JsonObject detail = TestSupport.call("/api/health/WeightRelated/Get?DateTime=" + today, null, token);
        assertEquals("70.5", detail.getAsJsonObject("data").get("weightValue").getAsString());
    }

    /**
     * A day uploaded as the app uploads the watch's history: each measure's screen opens on today, and the day picked in
     * its calendar shows that day's readings.
     */
    @Test
    public void eachDetailScreenShowsTheDayPickedInItsCalendar() {
        LocalDate day = today.minusDays(1);
        // Month and day are written without leading zeros, and the same form is used for every
        // detection time below.
        String date = day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
        JsonObject saved = TestSupport.call("/api/member/Device/SaveSmartBracelet", "{\"deviceCode\":\"C0DE00000001\","
                + "\"uploadTime\":\"" + date + "\",\"createBloodPressures\":[" + pressure(date, "9:0", 120, 80) + ","
                + pressure(date, "15:0", 110, 70) + "],\"createBloodOxygens\":[" + reading(date, "8:0", 97) + ","
                + reading(date, "14:0", 99) + "],\"createWalks\":[" + walk(date, "8:0", 1200, 8400, 48000) + ","
                + walk(date, "18:30", 800, 5600, 32000) + "],\"createSleeps\":[{\"sleepDate\":\"" + date + "\","
                + "\"interval\":10,\"createSleepDetails\":[" + sleep(date, 0, 12, 1) + "," + sleep(date, 12, 36, 2) + "]}]}", token);
        // The upload must report error number 0; the whole response is the failure message.
        assertEquals(saved.toString(), 0, saved.get("errorNumber").getAsInt());

        dayOn(WatchPressureDetailActivity.class, "血压", day, R.id.tv_avg_pressure, "115/75  mmHg");
        dayOn(WatchOxygenDetailActivity.class, "血氧", day, R.id.tv_avg_day_oxygen, "98 %");
        // Sleep is twelve samples of state 1 and twenty-four of state 2, 36 ten-minute samples,
        // which the screen shows as 6 hours.
        dayOn(WatchSleepDetailActivity.class, "睡眠", day, R.id.tv_current_hour, "6小时0分钟");
        dayOn(WatchStepActivity.class, "步数", day, R.id.tv_current_step, "2000");
        dayOn(WatchDistanceActivity.class, "距离", day, R.id.tv_current_day_distance, "1.40");
    }

    /** Opens the screen, picks the day in its calendar (WatchChooseDayDialog) and expects the value shown then. */
    private void dayOn(Class<? extends android.app.Activity> screen, String title, LocalDate day, int valueId, String expected) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", title);
        android.app.Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        activity.findViewById(R.id.ll_choose_time).performClick();
        android.app.Dialog calendar = ShadowDialog.getLatestDialog();
        // Only one month back is handled: yesterday lies in the shown month or in the one before
        // it.
        if (day.getMonthValue() != today.getMonthValue()) {
            calendar.findViewById(R.id.img_left).performClick();
        }
        RecyclerView days = calendar.findViewById(R.id.rv_day_list);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The calendar grid has leading blanks before the first of the month, and % 7 maps
        // Sunday's 7 to 0. A month starting on a Wednesday has 3 blanks, so its 15th sits at
        // adapter position 3 + 15 - 1 = 17.
        int blanks = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        days.findViewHolderForAdapterPosition(blanks + day.getDayOfMonth() - 1).itemView
                .findViewById(R.id.rl_day_bg).performClick();
        TextView shownDay = activity.findViewById(R.id.tv_time);
        TextView value = activity.findViewById(valueId);
        // waitUntil's own failure does not name the screen, so a timeout is turned into an
        // assertion that reports the title and the value actually shown.
        try {
            TestSupport.waitUntil(() -> expected.equals(value.getText().toString()));
        } catch (AssertionError e) {
            assertEquals(title, expected, value.getText().toString());
        }
        // The picked day is shown in LocalDate's year-month-day form, and picking it must also
        // close the calendar dialog.
        assertEquals(day.toString(), shownDay.getText().toString());
        assertTrue(!calendar.isShowing());
    }

    private static String reading(String date, String time, int value) {
        return "{\"detectionTime\":\"" + date + " " + time + "\",\"value\":" + value + ",\"indexValue\":0}";
    }

    private static String pressure(String date, String time, int systolic, int diastolic) {
        return "{\"detectionTime\":\"" + date + " " + time + "\",\"systolicBloodPressure\":" + systolic
                + ",\"diastolicBloodPressure\":" + diastolic + ",\"indexValue\":0}";
    }

    /**
     * Parameter order differs from the JSON order: the fourth argument goes to distance and the
     * fifth to calorie.
     */
    private static String walk(String date, String time, int steps, int decimetres, int calories) {
        return "{\"detectionTime\":\"" + date + " " + time + "\",\"step\":" + steps + ",\"distance\":" + decimetres
                + ",\"calorie\":" + calories + "}";
    }

    /** Ten-minute sleep samples of one state from slot first (inclusive) to last (exclusive), slots counted from midnight. */
    private static String sleep(String date, int first, int last, int state) {
        StringBuilder samples = new StringBuilder();
        // Slot s stands for minute s * 10 after midnight, written as hour and minute without
        // padding. Slot 35 becomes "5:50" and slot 0 becomes "0:0". An empty range returns an
        // empty string, which would leave a stray comma in the callers' arrays.
        for (int slot = first; slot < last; slot++) {
            samples.append(slot == first ? "" : ",").append("{\"detectionTime\":\"").append(date).append(" ")
                    .append(slot * 10 / 60).append(":").append(slot * 10 % 60).append("\",\"type\":").append(state).append("}");
        }
        return samples.toString();
    }

    /** The sleep card removed in the card editor is gone from the watch home when it shows again. */
    @Test
    public void aCardRemovedInTheEditorLeavesTheHome() {
        ActivityController<WatchHomeActivity> homeScreen = Robolectric.buildActivity(WatchHomeActivity.class).setup();
        WatchHomeActivity home = homeScreen.get();
        RecyclerView cards = home.findViewById(R.id.rv_card_list);
        // The home starts with five cards, and this wait also covers their loading before the edit
        // entry is tapped.
        TestSupport.waitUntil(() -> cards.getChildCount() == 5);
        home.findViewById(R.id.ll_edit_card).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(EditWatchCardActivity.class.getName(), opened.getComponent().getClassName());

        // The home is paused and stopped the way it would be behind the editor, so restarting it
        // later goes through the path that reloads the cards.
        homeScreen.pause().stop();
        ActivityController<EditWatchCardActivity> editor = Robolectric.buildActivity(EditWatchCardActivity.class, opened).setup();
        RecyclerView list = editor.get().findViewById(R.id.rv_list);
        // Row 2 is expected to be the sleep card; the name assertion fails fast if the editor's
        // order changes.
        View sleepRow = list.getChildAt(2);
        assertEquals("睡眠", ((TextView) sleepRow.findViewById(R.id.tv_name)).getText().toString());
        sleepRow.findViewById(R.id.img_operate).performClick();
        editor.pause().stop().destroy();
        homeScreen.restart().resume();

        // Both the adapter's count and the laid-out children must reach 4, so the loop below reads
        // only rebound rows.
        TestSupport.waitUntil(() -> cards.getAdapter().getItemCount() == 4 && cards.getChildCount() == 4);
        for (int i = 0; i < cards.getChildCount(); i++) {
            assertNotEquals("睡眠", ((TextView) cards.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
    }

    /** A scale that is not the member's is not listened to: its weighing is neither shown nor stored. */
    @Test
    public void aScaleThatIsNotTheMembersIsIgnored() throws Exception {
        DeviceTestSupport.bindOther(token, "scale", DeviceTestSupport.newMac());
        String strangersScale = DeviceTestSupport.newMac();
        // The stranger's scale is bound under a second member who is logged in after the first
        // member.
        DeviceTestSupport.bindOther(TestSupport.logInNewMember(), "scale", strangersScale);
        // Puts the first member's token back under "token" after the second login, so the weight
        // screen loads the first member's devices.
        com.evbero.showme.android.util.SpUtil.putString("token", token);
        WeightActivity weight = weightScreenWithItsDevices();

        ScaleDevice scale = new ScaleDevice("体脂秤");
        scale.register(strangersScale);
        scale.stepOn(80.0, 500);
        // Nothing is expected to change, so the test lets two seconds of main-looper time pass
        // instead of waiting on a condition.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));

        assertEquals("- -", ((TextView) weight.findViewById(R.id.tv_last_weight)).getText().toString());
        JsonObject detail = TestSupport.call("/api/health/WeightRelated/Get?DateTime=" + today, null, token);
        // The first member has no stored weight, so the API answers with its no-data message.
        assertEquals("暂无体重数据", detail.get("errorMessage").getAsString());
    }

    /** A neighbour's scale heard first does not shut out the member's own scale: its weighing is shown. */
    @Test
    public void theMembersScaleIsHeardAfterANeighboursScale() throws Exception {
        String mac = DeviceTestSupport.newMac();
        DeviceTestSupport.bindOther(token, "scale", mac);
        WeightActivity weight = weightScreenWithItsDevices();

        new ScaleDevice("体脂秤").register(DeviceTestSupport.newMac());
        // Idling lets the app hear the neighbour's scale before the member's own scale appears.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ScaleDevice scale = new ScaleDevice("体脂秤");
        scale.register(mac);
        scale.stepOn(70.5, 500);
        TextView last = weight.findViewById(R.id.tv_last_weight);
        TestSupport.waitUntil(() -> "70.5kg".equals(last.getText().toString()));
    }

    /** A night of a single sleep state: the sleep screen shows it starting at its first sample. */
    @Test
    public void aNightOfOneStateStartsAtItsFirstSample() {
        String date = today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth();
        JsonObject saved = TestSupport.call("/api/member/Device/SaveSmartBracelet", "{\"deviceCode\":\"C0DE00000001\","
                + "\"uploadTime\":\"" + date + "\",\"createSleeps\":[{\"sleepDate\":\"" + date + "\",\"interval\":10,"
                + "\"createSleepDetails\":[" + sleep(date, 0, 36, 1) + "]}]}", token);
        assertEquals(saved.toString(), 0, saved.get("errorNumber").getAsInt());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchSleepDetailActivity.class).putExtra("title", "睡眠");
        WatchSleepDetailActivity night = Robolectric.buildActivity(WatchSleepDetailActivity.class, intent).setup().get();
        TextView end = night.findViewById(R.id.tv_sleep_end_time);
        // The single run covers slots 0 to 35, so sleep starts at the first sample, 00:00, and
        // ends at the last sample's time, 05:50, not at 06:00.
        TestSupport.waitUntil(() -> "醒来 05:50".equals(end.getText().toString()));
        assertEquals("入睡 00:00", ((TextView) night.findViewById(R.id.tv_sleep_start_time)).getText().toString());
    }

    /** Binds the watch to the member on the stand-in and connects it through BMWatchBlueUtils, as the device screens do. */
    private void connect(WatchDevice watch) {
        String mac = DeviceTestSupport.newMac();
        // The peripheral is named "S5-" plus the MAC's last two octets with the colons removed,
        // four hex characters.
        SimulatedPeripheral peripheral = watch.register("S5-" + mac.substring(12).replace(":", ""), mac,
                DeviceTestSupport.WATCH_SERVICE, DeviceTestSupport.WATCH_WRITE, DeviceTestSupport.WATCH_NOTIFY);
        DeviceTestSupport.bindOther(token, "watch", mac);
        // Takes the first entry of the member's device list, which after this binding is the watch
        // just bound.
        JsonObject entry = DeviceTestSupport.devicesOf(token).getAsJsonArray().get(0).getAsJsonObject();
        SupportDeviceBean.DataDTO current = new Gson().fromJson(entry.get("deviceInfo"), SupportDeviceBean.DataDTO.class);
        current.setBroadCastCode(DeviceTestSupport.macCode(mac));
        BleDevice bleDevice = new BleDevice(peripheral.getName(), mac, peripheral.getScanRecord());
        current.setBleDevice(bleDevice);
        current.setBleDeviceHashCode(bleDevice.getDevice().hashCode() + "");
        // The current device carries the broadcast code and BleDevice and is set before
        // startConnect.
        BMWatchBlueUtils.getInstance().setCurrentDevice(current);
        BMWatchBlueUtils.getInstance().startConnect(bleDevice);
        // Returns only once the app has subscribed to the peripheral's notify characteristic.
        TestSupport.waitUntil(peripheral::isSubscribed);
    }

    /**
     * Reads the card at a laid-out child index, so it assumes the card has been laid out on
     * screen.
     */
    private static String cardText(RecyclerView cards, int position) {
        View card = cards.getChildAt(position);
        return ((TextView) card.findViewById(R.id.tv_data)).getText().toString();
    }

    /**
     * Turns the checked reflection exception into an unchecked one, so the read can sit inside the
     * waitUntil lambda.
     */
    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The weight screen, once it has loaded the member's device list: it takes broadcasts only from a scale in it. */
    private static WeightActivity weightScreenWithItsDevices() throws Exception {
        WeightActivity weight = Robolectric.buildActivity(WeightActivity.class).setup().get();
        Field devices = WeightActivity.class.getDeclaredField("userDevice");
        devices.setAccessible(true);
        // Waits until the screen's private userDevice list is non-empty, so a broadcast sent
        // afterwards is matched against the member's bound devices; this needs a device bound
        // before the call.
        TestSupport.waitUntil(() -> !((List<?>) get(devices, weight)).isEmpty());
        return weight;
    }
}
