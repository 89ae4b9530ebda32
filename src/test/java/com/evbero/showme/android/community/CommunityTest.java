/*
 * Robolectric tests that drive the community tab through real screens: the main screen opens
 * through MainScreenTest.open, and every screen the app launches afterwards is taken from the
 * application's started-activity queue by start and built with that same helper. Because of that,
 * the tearDown call to closeAll destroys them all. Taps go through tap, which asserts a listener
 * ran and then runs the main looper. Like counts are read back from the server with the member
 * token stored in setUp, so the screen can be checked against the record. The helpers titles,
 * rowWithTitle, texts and find read only rows that are laid out and shown, which is why the class
 * asks for a tall screen.
 */
package com.evbero.showme.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.MainNActivity;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.main.MainScreenTest;
import com.evbero.showme.android.ui.activity.community.CommunityDetailActivity;
import com.evbero.showme.android.ui.fragment.CommunityFragment;
import com.evbero.showme.android.ui.fragment.community.SearchCommunityActivity;
import com.evbero.showme.android.util.SpUtil;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The community tab: the feed, search, a post's detail and its like. */
@RunWith(RobolectricTestRunner.class)
/* Tall enough for the whole feed to be laid out. */
@Config(qualifiers = "w411dp-h2600dp")
public class CommunityTest {

    /**
     * Token of the member logged in before each test; likes sends it so the server answers for the
     * same member whose taps are being checked.
     */
    private String token;

    @Before
    public void setUp() {
        // Resets first, so that preferences and login left by earlier tests cannot shape what the
        // feed or the search history shows.
        TestSupport.resetAppState();
        // Marks the update as already offered; MainScreenTest shows that a main screen in that
        // state starts no AppUpdateActivity, which keeps that screen out of the queue start reads.
        BMApplication.showAppUpdate = true;
        token = TestSupport.logInNewMember();
    }

    @After
    public void tearDown() {
        // Destroys every screen built through MainScreenTest.open, including those start built, so
        // none stays alive into the next test.
        MainScreenTest.closeAll();
    }

    /** The feed lists the stand-in's posts; a word two posts hold finds those two; a like counts and stays. */
    @Test
    public void feedSearchAndLikeAPost() {
        // A null intent makes open build the activity with its default intent; setup runs it
        // through create, start and resume.
        MainNActivity main = MainScreenTest.open(MainNActivity.class, null).get();
        tap(main.findViewById(R.id.rb_community));
        RecyclerView feed = feed(main);
        // The feed loads asynchronously, so the test waits for a post expected lower in the list
        // before reading the top row.
        TestSupport.waitUntil(() -> titles(feed).contains("晨练跳绳打卡"));
        assertEquals("平板支撑第七天", titles(feed).get(0));
        // Read before any tap, so the later checks compare against before + 1 and not a fixed
        // count.
        int before = likes("1");

        tap(main.findViewById(R.id.img_search));
        // Robolectric records a started activity without creating it, so start takes the intent
        // the search button produced and builds the screen from it.
        SearchCommunityActivity search = start(SearchCommunityActivity.class).get();
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText("跳绳");
        // Typing offers the words searched before.
        TestSupport.waitUntil(() -> search.findViewById(R.id.refresh_keyword).isShown());
        // texts puts each shown text in brackets, so contains("跳绳") matches the suggestion row's
        // text.
        assertTrue(texts(search.findViewById(R.id.rv_keyword_result)).contains("跳绳"));
        tap(search.findViewById(R.id.tv_search));
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        // Waits for exactly two shown rows, so a partly filled list does not pass the order check
        // below.
        TestSupport.waitUntil(() -> titles(results).size() == 2);
        assertEquals(List.of("周末跳绳挑战赛", "晨练跳绳打卡"), titles(results));

        // Index 1 is the second laid-out row, which the assertion above showed holds the title
        // checked on the detail screen.
        tap(results.getChildAt(1));
        ActivityController<CommunityDetailActivity> detail = start(CommunityDetailActivity.class);
        TestSupport.waitUntil(() -> "晨练跳绳打卡".equals(text(detail.get(), R.id.tv_community_name)));
        // The detail screen's count must match the server's count for post "1", which ties this
        // post to that id.
        assertEquals("" + before, text(detail.get(), R.id.tv_community_num));
        CheckBox good = detail.get().findViewById(R.id.cb_good);
        assertFalse(good.isChecked());
        tap(good);
        // Checked without waiting: the count on screen rises on the tap itself, before the server
        // has answered.
        assertEquals("" + (before + 1), text(detail.get(), R.id.tv_community_num));
        // The server's own count must also reach before + 1, so the like was sent and not only
        // drawn.
        TestSupport.waitUntil(() -> likes("1") == before + 1);
        tap(detail.get().findViewById(R.id.img_back));
        assertTrue(detail.get().isFinishing());

        // Back on the feed the post shows the like; opened again, it stays.
        TestSupport.waitUntil(() -> true);
        // Found by title and not by position, because the feed's row order differs from the search
        // list's.
        View row = rowWithTitle(feed, "晨练跳绳打卡");
        assertEquals("" + (before + 1), ((TextView) row.findViewById(R.id.tv_community_num)).getText().toString());
        // The row's like box is checked when the screen comes back, without any new tap in the
        // feed.
        assertTrue(((CheckBox) row.findViewById(R.id.cb_good)).isChecked());
        tap(row);
        ActivityController<CommunityDetailActivity> again = start(CommunityDetailActivity.class);
        TestSupport.waitUntil(() -> ("" + (before + 1)).equals(text(again.get(), R.id.tv_community_num)));
        // A freshly built detail screen reads the like from the server, so a checked box here
        // means the like was kept.
        assertTrue(((CheckBox) again.get().findViewById(R.id.cb_good)).isChecked());
    }

    /** An empty search only asks for a word; a word no post holds shows that nothing was found; searched words come back as suggestions. */
    @Test
    public void emptySearchAndNoResult() {
        // Opened directly, with no main screen behind it.
        SearchCommunityActivity search = MainScreenTest.open(SearchCommunityActivity.class, null).get();
        tap(search.findViewById(R.id.tv_search));
        // An empty field shows a toast only: the history panel stays and the no-result view does
        // not appear.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertTrue(search.findViewById(R.id.ll_search).isShown());
        assertFalse(search.findViewById(R.id.tv_no_data).isShown());

        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText("蛙泳");
        // IME_ACTION_SEARCH is the keyboard's search key, so this searches without tapping
        // tv_search.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.waitUntil(() -> search.findViewById(R.id.tv_no_data).isShown());
        // The results replace the history panel, which is hidden once a search has run.
        assertFalse(search.findViewById(R.id.ll_search).isShown());

        // The word is kept: typing part of it offers it, and the history holds it.
        SearchCommunityActivity next = MainScreenTest.open(SearchCommunityActivity.class, null).get();
        // A new search screen shows the word in its history list, so the word was stored, not held
        // by the earlier screen.
        assertTrue(texts(next.findViewById(R.id.rv_list)).contains("蛙泳"));
        ((EditText) next.findViewById(R.id.edit_search)).setText("蛙");
        TestSupport.waitUntil(() -> texts(next.findViewById(R.id.rv_keyword_result)).contains("蛙泳"));
    }

    /** A word inside an older one, searched or tapped in the history, goes first; the older one stays whole. */
    @Test
    public void aWordInsideAnOlderOneLeavesItWhole() {
        // The history is one preference string with '&' between words, newest first.
        SpUtil.putString("searchHistory", "跳绳");
        SearchCommunityActivity search = MainScreenTest.open(SearchCommunityActivity.class, null).get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("跳");
        tap(search.findViewById(R.id.tv_search));
        // Searching "跳" with "跳绳" stored gives "跳&跳绳": the new word goes in front and the older
        // word that contains it is kept whole.
        assertEquals("跳&跳绳", SpUtil.getString("searchHistory", ""));

        SpUtil.putString("searchHistory", "跳绳&跳");
        SearchCommunityActivity again = MainScreenTest.open(SearchCommunityActivity.class, null).get();
        RecyclerView history = again.findViewById(R.id.rv_list);
        // Row 1 of "跳绳&跳" holds only the shown text "跳", which texts renders as "[跳] ".
        assertEquals("[跳] ", texts(history.getChildAt(1)));
        tap(history.getChildAt(1));
        // Tapping an older history word moves it to the front, so "跳绳&跳" becomes "跳&跳绳".
        assertEquals("跳&跳绳", SpUtil.getString("searchHistory", ""));
    }

    /** The notice under the feed's notice tab opens its post. */
    @Test
    public void aNoticeOpensItsPost() {
        MainNActivity main = MainScreenTest.open(MainNActivity.class, null).get();
        tap(main.findViewById(R.id.rb_community));
        RecyclerView feed = feed(main);
        // texts covers every shown text under the list, so this also matches notice rows, which
        // titles would skip without a tv_community_title.
        TestSupport.waitUntil(() -> texts(feed).contains("社区公约"));
        View notice = find(feed, "社区公约");
        // tap asserts that a click listener ran, so the title's parent row, not the title view
        // itself, is tapped.
        tap((View) notice.getParent());
        ActivityController<CommunityDetailActivity> detail = start(CommunityDetailActivity.class);
        TestSupport.waitUntil(() -> "社区公约".equals(text(detail.get(), R.id.tv_community_name)));
        // The content shown must be the notice's full text, so the detail loaded this post and not
        // only its title.
        assertEquals("请文明发言，分享运动心得，禁止发布广告。", text(detail.get(), R.id.tv_community_content));
    }

    /** The list of the community tab (other tabs have an rv_list too). */
    static RecyclerView feed(MainNActivity main) {
        // rv_list exists in other tabs too, so the community fragment is picked by type before the
        // id is looked up.
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommunityFragment) {
                return fragment.getView().findViewById(R.id.rv_list);
            }
        }
        // Reached when the main screen has not added a CommunityFragment, for example if the tab
        // was never selected.
        throw new AssertionError("no community tab");
    }

    private int likes(String id) {
        // Posts {"id":id} to the get endpoint and reads data.upNum; a missing data object throws
        // and fails the test.
        JsonObject answer = TestSupport.call("/api/community/Activity/Get", "{\"id\":\"" + id + "\"}", token);
        return answer.getAsJsonObject("data").get("upNum").getAsInt();
    }

    /** Starts the screen the app asked for last. */
    static <T extends android.app.Activity> ActivityController<T> start(Class<T> screen) {
        // Each call removes an intent from the queue; intents for other screens are dropped along
        // the way.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !screen.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // If no intent for the screen was queued, the loop ends at null and this fails with the
        // screen's name.
        assertNotNull(screen.getSimpleName() + " started", intent);
        // The activity is built from the app's own intent, so its extras, such as which post to
        // show, reach it.
        return MainScreenTest.open(screen, intent);
    }

    static void tap(View view) {
        // performClick returns true only when a click listener ran, so tapping a view with no
        // listener fails here.
        assertTrue(view.performClick());
        // Runs what the click posted to the main looper, such as a new tab or a started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(android.app.Activity activity, int id) {
        // The cast fails if the id is not a TextView; a missing id gives null and a
        // NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The post titles a list shows, top to bottom. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only children that are laid out now are read, since RecyclerView creates views for
        // visible rows only.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_community_title);
            // Rows without a title view are skipped, and so are rows that are not shown.
            if (title != null && list.getChildAt(i).isShown()) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    static View rowWithTitle(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_community_title);
            // contentEquals compares with the CharSequence as it is, so a styled text still
            // matches its plain words.
            if (shown != null && title.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Depth-first; each shown TextView adds "[text] ", empty ones included as "[] ".
     */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is hidden, so a hidden group's whole
        // subtree adds nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static View find(View root, String text) {
        // Returns the first shown TextView in depth-first order whose text equals the given text
        // exactly.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No match anywhere below root gives null, which callers pass on without checking.
        return null;
    }
}
