package stub.server;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The PK endpoints, /api/pk/*: random matches, friend rooms, their results and the member's PK
 * history, with the hub ({@link Hub}) for the live part.
 * <ul>
 * <li>Random: StartRandomPK puts the member in the queue of a mode (RandomMode/GetList); a second member of the
 * same mode makes the room, announced to both as PKRoomData with every ranking 0. Each PKSport over the hub
 * updates the sender's live count and goes to the room; FinishRandomPK keeps the final result and answers the room
 * with the rankings (LeaveRandomPKReady leaves it). The room ends when every member has finished or left.</li>
 * <li>Friend rooms: CreateFriendPK with a code from GetRoomNo, open for roomDuration seconds; JoinFriendPK and
 * RecoverJoinFriendPK by the code; StartFriendPK marks the member jumping (memberStatus 3); FinishFriendPK and
 * FinishPKHistory keep the member's best result.</li>
 * <li>Rankings (GetPKRoomRanking): a timed room (roomType 1) by count; a counted one (2) by the time of those who
 * reached the count, then the others by count. Equal results share a rank.</li>
 * </ul>
 * Room PK (/api/pk/Room/*): SetReady, StartPK and OutRoom act on the member's room and announce it.
 */
final class PkApi {

    static final int RANDOM = 1;
    static final int FRIEND = 2;
    static final int TIMED = 1;
    static final int COUNTED = 2;
    private static final int MAX_MEMBERS = 10;
    /** A member waits this long in a random queue before the wait is dropped. */
    private static final long WAIT_MILLIS = 60_000;

    static final class Room {
        final String id;
        final String roomNo;
        final int pkType;
        String name;
        int roomType;
        int setTime;
        int setNum;
        int randomMode;
        Store.Member owner;
        final long createdAt = System.currentTimeMillis();
        long endAt;
        /** 2 open or running; 3 over. Room PK: 1 waiting for the start. */
        int status = 2;
        final List<Player> players = new ArrayList<>();

        Room(String id, String roomNo, int pkType) {
            this.id = id;
            this.roomNo = roomNo;
            this.pkType = pkType;
        }

        Player player(Store.Member member) {
            for (Player player : players) {
                if (player.member == member) {
                    return player;
                }
            }
            return null;
        }
    }

    static final class Player {
        final Store.Member member;
        /** 3 jumping; 4 done; room PK: 2 ready. */
        int memberStatus = 1;
        int number;
        int useTime;
        int calories;
        String pace = "0";
        boolean finished;
        boolean left;
        int ranking;
        /** The growth the member's finishes here earned, and when the last was (LevelApi's task and histories). */
        int growth;
        LocalDateTime grownAt;

        Player(Store.Member member) {
            this.member = member;
        }
    }

    /** A member waiting for an opponent in a random mode. */
    static final class Waiting {
        final Store.Member member;
        final int mode;
        final long since = System.currentTimeMillis();

        Waiting(Store.Member member, int mode) {
            this.member = member;
            this.mode = mode;
        }
    }

    private static final Gson GSON = new Gson();
    private static final Random RANDOM_NUMBERS = new Random();
    /** The hub the rooms' news goes out on (set by Main). */
    static Hub hub;

    private PkApi() {
    }

    static void addTo(Api api) {
        api.get("/api/pk/PkRoom/GetRoomNo", PkApi::getRoomNo);
        api.get("/api/pk/RandomMode/GetList", PkApi::getRandomModes);
        api.post("/api/pk/PkRoom/StartRandomPK", PkApi::startRandom);
        api.post("/api/pk/PkRoom/LeaveRandomPKReady", PkApi::leaveRandom);
        api.post("/api/pk/PkRoom/FinishRandomPK", PkApi::finishRandom);
        api.post("/api/pk/PkRoom/CreateFriendPK", PkApi::createFriend);
        api.post("/api/pk/PkRoom/JoinFriendPK", PkApi::joinFriend);
        api.post("/api/pk/PkRoom/RecoverJoinFriendPK", PkApi::recoverJoinFriend);
        api.post("/api/pk/PkRoom/GetFriendRoomData", PkApi::friendRoomData);
        api.post("/api/pk/PkRoom/StartFriendPK", PkApi::startFriend);
        api.post("/api/pk/PkRoom/FinishFriendPK", PkApi::finishFriend);
        api.post("/api/pk/PkRoom/FinishPKHistory", PkApi::finishHistory);
        api.post("/api/pk/PkRoom/GetPKRoomRanking", PkApi::ranking);
        api.post("/api/pk/PkRoom/GetPKRoom", PkApi::myRooms);
        api.post("/api/pk/Room/SetReady", PkApi::setReady);
        api.post("/api/pk/Room/StartPK", PkApi::startRoomPk);
        api.post("/api/pk/Room/OutRoom", PkApi::outRoom);
    }

    // ------------------------------------------------------------------ random

    private static final Object[][] MODES = {
            // id, name, type, duration (s), number
            {1, "30秒计时赛", TIMED, 30, 0},
            {2, "1分钟计时赛", TIMED, 60, 0},
            {3, "100个计数赛", COUNTED, 0, 100},
    };

    static Object getRandomModes(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] mode : MODES) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", mode[0]);
            item.put("name", mode[1]);
            item.put("sportCategoryId", 1);
            item.put("type", mode[2]);
            item.put("duration", mode[3]);
            item.put("number", mode[4]);
            list.add(item);
        }
        return list;
    }

    /** {sportCategoryId, randomMode, roomType, setTime, setNum, roomDuration}. */
    static Object startRandom(Call call) {
        int mode = call.integer("randomMode");
        Object[] found = null;
        for (Object[] each : MODES) {
            if ((int) each[0] == mode) {
                found = each;
            }
        }
        if (found == null) {
            throw new Api.Refused("该竞技模式不存在");
        }
        Map<String, Waiting> waiting = call.store.pkWaiting;
        waiting.values().removeIf(wait -> System.currentTimeMillis() - wait.since > WAIT_MILLIS);
        waiting.remove(call.member.id);
        Waiting opponent = null;
        for (Waiting wait : waiting.values()) {
            if (wait.mode == mode) {
                opponent = wait;
                break;
            }
        }
        if (opponent == null) {
            waiting.put(call.member.id, new Waiting(call.member, mode));
            return "正在匹配对手";
        }
        waiting.remove(opponent.member.id);
        Room room = newRoom(call.store, newRoomNo(call.store), RANDOM);
        room.name = (String) found[1];
        room.randomMode = mode;
        room.roomType = (int) found[2];
        room.setTime = (int) found[3];
        room.setNum = (int) found[4];
        room.owner = opponent.member;
        room.players.add(new Player(opponent.member));
        room.players.add(new Player(call.member));
        announce(room);
        return "匹配成功";
    }

    /** {roomId}: leaves the room (before the start, or at the end); an unmatched member leaves the queue. */
    static Object leaveRandom(Call call) {
        call.store.pkWaiting.remove(call.member.id);
        Room room = call.store.pkRooms.get(call.str("roomId"));
        Player player = room == null ? null : room.player(call.member);
        if (player != null) {
            player.left = true;
            endIfDone(room);
            announce(room);
        }
        return null;
    }

    /** {roomId, RoomNo, useTime, number, sportCalories, sportPace, ...}: the member's final result. */
    static Object finishRandom(Call call) {
        Room room = roomOf(call, call.str("roomId"));
        Player player = room.player(call.member);
        player.number = call.integer("number");
        player.useTime = call.integer("useTime");
        player.calories = number(call.str("sportCalories"));
        player.pace = call.str("sportPace") == null ? "0" : call.str("sportPace");
        player.finished = true;
        player.memberStatus = 4;
        rank(room);
        endIfDone(room);
        announce(room);
        int growth = player.ranking == 1 ? 10 : 5;
        award(call, player, growth);
        Map<String, Object> item2 = new LinkedHashMap<>();
        item2.put("setNum", room.setNum);
        item2.put("setTime", room.setTime);
        item2.put("createtime", time(room.createdAt));
        item2.put("pkMembers", results(room));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("item1", growth);
        data.put("item2", item2);
        return data;
    }

    /** PKSport over the hub: {RoomId, MemberId, MemberStatus, PKSportNum, PKUseTime}, the sender's live count. */
    static void sport(Store store, Store.Member member, String json) {
        JsonObject message = GSON.fromJson(json, JsonObject.class);
        Room room = store.pkRooms.get(message.has("RoomId") && !message.get("RoomId").isJsonNull()
                ? message.get("RoomId").getAsString() : "");
        Player player = room == null ? null : room.player(member);
        if (player == null) {
            throw new Api.Refused("房间不存在");
        }
        if (!player.finished) {
            player.number = message.has("PKSportNum") ? message.get("PKSportNum").getAsInt() : player.number;
            player.useTime = message.has("PKUseTime") ? message.get("PKUseTime").getAsInt() : player.useTime;
            player.memberStatus = message.has("MemberStatus") ? message.get("MemberStatus").getAsInt() : 3;
        }
        announce(room);
    }

    // ------------------------------------------------------------------ friend rooms

    /** A 6-digit code no open room has. */
    static Object getRoomNo(Call call) {
        return newRoomNo(call.store);
    }

    /** {sportCategoryId, name, roomNo, roomType, setTime, setNum, roomDuration (s)}. */
    static Object createFriend(Call call) {
        String name = call.str("name");
        String roomNo = call.str("roomNo");
        if (name == null || name.trim().isEmpty()) {
            throw new Api.Refused("请输入比赛名称");
        }
        if (roomNo == null || !roomNo.matches("\\d{6}")) {
            throw new Api.Refused("房间号无效");
        }
        if (openRoom(call.store, roomNo) != null) {
            throw new Api.Refused("该房间号已被使用，请重新进入页面");
        }
        int roomType = call.integer("roomType");
        int target = roomType == TIMED ? call.integer("setTime") : call.integer("setNum");
        if ((roomType != TIMED && roomType != COUNTED) || target <= 0) {
            throw new Api.Refused("比赛目标无效");
        }
        long duration = call.json().has("roomDuration") ? call.json().get("roomDuration").getAsLong() : 0;
        if (duration <= 0) {
            throw new Api.Refused("请选择比赛时长");
        }
        Room room = newRoom(call.store, roomNo, FRIEND);
        room.name = name.trim();
        room.roomType = roomType;
        room.setTime = roomType == TIMED ? target : 0;
        room.setNum = roomType == COUNTED ? target : 0;
        room.owner = call.member;
        room.endAt = room.createdAt + duration * 1000;
        room.players.add(new Player(call.member));
        return friendRoom(room);
    }

    /** {roomNum}: the room and my entry in it, as {item1, item2}. */
    static Object joinFriend(Call call) {
        Room room = friendRoomByNo(call.store, call.str("roomNum"));
        if (room == null) {
            throw new Api.Refused("房间不存在，请检查暗号");
        }
        Player player = room.player(call.member);
        if (player == null) {
            if (status(room) == 3) {
                throw new Api.Refused("该房间比赛已结束");
            }
            if (room.players.size() >= MAX_MEMBERS) {
                throw new Api.Refused("房间人数已满");
            }
            player = new Player(call.member);
            room.players.add(player);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("item1", friendRoom(room));
        data.put("item2", friendMember(room, player));
        return data;
    }

    /** {roomNum}: the room a rope's session belongs to, as {id, status}; joins it while it is open. */
    static Object recoverJoinFriend(Call call) {
        Room room = friendRoomByNo(call.store, call.str("roomNum"));
        if (room == null) {
            throw new Api.Refused("房间不存在");
        }
        if (room.player(call.member) == null && status(room) != 3 && room.players.size() < MAX_MEMBERS) {
            room.players.add(new Player(call.member));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", room.id);
        data.put("status", status(room));
        return data;
    }

    /** {roomId}: the room with its members as they stand. */
    static Object friendRoomData(Call call) {
        return friendRoom(roomOf(call, call.str("roomId")));
    }

    /** {roomId}: I start jumping in the room. */
    static Object startFriend(Call call) {
        Room room = roomOf(call, call.str("roomId"));
        if (status(room) == 3) {
            throw new Api.Refused("该房间比赛已结束");
        }
        room.player(call.member).memberStatus = 3;
        return null;
    }

    /** {roomId, roomNo, useTime, number, sportCalories, sportPace, ...}: my result in the room; item1 the growth. */
    static Object finishFriend(Call call) {
        Room room = roomOf(call, call.str("roomId"));
        Player player = room.player(call.member);
        player.memberStatus = 4;
        if (status(room) == 3) {
            throw new Api.Refused("该房间比赛已结束，成绩未计入排名");
        }
        keepBest(call, room, player);
        award(call, player, 5);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("item1", 5);
        return data;
    }

    /** {roomNo, roomId, useTime, number, ...}: a room session the rope kept while not connected. */
    static Object finishHistory(Call call) {
        Room room = call.store.pkRooms.get(String.valueOf(call.str("roomId")));
        if (room == null) {
            room = friendRoomByNo(call.store, call.str("roomNo"));
        }
        Player player = room == null ? null : room.player(call.member);
        if (player == null) {
            throw new Api.Refused("房间不存在");
        }
        player.memberStatus = 4;
        keepBest(call, room, player);
        return null;
    }

    private static void award(Call call, Player player, int growth) {
        call.member.growthValue += growth;
        player.growth += growth;
        player.grownAt = LocalDateTime.now();
    }

    /** The member's places in the rooms where a finish earned growth, in the order the rooms were made. */
    static List<Player> awarded(Store store, Store.Member member) {
        List<Player> found = new ArrayList<>();
        for (Room room : store.pkRooms.values()) {
            Player player = room.player(member);
            if (player != null && player.growth > 0) {
                found.add(player);
            }
        }
        return found;
    }

    private static void keepBest(Call call, Room room, Player player) {
        Player result = new Player(call.member);
        result.number = call.integer("number");
        result.useTime = call.integer("useTime");
        result.finished = true;
        if (!player.finished || better(room).compare(result, player) < 0) {
            player.number = result.number;
            player.useTime = result.useTime;
            player.calories = number(call.str("sportCalories"));
            player.pace = call.str("sportPace") == null ? "0" : call.str("sportPace");
            player.finished = true;
        }
        rank(room);
    }

    // ------------------------------------------------------------------ results and history

    /** {roomId}: the members in rank order. */
    static Object ranking(Call call) {
        Room room = roomOf(call, call.str("roomId"));
        rank(room);
        List<Map<String, Object>> list = results(room);
        for (int i = 0; i < list.size(); i++) {
            Player player = ranked(room).get(i);
            list.get(i).put("score", score(room, player));
        }
        return list;
    }

    /** The member's rooms, newest first. */
    static Object myRooms(Call call) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Room> rooms = new ArrayList<>(call.store.pkRooms.values());
        for (int i = rooms.size() - 1; i >= 0; i--) {
            Room room = rooms.get(i);
            if (room.player(call.member) == null) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", room.id);
            item.put("roomNo", room.roomNo);
            item.put("name", room.name);
            item.put("pkType", room.pkType);
            item.put("roomType", room.roomType);
            item.put("setTime", room.setTime);
            item.put("setNum", room.setNum);
            int status = status(room);
            item.put("status", status);
            item.put("statusName", status == 3 ? "已结束" : "进行中");
            item.put("ownerId", room.owner.id);
            item.put("memNickName", room.owner.nickName);
            item.put("memAvatarUrl", room.owner.avatarUrl);
            item.put("createtime", time(room.createdAt));
            item.put("endTime", time(room.endAt > 0 ? room.endAt : room.createdAt));
            list.add(item);
        }
        return list;
    }

    // ------------------------------------------------------------------ room PK

    /** {roomId, memberStatus}: 2 ready, 1 not. */
    static Object setReady(Call call) {
        Room room = roomOf(call, call.str("roomId"));
        room.player(call.member).memberStatus = call.integer("memberStatus");
        announce(room);
        return null;
    }

    /** {roomId}: the owner starts the room's PK once someone else is in. */
    static Object startRoomPk(Call call) {
        Room room = roomOf(call, call.str("roomId"));
        if (room.owner != call.member) {
            throw new Api.Refused("只有房主可以开始比赛");
        }
        if (room.players.size() < 2) {
            throw new Api.Refused("请等待好友加入");
        }
        room.status = 2;
        announce(room);
        return null;
    }

    /** {roomId}: leaves the room. */
    static Object outRoom(Call call) {
        Room room = roomOf(call, call.str("roomId"));
        room.players.remove(room.player(call.member));
        announce(room);
        return null;
    }

    // ------------------------------------------------------------------ the rooms

    private static Room newRoom(Store store, String roomNo, int pkType) {
        Room room = new Room(String.valueOf(++store.lastPkRoomId), roomNo, pkType);
        store.pkRooms.put(room.id, room);
        return room;
    }

    private static String newRoomNo(Store store) {
        String roomNo;
        do {
            roomNo = String.format("%06d", RANDOM_NUMBERS.nextInt(1_000_000));
        } while (openRoom(store, roomNo) != null);
        return roomNo;
    }

    private static Room openRoom(Store store, String roomNo) {
        for (Room room : store.pkRooms.values()) {
            if (room.roomNo.equals(roomNo) && status(room) != 3) {
                return room;
            }
        }
        return null;
    }

    /** The newest friend room with this code. */
    private static Room friendRoomByNo(Store store, String roomNo) {
        Room found = null;
        for (Room room : store.pkRooms.values()) {
            if (room.pkType == FRIEND && room.roomNo.equals(roomNo)) {
                found = room;
            }
        }
        return found;
    }

    /** The room by id, refused unless I am in it. */
    private static Room roomOf(Call call, String roomId) {
        Room room = roomId == null ? null : call.store.pkRooms.get(roomId);
        if (room == null || room.player(call.member) == null) {
            throw new Api.Refused("房间不存在");
        }
        return room;
    }

    /** A friend room is over at its end time, a random one once everyone has finished or left. */
    static int status(Room room) {
        if (room.pkType == FRIEND && room.status != 3 && System.currentTimeMillis() >= room.endAt) {
            room.status = 3;
            rank(room);
        }
        return room.status;
    }

    private static void endIfDone(Room room) {
        for (Player player : room.players) {
            if (!player.finished && !player.left) {
                return;
            }
        }
        room.status = 3;
        room.endAt = System.currentTimeMillis();
    }

    /** Best first: a timed room by count; a counted one by the time of those who made the count, then by count. */
    private static Comparator<Player> better(Room room) {
        if (room.roomType == TIMED) {
            return Comparator.comparingInt((Player player) -> -player.number);
        }
        return (a, b) -> {
            boolean aDone = a.number >= room.setNum && a.useTime > 0;
            boolean bDone = b.number >= room.setNum && b.useTime > 0;
            if (aDone != bDone) {
                return aDone ? -1 : 1;
            }
            return aDone ? Integer.compare(a.useTime, b.useTime) : Integer.compare(b.number, a.number);
        };
    }

    private static List<Player> ranked(Room room) {
        List<Player> list = new ArrayList<>(room.players);
        list.sort(better(room));
        return list;
    }

    /** Rank = 1 + the members strictly better; those with nothing yet share the last. */
    private static void rank(Room room) {
        Comparator<Player> better = better(room);
        for (Player player : room.players) {
            int rank = 1;
            for (Player other : room.players) {
                if (better.compare(other, player) < 0) {
                    rank++;
                }
            }
            player.ranking = rank;
        }
    }

    /** The result as the room words it: a count in a timed room, the time in a counted one. */
    private static String score(Room room, Player player) {
        if (room.roomType == TIMED || player.number < room.setNum) {
            return player.number + "个";
        }
        return String.format(Locale.CHINA, "%02d分%02d秒", player.useTime / 60, player.useTime % 60);
    }

    private static List<Map<String, Object>> results(Room room) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Player player : ranked(room)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("memberId", player.member.id);
            item.put("memberName", player.member.nickName);
            item.put("memberAvatarUrl", player.member.avatarUrl);
            item.put("useTime", player.useTime);
            item.put("number", player.number);
            item.put("calories", player.calories);
            item.put("pkSportRanking", player.ranking);
            item.put("pace", player.pace);
            list.add(item);
        }
        return list;
    }

    private static Map<String, Object> friendRoom(Room room) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", room.id);
        data.put("roomNo", room.roomNo);
        data.put("name", room.name);
        data.put("roomType", room.roomType);
        data.put("setTime", room.setTime);
        data.put("setNum", room.setNum);
        data.put("status", status(room));
        data.put("ownerId", room.owner.id);
        data.put("createtime", time(room.createdAt));
        data.put("endTime", time(room.endAt));
        List<Map<String, Object>> members = new ArrayList<>();
        for (Player player : room.players) {
            members.add(friendMember(room, player));
        }
        data.put("pkMembers", members);
        return data;
    }

    private static Map<String, Object> friendMember(Room room, Player player) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("memberId", player.member.id);
        item.put("memberName", player.member.nickName);
        item.put("memberAvatarUrl", player.member.avatarUrl);
        item.put("memberStatus", player.memberStatus);
        item.put("number", player.number);
        item.put("useTime", player.useTime);
        item.put("score", score(room, player));
        return item;
    }

    /** Sends the room as PKRoomData(roomId, room json) to each member still in it (the hub's keys). */
    private static void announce(Room room) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("Id", room.id);
        data.put("SportCategoryId", 1);
        data.put("Name", room.name);
        data.put("RoomNo", room.roomNo);
        data.put("PKType", room.roomType);
        data.put("SetTime", room.setTime);
        data.put("SetNum", room.setNum);
        data.put("SetPKTime", time(room.createdAt));
        data.put("PKTime", time(room.createdAt));
        data.put("Status", room.status);
        data.put("OwnerId", room.owner.id);
        data.put("OwnerNickName", room.owner.nickName);
        data.put("OwnerAvatarUrl", room.owner.avatarUrl);
        List<Map<String, Object>> members = new ArrayList<>();
        // The live board lists a random room's members by count; a room PK keeps its owner first.
        for (Player player : room.pkType == RANDOM ? ranked(room) : room.players) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("MemberId", player.member.id);
            item.put("MemberName", player.member.nickName);
            item.put("MemberAvatatUrl", player.member.avatarUrl);
            item.put("MemberType", player.member == room.owner ? 1 : 2);
            item.put("MemberStatus", player.memberStatus);
            item.put("PKUseTime", player.useTime);
            item.put("PKSportNum", player.number);
            item.put("PKSportRanking", player.finished ? player.ranking : 0);
            members.add(item);
        }
        data.put("MemberDatas", members);
        String json = GSON.toJson(data);
        for (Player player : room.players) {
            if (!player.left && hub != null) {
                hub.send(player.member.id, "PKRoomData", room.id, json);
            }
        }
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }
}
