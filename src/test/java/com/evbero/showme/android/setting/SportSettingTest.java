/*
 * Robolectric tests follow the sport-settings screens the way a user moves through them:
 * MotionSettingActivity, then MotionBgSetActivity, then ChooseMotionBgActivity. Each later screen
 * is built from the intent the one before it started. After the user saves, the tests read the
 * stored settings back through jump(). jump() parses the JSON list under "defMusicSetting" and
 * picks the entry for 跳绳. That stored list is the only state the screens and the asserts share.
 * Each test resets the app first, and click idles the main looper so posted work has run.
 */
package com.evbero.showme.android.setting;

import static com.evbero.showme.android.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.OnePhotoGallery;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.model.MusicSettingBean;
import com.evbero.showme.android.ui.activity.motionSetting.ChooseMotionBgActivity;
import com.evbero.showme.android.ui.activity.motionSetting.MotionBgSetActivity;
import com.evbero.showme.android.ui.activity.motionSetting.MotionSettingActivity;
import com.evbero.showme.android.ui.setting.SetMusicActivity;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sport settings: a sport's voice prompts and its background from the stand-in, kept for the next visit. */
@RunWith(RobolectricTestRunner.class)
public class SportSettingTest {

    @Before
    public void setUp() {
        // Clears stored settings from earlier tests, so every test starts with no
        // "defMusicSetting" list.
        TestSupport.resetAppState();
    }

    @Test
    public void aSportsVoiceAndBackgroundAreKept() throws Exception {
        TestSupport.logInNewMember();
        // The background chosen below is a file fetched from the server, so the download service
        // has to be running before it is picked.
        TestSupport.startFileDownloadService();
        // Grants the camera and all-files permissions up front, so any permission check along the
        // background screens finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, "android.permission.MANAGE_EXTERNAL_STORAGE");
        // The sport is chosen by the "name" extra, and jump() later looks up the same name in the
        // stored list.
        MotionSettingActivity setting = Robolectric.buildActivity(MotionSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MotionSettingActivity.class).putExtra("name", "跳绳")).setup().get();
        Switch voice = setting.findViewById(R.id.swtich_music);
        // Voice prompts start switched on for a fresh member. One click turns them off, which
        // shows up later as isEnable() false.
        assertTrue(voice.isChecked());
        click(voice);
        // Picks the prompt value that is read back below as getValue() 100.
        click(setting.findViewById(R.id.rtv_num_100));

        click(setting.findViewById(R.id.rl_bg));
        // The background screen is built from the exact intent the settings screen started, so its
        // extras arrive as they would in the app.
        MotionBgSetActivity bgSet = Robolectric.buildActivity(MotionBgSetActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        click(bgSet.findViewById(R.id.rl_choose));
        Intent chooser = shadowOf(bgSet).getNextStartedActivity();
        // The chooser is opened for motionId 1 when the sport is 跳绳.
        assertEquals(1, chooser.getIntExtra("motionId", 0));
        ChooseMotionBgActivity choose = Robolectric.buildActivity(ChooseMotionBgActivity.class, chooser).setup().get();
        RecyclerView pictures = choose.findViewById(R.id.rv_list);
        // Waits for the list to load its two pictures from the server. Child 1 is the second one,
        // whose bytes are compared with jump-2.png below.
        waitUntil(() -> pictures.getChildCount() == 2);
        click(pictures.getChildAt(1));
        // The picture is downloaded from the stand-in and kept with the sport's settings.
        waitUntil(() -> jump().getMotionBgLlist().size() == 2 && jump().getMotionBgLlist().get(1).getFilePath() != null);
        // One save closes the chooser, the background screen and the settings screen together.
        click(choose.findViewById(R.id.tv_save));
        assertTrue(choose.isFinishing() && bgSet.isFinishing() && setting.isFinishing());

        MusicSettingBean kept = jump();
        assertFalse(kept.isEnable());
        assertEquals(100, kept.getValue());
        // The kept path must hold a byte-for-byte copy of the server's jump-2.png, not just any
        // picture.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/motionbg/jump-2.png")),
                Files.readAllBytes(new File(kept.getMotionBg()).toPath()));

        // Seen again, on the sport's settings and on the voice settings of the settings screen.
        MotionSettingActivity again = Robolectric.buildActivity(MotionSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MotionSettingActivity.class).putExtra("name", "跳绳")).setup().get();
        // A new settings screen for the same sport must read the stored prompts, which are now
        // switched off.
        assertFalse(((Switch) again.findViewById(R.id.swtich_music)).isChecked());
        SetMusicActivity music = Robolectric.buildActivity(SetMusicActivity.class).setup().get();
        RecyclerView rows = music.findViewById(R.id.rv_set_list);
        // The test expects the first row of the voice-settings list to show the same switched-off
        // state.
        assertFalse(((Switch) rows.getChildAt(0).findViewById(R.id.swtich_music)).isChecked());
    }

    @Test
    public void aBackgroundFromThePhonesGalleryIsKept() throws Exception {
        TestSupport.logInNewMember();
        // Installed before any screen is built, so the pick below comes from the test's gallery.
        OnePhotoGallery.install();
        MotionSettingActivity setting = Robolectric.buildActivity(MotionSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MotionSettingActivity.class).putExtra("name", "跳绳")).setup().get();
        click(setting.findViewById(R.id.rl_bg));
        MotionBgSetActivity bgSet = Robolectric.buildActivity(MotionBgSetActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();

        // The photo is picked by tapping rl_choose_location on the background screen.
        OnePhotoGallery.pickThePhoto(bgSet, bgSet.findViewById(R.id.rl_choose_location));
        // The photo, compressed, is copied into the app's files and kept with the sport's settings.
        waitUntil(() -> String.valueOf(jump().getMotionBg()).contains("/motionBg/"));
        File kept = new File(jump().getMotionBg());
        // The copy is made in the motionBg folder directly under the app's files directory.
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "motionBg"), kept.getParentFile());
        BufferedImage picture = ImageIO.read(kept);
        assertEquals(300, picture.getWidth());
        // The saved picture is expected to be 300 by 200 pixels after compression.
        assertEquals(200, picture.getHeight());
        // Picking a gallery photo closes the background screen and the settings screen without a
        // separate save.
        assertTrue(bgSet.isFinishing() && setting.isFinishing());
    }

    /** Saved without a picture picked, the sport keeps the background it had. */
    @Test
    public void savingWithoutAPickKeepsTheBackground() {
        TestSupport.logInNewMember();
        // A stored setting for 跳绳 with a relative background path. It is written below as the
        // one-element JSON list that jump() parses.
        MusicSettingBean stored = new MusicSettingBean("跳绳", true, true, false, 1, 50, 50, 30);
        stored.setMotionBg("motionBg/jump-1.png");
        SpUtil.putString("defMusicSetting", new Gson().toJson(List.of(stored)));
        MotionBgSetActivity bgSet = Robolectric.buildActivity(MotionBgSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MotionBgSetActivity.class).putExtra("name", "跳绳")).setup().get();
        // The chooser opens, and save is pressed without any picture being tapped.
        click(bgSet.findViewById(R.id.rl_choose));
        ChooseMotionBgActivity choose = Robolectric.buildActivity(ChooseMotionBgActivity.class, shadowOf(bgSet).getNextStartedActivity()).setup().get();
        click(choose.findViewById(R.id.tv_save));
        // The stored path is unchanged, so saving with nothing picked does not clear or replace
        // it.
        assertEquals("motionBg/jump-1.png", jump().getMotionBg());
    }

    /** The stored settings of 跳绳. */
    private static MusicSettingBean jump() {
        // The "[]" default makes an empty store parse to an empty list, so the loop simply finds
        // nothing.
        List<MusicSettingBean> all = new Gson().fromJson(SpUtil.getString("defMusicSetting", "[]"),
                new TypeToken<List<MusicSettingBean>>() {
                }.getType());
        for (MusicSettingBean bean : all) {
            if ("跳绳".equals(bean.getName())) {
                return bean;
            }
        }
        // Returns a new bean instead of null when the sport is not stored. The polling lambdas can
        // then call getters before anything has been saved, and String.valueOf copes with a null
        // background path.
        return new MusicSettingBean();
    }

    private static void click(android.view.View view) {
        view.performClick();
        // Idling runs the work the click posted to the main looper before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
