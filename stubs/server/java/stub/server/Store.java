package stub.server;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the server keeps, in memory: members, tokens, SMS codes. Families add their own maps here.
 * Lifetimes, in seconds, are system properties of the server JVM (StubServer passes on every stub.server.*
 * property of the JVM that starts it): stub.server.tokenSeconds (access token, 7200),
 * stub.server.refreshTokenSeconds (refresh token, 30 days), stub.server.captchaSeconds (SMS code, 300).
 */
final class Store {

    static final class Member {
        final String id;
        String mobilePhone;
        String password;
        String wxOpenOpenId;
        String wxUnionId;
        String nickName;
        String avatarUrl = "";
        String whatUp = "";
        int sex;
        int height;
        int weight;
        int points;
        int growthValue;
        int level = 1;

        Member(String id) {
            this.id = id;
        }
    }

    static final class Token {
        final String value;
        final Member member;
        /** A refresh token (GetRefreshToken), good only for RefreshToken; else an access token. */
        final boolean refresh;
        long expiresAt;

        Token(String value, Member member, boolean refresh, long expiresAt) {
            this.value = value;
            this.member = member;
            this.refresh = refresh;
            this.expiresAt = expiresAt;
        }

        boolean expired() {
            return System.currentTimeMillis() >= expiresAt;
        }

        /** Seconds left, as the login answers give them ("expires"). */
        long expiresIn() {
            return Math.max(0, (expiresAt - System.currentTimeMillis() + 999) / 1000);
        }
    }

    static final class Captcha {
        final String code;
        final int type;
        final long expiresAt;

        Captcha(String code, int type, long expiresAt) {
            this.code = code;
            this.type = type;
            this.expiresAt = expiresAt;
        }
    }

    /** A device a member bound (DeviceApi): the catalogue model, the device's code, the member's name for it, its MAC. */
    static final class MemberDevice {
        final int id;
        final Member member;
        final DeviceApi.Model model;
        final String code;
        String name;
        String mac;
        int isSyncWXIOT;
        /** WeChat sport (SyncWeiXinSport): 1 once the device is handed to WeChat, with its ticket and IM SDK id. */
        int wechatStatus;
        String wechatTicket;
        String wechatImSdkId;

        MemberDevice(int id, Member member, DeviceApi.Model model, String code) {
            this.id = id;
            this.member = member;
            this.model = model;
            this.code = code;
        }
    }

    final long tokenSeconds = Long.getLong("stub.server.tokenSeconds", 7200);
    final long refreshTokenSeconds = Long.getLong("stub.server.refreshTokenSeconds", 30L * 24 * 3600);
    final long captchaSeconds = Long.getLong("stub.server.captchaSeconds", 300);

    /**
     * A finished session of a sport (categoryId as the app's: 1 jump rope, 2 grip, 4 ab wheel, 9 wrist ball), as
     * its Create endpoint was sent it; times and seconds, kilocalories; growth is the growth value it earned.
     */
    static final class SportRecord {
        final Member member;
        final int categoryId;
        final LocalDateTime start;
        final LocalDateTime end;
        String deviceId;
        String deviceCode;
        int times;
        int duration;
        int calories;
        String pace;
        /** Jump rope: 1 free, 2 time target, 3 count target, 6 AI camera. */
        int type;
        int targetDuration;
        int actualDuration;
        int targetTimes;
        int growth;
        /** Wrist ball (and grip): the power; wrist ball: the highest speed. */
        int power;
        int maxRpm;

        SportRecord(Member member, int categoryId, LocalDateTime start, LocalDateTime end) {
            this.member = member;
            this.categoryId = categoryId;
            this.start = start;
            this.end = end;
        }
    }

    /** A session started on a device without a link (BeginSport). */
    static final class SportBegin {
        final Member member;
        final int categoryId;
        final String deviceCode;
        final long at = System.currentTimeMillis();
        int deviceType;
        String deviceId;

        SportBegin(Member member, int categoryId, String deviceCode) {
            this.member = member;
            this.categoryId = categoryId;
            this.deviceCode = deviceCode;
        }
    }

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    /** The last code sent to each phone. */
    final Map<String, Captcha> captchas = new HashMap<>();
    /** Sign-ins, app versions, phone info and uploads of the main screen's start-up calls. */
    final StartupApi.State startup = new StartupApi.State();
    /** The community's posts, likes, searched words, banners and announcements. */
    final CommunityApi.State community = new CommunityApi.State();
    /** The tutorials by sport category, with their play counts. */
    final TutorialApi.State tutorials = new TutorialApi.State();
    /** Sport backgrounds and firmware (SettingApi). */
    final SettingApi.State settings = new SettingApi.State();
    /** Training plans (PlanApi). */
    final PlanApi.State plans = new PlanApi.State();
    /** Medals seen (MedalApi). */
    final MedalApi.State medals = new MedalApi.State();

    /** Bound devices, oldest first. */
    final List<MemberDevice> memberDevices = new ArrayList<>();
    /** The device codes issued (GetDeviceCode): code -> the model it was issued for. */
    final Map<String, DeviceApi.Model> deviceCodes = new HashMap<>();
    /** Issued codes whose device its last owner unbound: such a device is given a new code. */
    final Set<String> retiredDeviceCodes = new HashSet<>();

    /** Sessions of every sport, oldest first. */
    final List<SportRecord> sportRecords = new ArrayList<>();
    final List<SportBegin> sportBegins = new ArrayList<>();
    /** Files the server made or was sent (pictures, screen files), served by GET at their path. */
    final Map<String, byte[]> files = new HashMap<>();
    /** PK rooms (PkApi) by id, in the order made; the members waiting for a random match, by member id. */
    final Map<String, PkApi.Room> pkRooms = new LinkedHashMap<>();
    final Map<String, PkApi.Waiting> pkWaiting = new LinkedHashMap<>();
    int lastPkRoomId = 20000;
    /** The grip, wheel and wrist ball games (SportApi). */
    final SportApi.Games games = new SportApi.Games();
    /** The watch's health readings by member id (HealthApi). */
    final Map<String, HealthApi.Health> health = new HashMap<>();
    /** Weighings by member id, oldest first (HealthApi). */
    final Map<String, List<HealthApi.Weighing>> weighings = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private int lastMemberId = 10000;
    private int lastMemberDeviceId = 0;

    Member addMember() {
        Member member = new Member(String.valueOf(++lastMemberId));
        members.put(member.id, member);
        return member;
    }

    void removeMember(Member member) {
        members.remove(member.id);
        dropTokens(member);
        memberDevices.removeIf(device -> device.member == member);
    }

    Member memberByPhone(String phone) {
        for (Member member : members.values()) {
            if (phone != null && phone.equals(member.mobilePhone)) {
                return member;
            }
        }
        return null;
    }

    Member memberByWeChat(String openId, String unionId) {
        for (Member member : members.values()) {
            if ((openId != null && openId.equals(member.wxOpenOpenId))
                    || (unionId != null && unionId.equals(member.wxUnionId))) {
                return member;
            }
        }
        return null;
    }

    Token issue(Member member, boolean refresh) {
        long seconds = refresh ? refreshTokenSeconds : tokenSeconds;
        Token token = new Token(UUID.randomUUID().toString().replace("-", ""), member, refresh,
                System.currentTimeMillis() + seconds * 1000);
        tokens.put(token.value, token);
        return token;
    }

    /** The token with this value, live or expired; null when unknown. */
    Token token(String value) {
        return value == null ? null : tokens.get(value);
    }

    void dropTokens(Member member) {
        tokens.values().removeIf(token -> token.member == member);
    }

    /** Expires every access token now (refresh tokens stay good), so the next call gets 401. */
    void expireAccessTokens() {
        for (Token token : tokens.values()) {
            if (!token.refresh) {
                token.expiresAt = System.currentTimeMillis() - 1;
            }
        }
    }

    /** A new 8-byte device code (16 hex digits, never all zero) issued for the model. */
    String newDeviceCode(DeviceApi.Model model) {
        String code;
        do {
            code = String.format("%016x", random.nextLong());
        } while (code.equals("0000000000000000") || deviceCodes.containsKey(code));
        deviceCodes.put(code, model);
        return code;
    }

    MemberDevice bindDevice(Member member, DeviceApi.Model model, String code) {
        MemberDevice device = new MemberDevice(++lastMemberDeviceId, member, model, code);
        device.name = model.name;
        memberDevices.add(device);
        return device;
    }

    /** The members' bindings of the device with this code. */
    List<MemberDevice> bindingsOf(String code) {
        List<MemberDevice> found = new ArrayList<>();
        for (MemberDevice device : memberDevices) {
            if (device.code.equalsIgnoreCase(code)) {
                found.add(device);
            }
        }
        return found;
    }

    List<MemberDevice> devicesOf(Member member) {
        List<MemberDevice> found = new ArrayList<>();
        for (MemberDevice device : memberDevices) {
            if (device.member == member) {
                found.add(device);
            }
        }
        return found;
    }

    /** The member's sessions of one sport (categoryId) or, with 0, of all, oldest first. */
    List<SportRecord> sportRecordsOf(Member member, int categoryId) {
        List<SportRecord> found = new ArrayList<>();
        for (SportRecord record : sportRecords) {
            if (record.member == member && (categoryId == 0 || record.categoryId == categoryId)) {
                found.add(record);
            }
        }
        return found;
    }

    /** Makes and keeps a new 6-digit code for the phone, replacing its last one. */
    Captcha newCaptcha(String phone, int type) {
        Captcha captcha = new Captcha(String.format("%06d", random.nextInt(1_000_000)), type,
                System.currentTimeMillis() + captchaSeconds * 1000);
        captchas.put(phone, captcha);
        return captcha;
    }
}
