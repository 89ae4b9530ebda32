/*
 * Robolectric tests that build SelfInfoActivity directly, open each row's edit dialog with click,
 * fill it, confirm it and then wait until the screen and the server's member record agree.
 * member(token) reads that record through GetCurrentMember with the token logInNewMember returned.
 * WeChat's reply is delivered through TestSupport.answerFromWeChat, the phone code is taken from
 * StubServer.lastCaptcha, and photos come from OnePhotoGallery. Screens here are built with
 * Robolectric.buildActivity, not MainScreenTest.open, so closeAll does not destroy them.
 */
package com.evbero.showme.android.info;

import static com.evbero.showme.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.OnePhotoGallery;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.device.DeviceTestSupport;
import com.clj.fastble.sim.RopeDevice;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Profile edit: SelfInfoActivity, its dialogs and the avatar picker, kept by the stand-in and shown again. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Reset runs before and after, so each test starts from the reset state whatever ran earlier,
     * and leaves it for the next.
     */
    @Before
    public void setUp() {
        DeviceTestSupport.reset();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.reset();
    }

    @Test
    public void editsAreKeptAndShownOnTheMyTab() {
        String token = TestSupport.logInNewMember();
        SelfInfoActivity info = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        TextView name = info.findViewById(R.id.tv_nick_name);
        // A new member's name begins with this prefix, so a match means the profile has arrived
        // from the server.
        waitUntil(() -> name.getText().toString().startsWith("用户"));

        click(info.findViewById(R.id.rl_nick_name));
        // The latest dialog is the one the row click just showed; its fields are found in the
        // dialog, not in the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_name)).setText("跳绳达人");
        click(dialog.findViewById(R.id.btn_confirm));
        // The new name is shown only after the dialog's confirm has sent it and the screen has
        // updated.
        waitUntil(() -> "跳绳达人".equals(name.getText().toString()));

        click(info.findViewById(R.id.rl_slogan));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_slogan)).setText("每天一千个");
        click(dialog.findViewById(R.id.btn_confirm));
        waitUntil(() -> "每天一千个".equals(text(info, R.id.tv_slogan)));

        click(info.findViewById(R.id.rl_gender));
        dialog = ShadowDialog.getLatestDialog();
        // Choosing and confirming are two taps, each followed by a looper run through click.
        click(dialog.findViewById(R.id.tv_woman));
        click(dialog.findViewById(R.id.tv_confirm));
        waitUntil(() -> "女".equals(text(info, R.id.tv_gender)));

        click(info.findViewById(R.id.rl_height));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_value)).setText("172");
        click(dialog.findViewById(R.id.btn_confirm));
        // The screen adds the unit to the typed number: 172 becomes "172cm" (and 61 becomes "61kg"
        // below).
        waitUntil(() -> "172cm".equals(text(info, R.id.tv_height)));

        click(info.findViewById(R.id.rl_weight));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_value)).setText("61");
        click(dialog.findViewById(R.id.btn_confirm));
        waitUntil(() -> "61kg".equals(text(info, R.id.tv_weight)));

        // WeChat: the row starts the auth; WeChat answers the "bind" transaction through WXEntryActivity.
        click(info.findViewById(R.id.rl_wechat));
        // The auth code is the token after a "bind-" prefix, the same form the unbind test sends
        // straight to BindWechat.
        TestSupport.answerFromWeChat(fromWeChat("bind-" + token));
        waitUntil(() -> "已绑定".equals(text(info, R.id.tv_wechat_status)));

        // Leave the screen and come back: the stand-in kept every value.
        info.finish();
        // A second screen is built from scratch, so every value it shows has to come from the
        // server.
        SelfInfoActivity again = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        waitUntil(() -> "跳绳达人".equals(text(again, R.id.tv_nick_name)));
        assertEquals("每天一千个", text(again, R.id.tv_slogan));
        assertEquals("女", text(again, R.id.tv_gender));
        assertEquals("172cm", text(again, R.id.tv_height));
        assertEquals("61kg", text(again, R.id.tv_weight));
        assertEquals("已绑定", text(again, R.id.tv_wechat_status));

        // targetPager 1 opens the main screen on the tab whose tv_name shows the member's name.
        MainNActivity main = Robolectric.buildActivity(MainNActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainNActivity.class).putExtra("targetPager", 1)).setup().get();
        waitUntil(() -> "跳绳达人".equals(text(main, R.id.tv_name)));
    }

    @Test
    public void aNewWeightGoesToTheConnectedRope() {
        // No member is logged in here; only the rope's received weight is checked.
        RopeDevice rope = DeviceTestSupport.connectedRope();
        SelfInfoActivity info = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        waitUntil(() -> text(info, R.id.tv_nick_name).startsWith("用户"));

        click(info.findViewById(R.id.rl_weight));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_value)).setText("82");
        click(dialog.findViewById(R.id.btn_confirm));
        // Waits until the simulated rope reports the weight just confirmed in the dialog.
        waitUntil(() -> rope.getWeight() == 82);
    }

    @Test
    public void anEmptyNameIsRefused() {
        String token = TestSupport.logInNewMember();
        SelfInfoActivity info = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        waitUntil(() -> text(info, R.id.tv_nick_name).startsWith("用户"));
        String before = text(info, R.id.tv_nick_name);

        click(info.findViewById(R.id.rl_nick_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clearing the field makes confirm send an empty name.
        click(dialog.findViewById(R.id.img_clear));
        click(dialog.findViewById(R.id.btn_confirm));

        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the refusal, so the user can type again.
        assertTrue(dialog.isShowing());
        // The server still has the earlier name, so nothing was sent.
        assertEquals(before, member(token).get("nickName").getAsString());
        // The stand-in refuses it too, whoever sends it.
        JsonObject answer = TestSupport.call("/api/member/Member/UpdateMember", "{\"nickName\":\" \"}", token);
        // A name of one space, sent straight to the API, gets the same message as the app's toast.
        assertEquals("昵称不能为空", answer.get("errorMessage").getAsString());
    }

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() {
        String token = TestSupport.logInNewMember();
        SelfInfoActivity info = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        waitUntil(() -> text(info, R.id.tv_nick_name).startsWith("用户"));
        String phone = TestSupport.newPhone();

        click(info.findViewById(R.id.rl_phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_phone)).setText(phone);
        click(dialog.findViewById(R.id.tv_send_code));
        // Waits until the server has issued a code for this phone, so lastCaptcha holds it.
        waitUntil(() -> StubServer.lastCaptcha(phone) != null);
        ((EditText) dialog.findViewById(R.id.edit_code)).setText("000000".equals(StubServer.lastCaptcha(phone)) ? "111111" : "000000");
        // The code typed is sure to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        click(dialog.findViewById(R.id.btn_confirm));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        click(info.findViewById(R.id.rl_phone));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) dialog.findViewById(R.id.edit_code)).setText(StubServer.lastCaptcha(phone));
        // Same phone with the real code, taken from the server after the send above.
        click(dialog.findViewById(R.id.btn_confirm));
        // First three digits, four stars, then everything from index 7: "12345678901" gives
        // "123****8901".
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        waitUntil(() -> masked.equals(text(info, R.id.tv_phone)));
        // The server's record holds the unmasked number.
        assertEquals(phone, member(token).get("mobilePhone").getAsString());
    }

    @Test
    public void weChatIsUnboundOnlyAfterConfirming() {
        String token = TestSupport.logInNewMember();
        // The member is bound through the API before the screen opens, so the row starts in the
        // bound state.
        TestSupport.call("/api/member/Member/BindWechat", "{\"authCode\":\"unbind-" + token + "\"}", token);
        SelfInfoActivity info = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        waitUntil(() -> "已绑定".equals(text(info, R.id.tv_wechat_status)));

        click(info.findViewById(R.id.rl_wechat));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定继续解绑吗？", ((TextView) ask.findViewById(R.id.tv_tips_info)).getText().toString());
        click(ask.findViewById(R.id.btn_cancel));
        // Cancel closes the dialog and leaves wxOpenOpenId set on the server.
        assertTrue(!ask.isShowing() && !member(token).get("wxOpenOpenId").isJsonNull());

        click(info.findViewById(R.id.rl_wechat));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitUntil(() -> "去绑定".equals(text(info, R.id.tv_wechat_status)));
        // After confirming, the server's open id is JSON null.
        assertTrue(member(token).get("wxOpenOpenId").isJsonNull());
    }

    @Test
    public void anAvatarPickedOrTakenIsCroppedSquareAndKept() throws Exception {
        String token = TestSupport.logInNewMember();
        // The gallery is installed before the screen is built, so the picker the dialog starts
        // uses its photo.
        OnePhotoGallery.install();
        SelfInfoActivity info = Robolectric.buildActivity(SelfInfoActivity.class).setup().get();
        waitUntil(() -> text(info, R.id.tv_nick_name).startsWith("用户"));

        click(info.findViewById(R.id.rl_head));
        // tv_choose_photo is the gallery choice; the helper returns the picker screen so the test
        // can check that it finished.
        Activity picker = OnePhotoGallery.pickThePhoto(info, ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_photo));
        // The URL changes to an upload path only once the cropped picture has been sent.
        waitUntil(() -> member(token).get("avatarUrl").getAsString().contains("/upload/member/"));
        assertSquare(member(token).get("avatarUrl").getAsString());
        assertTrue(picker.isFinishing());

        String picked = member(token).get("avatarUrl").getAsString();
        click(info.findViewById(R.id.rl_head));
        // The second pass uses tv_choose_pick, the camera choice, and waits for a URL that differs
        // from the picked one.
        OnePhotoGallery.takeThePhoto(info, ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_pick));
        waitUntil(() -> !picked.equals(member(token).get("avatarUrl").getAsString()));
        assertSquare(member(token).get("avatarUrl").getAsString());
    }

    /** The picture at url is the 300 x 200 photo cut to its middle square. */
    private static void assertSquare(String url) throws IOException {
        BufferedImage avatar;
        // The picture is fetched from the URL and decoded by ImageIO; an undecodable file gives
        // null and the size checks throw.
        try (InputStream in = new URL(url).openStream()) {
            avatar = ImageIO.read(in);
        }
        // 200 by 200 is the largest square in a 300 by 200 photo, whose short side is 200.
        assertEquals(200, avatar.getWidth());
        assertEquals(200, avatar.getHeight());
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void click(android.view.View view) {
        // Unlike tap in the other classes, the result of performClick is not asserted here.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject member(String token) {
        // GetCurrentMember is called with no body; callers read fields of its data object.
        return TestSupport.call("/api/member/Member/GetCurrentMember", null, token).getAsJsonObject("data");
    }

    /** WeChat's answer to an accepted SendAuth of the "bind" transaction. */
    private static SendAuth.Resp fromWeChat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK with transaction "bind" is the answer for an accepted bind; code is what the app
        // passes on to the server.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.transaction = "bind";
        resp.state = "wechat_sdk_demo_test";
        return resp;
    }
}
