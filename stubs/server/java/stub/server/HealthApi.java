/*
 * Keeps each member's watch history in memory as a TreeMap of days, and inside each day a TreeMap
 * keyed by minute of the day, so later uploads for the same minute overwrite earlier ones and
 * every read walks the readings in time order. The scale's weighings are kept per member in a list
 * sorted by time. Every read endpoint derives its answer from these maps on each call: averages
 * are rounded to whole numbers, and a missing day is read as an empty Day, so empty data gives
 * zeros, empty lists or null rather than an error. Unreadable dates or times in uploads and
 * queries are refused with an Api.Refused message.
 */
package stub.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The watch's and the scale's data: the watch history the app uploads
 * (/api/member/Device/SaveSmartBracelet: heart rate, blood pressure, blood oxygen, walks, sleep, one day at a time)
 * and the health reads computed from it (the home summary MemberHealth/Get, each measure's day list, totals and
 * bars by period); the scale's weighings (SaveWeighingScale) and their chart and detail (WeightRelated). Answers are
 * what WatchHealthBean, HeartRateBean, BloodPressureBean, BloodOxygenBean, SleepDetailBean, WalkStepBean,
 * WatchDistanceBean, the report beans, BloodOxygenTotalBean, WeightChartBean and WeightDetailBean read.
 * <p>
 * Times go out as "yyyy-MM-dd HH:mm:ss"; the app uploads them unpadded ("yyyy-M-d H:m"). A reading uploaded
 * again for the same minute replaces the first (the app's sync asks the watch for a day more than once).
 * Distance is in decimetres and calories in calories, as the watch counts them (the app divides by 10000 and 1000).
 */
final class HealthApi {

    /** One member's watch history, by day. */
    static final class Health {
        final TreeMap<LocalDate, Day> days = new TreeMap<>();

        Day day(LocalDate date) {
            return days.computeIfAbsent(date, d -> new Day());
        }
    }

    /** One day's readings by minute of the day. walks: steps, distance, calories of the slot. */
    static final class Day {
        final TreeMap<Integer, Integer> heartRate = new TreeMap<>();
        final TreeMap<Integer, int[]> bloodPressure = new TreeMap<>();
        final TreeMap<Integer, Integer> bloodOxygen = new TreeMap<>();
        final TreeMap<Integer, int[]> walks = new TreeMap<>();
        /** The night's sleep as uploaded for this date (sleepDate): state (1 deep, 2 light, 3 awake) by time. */
        final TreeMap<LocalDateTime, Integer> sleep = new TreeMap<>();
        int sleepInterval = 10;

        int steps() {
            return walks.values().stream().mapToInt(w -> w[0]).sum();
        }

        int distance() {
            return walks.values().stream().mapToInt(w -> w[1]).sum();
        }

        int calories() {
            return walks.values().stream().mapToInt(w -> w[2]).sum();
        }

        /** Minutes asleep (deep or light) in the night. */
        int sleepMinutes() {
            return (int) sleep.values().stream().filter(state -> state != 3).count() * sleepInterval;
        }
    }

    /** One weighing; the body-composition figures as the app computed them (null without the member's profile). */
    static final class Weighing {
        final LocalDateTime time;
        final double weight;
        final Map<String, String> figures = new LinkedHashMap<>();

        Weighing(LocalDateTime time, double weight) {
            this.time = time;
            this.weight = weight;
        }
    }

    /** The body-composition figures of a weighing: upload key, title, unit. */
    private static final String[][] FIGURES = {
            {"bmi", "BMI", ""},
            {"bodyFatRate", "体脂率", "%"},
            {"muscleRate", "肌肉率", "%"},
            {"waterRate", "水分", "%"},
            {"boneWeight", "骨量", "kg"},
            {"basalMetabolicRate", "基础代谢", "kcal"},
            {"proteinRate", "蛋白率", "%"},
            {"physicalAge", "身体年龄", "岁"},
            {"visceralFatIndex", "内脏脂肪", ""},
            {"subcutaneousFatRate", "皮下脂肪", "%"}};
    /** The row type WeightDetailBean shows as text (info) instead of value and unit. */
    private static final int INFO_ROW = 17;

    private HealthApi() {
    }

    static void addTo(Api api) {
        api.post("/api/member/Device/SaveSmartBracelet", HealthApi::saveSmartBracelet);
        api.get("api/health/MemberHealth/Get", HealthApi::summary);
        api.get("/api/health/HeartRate/GetList", HealthApi::heartRateOfDay);
        api.post("/api/health/HeartRate/GetReportTotalDataByDates", call -> byPeriod(call, HealthApi::heartRateRow));
        api.get("/api/health/BloodPressure/GetList", HealthApi::bloodPressureOfDay);
        api.post("api/health/BloodPressure/GetReportTotalDataByDates", call -> byPeriod(call, HealthApi::bloodPressureRow));
        api.get("api/health/BloodOxygen/GetList", HealthApi::bloodOxygenOfDay);
        api.get("/api/health/BloodOxygen/GetTotalData", HealthApi::bloodOxygenTotal);
        api.post("/api/health/BloodOxygen/GetReportTotalDataByDates", call -> byPeriod(call, HealthApi::bloodOxygenRow));
        api.get("/api/health/Sleep/Get", HealthApi::sleepOfDay);
        api.get("/api/health/Sleep/GetTotalData", HealthApi::sleepTotal);
        api.post("/api/health/Sleep/GetReportTotalDataByDates", call -> byPeriod(call, HealthApi::sleepRow));
        api.get("/api/health/WalkStep/GetList", call -> walksOfDay(call, 0, "sumStep", "walkSteps", "step"));
        api.post("/api/health/WalkStep/GetReportTotalDataByDates", call -> byPeriod(call, days -> walkRow(days, 0, "sumStep")));
        api.get("/api/health/WalkDistance/GetList", call -> walksOfDay(call, 1, "sumDistance", "walkDistances", "distance"));
        api.post("/api/health/WalkDistance/GetReportTotalDataByDates", call -> byPeriod(call, days -> walkRow(days, 1, "sumDistance")));
        api.post("/api/member/Device/SaveWeighingScale", HealthApi::saveWeighingScale);
        api.post("/api/health/WeightRelated/GetReportTotalDataByDates", HealthApi::weightChart);
        api.get("/api/health/WeightRelated/Get", HealthApi::weightDetail);
    }

    static Health health(Call call) {
        return call.store.health.computeIfAbsent(call.member.id, id -> new Health());
    }

    // Upload

    /**
     * {deviceCode, uploadTime, createHeartRates, createBloodPressures, createBloodOxygens, createWalks, createSleeps}:
     * one day of the watch's history (any of the lists).
     */
    static Object saveSmartBracelet(Call call) {
        Health health = health(call);
        JsonObject body = call.json();
        for (JsonObject reading : list(body, "createHeartRates")) {
            at(health, reading, (day, minute) -> day.heartRate.put(minute, integer(reading, "value")));
        }
        for (JsonObject reading : list(body, "createBloodPressures")) {
            at(health, reading, (day, minute) -> day.bloodPressure.put(minute,
                    new int[]{integer(reading, "systolicBloodPressure"), integer(reading, "diastolicBloodPressure")}));
        }
        for (JsonObject reading : list(body, "createBloodOxygens")) {
            at(health, reading, (day, minute) -> day.bloodOxygen.put(minute, integer(reading, "value")));
        }
        for (JsonObject walk : list(body, "createWalks")) {
            at(health, walk, (day, minute) -> day.walks.put(minute,
                    new int[]{integer(walk, "step"), integer(walk, "distance"), integer(walk, "calorie")}));
        }
        for (JsonObject night : list(body, "createSleeps")) {
            LocalDate date = ReportApi.parseDay(string(night, "sleepDate"));
            if (date == null) {
                throw new Api.Refused("睡眠日期无效");
            }
            Day day = health.day(date);
            if (integer(night, "interval") > 0) {
                day.sleepInterval = integer(night, "interval");
            }
            for (JsonObject detail : list(night, "createSleepDetails")) {
                LocalDateTime time = parseTime(string(detail, "detectionTime"));
                if (time != null) {
                    day.sleep.put(time, integer(detail, "type"));
                }
            }
        }
        return null;
    }

    private interface Put {
        void put(Day day, int minute);
    }

    private static void at(Health health, JsonObject reading, Put put) {
        LocalDateTime time = parseTime(string(reading, "detectionTime"));
        if (time == null) {
            throw new Api.Refused("检测时间无效");
        }
        put.put(health.day(time.toLocalDate()), time.getHour() * 60 + time.getMinute());
    }

    // The home summary

    static Object summary(Call call) {
        Health health = health(call);
        Map<String, Object> data = new LinkedHashMap<>();
        LocalDate pressureDay = latest(health, day -> !day.bloodPressure.isEmpty());
        Day pressure = pressureDay == null ? new Day() : health.days.get(pressureDay);
        data.put("bloodPressureDetectionTime", lastTime(pressureDay, pressure.bloodPressure));
        data.put("avgSystolicBloodPressure", average(pressure.bloodPressure.values(), v -> v[0]));
        data.put("avgDiastolicBloodPressure", average(pressure.bloodPressure.values(), v -> v[1]));
        data.put("bloodPressures", pressureList(pressureDay, pressure));

        LocalDate heartDay = latest(health, day -> !day.heartRate.isEmpty());
        Day heart = heartDay == null ? new Day() : health.days.get(heartDay);
        data.put("heartRateDetectionTime", lastTime(heartDay, heart.heartRate));
        data.put("avgHeartRateValue", average(heart.heartRate.values(), v -> v));
        data.put("heartRates", readingList(heartDay, heart.heartRate));

        LocalDate oxygenDay = latest(health, day -> !day.bloodOxygen.isEmpty());
        Day oxygen = oxygenDay == null ? new Day() : health.days.get(oxygenDay);
        data.put("bloodOxygenDetectionTime", lastTime(oxygenDay, oxygen.bloodOxygen));
        data.put("avgBloodOxygenValue", average(oxygen.bloodOxygen.values(), v -> v));
        data.put("bloodOxygens", halfHours(oxygenDay, oxygen.bloodOxygen, false));

        Day today = health.days.getOrDefault(LocalDate.now(), new Day());
        data.put("todayStep", today.steps());
        data.put("todayDistance", today.distance());
        data.put("todayCalorie", today.calories());
        List<Day> walkDays = new ArrayList<>();
        for (Day day : health.days.values()) {
            if (!day.walks.isEmpty()) {
                walkDays.add(day);
            }
        }
        data.put("avgDayStep", average(walkDays, Day::steps));
        data.put("maxDayStep", walkDays.stream().mapToInt(Day::steps).max().orElse(0));
        data.put("sumAllStep", walkDays.stream().mapToInt(Day::steps).sum());
        data.put("avgDayDistance", average(walkDays, Day::distance));
        data.put("maxDayDistance", walkDays.stream().mapToInt(Day::distance).max().orElse(0));
        data.put("sumAllDistance", walkDays.stream().mapToInt(Day::distance).sum());
        data.put("sumAllCalorie", walkDays.stream().mapToInt(Day::calories).sum());

        LocalDate sleepDay = latest(health, day -> !day.sleep.isEmpty());
        Day sleep = sleepDay == null ? new Day() : health.days.get(sleepDay);
        data.put("sleepDate", sleepDay == null ? null : sleepDay.toString());
        data.put("sleepDuration", sleep.sleepMinutes());
        data.put("sleepDetails", sleepList(sleep));

        List<Weighing> weighings = call.store.weighings.getOrDefault(call.member.id, new ArrayList<>());
        Weighing last = weighings.isEmpty() ? null : weighings.get(weighings.size() - 1);
        data.put("weightValue", last == null ? 0 : (int) Math.round(last.weight));
        data.put("weight", last == null ? null : kilos(last.weight));
        data.put("weightDate", last == null ? null : last.time.format(ReportApi.TIME));
        List<Object> weightDetails = new ArrayList<>();
        List<Weighing> recent = weighings.subList(Math.max(0, weighings.size() - 7), weighings.size());
        for (int i = 0; i < recent.size(); i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("detectionTime", recent.get(i).time.format(ReportApi.TIME));
            row.put("value", (int) Math.round(recent.get(i).weight));
            row.put("indexValue", i);
            weightDetails.add(row);
        }
        data.put("weightDetails", weightDetails);
        return data;
    }

    /** GetCurrentMember's memberHealth: the latest heart rate and blood oxygen, today's steps (0 when none). */
    static Map<String, Object> memberHealth(Store store, Store.Member member) {
        Health health = store.health.getOrDefault(member.id, new Health());
        LocalDate heartDay = latest(health, day -> !day.heartRate.isEmpty());
        LocalDate oxygenDay = latest(health, day -> !day.bloodOxygen.isEmpty());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("heartRateValue", heartDay == null ? 0 : health.days.get(heartDay).heartRate.lastEntry().getValue());
        data.put("bloodOxygenValue", oxygenDay == null ? 0 : health.days.get(oxygenDay).bloodOxygen.lastEntry().getValue());
        data.put("todayStep", health.days.getOrDefault(LocalDate.now(), new Day()).steps());
        return data;
    }

    // Each measure's day

    /** ?detectionDate=yyyy-MM-dd: the day's heart rates and their high, low and average. */
    static Object heartRateOfDay(Call call) {
        LocalDate date = date(call);
        Day day = health(call).days.getOrDefault(date, new Day());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("maxValue", day.heartRate.values().stream().mapToInt(v -> v).max().orElse(0));
        data.put("minValue", day.heartRate.values().stream().mapToInt(v -> v).min().orElse(0));
        data.put("avgValue", average(day.heartRate.values(), v -> v));
        data.put("detectionTime", lastTime(date, day.heartRate));
        data.put("heartRates", readingList(date, day.heartRate));
        return data;
    }

    static Object bloodPressureOfDay(Call call) {
        LocalDate date = date(call);
        Day day = health(call).days.getOrDefault(date, new Day());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("avgSystolicBloodPressure", average(day.bloodPressure.values(), v -> v[0]));
        data.put("avgDiastolicBloodPressure", average(day.bloodPressure.values(), v -> v[1]));
        data.put("bloodPressureDetectionTime", lastTime(date, day.bloodPressure));
        data.put("bloodPressures", pressureList(date, day));
        return data;
    }

    /** The day's blood oxygen in 48 half hours (average of each, 0 when none), with its high, low and average. */
    static Object bloodOxygenOfDay(Call call) {
        LocalDate date = date(call);
        Day day = health(call).days.getOrDefault(date, new Day());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("maxValue", day.bloodOxygen.values().stream().mapToInt(v -> v).max().orElse(0));
        data.put("minValue", day.bloodOxygen.values().stream().mapToInt(v -> v).min().orElse(0));
        data.put("avgValue", average(day.bloodOxygen.values(), v -> v));
        data.put("detectionTime", lastTime(date, day.bloodOxygen));
        data.put("bloodOxygens", halfHours(date, day.bloodOxygen, false));
        return data;
    }

    /** High, low and average of every blood oxygen reading; no data before the first. */
    static Object bloodOxygenTotal(Call call) {
        List<Integer> all = new ArrayList<>();
        for (Day day : health(call).days.values()) {
            all.addAll(day.bloodOxygen.values());
        }
        return all.isEmpty() ? null : lowAverageHigh(all);
    }

    /** ?detectionDate: the night uploaded for that date, its minutes asleep and its ten-minute states. */
    static Object sleepOfDay(Call call) {
        Day day = health(call).days.getOrDefault(date(call), new Day());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("duration", day.sleepMinutes());
        data.put("sleepDetails", sleepList(day));
        return data;
    }

    /** Shortest, average and longest night (minutes asleep); no data before the first night. */
    static Object sleepTotal(Call call) {
        List<Integer> nights = new ArrayList<>();
        for (Day day : health(call).days.values()) {
            if (!day.sleep.isEmpty()) {
                nights.add(day.sleepMinutes());
            }
        }
        return nights.isEmpty() ? null : lowAverageHigh(nights);
    }

    /** ?detectionDate: steps (what 0) or distance (what 1) in 48 half hours and the day's sum; no buckets on a day without walks. */
    static Object walksOfDay(Call call, int what, String sumKey, String listKey, String valueKey) {
        LocalDate date = date(call);
        Day day = health(call).days.getOrDefault(date, new Day());
        TreeMap<Integer, Integer> values = new TreeMap<>();
        for (Map.Entry<Integer, int[]> walk : day.walks.entrySet()) {
            values.put(walk.getKey(), walk.getValue()[what]);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("detectionTime", lastTime(date, values));
        data.put(sumKey, what == 0 ? day.steps() : day.distance());
        List<Object> list = new ArrayList<>();
        for (Object bucket : halfHours(date, values, true)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> row = (Map<String, Object>) bucket;
            row.put(valueKey, row.remove("value"));
            row.remove("indexValue");
            list.add(row);
        }
        data.put(listKey, list);
        return data;
    }

    // Bars by period

    /** {pageIndex, type, pageSize}: one row per period (ReportApi.Period), oldest first, from the days in it. */
    static Object byPeriod(Call call, Function<List<Day>, Map<String, Object>> row) {
        Health health = health(call);
        List<Object> list = new ArrayList<>();
        for (ReportApi.Period period : ReportApi.Period.page(call.integer("type"), call.integer("pageIndex"), call.integer("pageSize"))) {
            List<Day> days = new ArrayList<>(health.days.subMap(period.start, true, period.end, true).values());
            Map<String, Object> data = row.apply(days);
            data.put("timeDate", period.label);
            data.put("timeDateInterval", period.interval);
            list.add(data);
        }
        return list;
    }

    private static Map<String, Object> heartRateRow(List<Day> days) {
        List<Integer> all = new ArrayList<>();
        days.forEach(day -> all.addAll(day.heartRate.values()));
        return lowAverageHigh(all);
    }

    private static Map<String, Object> bloodOxygenRow(List<Day> days) {
        List<Integer> all = new ArrayList<>();
        days.forEach(day -> all.addAll(day.bloodOxygen.values()));
        return lowAverageHigh(all);
    }

    private static Map<String, Object> bloodPressureRow(List<Day> days) {
        List<int[]> all = new ArrayList<>();
        days.forEach(day -> all.addAll(day.bloodPressure.values()));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("avgSystolicBloodPressure", average(all, v -> v[0]));
        data.put("avgDiastolicBloodPressure", average(all, v -> v[1]));
        return data;
    }

    /** value: the minutes asleep, averaged over the nights of the period. */
    private static Map<String, Object> sleepRow(List<Day> days) {
        List<Day> nights = new ArrayList<>();
        for (Day day : days) {
            if (!day.sleep.isEmpty()) {
                nights.add(day);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("value", average(nights, Day::sleepMinutes));
        return data;
    }

    private static Map<String, Object> walkRow(List<Day> days, int what, String key) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, days.stream().mapToInt(day -> what == 0 ? day.steps() : day.distance()).sum());
        return data;
    }

    // The scale

    /** {uploadTime, deviceCode, weightRelateds: [{detectionTime, weight, bmi, bodyFatRate, ...}]}. */
    static Object saveWeighingScale(Call call) {
        List<Weighing> weighings = call.store.weighings.computeIfAbsent(call.member.id, id -> new ArrayList<>());
        for (JsonObject related : list(call.json(), "weightRelateds")) {
            LocalDateTime time = parseTime(string(related, "detectionTime"));
            double weight;
            try {
                weight = Double.parseDouble(string(related, "weight"));
            } catch (NumberFormatException | NullPointerException e) {
                throw new Api.Refused("体重数据无效");
            }
            if (time == null || weight <= 0) {
                throw new Api.Refused("体重数据无效");
            }
            Weighing weighing = new Weighing(time, weight);
            for (String[] figure : FIGURES) {
                String value = string(related, figure[0]);
                if (value != null) {
                    weighing.figures.put(figure[0], value);
                }
            }
            weighings.removeIf(old -> old.time.equals(time));
            weighings.add(weighing);
            weighings.sort((a, b) -> a.time.compareTo(b.time));
        }
        return null;
    }

    /**
     * {type, pageIndex, pageSize}: the chart's points, one a day (the day's last weighing), page 1 the latest
     * pageSize days; each page oldest first.
     */
    static Object weightChart(Call call) {
        TreeMap<LocalDate, Weighing> byDay = new TreeMap<>();
        for (Weighing weighing : call.store.weighings.getOrDefault(call.member.id, new ArrayList<>())) {
            byDay.put(weighing.time.toLocalDate(), weighing);
        }
        List<Weighing> days = new ArrayList<>(byDay.values());
        int size = call.integer("pageSize") <= 0 ? 7 : call.integer("pageSize");
        int end = days.size() - (Math.max(call.integer("pageIndex"), 1) - 1) * size;
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(0, end - size); i < end; i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("detectionTime", days.get(i).time.format(ReportApi.TIME));
            row.put("value", (int) Math.round(days.get(i).weight));
            list.add(row);
        }
        return list;
    }

    /**
     * ?DateTime (a day or a time): the weighing at that time, else the last one up to the end of that day, with its
     * headline rows (item0) and body-composition rows (item1).
     */
    static Object weightDetail(Call call) {
        String asked = call.query("DateTime");
        LocalDateTime time = parseTime(asked);
        if (time == null) {
            LocalDate day = ReportApi.parseDay(asked);
            if (day == null) {
                throw new Api.Refused("请选择日期");
            }
            time = day.atTime(23, 59, 59);
        }
        Weighing found = null;
        for (Weighing weighing : call.store.weighings.getOrDefault(call.member.id, new ArrayList<>())) {
            if (!weighing.time.isAfter(time)) {
                found = weighing;
            }
        }
        if (found == null) {
            throw new Api.Refused("暂无体重数据");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("weightValue", kilos(found.weight));
        data.put("weightUnit", "kg");
        List<Object> item0 = new ArrayList<>();
        List<Object> item1 = new ArrayList<>();
        for (int i = 0; i < FIGURES.length; i++) {
            String value = found.figures.get(FIGURES[i][0]);
            if (value != null) {
                (i < 2 ? item0 : item1).add(weightRow(FIGURES[i][1], i + 1, null, value, FIGURES[i][2]));
            }
        }
        String bmi = found.figures.get("bmi");
        if (bmi != null) {
            item0.add(weightRow("体型", INFO_ROW, shape(bmi), "", ""));
        }
        data.put("item0", item0);
        data.put("item1", item1);
        return data;
    }

    private static Map<String, Object> weightRow(String title, int type, String info, String value, String unit) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("type", type);
        row.put("info", info);
        row.put("value", value);
        row.put("unit", unit);
        return row;
    }

    /** The body shape of a BMI, by the Chinese adult ranges. */
    private static String shape(String bmi) {
        double value;
        try {
            value = Double.parseDouble(bmi);
        } catch (NumberFormatException e) {
            return "--";
        }
        return value < 18.5 ? "偏瘦" : value < 24 ? "标准" : value < 28 ? "偏胖" : "肥胖";
    }

    private static String kilos(double weight) {
        return new java.math.BigDecimal(weight).setScale(1, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // Lists and numbers

    private static List<Object> readingList(LocalDate date, TreeMap<Integer, Integer> readings) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> reading : readings.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("detectionTime", time(date, reading.getKey()));
            row.put("value", reading.getValue());
            row.put("indexValue", reading.getKey());
            list.add(row);
        }
        return list;
    }

    private static List<Object> pressureList(LocalDate date, Day day) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, int[]> reading : day.bloodPressure.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("detectionTime", time(date, reading.getKey()));
            row.put("systolicBloodPressure", reading.getValue()[0]);
            row.put("diastolicBloodPressure", reading.getValue()[1]);
            row.put("indexValue", reading.getKey());
            list.add(row);
        }
        return list;
    }

    /**
     * The day in 48 half hours: {detectionTime (the half hour's start), timeRange "HH:mm-HH:mm", value, indexValue};
     * value is the half hour's sum (sum true) or average; no rows on a day without readings.
     */
    private static List<Object> halfHours(LocalDate date, TreeMap<Integer, Integer> readings, boolean sum) {
        List<Object> list = new ArrayList<>();
        if (readings.isEmpty()) {
            return list;
        }
        for (int i = 0; i < 48; i++) {
            List<Integer> in = new ArrayList<>(readings.subMap(i * 30, (i + 1) * 30).values());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("detectionTime", time(date, i * 30));
            row.put("timeRange", clock(i * 30) + "-" + clock((i + 1) * 30));
            row.put("value", sum ? in.stream().mapToInt(v -> v).sum() : average(in, v -> v));
            row.put("indexValue", i);
            list.add(row);
        }
        return list;
    }

    private static List<Object> sleepList(Day day) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<LocalDateTime, Integer> sample : day.sleep.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("detectionTime", sample.getKey().format(ReportApi.TIME));
            row.put("type", sample.getValue());
            list.add(row);
        }
        return list;
    }

    private static Map<String, Object> lowAverageHigh(List<Integer> values) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("minValue", values.stream().mapToInt(v -> v).min().orElse(0));
        data.put("avgValue", average(values, v -> v));
        data.put("maxValue", values.stream().mapToInt(v -> v).max().orElse(0));
        return data;
    }

    private static <T> int average(Iterable<T> values, java.util.function.ToIntFunction<T> of) {
        long sum = 0;
        int count = 0;
        for (T value : values) {
            sum += of.applyAsInt(value);
            count++;
        }
        return count == 0 ? 0 : (int) Math.round((double) sum / count);
    }

    private static LocalDate latest(Health health, java.util.function.Predicate<Day> has) {
        for (LocalDate date : health.days.descendingKeySet()) {
            if (has.test(health.days.get(date))) {
                return date;
            }
        }
        return null;
    }

    private static String lastTime(LocalDate date, TreeMap<Integer, ?> readings) {
        return date == null || readings.isEmpty() ? null : time(date, readings.lastKey());
    }

    private static String time(LocalDate date, int minute) {
        return date.atTime(minute / 60, minute % 60).format(ReportApi.TIME);
    }

    private static String clock(int minute) {
        return String.format("%02d:%02d", minute / 60, minute % 60);
    }

    private static LocalDate date(Call call) {
        LocalDate date = ReportApi.parseDay(call.query("detectionDate"));
        if (date == null) {
            throw new Api.Refused("请选择日期");
        }
        return date;
    }

    /** "yyyy-M-d H:m[:s]" (padded or not) as a time; null when it is not one. */
    static LocalDateTime parseTime(String text) {
        if (text == null || !text.trim().contains(" ")) {
            return null;
        }
        String[] parts = text.trim().split(" ");
        LocalDate date = ReportApi.parseDay(parts[0]);
        String[] clock = parts[parts.length - 1].split(":");
        if (date == null || clock.length < 2) {
            return null;
        }
        try {
            int second = clock.length > 2 ? (int) Double.parseDouble(clock[2]) : 0;
            return date.atTime(Integer.parseInt(clock[0]), Integer.parseInt(clock[1]), second);
        } catch (NumberFormatException | java.time.DateTimeException e) {
            return null;
        }
    }

    private static List<JsonObject> list(JsonObject body, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement value = body.get(key);
        if (value != null && value.isJsonArray()) {
            for (JsonElement element : (JsonArray) value) {
                if (element.isJsonObject()) {
                    list.add(element.getAsJsonObject());
                }
            }
        }
        return list;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static int integer(JsonObject object, String key) {
        String value = string(object, key);
        try {
            return value == null ? 0 : (int) Math.round(Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
