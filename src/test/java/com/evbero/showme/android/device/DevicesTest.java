/*
 * Robolectric tests that drive the add-device and my-devices screens against simulated BLE
 * peripherals, checking both the rows the user sees and the member's device records read back
 * through DeviceTestSupport. Each test first sets up members and peripherals, then builds an
 * activity and polls with TestSupport.waitUntil, because scan results, connection handshakes and
 * network answers arrive later on the looper rather than inside the click. The private helpers
 * force a layout before reading RecyclerView rows, pull text from a row or a field from a JSON
 * record, and tap a row's connect button while stopping its spinner. setUp and tearDown both reset
 * DeviceTestSupport, so each test starts from the same state.
 */
package com.evbero.showme.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.sim.RopeDevice;
import com.clj.fastble.sim.ScaleDevice;
import com.clj.fastble.sim.SimulatedPeripheral;
import com.clj.fastble.sim.SimulatedPeripherals;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.net.MyDeviceBean;
import com.evbero.showme.android.util.SpUtil;
import com.evbero.showme.android.util.blue.BMBlueUtils;
import com.evbero.showme.android.util.blue.BMBroadcastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Robolectric runner supplies the framework shadows for Bluetooth, dialogs, toasts and started
 * activities that these tests read.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    @Before
    public void setUp() {
        // Reset runs before Bluetooth is allowed, so the permission given here is what the test
        // starts with.
        DeviceTestSupport.reset();
        DeviceTestSupport.allowBluetooth();
    }

    @After
    public void tearDown() {
        // Resetting again after the test keeps singletons such as the current device from reaching
        // the next test.
        DeviceTestSupport.reset();
    }

    /** Two new ropes and a watch in range: the user binds one rope and the watch; the stand-in keeps both. */
    @Test
    public void scanAndBindARopeAndTheWatch() {
        // The returned token identifies the member whose stored devices are read back below.
        String token = TestSupport.logInNewMember();
        String ropeMac = DeviceTestSupport.newMac();
        RopeDevice rope = DeviceTestSupport.ropeInRange("LPM-R1", ropeMac, DeviceTestSupport.NO_CODE);
        // The second rope uses its own MAC, so it appears as a separate row; with the watch that
        // makes the three rows awaited below.
        DeviceTestSupport.ropeInRange("LPM-R1", DeviceTestSupport.newMac(), DeviceTestSupport.NO_CODE);
        String watchMac = DeviceTestSupport.newMac();
        DeviceTestSupport.watchInRange("S5-Watch", watchMac);

        // setup() takes the activity through create, start and resume, which starts the scan; rows
        // only appear once scan results arrive.
        AddDeviceNewActivity activity = Robolectric.buildActivity(AddDeviceNewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_listview_device);
        TestSupport.waitUntil(() -> rows(list).size() == 3);
        // The rows are expected in the order the peripherals were registered: the first rope at 0,
        // the second at 1, the watch at 2.
        assertEquals("LPM智能跳绳-LPM-R1", text(rows(list).get(0), R.id.tv_device_name));
        assertEquals("S5智能手表-S5-Watch", text(rows(list).get(2), R.id.tv_device_name));
        assertEquals("检测到蓝牙信号", text(rows(list).get(0), R.id.stateTextView2));

        connect(rows(list).get(0));
        // Both conditions are awaited because the row label and the stored record can change at
        // different moments after the handshake.
        TestSupport.waitUntil(() -> "设备已连接".equals(text(rows(list).get(0), R.id.stateTextView2))
                && DeviceTestSupport.devicesOf(token).getAsJsonArray().size() == 1);
        // The rope had no code: the stand-in issued one, the rope took it, and the member holds it.
        assertNotEquals(DeviceTestSupport.NO_CODE, rope.getCode());
        JsonArray stored = DeviceTestSupport.devicesOf(token).getAsJsonArray();
        // The code the rope now holds and the stored deviceCode must match, which shows the same
        // issued code went to both.
        assertEquals(rope.getCode(), field(stored.get(0), "deviceCode"));
        assertEquals(ropeMac, field(stored.get(0), "deviceMAC"));
        // isShown is true only if the view and all its ancestors are visible, so this also checks
        // that the row itself is displayed.
        assertTrue(rows(list).get(0).findViewById(R.id.tv_go_jump).isShown());

        // Index 2 is the watch row; the first rope stays bound, so the member's record count rises
        // from 1 to 2.
        connect(rows(list).get(2));
        TestSupport.waitUntil(() -> DeviceTestSupport.devicesOf(token).getAsJsonArray().size() == 2);
        stored = DeviceTestSupport.devicesOf(token).getAsJsonArray();
        assertEquals("S5智能手表", field(stored.get(1), "deviceName"));
        // The watch is stored under a code derived from its MAC by macCode, not one issued by the
        // server.
        assertEquals(DeviceTestSupport.macCode(watchMac), field(stored.get(1), "deviceCode"));

        // "Go and jump" on the connected rope opens the home screen on the rope's tab.
        rows(list).get(0).findViewById(R.id.tv_go_jump).performClick();
        // Read straight after the click with no wait, so the preference is written during the
        // click itself.
        assertEquals("0", SpUtil.getString("homePageIndex", ""));
    }

    /** A body scale only broadcasts: it is listed beside the connected rope and bound by its MAC (CheckCodeOther, CreateOther). */
    @Test
    public void bindAScaleBesideTheConnectedRope() {
        DeviceTestSupport.connectedRope();
        // connectedRope does not return the token, so it is read from the preference it was saved
        // under.
        String token = SpUtil.getString("token", "");
        String scaleMac = DeviceTestSupport.newMac();
        new ScaleDevice("AiLink-Scale").register(scaleMac);

        AddDeviceNewActivity activity = Robolectric.buildActivity(AddDeviceNewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_listview_device);
        TestSupport.waitUntil(() -> rows(list).size() == 2);
        // The scale's row position is not fixed beside the rope, so it is picked by its name
        // label.
        View scale = "体脂秤-AiLink-Scale".equals(text(rows(list).get(0), R.id.tv_device_name)) ? rows(list).get(0) : rows(list).get(1);
        connect(scale);
        // A count of 2 means the rope from connectedRope plus the scale.
        TestSupport.waitUntil(() -> DeviceTestSupport.devicesOf(token).getAsJsonArray().size() == 2);

        // Index 1 is the scale, since it was bound after the rope.
        JsonObject stored = DeviceTestSupport.devicesOf(token).getAsJsonArray().get(1).getAsJsonObject();
        assertEquals(DeviceTestSupport.macCode(scaleMac), stored.get("deviceCode").getAsString());
        assertEquals("BODYFATSCALE", stored.getAsJsonObject("deviceInfo").get("deviceFlag").getAsString());
    }

    /** My devices lists what the member bound; the user renames the rope, unbinds the watch and connects the rope. */
    @Test
    public void manageMyDevices() {
        String token = TestSupport.logInNewMember();
        String ropeMac = DeviceTestSupport.newMac();
        // The code is issued and bound on the server before the screen opens, so the list here
        // comes from the member's records, not from a scan.
        String code = DeviceTestSupport.issueCode(token, DeviceTestSupport.ROPE);
        DeviceTestSupport.ropeInRange("LPM-R1", ropeMac, code);
        DeviceTestSupport.bind(token, DeviceTestSupport.ROPE, code, ropeMac);
        String watchMac = DeviceTestSupport.newMac();
        DeviceTestSupport.watchInRange("S5-Watch", watchMac);
        DeviceTestSupport.bindOther(token, "watch", watchMac);

        ActivityController<MyDeviceActivity> controller = Robolectric.buildActivity(MyDeviceActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.id_listview_device);
        // The status text is awaited as well as the row count, because it changes only once a scan
        // has seen the rope.
        TestSupport.waitUntil(() -> rows(list).size() == 2 && "检测到蓝牙信号".equals(text(rows(list).get(0), R.id.tv_device_status)));
        assertEquals("LPM智能跳绳", text(rows(list).get(0), R.id.tv_device_name));
        assertEquals("连接", text(rows(list).get(0), R.id.btn_operate));
        assertEquals("S5智能手表", text(rows(list).get(1), R.id.tv_device_name));

        // Rename: tap the rope, type the new name, confirm.
        rows(list).get(0).findViewById(R.id.rl_item).performClick();
        // getLatestDialog returns the most recently shown dialog, which is the rename dialog the
        // tap just opened.
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_name)).setText("客厅的跳绳");
        rename.findViewById(R.id.btn_confirm).performClick();
        // The row updates only after the rename request completes, hence the wait.
        TestSupport.waitUntil(() -> "客厅的跳绳".equals(text(rows(list).get(0), R.id.tv_device_name)));
        assertEquals("客厅的跳绳", field(DeviceTestSupport.devicesOf(token).getAsJsonArray().get(0), "deviceName"));

        // Unbind: long-press the watch and confirm.
        rows(list).get(1).findViewById(R.id.rl_item).performLongClick();
        // The long press shows a confirmation AlertDialog; its positive button performs the
        // unbind.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> rows(list).size() == 1);
        JsonArray stored = DeviceTestSupport.devicesOf(token).getAsJsonArray();
        assertEquals(1, stored.size());
        // The remaining record is the rope, identified by the code issued for it above.
        assertEquals(code, field(stored.get(0), "deviceCode"));

        // Connect the rope from the list: the handshake passes and the screen closes.
        TestSupport.waitUntil(() -> "连接".equals(text(rows(list).get(0), R.id.btn_operate)));
        // The button is clicked only after its label is back to connect, since the list reloads
        // after the unbind.
        rows(list).get(0).findViewById(R.id.btn_operate).performClick();
        // The connect spinner is stopped for the same reason given in connect().
        rows(list).get(0).findViewById(R.id.img_loading).clearAnimation();
        // The screen finishing is what signals that the handshake passed.
        TestSupport.waitUntil(() -> controller.get().isFinishing());
        assertEquals(code, BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode());
        assertEquals("客厅的跳绳", BMBlueUtils.getInstance().getCurrentDevice().getMyName());

        // Renaming another device leaves the connected rope's name as it is.
        DeviceTestSupport.bindOther(token, "watch", watchMac);
        RecyclerView again = Robolectric.buildActivity(MyDeviceActivity.class).setup().get().findViewById(R.id.id_listview_device);
        TestSupport.waitUntil(() -> rows(again).size() == 2);
        rows(again).get(1).findViewById(R.id.rl_item).performClick();
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_name)).setText("我的手表");
        rename.findViewById(R.id.btn_confirm).performClick();
        TestSupport.waitUntil(() -> "我的手表".equals(text(rows(again).get(1), R.id.tv_device_name)));
        // Renaming the watch must leave the connected rope's name as it was.
        assertEquals("客厅的跳绳", BMBlueUtils.getInstance().getCurrentDevice().getMyName());
    }

    /** My devices' list call (Retrofit's enqueue, as the device and watch screens make it) answers on the main thread, as on a phone. */
    @Test
    public void theDeviceListAnswersOnTheMainThread() {
        TestSupport.logInNewMember();
        AtomicReference<Thread> answeredOn = new AtomicReference<>();
        // The real API service is used; both callbacks record the thread, so a failed call also
        // ends the wait instead of timing out.
        BMApplication.getAPIService().getDeviceListForMemberN().enqueue(new Callback<MyDeviceBean>() {
            @Override
            public void onResponse(Call<MyDeviceBean> call, Response<MyDeviceBean> response) {
                answeredOn.set(Thread.currentThread());
            }

            @Override
            public void onFailure(Call<MyDeviceBean> call, Throwable t) {
                answeredOn.set(Thread.currentThread());
            }
        });
        TestSupport.waitUntil(() -> answeredOn.get() != null);
        // assertSame checks it is the main looper's own thread, not one that merely looks alike.
        assertSame(Looper.getMainLooper().getThread(), answeredOn.get());
    }

    /** A rope another member has bound: the stand-in refuses its code, the app says so and lets the rope go. */
    @Test
    public void aRopeBoundToSomeoneElseIsRefused() {
        String other = TestSupport.logInNewMember();
        String mac = DeviceTestSupport.newMac();
        String code = DeviceTestSupport.issueCode(other, DeviceTestSupport.ROPE);
        DeviceTestSupport.bind(other, DeviceTestSupport.ROPE, code, mac);
        DeviceTestSupport.ropeInRange("LPM-R1", mac, code);
        // Logging in a second member replaces the first member's session, so the rope is now
        // foreign to the current user.
        String token = TestSupport.logInNewMember();

        AddDeviceNewActivity activity = Robolectric.buildActivity(AddDeviceNewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_listview_device);
        TestSupport.waitUntil(() -> rows(list).size() == 1);
        connect(rows(list).get(0));
        // String.valueOf turns a null latest toast into "null", so the comparison simply fails
        // until the toast appears.
        TestSupport.waitUntil(() -> "该设备已被其他用户绑定".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertNull(BMBlueUtils.getInstance().getCurrentDevice());
        SimulatedPeripheral rope = SimulatedPeripherals.find(mac);
        assertFalse(rope.isConnected());
        // The refused rope must leave the second member with no stored device at all.
        assertEquals(0, DeviceTestSupport.devicesOf(token).getAsJsonArray().size());
        assertNotEquals("设备已连接", text(rows(list).get(0), R.id.stateTextView2));
    }

    /** A rope whose owner unbound it shows a spent code: the stand-in gives it a new one for its next owner. */
    @Test
    public void anUnboundRopeIsGivenANewCode() {
        String first = TestSupport.logInNewMember();
        String mac = DeviceTestSupport.newMac();
        String spent = DeviceTestSupport.issueCode(first, DeviceTestSupport.ROPE);
        DeviceTestSupport.bind(first, DeviceTestSupport.ROPE, spent, mac);
        // The record's id is what the UnBind call takes.
        int id = DeviceTestSupport.devicesOf(first).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        TestSupport.call("/api/member/Device/UnBind", "{\"id\":" + id + "}", first);
        // The rope keeps advertising the spent code after the unbind, which is the case under
        // test.
        RopeDevice rope = DeviceTestSupport.ropeInRange("LPM-R1", mac, spent);
        String token = TestSupport.logInNewMember();

        AddDeviceNewActivity activity = Robolectric.buildActivity(AddDeviceNewActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_listview_device);
        TestSupport.waitUntil(() -> rows(list).size() == 1);
        connect(rows(list).get(0));
        TestSupport.waitUntil(() -> DeviceTestSupport.devicesOf(token).getAsJsonArray().size() == 1);

        // The rope was rewritten with a new code, and that new code is what the second member
        // stores.
        assertNotEquals(spent, rope.getCode());
        assertEquals(rope.getCode(), field(DeviceTestSupport.devicesOf(token).getAsJsonArray().get(0), "deviceCode"));
    }

    /** With auto-connect on (设置), a rope connected before is connected again as soon as a scan sees it. */
    @Test
    public void aKnownRopeReconnectsByItself() {
        RopeDevice rope = DeviceTestSupport.connectedRope();
        // bleReset drops the current connection; the next line confirms nothing is connected
        // before auto-connect is tried.
        BMBroadcastUtils.getInstance().bleReset();
        assertNull(BMBlueUtils.getInstance().getCurrentDevice());

        // With this preference set, a scan that sees a known rope connects it without a tap.
        SpUtil.putBoolean("isAuto", true);
        DeviceTestSupport.Connected connected = new DeviceTestSupport.Connected();
        // The Connected subscriber sets done when the connection event is posted; it is
        // unregistered afterwards so later events don't reach it.
        EventBus.getDefault().register(connected);
        BMBroadcastUtils.getInstance().startScanBle();
        TestSupport.waitUntil(() -> connected.done);
        EventBus.getDefault().unregister(connected);

        assertEquals(rope.getCode(), BMBlueUtils.getInstance().getCurrentDevice().getBroadCastCode());
        // The BLE library must also see the device connected, not just the app's current-device
        // record.
        assertTrue(BleManager.getInstance().isConnected(BMBlueUtils.getInstance().getCurrentDevice().getBleDevice()));
    }

    /** A rope with WeChat sport: the user hands it to WeChat's mini program; back from WeChat, the app lets it go. */
    @Test
    public void handARopeToWeChatSport() {
        DeviceTestSupport.connectedRope(DeviceTestSupport.ROPE_WECHAT);
        String token = SpUtil.getString("token", "");
        MyDeviceActivity activity = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_listview_device);
        // The operate button shows the WeChat-binding label for this rope variant instead of
        // connect.
        TestSupport.waitUntil(() -> rows(list).size() == 1 && "绑定微信运动".equals(text(rows(list).get(0), R.id.btn_operate)));

        rows(list).get(0).findViewById(R.id.btn_operate).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        JsonObject weChat = DeviceTestSupport.devicesOf(token).getAsJsonArray().get(0).getAsJsonObject().getAsJsonObject("wechatIot");
        // Status 1 and a non-null ticket show the binding request reached the server before the
        // screen finished.
        assertEquals(1, weChat.get("status").getAsInt());
        assertFalse(weChat.get("wxiLinkDeviceTicket").isJsonNull());

        // WeChat answers the mini program's launch by starting the app's WXEntryActivity.
        Activity entry = TestSupport.answerFromWeChat(fromWeChat());
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // finds it.
        TestSupport.waitUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        assertEquals(MyDeviceActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // Coming back from WeChat removes the rope from the member's records.
        assertEquals(0, DeviceTestSupport.devicesOf(token).getAsJsonArray().size());
    }

    /** WeChat's answer when the user comes back from the mini program. */
    private static WXLaunchMiniProgram.Resp fromWeChat() {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // ERR_OK with an empty extMsg is the successful return the entry activity is fed.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.extMsg = "";
        return resp;
    }

    /**
     * Taps a scanned device's "connect". Its spinner is a view animation that never ends, which the host's
     * looper would run without end, so it is stopped once started.
     */
    private static void connect(View row) {
        // performClick runs the click handler at once, which starts the spinner that is stopped on
        // the next line.
        row.findViewById(R.id.connectAtCompleteSearchTextView2).performClick();
        row.findViewById(R.id.loadingAtCompleteSearchImageView2).clearAnimation();
    }

    /** The list's rows as laid out now. */
    private static List<View> rows(RecyclerView list) {
        // Measuring and laying out at a fixed 1080 by 1920 makes the RecyclerView bind its
        // children now; only rows that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Null when the row has no view with that id, as when a row uses a different layout.
        return view == null ? null : view.getText().toString();
    }

    private static String field(JsonElement device, String name) {
        // A missing field makes get return null, so the call fails the test with an exception
        // rather than returning a value.
        return device.getAsJsonObject().get(name).getAsString();
    }
}
