package stub.server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.imageio.ImageIO;

/**
 * The sport reports, computed from the members' stored sessions (Store.SportRecord): totals
 * (GetAllSportData, GetSportDataByDate, GetJumpRopeAllSportData, the grip, wheel and wrist ball GetReportTotalData),
 * the bars by day, week, month or year (the ...ByType / ...ByDates endpoints), the sessions of a time range
 * (GetListByTime_V2 and the per-sport GetReportListByTime), and the share posters (a PNG the server draws, served
 * from Store.files). Answers are what AllReportData, DayReportData, GripAllReport, WristAllReport,
 * ItemReportBean, SportDetailBean and BMResponsesBase read.
 * <p>
 * Dates the app gets back and sends in the report ranges are "yyyy.MM.dd"; a range is "start-end".
 */
final class ReportApi {

    static final int ALL = 0;
    static final int JUMP_ROPE = 1;
    static final int GRIP = 2;
    static final int WHEEL = 4;
    static final int WRIST_BALL = 9;

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DOT_DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final String POSTER_HOST = "https://app.fitness-share.example";

    private ReportApi() {
    }

    static void addTo(Api api) {
        api.get("/api/sportreport/Report/GetAllSportData", call -> total(call, ALL));
        api.get("/api/sportreport/Report/GetSportDataByDate", ReportApi::today);
        api.get("/api/sportreport/Report/GetJumpRopeAllSportData", call -> total(call, JUMP_ROPE));
        api.post("/api/sport/SportDynamometer/GetReportTotalData", call -> total(call, GRIP));
        api.post("/api/sport/SportPowerRoller/GetReportTotalData", call -> total(call, WHEEL));
        api.post("/api/sport/SportWristBall/GetReportTotalData", call -> total(call, WRIST_BALL));
        api.post("/api/sportreport/Report/GetAllSportDataByType", call -> byPeriod(call, ALL));
        api.post("/api/sportreport/Report/GetJumpRopeSportDataByType", call -> byPeriod(call, JUMP_ROPE));
        api.post("/api/sport/SportDynamometer/GetReportTotalDataByDates", call -> byPeriod(call, GRIP));
        api.post("/api/sport/SportPowerRoller/GetReportTotalDataByDates", call -> byPeriod(call, WHEEL));
        api.post("/api/sport/SportWristBall/GetReportTotalDataByDates", call -> byPeriod(call, WRIST_BALL));
        api.post("/api/sport/Sport/GetListByTime_V2", call -> listByTime(call, ALL));
        api.post("/api/sport/SportJumpRope/GetReportListByTime", call -> listByTime(call, JUMP_ROPE));
        api.post("/api/sport/SportDynamometer/GetReportListByTime", call -> listByTime(call, GRIP));
        api.post("/api/sport/SportPowerRoller/GetReportListByTime", call -> listByTime(call, WHEEL));
        api.post("/api/sport/SportWristBall/GetReportListByTime", call -> listByTime(call, WRIST_BALL));
        api.get("/api/sportreport/Report/GetAllSportDataPoster", ReportApi::posterOfRange);
        api.get("/api/sportreport/Report/GetSportDataByDatePoster", ReportApi::posterOfDay);
    }

    /** The rope's modes as the app sends them (JumpPropeSaveModel.type). */
    static String ropeMode(int type) {
        switch (type) {
            case 1:
                return "自由跳";
            case 2:
                return "计时跳";
            case 3:
                return "计数跳";
            case 6:
                return "AI跳绳";
            default:
                return "";
        }
    }

    static String categoryName(int categoryId) {
        switch (categoryId) {
            case JUMP_ROPE:
                return "跳绳";
            case GRIP:
                return "握力器";
            case WHEEL:
                return "健腹轮";
            case WRIST_BALL:
                return "腕力球";
            default:
                return "运动";
        }
    }

    // Totals

    /** The member's totals of one sport (or of all): AllReportData, GripAllReport or WristAllReport. */
    static Object total(Call call, int categoryId) {
        List<Store.SportRecord> records = call.store.sportRecordsOf(call.member, categoryId);
        Totals totals = new Totals(records);
        Map<String, Object> data = new LinkedHashMap<>();
        TreeSet<LocalDate> days = new TreeSet<>();
        Map<LocalDate, Integer> timesByDay = new LinkedHashMap<>();
        for (Store.SportRecord record : records) {
            LocalDate day = day(record);
            days.add(day);
            timesByDay.merge(day, record.times, Integer::sum);
        }
        data.put("timeDateInterval", days.isEmpty() ? "" : days.first().format(DOT_DAY) + "-" + days.last().format(DOT_DAY));
        data.put("totalDay", days.size());
        data.put("finishTimes", String.valueOf(records.size()));
        data.put("totalTimes", totals.times);
        data.put("maxTimes", String.valueOf(timesByDay.values().stream().mapToInt(Integer::intValue).max().orElse(0)));
        data.put("calories", totals.calories);
        data.put("durations", totals.duration);
        if (categoryId == WRIST_BALL) {
            data.put("maxRpm", totals.maxRpm);
            data.put("maxPower", totals.maxPower);
            data.put("totalPower", totals.power);
        }
        return data;
    }

    /** Today's totals of all sports (DayReportData). */
    static Object today(Call call) {
        List<Store.SportRecord> records = new ArrayList<>();
        for (Store.SportRecord record : call.store.sportRecordsOf(call.member, ALL)) {
            if (day(record).equals(LocalDate.now())) {
                records.add(record);
            }
        }
        Totals totals = new Totals(records);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("durations", totals.duration);
        data.put("finishTimes", String.valueOf(records.size()));
        data.put("calories", totals.calories);
        return data;
    }

    // Bars by period

    /**
     * {pageIndex, type (1 day, 2 week, 3 month, 4 year), pageSize}: pageSize periods, oldest first, page 1 ending
     * with the current one. value is the seconds for all sports, the count (jumps, grips, rolls, laps) for one.
     */
    static Object byPeriod(Call call, int categoryId) {
        List<Store.SportRecord> records = call.store.sportRecordsOf(call.member, categoryId);
        List<Object> list = new ArrayList<>();
        for (Period period : Period.page(call.integer("type"), call.integer("pageIndex"), call.integer("pageSize"))) {
            List<Store.SportRecord> in = new ArrayList<>();
            for (Store.SportRecord record : records) {
                if (period.contains(day(record))) {
                    in.add(record);
                }
            }
            Totals totals = new Totals(in);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("timeDate", period.label);
            row.put("timeDateInterval", period.interval);
            row.put("value", categoryId == ALL ? totals.duration : totals.times);
            row.put("calories", totals.calories);
            row.put("times", categoryId == ALL ? in.size() : totals.times);
            row.put("number", totals.times);
            row.put("maxRpm", totals.maxRpm);
            row.put("maxPower", totals.maxPower);
            row.put("durations", totals.duration);
            row.put("duration", totals.duration);
            list.add(row);
        }
        return list;
    }

    /** The sums and highs of some records. */
    static final class Totals {
        int duration;
        int calories;
        int times;
        int power;
        int maxPower;
        int maxRpm;

        Totals(List<Store.SportRecord> records) {
            for (Store.SportRecord record : records) {
                duration += record.duration;
                calories += record.calories;
                times += record.times;
                power += record.power;
                maxPower = Math.max(maxPower, record.power);
                maxRpm = Math.max(maxRpm, record.maxRpm);
            }
        }
    }

    /**
     * A day, a week (Monday to Sunday), a month or a year, with the label the chart shows under its bar
     * ("MM.dd", "MM.dd-MM.dd", "M月", "yyyy") and its dates ("yyyy.MM.dd" or "yyyy.MM.dd-yyyy.MM.dd").
     */
    static final class Period {
        final LocalDate start;
        final LocalDate end;
        final String label;
        final String interval;

        private Period(LocalDate start, LocalDate end, String label) {
            this.start = start;
            this.end = end;
            this.label = label;
            this.interval = start.equals(end) ? start.format(DOT_DAY) : start.format(DOT_DAY) + "-" + end.format(DOT_DAY);
        }

        boolean contains(LocalDate day) {
            return day != null && !day.isBefore(start) && !day.isAfter(end);
        }

        /** The periods of page pageIndex (from 1) of pageSize, oldest first; type 1 day, 2 week, 3 month, 4 year. */
        static List<Period> page(int type, int pageIndex, int pageSize) {
            int size = pageSize <= 0 ? 7 : pageSize;
            int back = (Math.max(pageIndex, 1) - 1) * size;
            List<Period> periods = new ArrayList<>();
            for (int i = back + size - 1; i >= back; i--) {
                periods.add(ago(type, i));
            }
            return periods;
        }

        /** The period of this type that was n periods before the current one. */
        static Period ago(int type, int n) {
            LocalDate today = LocalDate.now();
            DateTimeFormatter monthDay = DateTimeFormatter.ofPattern("MM.dd");
            switch (type) {
                case 2: {
                    LocalDate monday = today.with(DayOfWeek.MONDAY).minusWeeks(n);
                    LocalDate sunday = monday.plusDays(6);
                    return new Period(monday, sunday, monday.format(monthDay) + "-" + sunday.format(monthDay));
                }
                case 3: {
                    YearMonth month = YearMonth.from(today).minusMonths(n);
                    return new Period(month.atDay(1), month.atEndOfMonth(), month.getMonthValue() + "月");
                }
                case 4: {
                    int year = today.getYear() - n;
                    return new Period(LocalDate.of(year, 1, 1), LocalDate.of(year, 12, 31), String.valueOf(year));
                }
                default: {
                    LocalDate day = today.minusDays(n);
                    return new Period(day, day, day.format(monthDay));
                }
            }
        }
    }

    // Sessions of a range

    /** {endTimeMin, endTimeMax, pageIndex, pageSize}: the sessions that ended in the range, newest first (SportDetailBean). */
    static Object listByTime(Call call, int categoryId) {
        LocalDateTime min = time(call.str("endTimeMin"), LocalDateTime.MIN);
        LocalDateTime max = time(call.str("endTimeMax"), LocalDateTime.MAX);
        List<Store.SportRecord> in = new ArrayList<>();
        for (Store.SportRecord record : call.store.sportRecordsOf(call.member, categoryId)) {
            if (!record.end.isBefore(min) && !record.end.isAfter(max)) {
                in.add(record);
            }
        }
        in.sort((a, b) -> b.end.compareTo(a.end));
        int size = call.integer("pageSize") <= 0 ? 20 : call.integer("pageSize");
        int from = (Math.max(call.integer("pageIndex"), 1) - 1) * size;
        List<Object> list = new ArrayList<>();
        for (int i = from; i < Math.min(in.size(), from + size); i++) {
            list.add(detail(in.get(i)));
        }
        return list;
    }

    private static Map<String, Object> detail(Store.SportRecord record) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("categoryId", record.categoryId);
        data.put("categoryName", categoryName(record.categoryId));
        data.put("startTime", record.start.format(TIME));
        data.put("endTime", record.end.format(TIME));
        data.put("duration", record.duration);
        data.put("calories", record.calories);
        data.put("pace", record.pace == null ? "" : record.pace);
        Map<String, Object> sport = new LinkedHashMap<>();
        sport.put("times", record.times);
        switch (record.categoryId) {
            case JUMP_ROPE:
                sport.put("typeName", ropeMode(record.type));
                data.put("sportJumpRope", sport);
                break;
            case GRIP:
                data.put("sportDynamometer", sport);
                break;
            case WHEEL:
                data.put("sportPowerRoller", sport);
                break;
            case WRIST_BALL:
                sport.put("maxRpm", record.maxRpm);
                sport.put("power", record.power);
                data.put("sportWristBall", sport);
                break;
            default:
                break;
        }
        return data;
    }

    // Posters

    /** ?beginDate&endDate ("yyyy.MM.dd"): the address of a poster of all sports in that range. */
    static Object posterOfRange(Call call) {
        LocalDate begin = parseDay(call.query("beginDate"));
        LocalDate end = parseDay(call.query("endDate"));
        if (begin == null || end == null) {
            throw new Api.Refused("请选择报告时间");
        }
        return poster(call, "运动报告", begin, end);
    }

    /** ?date ("yyyy-MM-dd"): the address of a poster of that day's sports. */
    static Object posterOfDay(Call call) {
        LocalDate day = parseDay(call.query("date"));
        if (day == null) {
            throw new Api.Refused("请选择报告时间");
        }
        return poster(call, "今日运动", day, day);
    }

    /** Draws the member's totals of the range, each sport's and the day bars, keeps the PNG and returns its address. */
    private static String poster(Call call, String title, LocalDate begin, LocalDate end) {
        List<Store.SportRecord> in = new ArrayList<>();
        for (Store.SportRecord record : call.store.sportRecordsOf(call.member, ALL)) {
            LocalDate day = day(record);
            if (day != null && !day.isBefore(begin) && !day.isAfter(end)) {
                in.add(record);
            }
        }
        Totals totals = new Totals(in);
        BufferedImage image = new BufferedImage(720, 1080, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0x77, 0x6B, 0xFF));
        g.fillRect(0, 0, 720, 1080);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 48));
        g.drawString(title, 48, 110);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 28));
        g.drawString(begin.format(DOT_DAY) + (begin.equals(end) ? "" : "-" + end.format(DOT_DAY)), 48, 160);
        String nickName = call.member.nickName == null ? "" : call.member.nickName;
        g.drawString(nickName, 48, 210);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
        int y = 300;
        String[] lines = {"时长 " + totals.duration / 60 + " 分钟", "消耗 " + totals.calories + " 千卡", "完成 " + in.size() + " 次"};
        for (String line : lines) {
            g.drawString(line, 48, y);
            y += 64;
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 28));
        for (int categoryId : new int[]{JUMP_ROPE, GRIP, WHEEL, WRIST_BALL}) {
            int times = 0;
            for (Store.SportRecord record : in) {
                if (record.categoryId == categoryId) {
                    times += record.times;
                }
            }
            if (times > 0) {
                g.drawString(categoryName(categoryId) + " " + times, 48, y);
                y += 48;
            }
        }
        // One bar a day (at most the last 31 days of the range), as tall as that day's minutes.
        LocalDate first = end.minusDays(Math.min(30, end.toEpochDay() - begin.toEpochDay()));
        int days = (int) (end.toEpochDay() - first.toEpochDay()) + 1;
        int[] seconds = new int[days];
        for (Store.SportRecord record : in) {
            int index = (int) (day(record).toEpochDay() - first.toEpochDay());
            if (index >= 0 && index < days) {
                seconds[index] += record.duration;
            }
        }
        int most = 1;
        for (int s : seconds) {
            most = Math.max(most, s);
        }
        int width = 624 / days;
        for (int i = 0; i < days; i++) {
            int height = seconds[i] * 300 / most;
            g.fillRect(48 + i * width, 1020 - height, Math.max(width - 4, 2), height);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String path = "report/poster/" + call.member.id + "-" + (call.store.files.size() + 1) + ".png";
        call.store.files.put(path, png.toByteArray());
        return POSTER_HOST + "/" + path;
    }

    // Reading

    /** The day a record counts on: the day it ended. */
    static LocalDate day(Store.SportRecord record) {
        return record.end.toLocalDate();
    }

    /** "yyyy-MM-dd HH:mm:ss" as a time; otherwise when absent or not one. */
    private static LocalDateTime time(String text, LocalDateTime otherwise) {
        try {
            return text == null ? otherwise : LocalDateTime.parse(text.trim(), TIME);
        } catch (java.time.format.DateTimeParseException e) {
            return otherwise;
        }
    }

    /** "yyyy-MM-dd...", "yyyy.MM.dd" or "yyyy-M-d" as a date; null when it is none of these. */
    static LocalDate parseDay(String text) {
        if (text == null) {
            return null;
        }
        String date = text.trim().split(" ")[0].replace('.', '-');
        String[] parts = date.split("-");
        if (parts.length < 3) {
            return null;
        }
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException | java.time.DateTimeException e) {
            return null;
        }
    }
}
