package com.evbero.showme.android.ui.activity.watch;

import static org.junit.Assert.assertEquals;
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

/** The watch home and its detail screens fed from a simulated watch, and the scale. */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {

    private final LocalDate today = LocalDate.now();
    private String token;

    @Before
    public void setUp() {
        DeviceTestSupport.reset();
        DeviceTestSupport.allowBluetooth();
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
        connect(watch);

        WatchHomeActivity home = Robolectric.buildActivity(WatchHomeActivity.class).setup().get();
        ((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoRefresh();
        TextView todaySteps = home.findViewById(R.id.tv_current_day_step);
        TestSupport.waitUntil(() -> "2000步".equals(todaySteps.getText().toString()));

        assertEquals("1.40km", ((TextView) home.findViewById(R.id.tv_current_day_distance)).getText().toString());
        assertEquals("80.00kcal", ((TextView) home.findViewById(R.id.tv_current_calorie)).getText().toString());
        RecyclerView cards = home.findViewById(R.id.rv_card_list);
        assertEquals("75 次/分钟", cardText(cards, 0));
        assertEquals("115/75 mmHg", cardText(cards, 1));
        assertEquals("6小时0分钟", cardText(cards, 2));
        assertEquals("98 %", cardText(cards, 3));
        // The watch was asked for each kind of history, and every day of it reached the stand-in.
        assertTrue(watch.getCommands().containsAll(List.of(98, 99, 100, 101, 105)));
        JsonArray rates = TestSupport.call("/api/health/HeartRate/GetList?detectionDate=" + today, null, token)
                .getAsJsonObject("data").getAsJsonArray("heartRates");
        assertEquals(3, rates.size());

        cards.getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WatchRateDetailActivity.class.getName(), opened.getComponent().getClassName());
        WatchRateDetailActivity detail = Robolectric.buildActivity(WatchRateDetailActivity.class, opened).setup().get();
        TextView average = detail.findViewById(R.id.tv_avg_day_oxygen);
        TestSupport.waitUntil(() -> average.getText().toString().startsWith("75"));
        assertEquals("80 次/分钟", ((TextView) detail.findViewById(R.id.tv_height_day_oxygen)).getText().toString());
        assertEquals("70 次/分钟", ((TextView) detail.findViewById(R.id.tv_low_day_oxygen)).getText().toString());
        assertEquals("心率", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A bound scale broadcasts a weighing of 70.5 kg: the weight screen shows it and the stand-in keeps it. */
    @Test
    public void aWeighingOnTheScaleIsShownAndStored() throws Exception {
        String mac = DeviceTestSupport.newMac();
        DeviceTestSupport.bindOther(token, "scale", mac);
        WeightActivity weight = Robolectric.buildActivity(WeightActivity.class).setup().get();
        // The screen takes broadcasts only from a scale in the member's device list, which it loads first.
        Field devices = WeightActivity.class.getDeclaredField("userDevice");
        devices.setAccessible(true);
        TestSupport.waitUntil(() -> !((List<?>) get(devices, weight)).isEmpty());

        ScaleDevice scale = new ScaleDevice("体脂秤");
        scale.register(mac);
        scale.stepOn(70.5, 500);
        TextView last = weight.findViewById(R.id.tv_last_weight);
        TestSupport.waitUntil(() -> "70.5kg".equals(last.getText().toString()));

        JsonObject detail = TestSupport.call("/api/health/WeightRelated/Get?DateTime=" + today, null, token);
        assertEquals("70.5", detail.getAsJsonObject("data").get("weightValue").getAsString());
    }

    /** Binds the watch to the member on the stand-in and connects it through BMWatchBlueUtils, as the device screens do. */
    private void connect(WatchDevice watch) {
        String mac = DeviceTestSupport.newMac();
        SimulatedPeripheral peripheral = watch.register("S5-" + mac.substring(12).replace(":", ""), mac,
                DeviceTestSupport.WATCH_SERVICE, DeviceTestSupport.WATCH_WRITE, DeviceTestSupport.WATCH_NOTIFY);
        DeviceTestSupport.bindOther(token, "watch", mac);
        JsonObject entry = DeviceTestSupport.devicesOf(token).getAsJsonArray().get(0).getAsJsonObject();
        SupportDeviceBean.DataDTO current = new Gson().fromJson(entry.get("deviceInfo"), SupportDeviceBean.DataDTO.class);
        current.setBroadCastCode(DeviceTestSupport.macCode(mac));
        BleDevice bleDevice = new BleDevice(peripheral.getName(), mac, peripheral.getScanRecord());
        current.setBleDevice(bleDevice);
        current.setBleDeviceHashCode(bleDevice.getDevice().hashCode() + "");
        BMWatchBlueUtils.getInstance().setCurrentDevice(current);
        BMWatchBlueUtils.getInstance().startConnect(bleDevice);
        TestSupport.waitUntil(peripheral::isSubscribed);
    }

    private static String cardText(RecyclerView cards, int position) {
        View card = cards.getChildAt(position);
        return ((TextView) card.findViewById(R.id.tv_data)).getText().toString();
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
