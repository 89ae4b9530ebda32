package stub.server;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * What the main screen calls when it opens (MainNActivity): the daily sign-in
 * (/api/member/AttendanceHistory/MemberAttendance), the app-version check (/api/application/Version/UpdateVersion),
 * the phone's device info (/api/application/Version/SaveMemberAppInfo) and the log upload
 * (/api/application/UploadFile/Upload, multipart part "File", header Type); and the sport tab's place of the
 * member in today's grip curve game (/api/device/Curve/GetSingleRanking, from SportApi's scores). A run publishes
 * app versions and reads what a member sent through /stub/app-version and /stub/startup.
 */
final class StartupApi {

    /** This family's part of the Store. */
    static final class State {
        /** The days each member signed in on (yyyy-MM-dd), by member id. */
        final Map<String, Set<String>> signIns = new HashMap<>();
        /** The app versions published, as the answer's entries, newest first. */
        final List<Map<String, Object>> versions = new ArrayList<>();
        /** Each member's last saved phone info. */
        final Map<String, Map<String, Object>> phoneInfo = new HashMap<>();
        /** The files each member uploaded: {type, fileName, relativePath, text}. */
        final Map<String, List<Map<String, Object>>> uploads = new HashMap<>();
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private StartupApi() {
    }

    static void addTo(Api api) {
        api.get("/api/member/AttendanceHistory/MemberAttendance", StartupApi::signIn);
        api.post("/api/application/Version/UpdateVersion", StartupApi::updateVersion);
        api.post("/api/application/Version/SaveMemberAppInfo", StartupApi::saveMemberAppInfo);
        api.post("/api/application/UploadFile/Upload", StartupApi::upload);
        api.post("/api/device/Curve/GetSingleRanking", StartupApi::todaysGripPlace);
        // ?version=&desc=&force=0|1&url= publishes a version; ?clear=1 withdraws them all. Answers {versions} as JSON.
        api.admin("/stub/app-version", StartupApi::publishVersion);
        // ?token=: the member's sign-in days, saved phone info and uploads, as JSON.
        api.admin("/stub/startup", StartupApi::memberStartup);
    }

    /** Signs the member in for today (growth, LevelApi); a second sign-in on the same day is refused and not counted. */
    static Object signIn(Call call) {
        Set<String> days = call.store.startup.signIns.computeIfAbsent(call.member.id, id -> new TreeSet<>());
        if (!days.add(LocalDate.now().toString())) {
            throw new Api.Refused("今日已签到");
        }
        call.member.growthValue += LevelApi.SIGN_IN_GROWTH;
        return null;
    }

    /** {channel, currentVersion}: the published versions of the channel newer than currentVersion, newest first. */
    static Object updateVersion(Call call) {
        String current = call.str("currentVersion");
        String channel = call.str("channel");
        List<Map<String, Object>> newer = new ArrayList<>();
        for (Map<String, Object> version : call.store.startup.versions) {
            if ((channel == null || channel.equals(version.get("channel")))
                    && compare((String) version.get("lastVersion"), current) > 0) {
                Map<String, Object> entry = new LinkedHashMap<>(version);
                entry.remove("channel");
                newer.add(entry);
            }
        }
        return newer;
    }

    /** {appCurrentVer, currentOS, verStage, imei, mobileModel, ...}: kept as the member's phone info. */
    static Object saveMemberAppInfo(Call call) {
        call.store.startup.phoneInfo.put(call.member.id, GSON.fromJson(call.json(), Map.class));
        return null;
    }

    /** A multipart upload of the part "File"; the header Type tells what it is (2: the app's log). */
    static Object upload(Call call) {
        Part part = filePart(call.header("Content-Type"), call.raw, "File");
        if (part == null) {
            throw new Api.Refused("请选择要上传的文件");
        }
        String type = call.header("Type");
        List<Map<String, Object>> uploads = call.store.startup.uploads.computeIfAbsent(call.member.id, id -> new ArrayList<>());
        String relativePath = "uploads/" + call.member.id + "/" + (uploads.size() + 1) + "-" + part.fileName;
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("type", type);
        stored.put("fileName", part.fileName);
        stored.put("relativePath", relativePath);
        stored.put("text", new String(part.content, StandardCharsets.UTF_8));
        uploads.add(stored);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("relativePath", relativePath);
        return List.of(data);
    }

    /**
     * {id: the phone's province}: the member's place by best curve-game score today, "0" without a score today.
     * The stand-in knows no member's province, so all members rank together.
     */
    static Object todaysGripPlace(Call call) {
        Map<Store.Member, Integer> best = new HashMap<>();
        for (SportApi.CurveScore score : call.store.games.curveScores) {
            if (score.end.toLocalDate().equals(LocalDate.now())) {
                best.merge(score.member, score.score, Math::max);
            }
        }
        Integer mine = best.get(call.member);
        if (mine == null) {
            return "0";
        }
        int place = 1;
        for (int score : best.values()) {
            if (score > mine) {
                place++;
            }
        }
        return String.valueOf(place);
    }

    static Object publishVersion(Call call) {
        List<Map<String, Object>> versions = call.store.startup.versions;
        if (call.query("clear") != null) {
            versions.clear();
        }
        if (call.query("version") != null) {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("lastVersion", call.query("version"));
            version.put("updateDesc", call.query("desc") == null ? "" : call.query("desc"));
            version.put("forceUpdate", "1".equals(call.query("force")) ? 1 : 0);
            version.put("lastPackageUrl", call.query("url") == null
                    ? "apk/showme-" + call.query("version") + ".apk" : call.query("url"));
            version.put("channel", "1");
            versions.add(version);
            versions.sort((a, b) -> compare((String) b.get("lastVersion"), (String) a.get("lastVersion")));
        }
        return GSON.toJson(Map.of("versions", versions));
    }

    static Object memberStartup(Call call) {
        Store.Token token = call.store.token(call.query("token"));
        if (token == null) {
            return "{}";
        }
        String id = token.member.id;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("signIns", call.store.startup.signIns.getOrDefault(id, new TreeSet<>()));
        answer.put("phoneInfo", call.store.startup.phoneInfo.get(id));
        answer.put("uploads", call.store.startup.uploads.getOrDefault(id, new ArrayList<>()));
        return GSON.toJson(answer);
    }

    /** Dotted versions compared number by number ("1.10" after "1.9"); a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static final class Part {
        String fileName;
        byte[] content;
    }

    /** The part named {@code name} of a multipart/form-data body, or null. */
    private static Part filePart(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (headers.contains("name=\"" + name + "\"")) {
                Part part = new Part();
                int fileNameAt = headers.indexOf("filename=\"");
                part.fileName = fileNameAt < 0 ? name : headers.substring(fileNameAt + 10, headers.indexOf('"', fileNameAt + 10));
                // The content ends with the CRLF before the next delimiter.
                part.content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
                return part;
            }
            start = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
