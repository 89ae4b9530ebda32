/*
 * Drives the register, log-in, WeChat, password-reset and token-refresh screens under Robolectric
 * against StubServer. The tests read the SMS codes it records and check the member data it holds.
 * loggedOut runs before each test and clears app state and stored tokens, so no session carries
 * over. Screens are built with Robolectric.buildActivity, filled by type and tapped by click.
 * Outcomes are awaited with waitUntil because server answers arrive asynchronously. The private
 * helpers at the end check that the main screen was started and fetch the member known for a
 * token.
 */
package com.evbero.showme.android.login;

import static com.evbero.showme.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.net.APIService;
import com.evbero.showme.android.net.BMResponsesCurrentMember;
import com.evbero.showme.android.net.HttpUtils;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;
import stub.server.StubServer;

/** The account jobs through their screens against the server stand-in: register, log in, WeChat, reset, refresh. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** Each test starts logged out, with no screen of an earlier test left open. */
    @Before
    public void loggedOut() {
        // resetAppState closes screens left from earlier tests; the loop then removes both tokens,
        // their times and the stored phone.
        TestSupport.resetAppState();
        for (String key : new String[]{"token", "tokenTime", "refreshToken", "refreshTokenTime", "phone"}) {
            SpUtil.remove(key);
        }
    }

    @Test
    public void registerWithTheSmsCodeOpensTheMainScreen() {
        // A fresh phone number per test keeps registrations from colliding with earlier ones.
        String phone = TestSupport.newPhone();
        RegisterNActivity activity = Robolectric.buildActivity(RegisterNActivity.class).setup().get();
        type(activity, R.id.edit_phone, phone);
        click(activity, R.id.tv_get_code);
        // The code request is asynchronous, so the test waits until StubServer has recorded a
        // captcha for this phone before typing it.
        waitUntil(() -> StubServer.lastCaptcha(phone) != null);
        type(activity, R.id.edit_code, StubServer.lastCaptcha(phone));
        type(activity, R.id.edit_pwd, "abc12345");
        click(activity, R.id.cb_privacy);
        click(activity, R.id.tv_register);

        // Success means the main screen was started with a token stored; the member behind that
        // token must carry the registered phone.
        assertOpensMainScreen(activity);
        JsonObject member = member(SpUtil.getString("token", ""));
        assertEquals(phone, member.get("mobilePhone").getAsString());
        // Waits until the stored userId equals the member id StubServer returns.
        waitUntil(() -> member.get("id").getAsString().equals(SpUtil.getString("userId", "")));
    }

    @Test
    public void registeringWithAWrongCodeIsRefused() {
        String phone = TestSupport.newPhone();
        RegisterNActivity activity = Robolectric.buildActivity(RegisterNActivity.class).setup().get();
        type(activity, R.id.edit_phone, phone);
        click(activity, R.id.tv_get_code);
        waitUntil(() -> StubServer.lastCaptcha(phone) != null);
        // Picks a code sure to differ from the issued one: "111111" if the issued code is
        // "000000", otherwise "000000".
        type(activity, R.id.edit_code, StubServer.lastCaptcha(phone).equals("000000") ? "111111" : "000000");
        type(activity, R.id.edit_pwd, "abc12345");
        click(activity, R.id.cb_privacy);
        click(activity, R.id.tv_register);

        waitUntil(() -> text(activity, R.id.tv_error_tips).equals("验证码错误"));
        assertTrue(activity.findViewById(R.id.tv_error_tips).isShown());
    }

    @Test
    public void aPhoneAlreadyRegisteredGetsNoCode() {
        String phone = TestSupport.newPhone();
        // The phone is registered directly, not through the screen, so the screen's code request
        // meets an existing account.
        TestSupport.register(phone, "abc12345");
        RegisterNActivity activity = Robolectric.buildActivity(RegisterNActivity.class).setup().get();
        type(activity, R.id.edit_phone, phone);
        click(activity, R.id.tv_get_code);

        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // No captcha may be recorded for the phone.
        assertEquals(null, StubServer.lastCaptcha(phone));
    }

    @Test
    public void phoneLogInRefusesAWrongPasswordThenLogsIn() {
        String phone = TestSupport.newPhone();
        TestSupport.register(phone, "abc12345");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The privacy box is ticked first; the intent the login screen starts is reused to build
        // LoginPhoneActivity with whatever extras the app passed.
        click(login, R.id.cb_privacy);
        click(login, R.id.ll_phone_login);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), started.getComponent().getClassName());
        LoginPhoneActivity activity = Robolectric.buildActivity(LoginPhoneActivity.class, started).setup().get();

        type(activity, R.id.edit_phone, phone);
        type(activity, R.id.edit_pwd, "wrong-password");
        click(activity, R.id.tv_login);
        waitUntil(() -> text(activity, R.id.tv_error_tips).equals("密码错误"));
        assertTrue(activity.findViewById(R.id.tv_error_tips).isShown());
        // A refused password must leave no token behind.
        assertEquals("", SpUtil.getString("token", ""));

        // The same screen instance is retried with the right password.
        type(activity, R.id.edit_pwd, "abc12345");
        click(activity, R.id.tv_login);
        assertOpensMainScreen(activity);
        // A successful phone login stores a refresh token as well.
        assertFalse(SpUtil.getString("refreshToken", "").isEmpty());
    }

    @Test
    public void weChatLogInOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // newPhone makes the WeChat code unique per run, so each run creates a new member.
        String code = "wx-code-" + TestSupport.newPhone();

        // WeChat answers the app's SendAuth.Req by starting its WXEntryActivity with the response.
        TestSupport.answerFromWeChat(fromWeChat(code));

        assertOpensMainScreen(login);
        // The nickname checked is the one StubServer gives a member created through WeChat.
        assertEquals("微信用户", member(SpUtil.getString("token", "")).get("nickName").getAsString());
    }

    @Test
    public void forgottenPasswordIsResetByCodeThenTheNewOneLogsIn() {
        String phone = TestSupport.newPhone();
        TestSupport.register(phone, "old-pass1");
        // The reset screen is opened from a real phone-login screen, which is reused afterwards to
        // log in with the new password.
        LoginPhoneActivity loginPhone = TestSupport.loginPhoneScreen();
        click(loginPhone, R.id.tv_forget_pwd);
        Intent started = shadowOf(loginPhone).getNextStartedActivity();
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, started).setup().get();
        assertEquals("忘记密码", text(activity, R.id.tv_title));

        type(activity, R.id.edit_phone, phone);
        click(activity, R.id.tv_get_code);
        waitUntil(() -> StubServer.lastCaptcha(phone) != null);
        type(activity, R.id.edit_code, StubServer.lastCaptcha(phone));
        type(activity, R.id.edit_pwd, "new-pass2");
        type(activity, R.id.edit_pwd_confirm, "new-pass2");
        click(activity, R.id.tv_confirm);
        // The reset screen finishing marks a completed reset.
        waitUntil(activity::isFinishing);

        type(loginPhone, R.id.edit_phone, phone);
        type(loginPhone, R.id.edit_pwd, "new-pass2");
        click(loginPhone, R.id.tv_login);
        assertOpensMainScreen(loginPhone);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetried() {
        logInByPhone();
        String token = SpUtil.getString("token", "");
        // After this, the stored token is no longer valid on StubServer, so the next call must go
        // through the refresh path.
        StubServer.expireTokens();

        // The call goes through the app's own APIService and blocks until it completes.
        BMResponsesCurrentMember answer = BMApplication.getAPIService().getCurrentMember().blockingFirst();

        // The call succeeds, the stored token has changed, and the new token is accepted by
        // StubServer.
        assertEquals(0, (int) answer.getErrorNumber());
        assertNotEquals(token, SpUtil.getString("token", ""));
        assertEquals(0, TestSupport.call("/api/member/Member/GetCurrentMember", null,
                SpUtil.getString("token", "")).get("errorNumber").getAsInt());
        // The client's log has the calls, not the tokens.
        assertFalse(ShadowLog.getLogsForTag("RetrofitLog").isEmpty());
        // Each RetrofitLog message is checked against the current token and refresh token.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RetrofitLog")) {
            assertFalse(item.msg, item.msg.contains(SpUtil.getString("token", "")));
            assertFalse(item.msg, item.msg.contains(SpUtil.getString("refreshToken", "")));
        }
    }

    /** A server address that answers no API JSON: the call fails with its HTTP status instead of in the client. */
    @Test
    public void anAnswerThatIsNotTheApisJsonReachesTheCallerAsItsHttpError() {
        logInByPhone();
        // This client points at a path that answers with no API JSON.
        APIService elsewhere = HttpUtils.getInstance().getApiserver("https://app.service.example/no-api/", APIService.class);
        try {
            elsewhere.getTaskProject().blockingFirst();
            fail("no error");
        } catch (HttpException e) {
            // The 404 status reaches the caller as a retrofit HttpException.
            assertEquals(404, e.code());
        }
    }

    @Test
    public void aFailedRefreshClearsTheTokensAndReturnsToLogIn() {
        logInByPhone();
        // An unknown refresh token makes the refresh fail once the access token expires.
        SpUtil.putString("refreshToken", "no-such-refresh-token");
        StubServer.expireTokens();

        BMResponsesCurrentMember answer = BMApplication.getAPIService().getCurrentMember().blockingFirst();

        // The failed refresh shows as a 401 answer and an emptied token, and the log-in screen is
        // started from the application context.
        assertEquals(401, (int) answer.getErrorNumber());
        assertEquals("", SpUtil.getString("token", ""));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Logs a new member in through LoginPhoneActivity, so both tokens are stored as the app stores them. */
    private static void logInByPhone() {
        String phone = TestSupport.newPhone();
        TestSupport.register(phone, "abc12345");
        TestSupport.logInByPhone(phone);
    }

    /** WeChat's answer to an accepted SendAuth. */
    private static SendAuth.Resp fromWeChat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        return resp;
    }

    private static void assertOpensMainScreen(Activity activity) {
        // Waits until some activity has been started, then takes it and checks that it is the main
        // screen.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainNActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SpUtil.getString("token", "").isEmpty());
    }

    /** The member the stand-in knows by this token (GetCurrentMember's data). */
    private static JsonObject member(String token) {
        JsonObject answer = TestSupport.call("/api/member/Member/GetCurrentMember", null, token);
        assertEquals(answer.toString(), 0, answer.get("errorNumber").getAsInt());
        return answer.getAsJsonObject("data");
    }

    /** Taps the view as a user would: ButterKnife's listeners drop a tap until the main looper ran the last one's. */
    private static void click(Activity activity, int id) {
        // Idling the main looper first lets ButterKnife accept the tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Sets the text directly, with no key events, as the tests only need the field's content.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
