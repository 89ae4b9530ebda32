package stub.server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Levels, growth and effort points: the level table (Level/GetList), this week's sign-ins
 * (AttendanceHistory/GetWeekAttendanceData), the day's growth tasks (Task/GetMemberTask), and the histories of
 * growth (GrowthHistory/GetList) and effort points (PointHistory/GetList). All of it is read from what the member
 * did: the days signed in (StartupApi, worth SIGN_IN_GROWTH each), the sessions kept (Store.sportRecords, each
 * with the growth it earned and an effort point a minute) and the PKs finished (PkApi.awarded, the same). A
 * member's level follows the growth value.
 */
final class LevelApi {

    static final int SIGN_IN_GROWTH = 2;
    static final int SIGN_IN_POINTS = 5;
    /** The growth a day's sessions can earn towards the daily sport task. */
    static final int DAILY_SPORT_GROWTH = 10;
    /** The growth a day's PK can earn. */
    static final int DAILY_PK_GROWTH = 10;

    /** The levels, LV1 to LV12: the growth each starts at (the next one's start is its end). */
    private static final int[] LEVEL_START = {0, 50, 150, 300, 500, 800, 1200, 1700, 2300, 3000, 4000, 5500};
    private static final int TOP = 99999;
    private static final String[] WEEK = {"一", "二", "三", "四", "五", "六", "日"};

    private LevelApi() {
    }

    static void addTo(Api api) {
        api.post("/api/member/Level/GetList", LevelApi::getLevelList);
        api.get("/api/member/AttendanceHistory/GetWeekAttendanceData", LevelApi::getWeekAttendance);
        api.get("/api/member/Task/GetMemberTask", LevelApi::getMemberTask);
        api.post("/api/member/GrowthHistory/GetList", LevelApi::getGrowthHistory);
        api.post("/api/member/PointHistory/GetList", LevelApi::getPointHistory);
    }

    /** The level (1-12) of a growth value. */
    static int level(int growth) {
        int level = 1;
        for (int i = 0; i < LEVEL_START.length; i++) {
            if (growth >= LEVEL_START[i]) {
                level = i + 1;
            }
        }
        return level;
    }

    static String levelName(int level) {
        return "LV" + level;
    }

    /** The member's effort points: SIGN_IN_POINTS a sign-in, a point a minute of sport (at least one a session or PK). */
    static int points(Store store, Store.Member member) {
        int points = 0;
        for (Map<String, Object> entry : history(store, member)) {
            points += (Integer) entry.get("points");
        }
        return points;
    }

    /** {pageIndex, pageSize}: {items: [{id, levelName, minValue, maxValue}]}, lowest level first. */
    static Object getLevelList(Call call) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < LEVEL_START.length; i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", i + 1);
            item.put("levelName", levelName(i + 1));
            item.put("minValue", LEVEL_START[i]);
            item.put("maxValue", i + 1 < LEVEL_START.length ? LEVEL_START[i + 1] : TOP);
            items.add(item);
        }
        return page(call, items);
    }

    /** This week, Monday first: [{weekDate "一".."日", growthValue (0 when not signed in)}]. */
    static Object getWeekAttendance(Call call) {
        Set<String> signIns = signIns(call.store, call.member);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        List<Map<String, Object>> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("growthValue", signIns.contains(monday.plusDays(i).toString()) ? SIGN_IN_GROWTH : 0);
            day.put("weekDate", WEEK[i]);
            week.add(day);
        }
        return week;
    }

    /**
     * The day's growth tasks: [{taskType, taskName, taskDescription, doneGrowthValue, maxGrowthValue}]; type 1 is
     * done by sport (its button opens the main screen), type 2 by a PK (its button opens a PK room).
     */
    static Object getMemberTask(Call call) {
        LocalDate today = LocalDate.now();
        int sport = 0;
        for (Store.SportRecord record : call.store.sportRecordsOf(call.member, 0)) {
            if (ReportApi.day(record).equals(today)) {
                sport += record.growth;
            }
        }
        int pk = 0;
        for (PkApi.Player player : PkApi.awarded(call.store, call.member)) {
            if (player.grownAt.toLocalDate().equals(today)) {
                pk += player.growth;
            }
        }
        List<Map<String, Object>> tasks = new ArrayList<>();
        tasks.add(task(1, "每日运动", "运动获得成长值，每跳100个多得1点", Math.min(sport, DAILY_SPORT_GROWTH), DAILY_SPORT_GROWTH));
        tasks.add(task(2, "PK挑战", "参加一场PK获得5点成长值，获胜得10点", Math.min(pk, DAILY_PK_GROWTH), DAILY_PK_GROWTH));
        return tasks;
    }

    /** {pageIndex, pageSize}: {items: [{typeName, createTime, growthValue}]}, newest first, only what earned some. */
    static Object getGrowthHistory(Call call) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> entry : history(call.store, call.member)) {
            if ((Integer) entry.get("growthValue") > 0) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("typeName", entry.get("typeName"));
                item.put("createTime", entry.get("createTime"));
                item.put("growthValue", entry.get("growthValue"));
                items.add(item);
            }
        }
        return page(call, items);
    }

    /** {pageIndex, pageSize}: {items: [{typeName, createTime, points}]}, newest first. */
    static Object getPointHistory(Call call) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> entry : history(call.store, call.member)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("typeName", entry.get("typeName"));
            item.put("createTime", entry.get("createTime"));
            item.put("points", entry.get("points"));
            items.add(item);
        }
        return page(call, items);
    }

    /** The days (yyyy-MM-dd) the member signed in on. */
    static Set<String> signIns(Store store, Store.Member member) {
        return store.startup.signIns.getOrDefault(member.id, new TreeSet<>());
    }

    /** Everything that earned growth or points: sign-ins, sessions and PKs, newest first. */
    private static List<Map<String, Object>> history(Store store, Store.Member member) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (String day : signIns(store, member)) {
            entries.add(entry("每日签到", day + " 00:00:00", SIGN_IN_GROWTH, SIGN_IN_POINTS));
        }
        for (Store.SportRecord record : store.sportRecordsOf(member, 0)) {
            entries.add(entry(ReportApi.categoryName(record.categoryId) + "运动", ReportApi.TIME.format(record.end),
                    record.growth, Math.max(1, record.duration / 60)));
        }
        for (PkApi.Player player : PkApi.awarded(store, member)) {
            entries.add(entry("PK挑战", ReportApi.TIME.format(player.grownAt), player.growth, Math.max(1, player.useTime / 60)));
        }
        entries.sort(Comparator.comparing((Map<String, Object> entry) -> (String) entry.get("createTime")).reversed());
        return entries;
    }

    private static Map<String, Object> entry(String typeName, String createTime, int growth, int points) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("typeName", typeName);
        entry.put("createTime", createTime);
        entry.put("growthValue", growth);
        entry.put("points", points);
        return entry;
    }

    private static Map<String, Object> task(int type, String name, String description, int done, int max) {
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("taskType", type);
        task.put("taskName", name);
        task.put("taskDescription", description);
        task.put("doneGrowthValue", done);
        task.put("maxGrowthValue", max);
        return task;
    }

    /** The page {pageIndex, pageSize} (1 and 20 when absent) of items, as {items}. */
    private static Map<String, Object> page(Call call, List<Map<String, Object>> items) {
        int index = Math.max(1, call.integer("pageIndex"));
        int size = call.integer("pageSize") > 0 ? call.integer("pageSize") : 20;
        int from = Math.min(items.size(), (index - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
        return data;
    }
}
