/*
 * Plays PKs between the app's member, who has a simulated rope connected, and a second member who
 * acts only through direct HTTP calls and, for a random match, a hub connection of its own. Each
 * test drives the app's screens under Robolectric and builds each started activity from the intent
 * its caller recorded. nextStarted waits for that intent, because most starts follow a network
 * answer. Results are checked both on screen and through the server's ranking. Tests must leave no
 * hub connection behind: setUp and tearDown reset the devices and stop both the opponent's
 * connection and the app's static one.
 */
package com.evbero.showme.android.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.sim.RopeDevice;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.device.DeviceTestSupport;
import com.evbero.showme.android.model.FinishRandomPkBean;
import com.evbero.showme.android.sport.jumprope.JumpPropeNumActivity;
import com.evbero.showme.android.sport.jumprope.JumpPropeResultActivity;
import com.evbero.showme.android.sport.jumprope.JumpPropeTimeActivity;
import com.evbero.showme.android.ui.pk.CreatePKActivity;
import com.evbero.showme.android.ui.pk.FriendPkRoomActivity;
import com.evbero.showme.android.ui.pk.MyPkLogActivity;
import com.evbero.showme.android.ui.pk.RandomPkDetailActivity;
import com.evbero.showme.android.ui.pk.RandomReadyActivity;
import com.evbero.showme.android.util.SignalRUtils;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;

import io.reactivex.rxjava3.core.Single;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * PK between two members: the app's member (a rope connected) against a second member who plays through the
 * stand-in's HTTP calls and, for a random match, its own hub client (the served SignalR client).
 */
@RunWith(RobolectricTestRunner.class)
public class PkTest {

    /**
     * The opponent's own connection, made only by the random-match test; tearDown stops it when
     * set.
     */
    private HubConnection otherHub;

    @Before
    public void setUp() {
        // Clears device state and the app's hub before each test so no earlier connection or token
        // carries over.
        DeviceTestSupport.reset();
        forgetHub();
    }

    @After
    public void tearDown() {
        if (otherHub != null) {
            // Waiting for the stop means the opponent's connection is closed before the next test
            // begins.
            otherHub.stop().blockingAwait();
        }
        DeviceTestSupport.reset();
        // The app's hub is dropped after the test too, since it was built with this test's token.
        forgetHub();
    }

    /**
     * A friend room by its code: I create it, a friend joins and finishes with 40 jumps, I jump 50 in the 30-second
     * room with the rope; the room's ranking puts me first, in the app and on the stand-in.
     */
    @Test
    public void friendRoomCreateJoinBothFinishResult() {
        // The rope is connected before any screen opens so the session screens can send it the
        // target.
        RopeDevice rope = DeviceTestSupport.connectedRope();
        String myId = logInAsMe();
        Activity create = Robolectric.buildActivity(CreatePKActivity.class).setup().get();
        // The six-digit code arrives from the network; the sixth cell filling means the whole code
        // is in.
        TestSupport.waitUntil(() -> !text(create, R.id.tv_room_six).isEmpty());
        // The pen makes the room name editable before the name is typed.
        click(create.findViewById(R.id.img_pen));
        ((EditText) create.findViewById(R.id.edit_room_name)).setText("周末PK赛");
        click(create.findViewById(R.id.tv_create_pk));
        // Creating the room starts the room screen once the server answers.
        Intent roomIntent = nextStarted(create);
        assertEquals(FriendPkRoomActivity.class.getName(), roomIntent.getComponent().getClassName());

        ActivityController<FriendPkRoomActivity> roomScreen = Robolectric.buildActivity(FriendPkRoomActivity.class, roomIntent).setup();
        Activity room = roomScreen.get();
        assertEquals("周末PK赛", text(room, R.id.tv_title));
        // The room screen shows the code after a prefix; stripped, it must equal the six cells of
        // the create screen joined in order.
        String roomNo = text(room, R.id.tv_room_no).replace("暗号：", "");
        assertEquals(text(create, R.id.tv_room) + text(create, R.id.tv_room_two) + text(create, R.id.tv_room_three)
                + text(create, R.id.tv_room_four) + text(create, R.id.tv_room_five) + text(create, R.id.tv_room_six), roomNo);
        // The 30-second timed mode is the default, since the test never changed it.
        assertEquals("30秒·计时跳", text(room, R.id.tv_pk_model));

        // The friend joins by the code and finishes with 40 jumps in the 30 seconds.
        String friend = otherMember();
        // Joining returns the room as data.item1, whose id the friend needs to start and finish.
        JsonObject joined = ok(TestSupport.call("/api/pk/PkRoom/JoinFriendPK", "{\"roomNum\":\"" + roomNo + "\"}", friend));
        String roomId = joined.getAsJsonObject("data").getAsJsonObject("item1").get("id").getAsString();
        // The friend must start before finishing, so the friend's 40 jumps are stored first.
        ok(TestSupport.call("/api/pk/PkRoom/StartFriendPK", "{\"roomId\":\"" + roomId + "\"}", friend));
        ok(TestSupport.call("/api/pk/PkRoom/FinishFriendPK", "{\"roomId\":\"" + roomId + "\",\"roomNo\":\"" + roomNo
                + "\",\"useTime\":30,\"number\":40,\"sportCalories\":\"4\",\"sportPace\":80}", friend));

        // I start: the room's target goes to the rope and the timed session opens as a friend PK.
        click(room.findViewById(R.id.tv_start_pk));
        // Starting opens the timed session, whose pkType extra 2 marks a friend PK.
        Intent sessionIntent = nextStarted(room);
        assertEquals(JumpPropeTimeActivity.class.getName(), sessionIntent.getComponent().getClassName());
        assertEquals(2, sessionIntent.getIntExtra("pkType", 0));
        Activity session = Robolectric.buildActivity(JumpPropeTimeActivity.class, sessionIntent).setup().get();
        // The rope runs only once the session has sent it the target, so jumps before that would
        // not count.
        TestSupport.waitUntil(rope::isRunning);
        rope.jump(50);
        // Moving the clock 31 s passes the 30-second limit, so the session ends and opens the
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        Intent resultIntent = nextStarted(session);
        assertEquals(JumpPropeResultActivity.class.getName(), resultIntent.getComponent().getClassName());

        // Back in the room: both results, and the ranking shows me first.
        roomScreen.pause().resume();
        // Room member list; it fills again after the resume.
        RecyclerView members = room.findViewById(R.id.rv_list);
        // Three adapter items mean the reload after the session has arrived.
        TestSupport.waitUntil(() -> members.getAdapter().getItemCount() == 3);
        click(room.findViewById(R.id.tv_pk_short));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ranking = ShadowDialog.getLatestDialog();
        // My 50 beat the friend's 40, so the dialog shows first place.
        assertEquals("当前排名：第1名", ((TextView) ranking.findViewById(R.id.tv_sort_no)).getText().toString());

        // The ranking is read with the friend's token and checked for my id, my 50, and ranks 1
        // and 2.
        JsonArray stored = ok(TestSupport.call("/api/pk/PkRoom/GetPKRoomRanking", "{\"roomId\":\"" + roomId + "\"}", friend))
                .getAsJsonArray("data");
        assertEquals(myId, stored.get(0).getAsJsonObject().get("memberId").getAsString());
        assertEquals(50, stored.get(0).getAsJsonObject().get("number").getAsInt());
        assertEquals(1, stored.get(0).getAsJsonObject().get("pkSportRanking").getAsInt());
        assertEquals(2, stored.get(1).getAsJsonObject().get("pkSportRanking").getAsInt());
    }

    /**
     * A random match: an opponent waits in the 100-count mode, I pick it, the hub announces the match, the ready
     * screen sends the target and opens the session; each side sees the other's count over the hub; I reach 100
     * first and the result says I won.
     */
    @Test
    public void randomMatchOverTheHub() {
        RopeDevice rope = DeviceTestSupport.connectedRope();
        String myId = logInAsMe();
        String opponent = otherMember();
        List<String> opponentHears = new CopyOnWriteArrayList<>();
        // Built with the opponent's token, so the server sees this connection as the opponent.
        otherHub = HubConnectionBuilder.create("https://hub.example/api/hubservice/pksporthub")
                .withAccessTokenProvider(Single.just(opponent)).build();
        // Hub callbacks arrive off the test thread; CopyOnWriteArrayList lets them add while
        // waitUntil reads.
        otherHub.on("PKRoomData", (roomId, room) -> opponentHears.add(room), String.class, String.class);
        otherHub.start().blockingAwait();
        // The opponent waits in random mode 3, counting to 100 with no time limit.
        ok(TestSupport.call("/api/pk/PkRoom/StartRandomPK", "{\"sportCategoryId\":1,\"randomMode\":3,\"roomType\":2,"
                + "\"setTime\":0,\"setNum\":100,\"roomDuration\":0}", opponent));

        Activity create = Robolectric.buildActivity(CreatePKActivity.class).setup().get();
        click(create.findViewById(R.id.rb_random));
        RecyclerView modes = create.findViewById(R.id.rv_random_list);
        // Both adapter count and child count must reach three so child 2 exists when it is
        // clicked.
        TestSupport.waitUntil(() -> modes.getAdapter().getItemCount() == 3 && modes.getChildCount() == 3);
        // Child 2 is the mode the opponent waits in; the ready screen's label confirms it.
        click(modes.getChildAt(2));
        Intent readyIntent = nextStarted(create);
        assertEquals(RandomReadyActivity.class.getName(), readyIntent.getComponent().getClassName());
        // The opponent hearing a room update shows that the hub announced the match.
        TestSupport.waitUntil(() -> opponentHears.size() >= 1);

        Activity ready = Robolectric.buildActivity(RandomReadyActivity.class, readyIntent).setup().get();
        assertEquals("100个计数赛", text(ready, R.id.tv_random_model));
        assertTrue(text(ready, R.id.tv_other_name).startsWith("用户"));
        // Four seconds of clock let the ready screen count down and start the session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent sessionIntent = nextStarted(ready);
        assertEquals(JumpPropeNumActivity.class.getName(), sessionIntent.getComponent().getClassName());
        // The target passes as the string "100" in jump_num.
        assertEquals("100", sessionIntent.getStringExtra("jump_num"));

        Activity session = Robolectric.buildActivity(JumpPropeNumActivity.class, sessionIntent).setup().get();
        TestSupport.waitUntil(rope::isRunning);
        // 30 jumps, below the 100 target, keep the session open while counts are exchanged.
        rope.jump(30);
        // The opponent hears my 30 over the hub ...
        TestSupport.waitUntil(() -> opponentHears.stream().anyMatch(room -> room.contains("\"PKSportNum\":30")));
        // ... and I see theirs on the live board.
        String roomId = sessionIntent.getStringExtra("roomId");
        // The opponent reports 22 jumps for this room over its own hub connection.
        otherHub.invoke("PKSport", "{\"RoomId\":\"" + roomId + "\",\"MemberId\":\"x\",\"MemberStatus\":3,"
                + "\"PKSportNum\":22,\"PKUseTime\":9}").blockingAwait();
        RecyclerView board = session.findViewById(R.id.rv_list);
        // The live board needs two rows, the opponent's in row 1 showing 22.
        TestSupport.waitUntil(() -> board.getChildCount() == 2
                && "22".equals(((TextView) board.getChildAt(1).findViewById(R.id.tv_jump_number)).getText().toString()));

        // 70 more makes 100, which ends the count session and opens the result.
        rope.jump(70);
        Intent resultIntent = nextStarted(session);
        assertEquals(JumpPropeResultActivity.class.getName(), resultIntent.getComponent().getClassName());
        // The result screen receives the server's outcome as the serializable pkResult extra.
        FinishRandomPkBean result = (FinishRandomPkBean) resultIntent.getSerializableExtra("pkResult");
        FinishRandomPkBean.DataDTO.Item2DTO.PkMembersDTO first = result.getData().getItem2().getPkMembers().get(0);
        assertEquals(myId, first.getMemberId());
        assertEquals(1, first.getPkSportRanking());
        // The first member is me, ranked 1, with the full 100.
        assertEquals(100, first.getNumber());
    }

    /**
     * My PK history: a finished random match opens its result card, an open friend room offers to go back in; in its
     * ranking a friend who jumped past the count has made it.
     */
    @Test
    public void historyShowsRoomsAndTheResultCard() {
        // The first login's token is kept as me; logInAsMe then logs the same phone in again.
        TestSupport.logInNewMember();
        String me = SpUtil.getString("token", "");
        String myId = logInAsMe();
        // The opponent is created on the server only and acts through direct calls.
        String opponent = otherMember();
        // The opponent waits first in mode 1; my call then finds the match, and GetPKRoom's first
        // room is it.
        ok(TestSupport.call("/api/pk/PkRoom/StartRandomPK", "{\"randomMode\":1}", opponent));
        ok(TestSupport.call("/api/pk/PkRoom/StartRandomPK", "{\"randomMode\":1}", me));
        String randomId = ok(TestSupport.call("/api/pk/PkRoom/GetPKRoom", "{}", me)).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        // Both finish the random match, 80 to 60, in 30 seconds.
        ok(TestSupport.call("/api/pk/PkRoom/FinishRandomPK", "{\"roomId\":\"" + randomId
                + "\",\"useTime\":30,\"number\":80,\"sportCalories\":\"8\",\"sportPace\":160}", me));
        ok(TestSupport.call("/api/pk/PkRoom/FinishRandomPK", "{\"roomId\":\"" + randomId
                + "\",\"useTime\":30,\"number\":60,\"sportCalories\":\"6\",\"sportPace\":120}", opponent));
        String roomNo = ok(TestSupport.call("/api/pk/PkRoom/GetRoomNo", null, opponent)).get("data").getAsString();
        ok(TestSupport.call("/api/pk/PkRoom/CreateFriendPK", "{\"sportCategoryId\":1,\"name\":\"晨练\",\"roomNo\":\""
                + roomNo + "\",\"roomType\":2,\"setTime\":0,\"setNum\":200,\"roomDuration\":600}", opponent));
        ok(TestSupport.call("/api/pk/PkRoom/JoinFriendPK", "{\"roomNum\":\"" + roomNo + "\"}", me));
        String friendRoomId = ok(TestSupport.call("/api/pk/PkRoom/GetPKRoom", "{}", opponent)).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        // The opponent finishes with 203 in 95 s, passing the 200 count.
        ok(TestSupport.call("/api/pk/PkRoom/FinishFriendPK", "{\"roomId\":\"" + friendRoomId + "\",\"roomNo\":\"" + roomNo
                + "\",\"useTime\":95,\"number\":203}", opponent));

        Activity log = Robolectric.buildActivity(MyPkLogActivity.class).setup().get();
        RecyclerView list = log.findViewById(R.id.rv_list);
        // Two rows, newest first: the friend room, then the random match.
        TestSupport.waitUntil(() -> list.getChildCount() == 2);
        View friendRow = list.getChildAt(0);
        assertEquals("晨练", ((TextView) friendRow.findViewById(R.id.tv_pk_name)).getText().toString());
        assertEquals("200个·计数比赛", ((TextView) friendRow.findViewById(R.id.tv_pk_type)).getText().toString());
        // The open friend room offers to go back in.
        assertEquals("去PK", ((TextView) friendRow.findViewById(R.id.tv_pk_operate)).getText().toString());
        View randomRow = list.getChildAt(1);
        // The random match is over, so its row shows a closed status.
        assertEquals("已结束", ((TextView) randomRow.findViewById(R.id.tv_pk_status)).getText().toString());

        // For a finished random match, the operate button opens the result card.
        click(randomRow.findViewById(R.id.tv_pk_operate));
        Intent detailIntent = nextStarted(log);
        assertEquals(RandomPkDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(RandomPkDetailActivity.class, detailIntent).setup().get();
        TestSupport.waitUntil(() -> !text(detail, R.id.tv_me_num).isEmpty());
        assertEquals("80个", text(detail, R.id.tv_me_num));
        assertEquals("60个", text(detail, R.id.tv_other_num));
        // The card shows 80 against 60 and the 30-second timed mode.
        assertEquals("30秒 · 计时比赛", text(detail, R.id.tv_random_model));

        // The row reference from before still belongs to the open log screen, so it can be clicked
        // again.
        click(friendRow.findViewById(R.id.tv_pk_operate));
        Intent roomIntent = nextStarted(log);
        assertEquals(FriendPkRoomActivity.class.getName(), roomIntent.getComponent().getClassName());
        assertNotNull(myId);
        // The friend's 203 of the 200 made the count: the ranking shows the time, not "未完成".
        Activity room = Robolectric.buildActivity(FriendPkRoomActivity.class, roomIntent).setup().get();
        // The ranking dialog opens from tv_pk_short, as in the friend-room test.
        click(room.findViewById(R.id.tv_pk_short));
        // Waits until the dialog's views, not just the dialog, exist before reading its list.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sort_no) != null);
        View first = ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_list)).getChildAt(0);
        // 95 s = 1 min 35 s, shown padded as 01 and 35.
        assertEquals("成绩：01分35秒", ((TextView) first.findViewById(R.id.tv_pk_result)).getText().toString());
    }

    /** A wrong code is refused: the server's message is shown and no room opens. */
    @Test
    public void joinWithAnUnknownCodeIsRefused() {
        // The first login stores phone and token; logInAsMe then logs in through the app.
        TestSupport.logInNewMember();
        logInAsMe();
        Activity create = Robolectric.buildActivity(CreatePKActivity.class).setup().get();
        click(create.findViewById(R.id.rb_join));
        ((EditText) create.findViewById(R.id.tv_code)).setText("000000");
        // Joining with a code the server does not know brings the refusal dialog.
        click(create.findViewById(R.id.tv_join_pk));
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("房间不存在，请检查暗号",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_info)).getText().toString());
        // No screen was started, so the refusal kept the user on the create screen.
        assertEquals(null, shadowOf(create).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    /** The member whose token the app keeps is "me": logs in again through the app, which keeps my id (userId). */
    private static String logInAsMe() {
        // Uses the phone the app stored; the app keeps userId from this login, and it is returned.
        TestSupport.logInByPhone(SpUtil.getString("phone", ""));
        return SpUtil.getString("userId", "");
    }

    /** A second member, registered and logged in on the stand-in only; returns its token. */
    private static String otherMember() {
        // A fresh phone each call gives a new member; the password is fixed for the login that
        // follows.
        String phone = TestSupport.newPhone();
        TestSupport.register(phone, "abc12345");
        return ok(TestSupport.call("/api/member/Member/Login",
                "{\"loginType\":1,\"phoneNumber\":\"" + phone + "\",\"password\":\"abc12345\"}", null))
                .getAsJsonObject("data").get("token").getAsString();
    }

    private static JsonObject ok(JsonObject answer) {
        // errorNumber 0 means success; the whole answer is the failure message.
        assertEquals(answer.toString(), 0, answer.get("errorNumber").getAsInt());
        return answer;
    }

    /** The next screen the activity starts, waiting for the network answers that lead to it. */
    private static Intent nextStarted(Activity activity) {
        // A one-element array lets the lambda store the intent it found.
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so it is captured here rather
        // than read twice.
        TestSupport.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** A tap; ButterKnife's listeners take the next one only after the main looper has run. */
    private static void click(View view) {
        // A tap followed by an idle main looper, so the view's listener is ready for the next tap.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws if the id is missing or not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The app's hub connection outlives a test and keeps the token it was built with: stop it and drop it. */
    private static void forgetHub() {
        // The field is static, so get and set take null as the object; reflection failures become
        // IllegalStateException.
        try {
            Field field = SignalRUtils.class.getDeclaredField("hubConnection");
            field.setAccessible(true);
            HubConnection connection = (HubConnection) field.get(null);
            if (connection != null) {
                // The old connection is stopped before the field is cleared, so no connection with
                // a stale token stays open.
                connection.stop().blockingAwait();
            }
            // With the field null, the app's next connect builds a new connection with the current
            // token.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
