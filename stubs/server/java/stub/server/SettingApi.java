package stub.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings: the sport backgrounds a member can pick (SportBackgroundPicture/GetList, by sport
 * category; the pictures are files under stubs/server/files/motionbg) and the firmware offered to a device model
 * (Device/GetOtaPackage; the images are files under stubs/server/files/firmware). No firmware is offered until a
 * run publishes one through /stub/firmware, as a release would.
 */
final class SettingApi {

    /** This family's part of the Store. */
    static final class State {
        /** The firmware offered for each device model (the deviceId the app sends): OtaVersionBean's data. */
        final Map<String, Map<String, Object>> firmware = new HashMap<>();
    }

    /** The backgrounds of each sport category: {category, id, file name}. */
    private static final Object[][] BACKGROUNDS = {
            {1, 1, "jump-1.png"}, {1, 2, "jump-2.png"},
            {2, 3, "grip-1.png"}, {2, 4, "grip-2.png"},
            {4, 5, "wheel-1.png"}, {4, 6, "wheel-2.png"},
    };

    private SettingApi() {
    }

    static void addTo(Api api) {
        api.get("/api/application/SportBackgroundPicture/GetList", SettingApi::getMotionBg);
        api.post("/api/device/Device/GetOtaPackage", SettingApi::getOtaPackage);
        // ?device=&version=&force=0|1&url=&content= publishes a firmware for a model; ?clear=1 withdraws them all.
        api.admin("/stub/firmware", SettingApi::publishFirmware);
    }

    /** ?SportCategoryId=: the category's pictures, [{id, thumbRelativePath, relativePath}]. */
    static Object getMotionBg(Call call) {
        String category = call.query("SportCategoryId");
        List<Map<String, Object>> pictures = new ArrayList<>();
        for (Object[] background : BACKGROUNDS) {
            if (String.valueOf(background[0]).equals(category)) {
                Map<String, Object> picture = new LinkedHashMap<>();
                picture.put("id", background[1]);
                picture.put("thumbRelativePath", "motionbg/" + background[2]);
                // ChooseMotionBgActivity puts the host without its "/" in front of this path.
                picture.put("relativePath", "/motionbg/" + background[2]);
                pictures.add(picture);
            }
        }
        return pictures;
    }

    /** {deviceId, appVersion, appChannel}: the firmware offered for the model, or null (data null) when none. */
    static Object getOtaPackage(Call call) {
        return call.store.settings.firmware.get(call.str("deviceId"));
    }

    static Object publishFirmware(Call call) {
        Map<String, Map<String, Object>> firmware = call.store.settings.firmware;
        if (call.query("clear") != null) {
            firmware.clear();
        }
        String device = call.query("device");
        if (device != null && call.query("version") != null) {
            String version = call.query("version");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("versionNo", version);
            data.put("forceUpdate", "1".equals(call.query("force")) ? 1 : 0);
            data.put("content", call.query("content") == null ? "修复已知问题|提升连接稳定性" : call.query("content"));
            data.put("packageUrl", call.query("url") == null ? "firmware/" + device + "-" + version + ".bin" : call.query("url"));
            firmware.put(device, data);
        }
        return "{\"firmware\":" + firmware.size() + "}";
    }
}
