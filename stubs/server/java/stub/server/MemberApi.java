package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The account endpoints, /api/member/Member/*: SMS codes, register,
 * log in by phone and password or by WeChat, the token pair, the current member, forgotten password, log out and
 * delete the account. Request keys are those of the app's LoginModel, RegisterModel, CaptchaModel,
 * WeChatCodeModel and RefreshTokenModel; answers are what BMResponsesLogin, BMResponsesRegistByWeChatCode and
 * BMResponsesCurrentMember read.
 */
final class MemberApi {

    private MemberApi() {
    }

    static void addTo(Api api) {
        api.postNoToken("/api/member/Member/GetCaptcha", MemberApi::getCaptcha);
        api.postNoToken("/api/member/Member/Register", MemberApi::register);
        api.postNoToken("/api/member/Member/Login", MemberApi::login);
        api.postNoToken("/api/member/Member/RegistByWeChatCode", MemberApi::registByWeChatCode);
        api.get("/api/member/Member/GetRefreshToken", MemberApi::getRefreshToken);
        api.postNoToken("/api/member/Member/RefreshToken", MemberApi::refreshToken);
        api.get("/api/member/Member/GetCurrentMember", MemberApi::getCurrentMember);
        api.postNoToken("/api/member/Member/ForgotPassword", MemberApi::forgotPassword);
        api.post("/api/member/Member/Logout", MemberApi::logout);
        api.post("/api/member/Member/Logoff", MemberApi::logoff);
        // The SMS gateway is outside: a run reads the code it would have sent (StubServer.lastCaptcha).
        api.admin("/stub/captcha", MemberApi::lastCaptcha);
    }

    /**
     * {type, mobilePhone}: type 1 register, 3 reset the password (ForgetPasswordActivity), 4 change the bound phone.
     * Makes a 6-digit code for the phone.
     */
    static Object getCaptcha(Call call) {
        String phone = phone(call.str("mobilePhone"));
        int type = call.integer("type");
        if (type == 1 && call.store.memberByPhone(phone) != null) {
            throw new Api.Refused("该手机号已注册");
        }
        if (type == 3 && call.store.memberByPhone(phone) == null) {
            throw new Api.Refused("该手机号未注册");
        }
        Store.Captcha captcha = call.store.newCaptcha(phone, type);
        // This stub sends no text message. The code is only printed to standard output, whereas
        // the real endpoint texts it to the phone.
        System.out.println("SMS to " + phone + " (type " + type + "): " + captcha.code);
        return null;
    }

    /** {mobilePhone, code, password, confirmPassword, channelId}. */
    static Object register(Call call) {
        String phone = phone(call.str("mobilePhone"));
        if (call.store.memberByPhone(phone) != null) {
            throw new Api.Refused("该手机号已注册");
        }
        String password = newPassword(call);
        checkCaptcha(call.store, phone, call.str("code"));
        Store.Member member = call.store.addMember();
        member.mobilePhone = phone;
        member.password = password;
        member.nickName = "用户" + phone.substring(phone.length() - 4);
        return null;
    }

    /** {loginType: 1, phoneNumber, password} or {loginType: 2, weChatOpenId (or weChatUnionId)}. */
    static Object login(Call call) {
        Store.Member member;
        if (call.integer("loginType") == 1) {
            member = call.store.memberByPhone(call.str("phoneNumber"));
            if (member == null) {
                throw new Api.Refused("该手机号未注册");
            }
            if (member.password == null || !member.password.equals(call.str("password"))) {
                throw new Api.Refused("密码错误");
            }
        } else if (call.integer("loginType") == 2) {
            member = call.store.memberByWeChat(call.str("weChatOpenId"), call.str("weChatUnionId"));
            if (member == null) {
                throw new Api.Refused("该微信未注册");
            }
        } else {
            throw new Api.Refused("不支持的登录方式");
        }
        return tokenData(call.store.issue(member, false));
    }

    /**
     * {authCode}: the code WeChat gave the app (a run plays WeChat, so any string it chose). The same code
     * always means the same WeChat user; the first time makes a member for it.
     */
    static Object registByWeChatCode(Call call) {
        String authCode = call.str("authCode");
        if (authCode == null || authCode.trim().isEmpty()) {
            throw new Api.Refused("微信授权失败");
        }
        // The ids are built from the auth code's own text, with no call to WeChat. A real WeChat
        // auth code is single-use and must be exchanged with WeChat's servers to get the openid
        // and unionid.
        String openId = "wxopen-" + authCode.trim();
        String unionId = "wxunion-" + authCode.trim();
        Store.Member member = call.store.memberByWeChat(openId, unionId);
        if (member == null) {
            member = call.store.addMember();
            member.wxOpenOpenId = openId;
            member.wxUnionId = unionId;
            member.nickName = "微信用户";
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("wxOpenOpenId", member.wxOpenOpenId);
        data.put("wxmpOpenId", null);
        data.put("wxUnionId", member.wxUnionId);
        return data;
    }

    /** GET with the access token: a refresh token for it, as {token, expires}. */
    static Object getRefreshToken(Call call) {
        return tokenData(call.store.issue(call.member, true));
    }

    /** {refreshToken}: a new access token. The refresh token stays good (the app keeps using the one it has). */
    static Object refreshToken(Call call) {
        Store.Token refresh = call.store.token(call.str("refreshToken"));
        if (refresh == null || !refresh.refresh || refresh.expired()) {
            throw new Api.Refused("登录已失效，请重新登录");
        }
        return tokenData(call.store.issue(refresh.member, false));
    }

    static Object getCurrentMember(Call call) {
        Store.Member member = call.member;
        // The totals over every sport's sessions (seconds and kilocalories).
        Map<String, Object> totals = JumpApi.totals(call.store, member, 0);
        Map<String, Object> sport = new LinkedHashMap<>();
        sport.put("growthValue", member.growthValue);
        sport.put("totalDay", totals.get("totalDay"));
        sport.put("consecutiveDay", totals.get("consecutiveDay"));
        sport.put("totalDuration", totals.get("totalDuration"));
        sport.put("totalCalorie", totals.get("totalCalorie"));
        Map<String, Object> health = HealthApi.memberHealth(call.store, member);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", member.id);
        data.put("mobilePhone", member.mobilePhone);
        data.put("nickName", member.nickName);
        data.put("avatarUrl", member.avatarUrl);
        data.put("sex", member.sex);
        data.put("height", member.height);
        data.put("weight", member.weight);
        data.put("whatUp", member.whatUp);
        data.put("points", LevelApi.points(call.store, member));
        data.put("growthValue", member.growthValue);
        data.put("level", LevelApi.level(member.growthValue));
        data.put("levelName", LevelApi.levelName(LevelApi.level(member.growthValue)));
        data.put("waitGetAchieves", MedalApi.waitGets(call.store, member));
        data.put("wxOpenOpenId", member.wxOpenOpenId);
        data.put("sport", sport);
        data.put("memberHealth", health);
        return data;
    }

    /** {mobilePhone, code, password, confirmPassword}: sets a new password for a registered phone. */
    static Object forgotPassword(Call call) {
        String phone = phone(call.str("mobilePhone"));
        Store.Member member = call.store.memberByPhone(phone);
        if (member == null) {
            throw new Api.Refused("该手机号未注册");
        }
        String password = newPassword(call);
        checkCaptcha(call.store, phone, call.str("code"));
        member.password = password;
        call.store.dropTokens(member);
        return null;
    }

    static Object logout(Call call) {
        call.store.dropTokens(call.member);
        return null;
    }

    static Object logoff(Call call) {
        call.store.removeMember(call.member);
        return null;
    }

    /** GET /stub/captcha?phone=: the last code made for the phone, "" when none. */
    static Object lastCaptcha(Call call) {
        Store.Captcha captcha = call.store.captchas.get(call.query("phone"));
        return captcha == null ? "" : captcha.code;
    }

    /** Checks the code the phone was sent: refused when absent, wrong or expired; used up when right. */
    static void checkCaptcha(Store store, String phone, String code) {
        if (code == null || code.trim().isEmpty()) {
            throw new Api.Refused("请输入验证码");
        }
        Store.Captcha captcha = store.captchas.get(phone);
        if (captcha == null || !captcha.code.equals(code.trim())) {
            throw new Api.Refused("验证码错误");
        }
        if (System.currentTimeMillis() >= captcha.expiresAt) {
            throw new Api.Refused("验证码已过期");
        }
        store.captchas.remove(phone);
    }

    private static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new Api.Refused("请输入正确的手机号");
        }
        return phone.trim();
    }

    /** The body's password: refused when empty, or when a confirmPassword is sent and differs. */
    private static String newPassword(Call call) {
        String password = call.str("password");
        if (password == null || password.isEmpty()) {
            throw new Api.Refused("请输入密码");
        }
        if (call.str("confirmPassword") != null && !password.equals(call.str("confirmPassword"))) {
            throw new Api.Refused("两次输入的密码不一致");
        }
        return password;
    }

    /** The data of BMResponsesLogin: {token, expires (seconds)}. */
    private static Map<String, Object> tokenData(Store.Token token) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token.value);
        data.put("expires", token.expiresIn());
        return data;
    }
}
