/*
 * Drives the app's jump-rope tutorial flow under Robolectric, from the main screen's rope page
 * through the tutorial list to one video's detail screen and back. The test moves between screens
 * by tapping views, taking the next started intent and building that screen from it with
 * MainScreenTest.open. It reads lists through texts, which joins every shown label. The play count
 * read from the first row at the start is the baseline that the detail screen, the returned result
 * and a freshly loaded list must each show raised by one. The static helpers below are
 * package-visible.
 */
package com.evbero.showme.android.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.main.MainScreenTest;
import com.evbero.showme.android.ui.activity.MotionGuideActivity;
import com.evbero.showme.android.ui.activity.MotionGuideDetailActivity;
import com.evbero.showme.android.ui.fragment.JumpLightFragment;
import com.evbero.showme.android.widget.SampleCoverVideo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The tutorials of a sport: its tabs and videos, one video's detail, and its play count. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1500dp")
public class TutorialTest {

    @After
    public void tearDown() {
        MainScreenTest.closeAll();
    }

    @Test
    public void openATutorialAndPlayItsVideo() {
        TestSupport.resetAppState();
        BMApplication.showAppUpdate = true;
        TestSupport.logInNewMember();
        MainNActivity main = MainScreenTest.open(MainNActivity.class, null).get();
        // rope stays null until the main screen's fragments, and the page nested in them, have
        // been created, so the test waits for both the fragment and its view before tapping.
        TestSupport.waitUntil(() -> rope(main) != null && rope(main).getView() != null);
        tap(rope(main).getView().findViewById(R.id.rl_video));

        Intent guideIntent = next(MotionGuideActivity.class);
        // The guide intent must carry id 1; an absent extra reads as 0 and fails here.
        assertEquals(1, guideIntent.getIntExtra("id", 0));
        MotionGuideActivity guide = MainScreenTest.open(MotionGuideActivity.class, guideIntent).get();
        RecyclerView tabs = guide.findViewById(R.id.rv_type);
        RecyclerView videos = guide.findViewById(R.id.rv_content);
        TestSupport.waitUntil(() -> texts(videos).contains("[基础并脚跳]"));
        assertEquals("跳绳教程", ((TextView) guide.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("[入门] [进阶] ", texts(tabs));
        // Strips the play-count suffix from the first row to get the baseline number, so a row
        // reading "12次播放" gives 12; a label that is not all digits after stripping makes parseInt
        // throw.
        int plays = Integer.parseInt(text(videos.getChildAt(0), R.id.tv_watch_num).replace("次播放", ""));

        // Each tab switch replaces the list's contents, so the test waits for the exact rows of
        // the second tab and then for the first tab's rows to return before tapping row 0.
        tap(tabs.getChildAt(1).findViewById(R.id.tv_type_name));
        TestSupport.waitUntil(() -> texts(videos).equals("[双摇跳] [3次播放] "));
        tap(tabs.getChildAt(0).findViewById(R.id.tv_type_name));
        TestSupport.waitUntil(() -> texts(videos).startsWith("[基础并脚跳]"));

        tap(videos.getChildAt(0));
        Intent detailIntent = next(MotionGuideDetailActivity.class);
        ActivityController<MotionGuideDetailActivity> detailScreen = MainScreenTest.open(MotionGuideDetailActivity.class, detailIntent);
        MotionGuideDetailActivity detail = detailScreen.get();
        TestSupport.waitUntil(() -> player(detail.findViewById(R.id.banner)) != null);
        assertEquals("基础并脚跳", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        String steps = texts(detail.findViewById(R.id.rv_content));
        assertTrue(steps, steps.startsWith("[准备姿势] [双脚并拢，双手握绳柄放在腰侧，绳子放在脚跟后。] [动作要领]"));
        assertEquals(plays + "次播放", ((TextView) detail.findViewById(R.id.tv_play_num)).getText().toString());

        SampleCoverVideo player = player(detail.findViewById(R.id.banner));
        tap(player.getStartButton());
        // The first start raises the count to plays + 1, and the detail screen shows it once its
        // update arrives.
        assertTrue(player.isPlaying());
        TestSupport.waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_play_num)).getText().toString().equals((plays + 1) + "次播放"));
        // Pausing and playing again in the same visit counts once.
        tap(player.getStartButton());
        tap(player.getStartButton());
        TestSupport.waitUntil(() -> true);
        assertEquals((plays + 1) + "次播放", ((TextView) detail.findViewById(R.id.tv_play_num)).getText().toString());
        // In fullscreen the window's player goes on; leaving the screen pauses that one too.
        tap(player.getFullscreenButton());
        // Fullscreen shows the player in a dialog, and player picks the first shown
        // SampleCoverVideo in it, not the window's player.
        SampleCoverVideo full = player(ShadowDialog.getLatestDialog().findViewById(android.R.id.content));
        assertTrue(full.isPlaying());
        detailScreen.pause();
        assertFalse(full.isPlaying());
        detailScreen.resume();

        tap(detail.findViewById(R.id.img_back));
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Hands the detail's result intent to the guide screen as its activity result, and idling
        // delivers it; the first row must then show the raised count without a reload.
        shadowOf(guide).receiveResult(detailIntent, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals((plays + 1) + "次播放", text(videos.getChildAt(0), R.id.tv_watch_num));
        // The stand-in keeps the count: the list loaded anew shows it.
        MotionGuideActivity reopened = MainScreenTest.open(MotionGuideActivity.class, guideIntent).get();
        RecyclerView reloaded = reopened.findViewById(R.id.rv_content);
        TestSupport.waitUntil(() -> texts(reloaded).startsWith("[基础并脚跳] [" + (plays + 1) + "次播放]"));
    }

    /**
     * Searches one level of nesting: each top-level fragment's child fragments. It returns the
     * first JumpLightFragment found, or null while none exists yet, which is why callers poll it.
     */
    static JumpLightFragment rope(MainNActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof JumpLightFragment) {
                    return (JumpLightFragment) page;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search that returns the first SampleCoverVideo that is itself shown; hidden
     * players and players inside hidden parents are passed over, and the result is null when none
     * is shown.
     */
    static SampleCoverVideo player(View root) {
        if (root instanceof SampleCoverVideo && root.isShown()) {
            return (SampleCoverVideo) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                SampleCoverVideo found = player(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Drains the application's queue of started activities, discarding intents for other screens,
     * until one targets the given class. Those discarded intents are gone for later calls, and an
     * empty queue fails the assertion with the screen's name.
     */
    static Intent next(Class<?> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !screen.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(screen.getSimpleName() + " started", intent);
        return intent;
    }

    static void tap(View view) {
        // performClick returns false when the view has no click listener, so a tap on a dead view
        // fails here; idling then runs the work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Joins every shown, non-empty TextView under root in depth-first order as "[text] ", so two
     * tabs give "[入门] [进阶] " with a trailing space that the assertions include.
     */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not shown ends the walk for its whole subtree, so labels inside hidden
        // containers never appear.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
