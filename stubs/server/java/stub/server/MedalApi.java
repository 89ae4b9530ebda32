package stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Medals: a catalogue of medals by group and category, each earned by what the member did (a
 * session's count, the total count of a sport, days signed in, days with sport). MemberAchieve/GetAchieveAchieves
 * answers the whole wall (MedalBean), MemberAchieve/GetMemberAchieveAchieves_V2 a sport's earned medals
 * (AchieveAchievesBean), MemberAchieve/DeleteMemberWaitGetAchieves marks an earned medal seen. The pictures are
 * files under stubs/server/files/images/medal.
 */
final class MedalApi {

    /** This family's part of the Store. */
    static final class State {
        /** The earned medals each member has seen, by member id. */
        final Map<String, Set<Integer>> seen = new HashMap<>();
    }

    /** What a medal counts. */
    private enum Kind {
        /** The most of one session of the sport. */
        SINGLE,
        /** All sessions of the sport. */
        TOTAL,
        /** Days signed in. */
        SIGN_IN,
        /** Days with any session. */
        SPORT_DAYS
    }

    private static final class Medal {
        final int id;
        final String group;
        final String category;
        final int categoryId;
        final Kind kind;
        final int goal;
        final String title;

        Medal(int id, String group, String category, int categoryId, Kind kind, int goal, String title) {
            this.id = id;
            this.group = group;
            this.category = category;
            this.categoryId = categoryId;
            this.kind = kind;
            this.goal = goal;
            this.title = title;
        }
    }

    private static final List<Medal> MEDALS = new ArrayList<>();

    static {
        sport(1, "跳绳勋章", "单次跳绳", "累计跳绳", "个", new int[]{100, 500, 1000}, new int[]{1000, 10000, 100000});
        sport(2, "握力器勋章", "单次握力", "累计握力", "次", new int[]{50, 200, 500}, new int[]{500, 5000});
        sport(4, "健腹轮勋章", "单次健腹轮", "累计健腹轮", "个", new int[]{20, 100}, new int[]{200, 2000});
        sport(9, "腕力球勋章", "单次腕力球", "累计腕力球", "圈", new int[]{100, 500}, new int[]{1000, 10000});
        int id = 1;
        for (int days : new int[]{1, 7, 30}) {
            MEDALS.add(new Medal(id++, "坚持勋章", "累计签到", 0, Kind.SIGN_IN, days, "签到" + days + "天"));
        }
        id = 11;
        for (int days : new int[]{1, 7, 30}) {
            MEDALS.add(new Medal(id++, "坚持勋章", "运动天数", 0, Kind.SPORT_DAYS, days, "运动" + days + "天"));
        }
    }

    private static void sport(int categoryId, String group, String single, String total, String unit, int[] singles,
                              int[] totals) {
        int id = categoryId * 100 + 1;
        for (int goal : singles) {
            MEDALS.add(new Medal(id++, group, single, categoryId, Kind.SINGLE, goal, "单次" + goal + unit));
        }
        id = categoryId * 100 + 11;
        for (int goal : totals) {
            MEDALS.add(new Medal(id++, group, total, categoryId, Kind.TOTAL, goal, "累计" + goal + unit));
        }
    }

    private MedalApi() {
    }

    static void addTo(Api api) {
        api.post("/api/member/MemberAchieve/GetAchieveAchieves", MedalApi::getAchieveAchieves);
        api.post("/api/member/MemberAchieve/GetMemberAchieveAchieves_V2", MedalApi::getSportAchieves);
        api.post("/api/member/MemberAchieve/DeleteMemberWaitGetAchieves", MedalApi::markSeen);
    }

    /** MedalBean's data: [{name, waitGets, categories: [{name, memberAchieves: [...]}]}], every medal, earned or not. */
    static Object getAchieveAchieves(Call call) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Medal medal : MEDALS) {
            Map<String, Object> group = groups.computeIfAbsent(medal.group, name -> {
                Map<String, Object> created = new LinkedHashMap<>();
                created.put("name", name);
                created.put("waitGets", 0);
                created.put("categories", new LinkedHashMap<String, Map<String, Object>>());
                return created;
            });
            @SuppressWarnings("unchecked")
            Map<String, Map<String, Object>> categories = (Map<String, Map<String, Object>>) group.get("categories");
            Map<String, Object> category = categories.computeIfAbsent(medal.category, name -> {
                Map<String, Object> created = new LinkedHashMap<>();
                created.put("name", name);
                created.put("memberAchieves", new ArrayList<Map<String, Object>>());
                return created;
            });
            Map<String, Object> achieve = achieve(call, medal);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> achieves = (List<Map<String, Object>>) category.get("memberAchieves");
            achieves.add(achieve);
            group.put("waitGets", (Integer) group.get("waitGets") + (Integer) achieve.get("isNew"));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> group : groups.values()) {
            @SuppressWarnings("unchecked")
            Map<String, Map<String, Object>> categories = (Map<String, Map<String, Object>>) group.get("categories");
            group.put("categories", new ArrayList<>(categories.values()));
            data.add(group);
        }
        return data;
    }

    /** {id: sport category}: AchieveAchievesBean's data, {item1: the earned ones not seen, item2: the earned ones}. */
    static Object getSportAchieves(Call call) {
        int categoryId = call.integer("id");
        int unseen = 0;
        List<Map<String, Object>> earned = new ArrayList<>();
        for (Medal medal : MEDALS) {
            if (medal.categoryId == categoryId && earned(call.store, call.member, medal)) {
                Map<String, Object> achieve = achieve(call, medal);
                unseen += (Integer) achieve.get("isNew");
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("statusName", achieve.get("statusName"));
                item.put("icon", achieve.get("icon"));
                earned.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("item1", unseen);
        data.put("item2", earned);
        return data;
    }

    /** {achieveAchieveId}: the earned medal is seen. */
    static Object markSeen(Call call) {
        int id = call.integer("achieveAchieveId");
        for (Medal medal : MEDALS) {
            if (medal.id == id) {
                if (!earned(call.store, call.member, medal)) {
                    throw new Api.Refused("尚未获得该勋章");
                }
                seen(call.store, call.member).add(id);
                return null;
            }
        }
        throw new Api.Refused("勋章不存在");
    }

    /** The earned medals the member has not seen yet (GetCurrentMember's waitGetAchieves). */
    static int waitGets(Store store, Store.Member member) {
        int count = 0;
        for (Medal medal : MEDALS) {
            if (earned(store, member, medal) && !seen(store, member).contains(medal.id)) {
                count++;
            }
        }
        return count;
    }

    private static Map<String, Object> achieve(Call call, Medal medal) {
        boolean earned = earned(call.store, call.member, medal);
        Map<String, Object> achieve = new LinkedHashMap<>();
        achieve.put("achieveAchieveId", medal.id);
        achieve.put("statusName", medal.title + "<br/>" + (earned ? "<font color='#6E62FF'>已获得</font>" : "未获得"));
        achieve.put("icon", earned ? "images/medal/medal.png" : "images/medal/medal_grey.png");
        achieve.put("isNew", earned && !seen(call.store, call.member).contains(medal.id) ? 1 : 0);
        achieve.put("balloonTooltips", tooltip(medal));
        return achieve;
    }

    private static String tooltip(Medal medal) {
        switch (medal.kind) {
            case SIGN_IN:
                return "累计签到" + medal.goal + "天获得";
            case SPORT_DAYS:
                return "累计运动" + medal.goal + "天获得";
            default:
                return medal.category + "达到" + medal.title.substring(2) + "获得";
        }
    }

    private static boolean earned(Store store, Store.Member member, Medal medal) {
        switch (medal.kind) {
            case SIGN_IN:
                return LevelApi.signIns(store, member).size() >= medal.goal;
            case SPORT_DAYS:
                Set<LocalDate> days = new HashSet<>();
                for (Store.SportRecord record : store.sportRecordsOf(member, 0)) {
                    days.add(ReportApi.day(record));
                }
                return days.size() >= medal.goal;
            case SINGLE:
                for (Store.SportRecord record : store.sportRecordsOf(member, medal.categoryId)) {
                    if (record.times >= medal.goal) {
                        return true;
                    }
                }
                return false;
            default:
                int total = 0;
                for (Store.SportRecord record : store.sportRecordsOf(member, medal.categoryId)) {
                    total += record.times;
                }
                return total >= medal.goal;
        }
    }

    private static Set<Integer> seen(Store store, Store.Member member) {
        return store.medals.seen.computeIfAbsent(member.id, id -> new HashSet<>());
    }
}
