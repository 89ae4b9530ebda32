package stub.server;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;

/**
 * Training plans: the sports a plan can be made for (sport/Category/GetList), a member's plans by
 * day (DailyTask: SavaTask, GetDailyTasks for the My tab's day strip, GetDailyTasksByDate, DeleteByDate and
 * DeleteByDateLater). A plan is a target (a count, or seconds) for one sport on a day; what the member did
 * towards it comes from the sessions kept (Store.sportRecords).
 */
final class PlanApi {

    /** This family's part of the Store. */
    static final class State {
        /** Each member's plans: by member id, then day, then sport category. */
        final Map<String, TreeMap<LocalDate, Map<Integer, Task>>> tasks = new HashMap<>();
    }

    /** A plan for one sport on one day. */
    static final class Task {
        final int categoryId;
        /** 1 a count, 2 seconds. */
        final int targetMode;
        final int targetValue;

        Task(int categoryId, int targetMode, int targetValue) {
            this.categoryId = categoryId;
            this.targetMode = targetMode;
            this.targetValue = targetValue;
        }
    }

    /** The sports a plan can be made for, with their pictures (served files). */
    static final int[] CATEGORIES = {1, 2, 4, 9};
    private static final String[] PICTURES = {"images/device/rope.png", "images/device/grip.png",
            "images/device/wheel.png", "images/device/wristball.png"};
    /** The day strip: this many days before today and after it. */
    static final int DAYS_BEFORE = 28;
    static final int DAYS_AFTER = 28;
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private PlanApi() {
    }

    static void addTo(Api api) {
        api.get("/api/sport/Category/GetList", PlanApi::getCategories);
        api.post("/api/member/DailyTask/SavaTask", PlanApi::saveTask);
        api.post("/api/member/DailyTask/GetDailyTasks", PlanApi::getDailyTasks);
        api.post("/api/member/DailyTask/GetDailyTasksByDate", PlanApi::getDailyTasksByDate);
        api.post("/api/member/DailyTask/DeleteByDate", PlanApi::deleteByDate);
        api.post("/api/member/DailyTask/DeleteByDateLater", PlanApi::deleteByDateLater);
    }

    /** TaskProjectBean's data: [{id, name, thumbnailRelativePath}]. */
    static Object getCategories(Call call) {
        List<Map<String, Object>> categories = new ArrayList<>();
        for (int i = 0; i < CATEGORIES.length; i++) {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("id", CATEGORIES[i]);
            category.put("name", ReportApi.categoryName(CATEGORIES[i]));
            category.put("thumbnailRelativePath", PICTURES[i]);
            categories.add(category);
        }
        return categories;
    }

    /** {sportCategoryId, targetMode, targetValue, taskDates ["yyyy-MM-dd HH:mm:ss"]}: the plan on each day given. */
    static Object saveTask(Call call) {
        int categoryId = call.integer("sportCategoryId");
        if (!known(categoryId)) {
            throw new Api.Refused("请选择运动项目");
        }
        int mode = call.integer("targetMode");
        if (mode != 1 && mode != 2) {
            throw new Api.Refused("请选择个数或时间");
        }
        int value = call.integer("targetValue");
        if (value <= 0) {
            throw new Api.Refused(mode == 1 ? "数量必须大于0" : "时间必须大于0");
        }
        JsonElement dates = call.json().get("taskDates");
        if (dates == null || !dates.isJsonArray() || dates.getAsJsonArray().size() == 0) {
            throw new Api.Refused("请选择计划日期");
        }
        TreeMap<LocalDate, Map<Integer, Task>> tasks = tasksOf(call);
        for (JsonElement date : dates.getAsJsonArray()) {
            LocalDate day = day(date.getAsString());
            if (day.isBefore(LocalDate.now())) {
                throw new Api.Refused("不能为过去的日期制定计划");
            }
            tasks.computeIfAbsent(day, d -> new LinkedHashMap<>()).put(categoryId, new Task(categoryId, mode, value));
        }
        return null;
    }

    /** PlayTaskDayBean's data: the strip of days around today, each with whether it has plans and they are done. */
    static Object getDailyTasks(Call call) {
        TreeMap<LocalDate, Map<Integer, Task>> tasks = tasksOf(call);
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate day = today.minusDays(DAYS_BEFORE); !day.isAfter(today.plusDays(DAYS_AFTER)); day = day.plusDays(1)) {
            Map<Integer, Task> planned = tasks.get(day);
            int status = 1;
            if (planned != null && !planned.isEmpty()) {
                status = 3;
                for (Task task : planned.values()) {
                    if (actual(call, task, day) < task.targetValue) {
                        status = 2;
                    }
                }
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("taskDate", day.equals(today) ? "今日" : day + " 00:00:00");
            entry.put("realData", day.toString());
            entry.put("weekDay", WEEK[day.getDayOfWeek().getValue() - 1]);
            entry.put("status", status);
            days.add(entry);
        }
        return days;
    }

    /** {id: "yyyy-MM-dd"}: TaskDetailBean's data, the day's plans with what was done (status 1 when reached). */
    static Object getDailyTasksByDate(Call call) {
        LocalDate day = day(call.str("id"));
        Map<Integer, Task> planned = tasksOf(call).get(day);
        List<Map<String, Object>> list = new ArrayList<>();
        if (planned != null) {
            for (Task task : planned.values()) {
                int actual = actual(call, task, day);
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("sportCategoryId", task.categoryId);
                entry.put("sportCategoryName", ReportApi.categoryName(task.categoryId));
                entry.put("targetMode", task.targetMode);
                entry.put("targetValue", task.targetValue);
                entry.put("actualValue", actual);
                entry.put("status", actual >= task.targetValue ? 1 : 0);
                list.add(entry);
            }
        }
        return list;
    }

    /** {sportCategoryId, taskDate}: the sport's plan on that day only. */
    static Object deleteByDate(Call call) {
        Map<Integer, Task> planned = tasksOf(call).get(day(call.str("taskDate")));
        if (planned == null || planned.remove(call.integer("sportCategoryId")) == null) {
            throw new Api.Refused("该日没有此计划");
        }
        return null;
    }

    /** {sportCategoryId, taskDate}: the sport's plan on that day and every later one. */
    static Object deleteByDateLater(Call call) {
        int categoryId = call.integer("sportCategoryId");
        boolean removed = false;
        for (Map<Integer, Task> planned : tasksOf(call).tailMap(day(call.str("taskDate")), true).values()) {
            removed |= planned.remove(categoryId) != null;
        }
        if (!removed) {
            throw new Api.Refused("该日没有此计划");
        }
        return null;
    }

    /** What the member did of the sport that day: the count, or the seconds, of its sessions. */
    private static int actual(Call call, Task task, LocalDate day) {
        int total = 0;
        for (Store.SportRecord record : call.store.sportRecordsOf(call.member, task.categoryId)) {
            if (ReportApi.day(record).equals(day)) {
                total += task.targetMode == 1 ? record.times : record.duration;
            }
        }
        return total;
    }

    private static TreeMap<LocalDate, Map<Integer, Task>> tasksOf(Call call) {
        return call.store.plans.tasks.computeIfAbsent(call.member.id, id -> new TreeMap<>());
    }

    private static boolean known(int categoryId) {
        for (int category : CATEGORIES) {
            if (category == categoryId) {
                return true;
            }
        }
        return false;
    }

    /** "yyyy-MM-dd", with or without a time after it. */
    private static LocalDate day(String text) {
        if (text == null || text.trim().length() < 10) {
            throw new Api.Refused("日期错误");
        }
        try {
            return LocalDate.parse(text.trim().substring(0, 10), DateTimeFormatter.ISO_LOCAL_DATE);
        } catch (RuntimeException e) {
            throw new Api.Refused("日期错误");
        }
    }
}
