package com.evbero.showme.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.evbero.showme.android.login.LoginPhoneActivity;
import com.evbero.showme.android.util.ActivityStackManager;
import com.evbero.showme.android.util.NoDoubleClickUtil;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stub.server.StubServer;

/** Shared steps of the tests: members made through the stand-in server, waiting for the app's network answers. */
public final class TestSupport {

    /**
     * Starting from the clock gives runs started at different times different numbers. Never more
     * than 99999.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 100000));

    private TestSupport() {
    }

    /**
     * Robolectric makes a new Application for each test but keeps the app's own static state: clears what one
     * test would leak into the next (the screens it left open and their EventBus subscriptions, the settings,
     * ButterKnife's click gate, which stays shut when a test ends right after a click, and the rope home's guard
     * that drops a second tap on the same button within 800 ms of real time).
     */
    public static void resetAppState() {
        // Screens are finished before the bus is dropped, so they are closed against the bus they
        // subscribed to.
        ActivityStackManager.finishAllActivity();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // With defaultInstance null, the next EventBus.getDefault() builds a fresh bus.
            bus.set(null, null);
            Field sp = SpUtil.class.getDeclaredField("sp");
            sp.setAccessible(true);
            sp.set(null, null);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            Field lastTap = NoDoubleClickUtil.class.getDeclaredField("lastViewId");
            lastTap.setAccessible(true);
            // Each field is reached by name, so a library that renames one makes every test fail
            // here with IllegalStateException.
            lastTap.set(null, -1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Plays the system's part for FileDownloader (the app's picture and APK downloads): Robolectric starts no
     * service by itself, so the library's download service (in the app's process, filedownloader.properties) is
     * started here, and it connects to the app. FileDownloader keeps that connection in static state, which
     * outlives a test: the service of an earlier test is gone, as Android would report it.
     */
    public static void startFileDownloadService() {
        if (FileDownloadServiceProxy.getImpl().isConnected()) {
            // Without this, the proxy still counts the earlier test's service as connected.
            FileDownloadServiceProxy.getConnectionListener().onDisconnected();
        }
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 0);
    }

    /** A phone number no member has yet. */
    public static String newPhone() {
        // Counter 12345 gives "13900012345", 11 digits.
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /** Registers a member with this phone and password through the stand-in, as RegisterNActivity does. */
    public static void register(String phone, String password) {
        call("/api/member/Member/GetCaptcha", "{\"type\":1,\"mobilePhone\":\"" + phone + "\"}", null);
        // The code is the one the GetCaptcha call just made, so the two calls must stay in this
        // order.
        String code = StubServer.lastCaptcha(phone);
        JsonObject answer = call("/api/member/Member/Register", "{\"mobilePhone\":\"" + phone + "\",\"code\":\"" + code
                + "\",\"password\":\"" + password + "\",\"confirmPassword\":\"" + password + "\",\"channelId\":1}", null);
        // The whole answer is the failure message, so a refusal shows the server's reason.
        assertEquals(answer.toString(), 0, answer.get("errorNumber").getAsInt());
    }

    /** Registers a new member and keeps its token as LoginActivity does; returns the token. */
    public static String logInNewMember() {
        String phone = newPhone();
        // logInByPhone relies on this password.
        register(phone, "abc12345");
        JsonObject login = call("/api/member/Member/Login",
                "{\"loginType\":1,\"phoneNumber\":\"" + phone + "\",\"password\":\"abc12345\"}", null);
        String token = login.getAsJsonObject("data").get("token").getAsString();
        SpUtil.putString("token", token);
        SpUtil.putString("phone", phone);
        return token;
    }

    /**
     * Logs the member with this phone (password abc12345) in through LoginPhoneActivity, as LoginActivity starts it
     * with the agreement ticked, until the main screen opens and the app keeps the member's id (userId).
     */
    public static void logInByPhone(String phone) {
        LoginPhoneActivity activity = loginPhoneScreen();
        ((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.edit_pwd)).setText("abc12345");
        activity.findViewById(R.id.tv_login).performClick();
        // The main screen is started before userId is kept, so both are awaited before checking
        // which screen it was.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null && !SpUtil.getString("userId", "").isEmpty());
        assertEquals(MainNActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** LoginPhoneActivity as LoginActivity starts it with the agreement ticked. */
    public static LoginPhoneActivity loginPhoneScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class).putExtra("isCheck", true);
        return Robolectric.buildActivity(LoginPhoneActivity.class, intent).setup().get();
    }

    /** Posts (or, with a null body, gets) a JSON call to the stand-in and returns its answer. */
    public static JsonObject call(String path, String json, String token) {
        try {
            // Without a body the request stays a GET, the default method.
            HttpURLConnection connection = (HttpURLConnection) new URL("https://app.service.example" + path).openConnection();
            connection.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (json != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // An HTTP error status makes getInputStream throw, which also ends in
            // IllegalStateException.
            try (InputStream in = connection.getInputStream()) {
                return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
            }
        } catch (Exception e) {
            throw new IllegalStateException(path, e);
        }
    }

    /**
     * Plays WeChat's answer as WeChat sends it: to the package's .wxapi.WXEntryActivity, with the response's bundle
     * and WeChat's message fields; the package manager resolves that name to the screen that takes it.
     */
    public static Activity answerFromWeChat(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=appid";
        int sdkVersion = 0x26080000;
        Intent intent = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity")
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        // Throws NullPointerException when no activity takes the name.
        ActivityInfo entry = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        try {
            // The name resolves through an activity-alias, so targetActivity holds the class to
            // build; for a plain activity it would be null.
            return Robolectric.buildActivity(Class.forName(entry.targetActivity).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (the app's network answers arrive on it), at most 60 s (a machine with two cores under load is slow). */
    public static void waitUntil(BooleanSupplier condition) {
        // Wall-clock time, not the looper's, since the answers come from real threads.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("condition not met in 60 s");
            }
            // Advancing the looper clock runs delayed posts. The real sleep lets the network
            // threads work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Runs whatever the last step posted before the caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
