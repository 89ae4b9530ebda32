package com.evbero.showme.android.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.sim.GripDevice;
import com.clj.fastble.sim.RopeDevice;
import com.clj.fastble.sim.SimulatedPeripheral;
import com.clj.fastble.sim.SimulatedPeripherals;
import com.clj.fastble.sim.SportDevice;
import com.clj.fastble.sim.WatchDevice;
import com.clj.fastble.sim.WristBallDevice;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.model.SupportDeviceBean;
import com.evbero.showme.android.model.event.EventBean;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.blue.BMBroadcastUtils;
import com.evbero.showme.android.util.blue.BMWatchBlueUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pingwang.bluetoothlib.AILinkBleManager;

import java.lang.reflect.Field;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.RuntimeEnvironment;

/**
 * Devices for the tests: simulated devices in range, bound to a member on the stand-in, connected through the
 * app's own handshake (BMBlueUtils), as the stand-in's catalogue (stub.server.DeviceApi) describes them.
 */
public final class DeviceTestSupport {

    /** GATT of the rope, grip and wrist ball, as the catalogue gives it. */
    public static final UUID SERVICE = UUID.fromString("0000b201-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("00002d11-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("00002d12-0000-1000-8000-00805f9b34fb");
    /** GATT of the watch. */
    public static final UUID WATCH_SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID WATCH_WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID WATCH_NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");

    /** Catalogue model ids (the deviceId of the app's requests) and the flags their devices show. */
    public static final String ROPE = "rope";
    public static final String ROPE_LIGHT = "rope-light";
    public static final String ROPE_SCREEN = "rope-screen";
    public static final String ROPE_WECHAT = "rope-wechat";
    public static final String ROPE_PLUS = "rope-plus";
    public static final String GRIP = "grip";
    public static final String WRIST_BALL = "wristball";
    public static final String ROPE_FLAG = "0000000000010001";
    public static final String ROPE_LIGHT_FLAG = "0000000000010002";
    public static final String ROPE_SCREEN_FLAG = "0000000000010003";
    public static final String ROPE_WECHAT_FLAG = "0000000000010004";
    public static final String ROPE_PLUS_FLAG = "0000000000010005";
    public static final String GRIP_FLAG = "0000000000020001";
    public static final String WRIST_BALL_FLAG = "0000000000090001";
    /** The code of a device the server has not given one yet. */
    public static final String NO_CODE = "0000000000000000";

    private static final AtomicInteger MACS = new AtomicInteger((int) (System.nanoTime() % 10000));

    private DeviceTestSupport() {
    }

    /**
     * A new member, logged in, with a simulated rope ("LPM-R1") bound to them on the stand-in and connected:
     * BMBlueUtils' current device, handshake done (as My devices connects a bound device). Returns the rope.
     */
    public static RopeDevice connectedRope() {
        return connectedRope(ROPE);
    }

    /**
     * The same with a rope of the given model: ROPE, ROPE_LIGHT (light colours), ROPE_SCREEN (DIY screen) or
     * ROPE_WECHAT (WeChat sport) or ROPE_PLUS (firmware through the PHY OTA service, PhyOtaRope).
     */
    public static RopeDevice connectedRope(String model) {
        String flag = ROPE_LIGHT.equals(model) ? ROPE_LIGHT_FLAG : ROPE_SCREEN.equals(model) ? ROPE_SCREEN_FLAG
                : ROPE_WECHAT.equals(model) ? ROPE_WECHAT_FLAG : ROPE_PLUS.equals(model) ? ROPE_PLUS_FLAG : ROPE_FLAG;
        // Once connected, the app sends the member's height and weight (GetCurrentMember, then 0313 and 030f): the
        // rope is handed over when it has them, so nothing of the handshake is still under way.
        AtomicBoolean toldWeight = new AtomicBoolean();
        RopeDevice rope = connected(model, flag, "LPM-R1", (f, code) -> new RopeDevice(f, code) {
            @Override
            protected void onCommand(String number, String fields) {
                super.onCommand(number, fields);
                if ("0f".equals(number)) {
                    toldWeight.set(true);
                }
            }
        });
        TestSupport.waitUntil(toldWeight::get);
        return rope;
    }

    /** The same with a simulated grip trainer ("LPM-G1"). */
    public static GripDevice connectedGrip() {
        return connected(GRIP, GRIP_FLAG, "LPM-G1", GripDevice::new);
    }

    /** The same with a simulated wrist ball ("LPM-W1"). */
    public static WristBallDevice connectedWristBall() {
        return connected(WRIST_BALL, WRIST_BALL_FLAG, "LPM-W1", WristBallDevice::new);
    }

    /** A simulated rope in range (not bound) under this name and MAC, showing code (NO_CODE: a new rope). */
    public static RopeDevice ropeInRange(String name, String mac, String code) {
        RopeDevice rope = new RopeDevice(ROPE_FLAG, code);
        rope.register(name, mac, SERVICE, WRITE, NOTIFY);
        return rope;
    }

    /** A simulated watch in range under this name (it has "S5" in it) and MAC. */
    public static WatchDevice watchInRange(String name, String mac) {
        WatchDevice watch = new WatchDevice();
        watch.register(name, mac, WATCH_SERVICE, WATCH_WRITE, WATCH_NOTIFY);
        return watch;
    }

    /** A MAC no simulated device has yet. */
    public static String newMac() {
        int n = MACS.incrementAndGet();
        return String.format("C0:DE:00:%02X:%02X:%02X", (n >> 16) & 0xff, (n >> 8) & 0xff, n & 0xff);
    }

    /** A new device code the stand-in issues for a device of this model. */
    public static String issueCode(String token, String model) {
        JsonObject answer = TestSupport.call("/api/member/Device/GetDeviceCode",
                "{\"deviceId\":\"" + model + "\",\"deviceCode\":\"" + NO_CODE + "\"}", token);
        assertEquals(answer.toString(), 0, answer.get("errorNumber").getAsInt());
        return answer.get("data").getAsString();
    }

    /**
     * Binds the rope, grip or wrist ball with this code and MAC to the member of token, as the app's Create does
     * (with WeChat sync for a model that has WeChat sport).
     */
    public static void bind(String token, String model, String code, String mac) {
        JsonObject answer = TestSupport.call("/api/member/Device/Create", "{\"deviceId\":\"" + model + "\",\"deviceMac\":\""
                + mac + "\",\"deviceCode\":\"" + code + "\",\"isSyncWXIOT\":" + (ROPE_WECHAT.equals(model) ? 1 : 0) + "}", token);
        assertEquals(answer.toString(), 0, answer.get("errorNumber").getAsInt());
    }

    /** Binds the watch or scale with this MAC to the member of token, as the app's CreateOther does. */
    public static void bindOther(String token, String model, String mac) {
        JsonObject answer = TestSupport.call("/api/member/Device/CreateOther",
                "{\"deviceId\":\"" + model + "\",\"deviceCode\":\"" + macCode(mac) + "\"}", token);
        assertEquals(answer.toString(), 0, answer.get("errorNumber").getAsInt());
    }

    /** The code the app makes for a watch or scale: the MAC's hex digits and 4 zeros. */
    public static String macCode(String mac) {
        return mac.replace(":", "") + "0000";
    }

    /** The member's devices as the stand-in stored them (GetList's data). */
    public static JsonElement devicesOf(String token) {
        JsonObject answer = TestSupport.call("/api/member/Device/GetList", null, token);
        assertEquals(answer.toString(), 0, answer.get("errorNumber").getAsInt());
        return answer.get("data");
    }

    /** Bluetooth on and the scan and connect permissions granted, as a user who allows them. */
    public static void allowBluetooth() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /**
     * Nothing in range, no scan, no link, no open screen (TestSupport.resetAppState), fresh BMBlueUtils /
     * BMWatchBlueUtils / BMBroadcastUtils: the app's Bluetooth singletons outlive a test, so call this in @After
     * (or @Before).
     */
    public static void reset() {
        TestSupport.resetAppState();
        BleManager.getInstance().cancelScan();
        AILinkBleManager.getInstance().stopScan();
        BleManager.getInstance().disconnectAllDevice();
        SimulatedPeripherals.clear();
        BMBroadcastUtils.getInstance().setAuto(false);
        BMBroadcastUtils.setInstance(null);
        forget(BMBlueUtils.class);
        forget(BMWatchBlueUtils.class);
    }

    private static <T extends SportDevice> T connected(String model, String flag, String name,
                                                     BiFunction<String, String, T> make) {
        allowBluetooth();
        String token = TestSupport.logInNewMember();
        String code = issueCode(token, model);
        String mac = newMac();
        T device = make.apply(flag, code);
        SimulatedPeripheral peripheral = device.register(name, mac, SERVICE, WRITE, NOTIFY);
        bind(token, model, code, mac);

        JsonObject entry = devicesOf(token).getAsJsonArray().get(0).getAsJsonObject();
        SupportDeviceBean.DataDTO current = new Gson().fromJson(entry.get("deviceInfo"), SupportDeviceBean.DataDTO.class);
        current.setMyListId(entry.get("id").getAsInt());
        current.setMyName(entry.get("deviceName").getAsString());
        current.setDeviceMac(mac);
        current.setBroadCastCode(code);
        BleDevice bleDevice = new BleDevice(name, mac, peripheral.getScanRecord());
        current.setBleDevice(bleDevice);
        current.setBleDeviceHashCode(bleDevice.getDevice().hashCode() + "");

        Connected connected = new Connected();
        EventBus.getDefault().register(connected);
        try {
            BMBlueUtils.getInstance().setFirst0101(true);
            BMBlueUtils.getInstance().setCurrentDevice(current);
            BMBlueUtils.getInstance().startConnect(bleDevice);
            TestSupport.waitUntil(() -> connected.done);
        } finally {
            EventBus.getDefault().unregister(connected);
        }
        return device;
    }

    /** Waits for BMBlueUtils' "connected" (EventBean 3). */
    public static final class Connected {
        public volatile boolean done;

        @Subscribe
        public void onEvent(EventBean event) {
            if (event.getStatus() == 3) {
                done = true;
            }
        }
    }

    private static void forget(Class<?> singleton) {
        try {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
