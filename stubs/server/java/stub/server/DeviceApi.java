package stub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The device endpoints: the catalogue of supported devices (api/device/Device/GetList), and the
 * member's devices, /api/member/Device/*: device codes (GetDeviceCode, CheckCode), binding a rope, grip or wrist
 * ball (Create) or a watch or scale (CheckCodeOther, CreateOther), the list (GetList), rename, new MAC, unbind,
 * handing a device to WeChat sport (SyncWeiXinSport), and the model of a device seen in firmware-update mode
 * (GetDeviceByMAC). Answers are what SupportDeviceBean,
 * MyDeviceBean, BMResponsesDeviceCode and BMResponsesBase read.
 * <p>
 * A rope, grip or wrist ball carries an 8-byte code that the server issued; the app checks the code the device
 * shows in its handshake (CheckCode) before it accepts the device. A watch's or scale's code is its MAC (12 hex
 * digits and 4 zeros). A device is bound to at most its model's bindMaxNum members.
 */
final class DeviceApi {

    /** A device model of the catalogue. */
    static final class Model {
        final String id;
        final String name;
        final int categoryId;
        final String categoryName;
        /** What the device shows in its scan record (16 hex digits), or "S5" (watch), "BODYFATSCALE" (scale). */
        final String flag;
        final String bluetoothName;
        final int styleFlag;
        final String serviceUUID;
        final String writeUUID;
        final String notifyUUID;
        int shineScreenSizeWidth;
        int shineScreenSizeHeight;
        /** The WeChat IoT product of the model, 0 for none. */
        int wxiotAppProductId;
        /** How its firmware is updated: 1 the app's own frames on the sport service, 2 the PHY OTA service. */
        int otaType = 1;

        Model(String id, String name, int categoryId, String categoryName, String flag, String bluetoothName,
              int styleFlag, String serviceUUID, String writeUUID, String notifyUUID) {
            this.id = id;
            this.name = name;
            this.categoryId = categoryId;
            this.categoryName = categoryName;
            this.flag = flag;
            this.bluetoothName = bluetoothName;
            this.styleFlag = styleFlag;
            this.serviceUUID = serviceUUID;
            this.writeUUID = writeUUID;
            this.notifyUUID = notifyUUID;
        }

        Model screen(int width, int height) {
            shineScreenSizeWidth = width;
            shineScreenSizeHeight = height;
            return this;
        }

        Model weChat(int productId) {
            wxiotAppProductId = productId;
            return this;
        }

        Model phyOta() {
            otaType = 2;
            return this;
        }
    }

    /** GATT of the rope, grip, wrist ball and wheel (the app's Constants.SERVICE_UUID and the write it names). */
    static final String SPORT_SERVICE = "0000b201-0000-1000-8000-00805f9b34fb";
    static final String SPORT_WRITE = "00002d11-0000-1000-8000-00805f9b34fb";
    static final String SPORT_NOTIFY = "00002d12-0000-1000-8000-00805f9b34fb";
    /** GATT of the watch (the app's Constants.WATCH_SERVICE_UUID, a UART service). */
    static final String WATCH_SERVICE = "6e400001-b5a3-f393-e0a9-e50e24dcca9e";
    static final String WATCH_WRITE = "6e400002-b5a3-f393-e0a9-e50e24dcca9e";
    static final String WATCH_NOTIFY = "6e400003-b5a3-f393-e0a9-e50e24dcca9e";

    static final String NO_CODE = "0000000000000000";

    /** Category ids as the app reads them: 1 rope, 2 grip, 4 ab wheel, 9 wrist ball. */
    static final List<Model> CATALOGUE = Arrays.asList(
            new Model("rope", "LPM智能跳绳", 1, "跳绳", "0000000000010001", "LPM-R1", 1,
                    SPORT_SERVICE, SPORT_WRITE, SPORT_NOTIFY),
            new Model("rope-light", "LPM炫彩跳绳", 1, "跳绳", "0000000000010002", "LPM-R2", 2,
                    SPORT_SERVICE, SPORT_WRITE, SPORT_NOTIFY),
            new Model("rope-screen", "LPM彩屏跳绳", 1, "跳绳", "0000000000010003", "LPM-R3", 3,
                    SPORT_SERVICE, SPORT_WRITE, SPORT_NOTIFY).screen(160, 80),
            new Model("rope-wechat", "LPM微信跳绳", 1, "跳绳", "0000000000010004", "LPM-R4", 1,
                    SPORT_SERVICE, SPORT_WRITE, SPORT_NOTIFY).weChat(30001),
            new Model("rope-plus", "LPM智能跳绳P+", 1, "跳绳", "0000000000010005", "LPM-R5", 1,
                    SPORT_SERVICE, SPORT_WRITE, SPORT_NOTIFY).phyOta(),
            new Model("grip", "LPM智能握力器", 2, "握力器", "0000000000020001", "LPM-G1", 0,
                    SPORT_SERVICE, SPORT_WRITE, SPORT_NOTIFY),
            new Model("wheel", "LPM智能健腹轮", 4, "健腹轮", "0000000000040001", "LPM-A1", 0,
                    SPORT_SERVICE, SPORT_WRITE, SPORT_NOTIFY),
            new Model("wristball", "LPM智能腕力球", 9, "腕力球", "0000000000090001", "LPM-W1", 0,
                    SPORT_SERVICE, SPORT_WRITE, SPORT_NOTIFY),
            new Model("watch", "S5智能手表", 5, "手表", "S5", "S5", 0,
                    WATCH_SERVICE, WATCH_WRITE, WATCH_NOTIFY),
            new Model("scale", "体脂秤", 6, "体脂秤", "BODYFATSCALE", "", 0, "", "", ""));

    private static final int BIND_MAX_NUM = 1;

    private DeviceApi() {
    }

    static void addTo(Api api) {
        api.get("api/device/Device/GetList", DeviceApi::supportedDevices);
        api.post("/api/member/Device/GetDeviceCode", DeviceApi::getDeviceCode);
        api.post("/api/member/Device/CheckCode", DeviceApi::checkCode);
        api.post("/api/member/Device/Create", DeviceApi::create);
        api.get("/api/member/Device/CheckCodeOther", DeviceApi::checkCodeOther);
        api.post("/api/member/Device/CreateOther", DeviceApi::createOther);
        api.get("/api/member/Device/GetList", DeviceApi::memberDevices);
        api.post("/api/member/Device/UpdateDeviceName", DeviceApi::updateDeviceName);
        api.post("/api/member/Device/UpdateDeviceMAC", DeviceApi::updateDeviceMac);
        api.post("/api/member/Device/UnBind", DeviceApi::unBind);
        api.post("/api/member/Device/GetDeviceByMAC", DeviceApi::getDeviceByMac);
        api.post("/api/member/Device/SyncWeiXinSport", DeviceApi::syncWeiXinSport);
    }

    static Model model(String id) {
        for (Model model : CATALOGUE) {
            if (model.id.equals(id)) {
                return model;
            }
        }
        return null;
    }

    static Object supportedDevices(Call call) {
        List<Object> list = new ArrayList<>();
        for (Model model : CATALOGUE) {
            list.add(modelData(model));
        }
        return list;
    }

    /** {deviceId, deviceCode}: a new code for a device of that model (the one it shows is unknown or spent). */
    static Object getDeviceCode(Call call) {
        Model model = model(call.str("deviceId"));
        if (model == null) {
            throw new Api.Refused("设备不存在");
        }
        return call.store.newDeviceCode(model);
    }

    /**
     * {type, code}: may this member use the device showing this code? type 1: the code the app knew for the device;
     * type 2: the code read from the device itself. 0 yes; 1003 yes, and the app is to take this code; 1001 the
     * device is bound to other members; 1002 the code is not one the server issued; 1004 the code is spent (its
     * device was unbound). With 1002 and 1004 the app asks for a new code (GetDeviceCode).
     */
    static Object checkCode(Call call) {
        String code = lower(call.str("code"));
        if (code == null || code.equals(NO_CODE) || !call.store.deviceCodes.containsKey(code)) {
            throw new Api.Refused(1002, "设备码无效", null);
        }
        if (call.store.retiredDeviceCodes.contains(code)) {
            throw new Api.Refused(1004, "设备码已失效", null);
        }
        refuseIfBoundElsewhere(call, code);
        if (call.integer("type") == 2) {
            throw new Api.Refused(1003, "设备码已更新", null);
        }
        return null;
    }

    /** {deviceId, deviceMac, deviceCode, isSyncWXIOT}: binds a rope, grip or wrist ball. 1002: already bound. */
    static Object create(Call call) {
        Model model = model(call.str("deviceId"));
        String code = lower(call.str("deviceCode"));
        if (model == null) {
            throw new Api.Refused("设备不存在");
        }
        if (code == null || call.store.deviceCodes.get(code) != model || call.store.retiredDeviceCodes.contains(code)) {
            throw new Api.Refused("设备码无效");
        }
        Store.MemberDevice device = bind(call, model, code);
        device.mac = call.str("deviceMac");
        device.isSyncWXIOT = call.integer("isSyncWXIOT");
        return null;
    }

    /** ?code=: may this member bind the watch or scale with this code? 1001 when other members have it. */
    static Object checkCodeOther(Call call) {
        String code = macCode(call.query("code"));
        refuseIfBoundElsewhere(call, code);
        return null;
    }

    /** {deviceId, deviceCode}: binds a watch or scale. 1002: already bound. */
    static Object createOther(Call call) {
        Model model = model(call.str("deviceId"));
        if (model == null) {
            throw new Api.Refused("设备不存在");
        }
        String code = macCode(call.str("deviceCode"));
        bind(call, model, code).mac = mac(code);
        return null;
    }

    /** The member's devices, oldest first. */
    static Object memberDevices(Call call) {
        List<Object> list = new ArrayList<>();
        for (Store.MemberDevice device : call.store.devicesOf(call.member)) {
            Map<String, Object> wechatIot = new LinkedHashMap<>();
            wechatIot.put("status", device.wechatStatus);
            wechatIot.put("wxiLinkDeviceTicket", device.wechatTicket);
            wechatIot.put("wxiLinkIMSDKId", device.wechatImSdkId);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", device.id);
            data.put("deviceCode", device.code);
            data.put("deviceName", device.name);
            data.put("deviceMAC", device.mac);
            data.put("isSyncWXIOT", device.isSyncWXIOT);
            data.put("shineScreenSizeWidth", device.model.shineScreenSizeWidth);
            data.put("shineScreenSizeHeight", device.model.shineScreenSizeHeight);
            data.put("deviceInfo", modelData(device.model));
            data.put("wechatIot", wechatIot);
            list.add(data);
        }
        return list;
    }

    /** {id, deviceName}. */
    static Object updateDeviceName(Call call) {
        String name = call.str("deviceName");
        if (name == null || name.trim().isEmpty()) {
            throw new Api.Refused("请输入新设备的名字！");
        }
        own(call, call.integer("id")).name = name.trim();
        return null;
    }

    /** {id, deviceMAC}. */
    static Object updateDeviceMac(Call call) {
        own(call, call.integer("id")).mac = call.str("deviceMAC");
        return null;
    }

    /** {id}: the member lets the device go; a code nobody holds any more is spent. */
    static Object unBind(Call call) {
        Store.MemberDevice device = own(call, call.integer("id"));
        call.store.memberDevices.remove(device);
        if (call.store.deviceCodes.containsKey(device.code) && call.store.bindingsOf(device.code).isEmpty()) {
            call.store.retiredDeviceCodes.add(device.code);
        }
        return null;
    }

    /** {deviceMAC}: the model id of the member's device with this MAC (one seen in firmware-update mode). */
    static Object getDeviceByMac(Call call) {
        String mac = call.str("deviceMAC");
        for (Store.MemberDevice device : call.store.devicesOf(call.member)) {
            if (device.mac != null && device.mac.equalsIgnoreCase(mac)) {
                return device.model.id;
            }
        }
        throw new Api.Refused("未找到该设备");
    }

    /**
     * {id}: hands the member's device to WeChat sport: a ticket for the mini program that registers it there and
     * the device's id on WeChat's side. Only models with a WeChat IoT product.
     */
    static Object syncWeiXinSport(Call call) {
        Store.MemberDevice device = own(call, call.integer("id"));
        if (device.model.wxiotAppProductId == 0) {
            throw new Api.Refused("该设备不支持微信运动");
        }
        device.wechatTicket = UUID.randomUUID().toString().replace("-", "");
        device.wechatImSdkId = "imsdk-" + device.code;
        device.wechatStatus = 1;
        device.isSyncWXIOT = 1;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wxiLinkDeviceTicket", device.wechatTicket);
        data.put("wxiLinkIMSDKId", device.wechatImSdkId);
        return data;
    }

    private static Store.MemberDevice bind(Call call, Model model, String code) {
        for (Store.MemberDevice device : call.store.bindingsOf(code)) {
            if (device.member == call.member) {
                throw new Api.Refused(1002, "您已绑定该设备", null);
            }
        }
        refuseIfBoundElsewhere(call, code);
        return call.store.bindDevice(call.member, model, code);
    }

    private static void refuseIfBoundElsewhere(Call call, String code) {
        int others = 0;
        for (Store.MemberDevice device : call.store.bindingsOf(code)) {
            if (device.member != call.member) {
                others++;
            }
        }
        if (others >= BIND_MAX_NUM) {
            throw new Api.Refused(1001, "该设备已被其他用户绑定", null);
        }
    }

    private static Store.MemberDevice own(Call call, int id) {
        for (Store.MemberDevice device : call.store.devicesOf(call.member)) {
            if (device.id == id) {
                return device;
            }
        }
        throw new Api.Refused("设备不存在");
    }

    /** A watch's or scale's code: its MAC's 12 hex digits and 4 zeros, as the app makes it. */
    private static String macCode(String code) {
        if (code == null || !code.matches("[0-9A-Fa-f]{12}0000")) {
            throw new Api.Refused("设备码无效");
        }
        return code.toUpperCase(Locale.ROOT);
    }

    /** The MAC a watch's or scale's code was made from, "AA:BB:CC:DD:EE:FF". */
    private static String mac(String code) {
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            mac.append(i == 0 ? "" : ":").append(code, i, i + 2);
        }
        return mac.toString();
    }

    private static String lower(String code) {
        return code == null ? null : code.toLowerCase(Locale.ROOT);
    }

    private static Map<String, Object> modelData(Model model) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", model.id);
        data.put("name", model.name);
        data.put("deviceCategoryId", model.categoryId);
        data.put("deviceCategoryName", model.categoryName);
        data.put("thumbnailRelativePath", "images/device/" + model.id + ".png");
        data.put("styleFlag", model.styleFlag);
        data.put("serviceUUID", model.serviceUUID);
        data.put("uuid", model.serviceUUID);
        data.put("readUUID", model.notifyUUID);
        data.put("writeUUID", model.writeUUID);
        data.put("notifyUUID", model.notifyUUID);
        data.put("bluetoothName", model.bluetoothName);
        data.put("wxiotAppProductId", model.wxiotAppProductId);
        data.put("lastVersionNo", "0100");
        data.put("bindMaxNum", BIND_MAX_NUM);
        data.put("deviceFlag", model.flag);
        data.put("otaType", model.otaType);
        data.put("shineScreenSizeWidth", model.shineScreenSizeWidth);
        data.put("shineScreenSizeHeight", model.shineScreenSizeHeight);
        data.put("deviceSportsCategories", new ArrayList<>());
        return data;
    }
}
