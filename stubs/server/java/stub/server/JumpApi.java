package stub.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * The jump-rope endpoints: a session's record (CreateJumpRope, sent by the
 * session screens and by BMBlueUtils for a rope's stored record), the start on a broadcast rope (BeginSport),
 * the jump-rope rankings computed from the stored records (GetSportRanking by day / week / month,
 * GetSportRankingByYear by year or month), a sport's totals (MemberSportCategory/Get), and the pictures of the
 * screen rope (ColorDevice): presets per model, an uploaded picture (UploadFile/UploadDev) and its screen file
 * (ColorDevice/Create).
 * <p>
 * A screen file is what the rope shows, as the app sends it: hex text of its pixels row by row, two bytes each
 * (RGB565, high byte first), at the rope's screen size. Pictures and screen files are served at their path (Store.files).
 */
final class JumpApi {

    static final int JUMP_ROPE = 1;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private JumpApi() {
    }

    static void addTo(Api api) {
        api.post("/api/sport/Sport/CreateJumpRope", JumpApi::createJumpRope);
        api.post("/api/sport/Sport/BeginSport", JumpApi::beginSport);
        api.post("/api/sport/Sport/GetSportRanking", JumpApi::ranking);
        api.post("/api/sport/Sport/GetSportRankingByYear", JumpApi::rankingByYear);
        api.get("/api/member/MemberSportCategory/Get", JumpApi::sportTotals);
        api.get("/api/device/ColorDevice/GetColorDevices", JumpApi::colorDevices);
        api.post("/api/member/UploadFile/UploadDev", JumpApi::uploadDev);
        api.post("/api/member/ColorDevice/Create", JumpApi::screenFile);
    }

    // Records.

    /**
     * JumpPropeSaveModel: keeps the session; answers the growth value it earned (one, and one more a hundred
     * jumps; none for a session without jumps). A record sent twice (same rope and start) is refused.
     */
    static Object createJumpRope(Call call) {
        if (call.integer("categoryId") != JUMP_ROPE) {
            throw new Api.Refused("运动类型错误");
        }
        int times = call.integer("times");
        int duration = call.integer("duration");
        LocalDateTime start = time(call.str("startTime"));
        LocalDateTime end = time(call.str("endTime"));
        if (times < 0 || duration < 0 || start == null || end == null) {
            throw new Api.Refused("运动数据无效");
        }
        String deviceCode = call.str("deviceCode");
        for (Store.SportRecord record : call.store.sportRecords) {
            if (record.member == call.member && record.start.equals(start) && String.valueOf(record.deviceCode).equals(String.valueOf(deviceCode))) {
                throw new Api.Refused("该运动记录已上传");
            }
        }
        Store.SportRecord record = new Store.SportRecord(call.member, JUMP_ROPE, start, end);
        record.deviceId = call.str("deviceId");
        record.deviceCode = deviceCode;
        record.times = times;
        record.duration = duration;
        record.calories = call.integer("calories");
        record.pace = call.str("pace");
        record.type = call.integer("type");
        record.targetDuration = call.integer("targetDuration");
        record.actualDuration = call.integer("actualDuration");
        record.targetTimes = call.integer("targetTimes");
        record.growth = times > 0 ? 1 + times / 100 : 0;
        call.store.sportRecords.add(record);
        call.member.growthValue += record.growth;
        return String.valueOf(record.growth);
    }

    /** {sportCategoryId, deviceType, deviceId, deviceCode}: a session starts on a rope that has no link (SL18). */
    static Object beginSport(Call call) {
        String deviceCode = call.str("deviceCode");
        if (call.integer("sportCategoryId") <= 0 || deviceCode == null || deviceCode.isEmpty()) {
            throw new Api.Refused("设备信息不完整");
        }
        Store.SportBegin begin = new Store.SportBegin(call.member, call.integer("sportCategoryId"), deviceCode);
        begin.deviceType = call.integer("deviceType");
        begin.deviceId = call.str("deviceId");
        call.store.sportBegins.add(begin);
        return null;
    }

    // Rankings.

    /** {provinceId, type}: today (3), this week from Monday (2) or this month (1). */
    static Object ranking(Call call) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        switch (call.integer("type")) {
            case 1:
                from = today.withDayOfMonth(1);
                break;
            case 2:
                from = today.with(DayOfWeek.MONDAY);
                break;
            case 3:
                from = today;
                break;
            default:
                throw new Api.Refused("排行类型错误");
        }
        return ranking(call, day -> !day.isBefore(from) && !day.isAfter(today), 1, Integer.MAX_VALUE);
    }

    /** {pageIndex, pageSize, categoryId, yearDate}: a year ("2024") or a month ("2024-03"), a page of it. */
    static Object rankingByYear(Call call) {
        String yearDate = call.str("yearDate");
        Predicate<LocalDate> period;
        try {
            if (yearDate != null && yearDate.matches("\\d{4}")) {
                int year = Integer.parseInt(yearDate);
                period = day -> day.getYear() == year;
            } else if (yearDate != null && yearDate.matches("\\d{4}-\\d{2}")) {
                LocalDate month = LocalDate.parse(yearDate + "-01");
                period = day -> day.getYear() == month.getYear() && day.getMonth() == month.getMonth();
            } else {
                throw new Api.Refused("日期格式错误");
            }
        } catch (DateTimeParseException e) {
            throw new Api.Refused("日期格式错误");
        }
        int pageIndex = Math.max(1, call.integer("pageIndex"));
        int pageSize = call.integer("pageSize") > 0 ? call.integer("pageSize") : 20;
        return ranking(call, period, pageIndex, pageSize);
    }

    /**
     * item1: the member's own jumps in the period; item2: the members with jumps in it, most first (the same
     * count: who got there first), the page asked for.
     */
    private static Object ranking(Call call, Predicate<LocalDate> period, int pageIndex, int pageSize) {
        Map<Store.Member, Integer> jumps = new LinkedHashMap<>();
        Map<Store.Member, LocalDateTime> reached = new LinkedHashMap<>();
        for (Store.SportRecord record : call.store.sportRecords) {
            if (record.categoryId == JUMP_ROPE && period.test(record.start.toLocalDate())) {
                jumps.merge(record.member, record.times, Integer::sum);
                reached.put(record.member, record.end);
            }
        }
        List<Store.Member> order = new ArrayList<>();
        for (Map.Entry<Store.Member, Integer> entry : jumps.entrySet()) {
            if (entry.getValue() > 0 && call.store.members.containsKey(entry.getKey().id)) {
                order.add(entry.getKey());
            }
        }
        order.sort(Comparator.comparing((Store.Member member) -> -jumps.get(member)).thenComparing(reached::get));
        List<Object> page = new ArrayList<>();
        long first = (long) (pageIndex - 1) * pageSize;
        for (int i = 0; i < order.size(); i++) {
            if (i >= first && i < first + pageSize) {
                page.add(entry(order.get(i), jumps.get(order.get(i))));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("item1", entry(call.member, jumps.getOrDefault(call.member, 0)));
        data.put("item2", page);
        return data;
    }

    private static Map<String, Object> entry(Store.Member member, int times) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("memberId", member.id);
        entry.put("nickName", member.nickName);
        entry.put("avatarUrl", member.avatarUrl);
        entry.put("times", times);
        return entry;
    }

    // Totals.

    /**
     * ?categoryId=: the member's totals in that sport: count, hours (one decimal), days with a session, the run of
     * days up to today (or up to yesterday, when today has none yet), kilocalories.
     */
    static Object sportTotals(Call call) {
        int categoryId = Integer.parseInt(call.query("categoryId") == null ? "0" : call.query("categoryId"));
        return totals(call.store, call.member, categoryId);
    }

    /** The totals of sportTotals in one sport or, with categoryId 0, in all; with the seconds (totalDuration). */
    static Map<String, Object> totals(Store store, Store.Member member, int categoryId) {
        int totalNum = 0;
        int seconds = 0;
        int calories = 0;
        TreeSet<LocalDate> days = new TreeSet<>();
        for (Store.SportRecord record : store.sportRecordsOf(member, categoryId)) {
            totalNum += record.times;
            seconds += record.duration;
            calories += record.calories;
            days.add(record.start.toLocalDate());
        }
        LocalDate day = days.contains(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int consecutive = 0;
        while (days.contains(day)) {
            consecutive++;
            day = day.minusDays(1);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalNum", totalNum);
        data.put("totalDurationHour", String.format("%.1f", seconds / 3600.0));
        data.put("totalDuration", seconds);
        data.put("totalDay", days.size());
        data.put("consecutiveDay", consecutive);
        data.put("totalCalorie", calories);
        return data;
    }

    // Screen rope pictures.

    /** ?deviceId=: the preset pictures of that model: {id, imagerUrl, hexFileUrl} (none for a rope without screen). */
    static Object colorDevices(Call call) {
        DeviceApi.Model model = DeviceApi.model(call.query("deviceId"));
        if (model == null) {
            throw new Api.Refused("设备不存在");
        }
        List<Object> list = new ArrayList<>();
        if (model.shineScreenSizeWidth <= 0 || model.shineScreenSizeHeight <= 0) {
            return list;
        }
        // Red, green and blue, made once per model.
        int[] colours = {0xFF0000, 0x00FF00, 0x0000FF};
        for (int i = 0; i < colours.length; i++) {
            String base = "diy/" + model.id + "/preset" + (i + 1);
            if (!call.store.files.containsKey(base + ".png")) {
                BufferedImage image = new BufferedImage(model.shineScreenSizeWidth, model.shineScreenSizeHeight,
                        BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < image.getHeight(); y++) {
                    for (int x = 0; x < image.getWidth(); x++) {
                        image.setRGB(x, y, colours[i]);
                    }
                }
                call.store.files.put(base + ".png", png(image));
                call.store.files.put(base + ".bin", screen(image));
            }
            Map<String, Object> preset = new LinkedHashMap<>();
            preset.put("id", i + 1);
            preset.put("imagerUrl", base + ".png");
            preset.put("hexFileUrl", base + ".bin");
            list.add(preset);
        }
        return list;
    }

    /** A multipart upload with a picture: kept and served; answers [{relativePath}]. */
    static Object uploadDev(Call call) {
        byte[] file = multipartFile(call);
        if (file == null || file.length == 0) {
            throw new Api.Refused("请选择要上传的图片");
        }
        String path = "upload/" + call.member.id + "/" + (call.store.files.size() + 1) + ".jpg";
        call.store.files.put(path, file);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("relativePath", path);
        List<Object> list = new ArrayList<>();
        list.add(entry);
        return list;
    }

    /** {imagerUrl}: the screen file of an uploaded picture (already at the rope's screen size): {hexFileUrl}. */
    static Object screenFile(Call call) {
        String imagerUrl = call.str("imagerUrl");
        byte[] picture = imagerUrl == null ? null : call.store.files.get(imagerUrl);
        if (picture == null) {
            throw new Api.Refused("图片不存在");
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(picture));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            throw new Api.Refused("图片格式错误");
        }
        String path = imagerUrl.substring(0, imagerUrl.lastIndexOf('.')) + ".bin";
        call.store.files.put(path, screen(image));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("hexFileUrl", path);
        return data;
    }

    private static byte[] screen(BufferedImage image) {
        StringBuilder hex = new StringBuilder(image.getWidth() * image.getHeight() * 4);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                int pixel = ((rgb >> 8) & 0xF800) | ((rgb >> 5) & 0x07E0) | ((rgb >> 3) & 0x001F);
                hex.append(String.format("%04X", pixel));
            }
        }
        return hex.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first part's content of a multipart/form-data body, or null. */
    private static byte[] multipartFile(Call call) {
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] boundary = ("--" + type.substring(at + "boundary=".length()).replace("\"", "").trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(call.raw, boundary, 0);
        if (start < 0) {
            return null;
        }
        int headersEnd = indexOf(call.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int next = indexOf(call.raw, boundary, start + boundary.length);
        if (headersEnd < 0 || next < 0) {
            return null;
        }
        int from = headersEnd + 4;
        int to = next - 2;
        byte[] content = new byte[Math.max(0, to - from)];
        System.arraycopy(call.raw, from, content, 0, content.length);
        return content;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }

    private static LocalDateTime time(String text) {
        try {
            return text == null ? null : LocalDateTime.parse(text.trim(), TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
