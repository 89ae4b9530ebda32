package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * The grip trainer, ab wheel and wrist ball: a session's record (SportDynamometer,
 * SportPowerRoller and SportWristBall Create, kept in Store.sportRecords with the other sports), their
 * rankings computed from the stored records (GetSportRanking by day / week / month, GetSportRankingByDate by year
 * or month), and the games: the H5 game list (Game/GetList; each game is a folder of stubs/server/files/h5 that
 * is served zipped at h5/&lt;folder&gt;.zip), the grip curve game (Curve/Get, its scores and rankings) and the
 * wheel's wood game (TimberMill: settings, the member's wood, a round's upload).
 * <p>
 * Rankings: the grip by the highest force sent (whole kilograms), the wheel by the rolls, the wrist ball by its
 * highest speed (valueType 1) or its turns (valueType 2), the curve game by the best score; counts add up over the
 * period, the others take the best. item1 is the asking member (value 0 when they have none), item2 the list.
 */
final class SportApi {

    static final int GRIP = 2;
    static final int WHEEL = 4;
    static final int WRIST_BALL = 9;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new Gson();
    private static final int CURVE_ID = 1;
    /** The ab wheel game's woods: name, most a member may cut a day, rolls a cut takes. */
    private static final Object[][] WOODS = {{"sm", 20, 3}, {"hx", 10, 6}, {"zt", 5, 12}};

    /** A curve game's score (SaveScoreCurve). */
    static final class CurveScore {
        final Store.Member member;
        final int curveId;
        final int score;
        final LocalDateTime end;

        CurveScore(Store.Member member, int curveId, int score, LocalDateTime end) {
            this.member = member;
            this.curveId = curveId;
            this.score = score;
            this.end = end;
        }
    }

    /** A member's wood in the ab wheel game, and what they cut today. */
    static final class Wood {
        final Map<String, Integer> total = new HashMap<>();
        final Map<String, Integer> today = new HashMap<>();
        LocalDate day = LocalDate.now();
    }

    /** What the games keep (Store.games). */
    static final class Games {
        final List<CurveScore> curveScores = new ArrayList<>();
        final Map<String, Wood> woods = new HashMap<>();
    }

    private SportApi() {
    }

    static void addTo(Api api) {
        api.post("/api/sport/SportDynamometer/Create", call -> create(call, GRIP));
        api.post("/api/sport/SportPowerRoller/Create", call -> create(call, WHEEL));
        api.post("/api/sport/SportWristBall/Create", call -> create(call, WRIST_BALL));
        api.post("/api/sport/SportDynamometer/GetSportRanking", call -> ranking(call, GRIP, period(call), false));
        api.post("/api/sport/SportDynamometer/GetSportRankingByDate", call -> ranking(call, GRIP, yearDate(call), true));
        api.post("/api/sport/SportPowerRoller/GetSportRanking", call -> ranking(call, WHEEL, period(call), false));
        api.post("/api/sport/SportPowerRoller/GetSportRankingByDate", call -> ranking(call, WHEEL, yearDate(call), true));
        api.post("/api/sport/SportWristBall/GetSportRanking", call -> ranking(call, WRIST_BALL, period(call), false));
        api.post("/api/sport/SportWristBall/GetSportRankingByDate", call -> ranking(call, WRIST_BALL, yearDate(call), true));

        api.get("/api/device/Game/GetList", SportApi::games);
        api.post("/api/device/Curve/Get", SportApi::curve);
        api.post("/api/device/Curve/SaveScoreCurve", SportApi::saveCurveScore);
        api.post("/api/device/Curve/GetCurveRanking", call -> curveRanking(call, period(call), false));
        api.post("/api/device/Curve/GetCurveRankingByDate", call -> curveRanking(call, yearDate(call), true));

        api.get("/api/device/TimberMill/GetTimberMillConfig", SportApi::woodConfig);
        api.get("/api/member/TimberMill/GetUserData", SportApi::woodOf);
        api.post("/api/member/TimberMill/UploadTimberMillScore", SportApi::uploadWood);

        zipGames(api.store);
    }

    // Sessions.

    /**
     * The session a Create sends: {deviceId, deviceCode, duration, calories, pace, startTime, endTime, times,
     * power (grip, wrist ball), maxRpm (wrist ball)}; answers the growth value it earned (one, and one more ten
     * times counted).
     */
    static Object create(Call call, int categoryId) {
        int times = (int) number(call, "times");
        int duration = (int) number(call, "duration");
        LocalDateTime start = time(call.str("startTime"));
        LocalDateTime end = time(call.str("endTime"));
        if (times <= 0 || duration < 0 || start == null || end == null) {
            throw new Api.Refused("运动数据无效");
        }
        String deviceCode = call.str("deviceCode");
        for (Store.SportRecord record : call.store.sportRecordsOf(call.member, categoryId)) {
            if (record.start.equals(start) && String.valueOf(record.deviceCode).equals(String.valueOf(deviceCode))) {
                throw new Api.Refused("该运动记录已上传");
            }
        }
        Store.SportRecord record = new Store.SportRecord(call.member, categoryId, start, end);
        record.deviceId = call.str("deviceId");
        record.deviceCode = deviceCode;
        record.times = times;
        record.duration = duration;
        record.calories = (int) number(call, "calories");
        record.pace = call.str("pace");
        record.type = (int) number(call, "type");
        record.power = (int) Math.round(number(call, "power"));
        record.maxRpm = (int) number(call, "maxRpm");
        record.growth = 1 + times / 10;
        call.store.sportRecords.add(record);
        call.member.growthValue += record.growth;
        return String.valueOf(record.growth);
    }

    /** A ranking of one sport over the period; byDate pages it ({pageIndex} from 1, {pageSize}). */
    static Object ranking(Call call, int categoryId, Predicate<LocalDateTime> period, boolean byDate) {
        int valueType = categoryId == WRIST_BALL && call.integer("valueType") == 2 ? 2 : 1;
        boolean adds = categoryId == WHEEL || (categoryId == WRIST_BALL && valueType == 2);
        Map<Store.Member, Integer> values = new LinkedHashMap<>();
        for (Store.SportRecord record : call.store.sportRecords) {
            if (record.categoryId != categoryId || !period.test(record.end)) {
                continue;
            }
            int value = categoryId == GRIP ? record.power : categoryId == WRIST_BALL && valueType == 1 ? record.maxRpm : record.times;
            Integer before = values.get(record.member);
            values.put(record.member, before == null ? value : adds ? before + value : Math.max(before, value));
        }
        return board(call, values, "value", byDate);
    }

    // The grip curve game.

    /** The curve: its settings (also as JSON text, handed to the page) and bands, fractions of the top force. */
    static Object curve(Call call) {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("initSpeed", 1);
        config.put("circleStart", 3);
        config.put("speedMultiple", 2);
        config.put("maxSpeedMultipleTimes", 5);
        config.put("distanceRedColorRate", 0.8);
        config.put("maxHp", 100);
        config.put("hpAddChange", 1);
        config.put("hpSubChange", List.of(List.of(10, 5), List.of(20, 10)));
        config.put("orangeHpRate", 0.5);
        config.put("redHpRate", 0.2);
        config.put("autoRightOffsetRate", 0.1);
        config.put("stableTipsRate", 3);
        config.put("rankRate", List.of(List.of(0, 60), List.of(60, 90), List.of(90, 100)));
        config.put("debug", false);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", CURVE_ID);
        data.put("curveConfigStr", GSON.toJson(config));
        data.put("curveConfig", config);
        data.put("bands", List.of(List.of(0.2, 0.4), List.of(0.4, 0.6), List.of(0.5, 0.8), List.of(0.3, 0.5)));
        return data;
    }

    /** {curveId, deviceId, deviceCode, score, duration, startTime, endTime}: keeps the game's score. */
    static Object saveCurveScore(Call call) {
        int score;
        try {
            score = (int) Double.parseDouble(String.valueOf(call.str("score")));
        } catch (NumberFormatException e) {
            throw new Api.Refused("成绩无效");
        }
        LocalDateTime end = time(call.str("endTime"));
        if (score < 0 || end == null) {
            throw new Api.Refused("成绩无效");
        }
        int curveId = (int) number(call, "curveId");
        call.store.games.curveScores.add(new CurveScore(call.member, curveId == 0 ? CURVE_ID : curveId, score, end));
        return null;
    }

    static Object curveRanking(Call call, Predicate<LocalDateTime> period, boolean byDate) {
        Map<Store.Member, Integer> values = new LinkedHashMap<>();
        for (CurveScore score : call.store.games.curveScores) {
            if (period.test(score.end)) {
                values.merge(score.member, score.score, Math::max);
            }
        }
        return board(call, values, "score", byDate);
    }

    // The H5 games.

    /** The games the app downloads: the grip's curve game (2) and the wheel's wood game (4). */
    static Object games(Call call) {
        List<Object> list = new ArrayList<>();
        list.add(game(call.store, GRIP, "gripGame"));
        list.add(game(call.store, WHEEL, "wheelGame"));
        return list;
    }

    private static Map<String, Object> game(Store store, int categoryId, String folder) {
        byte[] zip = store.files.get("h5/" + folder + ".zip");
        Map<String, Object> game = new LinkedHashMap<>();
        game.put("sportCategoryId", categoryId);
        game.put("version", "1.0.0");
        game.put("packageUrl", "h5/" + folder + ".zip");
        game.put("fileSize", zip == null ? 0 : Math.max(0.01, Math.round(zip.length / 10485.76) / 100.0));
        return game;
    }

    /** Each folder of stubs/server/files/h5 zipped (its files at the zip's root) as h5/&lt;folder&gt;.zip. */
    private static void zipGames(Store store) {
        Path h5 = StubServer.HOME.resolve("files").resolve("h5");
        if (!Files.isDirectory(h5)) {
            return;
        }
        try (Stream<Path> folders = Files.list(h5)) {
            for (Path folder : (Iterable<Path>) folders.filter(Files::isDirectory)::iterator) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes); Stream<Path> files = Files.walk(folder)) {
                    for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile).sorted()::iterator) {
                        zip.putNextEntry(new ZipEntry(folder.relativize(file).toString().replace('\\', '/')));
                        zip.write(Files.readAllBytes(file));
                        zip.closeEntry();
                    }
                }
                store.files.put("h5/" + folder.getFileName() + ".zip", bytes.toByteArray());
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot zip the H5 games", e);
        }
    }

    // The ab wheel's wood game.

    static Object woodConfig(Call call) {
        List<Object> woods = new ArrayList<>();
        for (Object[] wood : WOODS) {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("name", wood[0]);
            config.put("dayMax", wood[1]);
            config.put("cutTimes", wood[2]);
            woods.add(config);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("exhibitImageRootUrl", "");
        data.put("exhibit", new LinkedHashMap<>());
        data.put("netErrorSecondTime", 10);
        data.put("woodConfig", woods);
        return data;
    }

    /** The member's wood, as JSON text (the app hands it to the page as it is). */
    static Object woodOf(Call call) {
        Wood wood = wood(call);
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Object> today = new LinkedHashMap<>();
        for (Object[] kind : WOODS) {
            data.put(kind[0] + "Num", wood.total.getOrDefault(kind[0], 0));
            today.put((String) kind[0], wood.today.getOrDefault(kind[0], 0));
        }
        data.put("exhibitHad", new LinkedHashMap<>());
        data.put("todayCutNum", today);
        return GSON.toJson(data);
    }

    /**
     * A round: {count (rolls), addSmNum, addHxNum, addZtNum, gameTime, startTime, endTime}. The woods cut must be
     * paid for by the rolls and stay within a day's most.
     */
    static Object uploadWood(Call call) {
        int count = (int) number(call, "count");
        int rolls = 0;
        Wood wood = wood(call);
        Map<String, Integer> adds = new HashMap<>();
        for (Object[] kind : WOODS) {
            String name = (String) kind[0];
            int add = (int) number(call, "add" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Num");
            if (add < 0 || wood.today.getOrDefault(name, 0) + add > (Integer) kind[1]) {
                throw new Api.Refused("今日可砍伐的木材已达上限");
            }
            rolls += add * (Integer) kind[2];
            adds.put(name, add);
        }
        if (count < 0 || rolls > count) {
            throw new Api.Refused("成绩无效");
        }
        adds.forEach((name, add) -> {
            wood.total.merge(name, add, Integer::sum);
            wood.today.merge(name, add, Integer::sum);
        });
        return null;
    }

    private static Wood wood(Call call) {
        Wood wood = call.store.games.woods.computeIfAbsent(call.member.id, id -> new Wood());
        if (!wood.day.equals(LocalDate.now())) {
            wood.day = LocalDate.now();
            wood.today.clear();
        }
        return wood;
    }

    // Shared.

    /** {type}: 3 today, 2 this week (from Monday), 1 this month. */
    static Predicate<LocalDateTime> period(Call call) {
        LocalDate today = LocalDate.now();
        switch (call.integer("type")) {
            case 1:
                return time -> time.getYear() == today.getYear() && time.getMonth() == today.getMonth();
            case 2:
                LocalDate monday = today.with(DayOfWeek.MONDAY);
                return time -> !time.toLocalDate().isBefore(monday) && !time.toLocalDate().isAfter(monday.plusDays(6));
            default:
                return time -> time.toLocalDate().equals(today);
        }
    }

    /** {yearDate}: "yyyy" a year, "yyyy-MM" a month; none, this month. */
    static Predicate<LocalDateTime> yearDate(Call call) {
        String yearDate = call.str("yearDate");
        if (yearDate == null || yearDate.isEmpty()) {
            yearDate = LocalDate.now().toString().substring(0, 7);
        }
        String prefix = yearDate.trim();
        return time -> time.format(TIME).startsWith(prefix);
    }

    /** Ranks the members by value, highest first; a page of them with byDate, else the first 100. */
    private static Map<String, Object> board(Call call, Map<Store.Member, Integer> values, String key, boolean byDate) {
        List<Map.Entry<Store.Member, Integer>> ranked = new ArrayList<>(values.entrySet());
        ranked.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        int from = 0;
        int size = 100;
        if (byDate) {
            size = Math.max(1, call.integer("pageSize") == 0 ? 20 : call.integer("pageSize"));
            from = Math.max(0, call.integer("pageIndex") - 1) * size;
        }
        List<Object> list = new ArrayList<>();
        for (int i = from; i < Math.min(ranked.size(), from + size); i++) {
            list.add(entry(ranked.get(i).getKey(), key, ranked.get(i).getValue()));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("item1", entry(call.member, key, values.getOrDefault(call.member, 0)));
        data.put("item2", list);
        return data;
    }

    private static Map<String, Object> entry(Store.Member member, String key, int value) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("memberId", member.id);
        entry.put("nickName", member.nickName);
        entry.put("avatarUrl", member.avatarUrl);
        entry.put(key, value);
        return entry;
    }

    /** A body key as a number whether sent as one or as text ("12", "15.5"); 0 when absent or not a number. */
    private static double number(Call call, String key) {
        JsonElement value = call.json().get(key);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) {
            return 0;
        }
        try {
            return Double.parseDouble(value.getAsString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static LocalDateTime time(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return LocalDateTime.parse(text.trim(), TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
