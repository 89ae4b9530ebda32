/*
 * Robolectric tests drive the settings screen through its real click handlers, then check both the
 * preferences in SpUtil and the server's replies from TestSupport.call. Each test starts from a
 * reset app and a newly registered, logged-in member. The member's phone is read from SpUtil
 * before anything else, so the same account can be tried again after logout or deletion. click
 * idles the main looper after each tap, so work the handler posts, such as dialogs and activity
 * starts, has run before the asserts.
 */
package com.evbero.showme.android.setting;

import static com.evbero.showme.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.login.LoginActivity;
import com.evbero.showme.android.ui.setting.SetupActivity;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings: log out, delete the account, the auto-connect switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Runs before every test, so a login or preference left by an earlier test cannot leak
        // into this one.
        TestSupport.resetAppState();
    }

    @Test
    public void logOutReturnsToLogInAndTheAccountStillLogsIn() {
        String token = TestSupport.logInNewMember();
        String phone = SpUtil.getString("phone", "");
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();

        // The auto-connect row flips "isAuto" from its false default to true.
        click(setup.findViewById(R.id.rl_auto_connect));
        assertTrue(SpUtil.getBoolean("isAuto", false));

        click(setup.findViewById(R.id.tv_logout));
        // Logout can start LoginActivity only after posted work, so the test polls with peek,
        // which leaves the intent in place, and then takes it with getNextStartedActivity.
        waitUntil(() -> shadowOf(setup).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        // The default "x" tells a token cleared to the empty string apart from a key that is
        // missing.
        assertEquals("", SpUtil.getString("token", "x"));
        // The stand-in dropped the session: the old token is refused.
        assertEquals(401, member(token).get("errorNumber").getAsInt());
        // Logging back in works.
        assertEquals(0, logIn(phone).get("errorNumber").getAsInt());
    }

    @Test
    public void aDeletedAccountCannotLogInAgain() {
        TestSupport.logInNewMember();
        String phone = SpUtil.getString("phone", "");
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();

        // Deleting first asks for confirmation; only the positive button of that dialog goes on
        // with the deletion.
        click(setup.findViewById(R.id.tv_delete_user));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("账号注销后将无法恢复", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The screen finishes once deletion completes, and only then is the LoginActivity intent
        // read.
        waitUntil(setup::isFinishing);
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        JsonObject login = logIn(phone);
        // After deletion, the test checks the login reply's errorMessage rather than its
        // errorNumber.
        assertEquals("该手机号未注册", login.get("errorMessage").getAsString());
    }

    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject member(String token) {
        // The token is passed explicitly rather than read from SpUtil, so the old token can still
        // be tried after logout has cleared the stored one.
        return TestSupport.call("/api/member/Member/GetCurrentMember", null, token);
    }

    /** Logs in as LoginPhoneActivity does, with the password TestSupport registered. */
    private static JsonObject logIn(String phone) {
        // The phone is placed in the JSON as it is, and no token is sent, since this call is what
        // obtains one.
        return TestSupport.call("/api/member/Member/Login",
                "{\"loginType\":1,\"phoneNumber\":\"" + phone + "\",\"password\":\"abc12345\"}", null);
    }
}
