/*
 * Tests JumpDeviceDIYActivity on a rope set up by DeviceTestSupport.connectedRope with
 * ROPE_SCREEN. One test picks a preset from the RecyclerView and confirms, then waits for the
 * toast 更新成功. The other opens the gallery through the choose dialog, backs out with nothing picked
 * and confirms. Each test sets up its rope before it builds the activity.
 */
package com.evbero.showme.android.ui.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evbero.showme.android.OnePhotoGallery;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.device.DeviceTestSupport;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JumpDeviceDIYActivityTest {

    @Before
    public void setUp() {
        // reset runs before and after every test, so no test depends on what another left in
        // whatever reset clears.
        DeviceTestSupport.reset();
    }

    @After
    public void tearDown() {
        DeviceTestSupport.reset();
    }

    /** The screen rope's preset pictures; the chosen one is downloaded and written to the rope block by block. */
    @Test
    public void aPresetPictureIsWrittenToTheScreenRope() {
        DeviceTestSupport.connectedRope(DeviceTestSupport.ROPE_SCREEN);
        // The storage permission is granted before the activity is built, so it already holds when
        // the activity first starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        JumpDeviceDIYActivity activity = Robolectric.buildActivity(JumpDeviceDIYActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.id_listview_device);
        // rows measures and lays out the list on each poll, so getChildCount counts the rows bound
        // by then; the wait ends at three.
        TestSupport.waitUntil(() -> rows(list) == 3);
        View confirm = activity.findViewById(R.id.tv_confirm);
        // Confirm starts disabled while nothing is chosen.
        assertTrue(!confirm.isEnabled());

        // The second row's picture is tapped; after idle, rows lays the list out again, so the
        // rebound row's img_choose can be checked.
        list.getChildAt(1).findViewById(R.id.img_diy_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rows(list);
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_choose).getVisibility());
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        // The write's outcome is known only from the toast, so the test polls its text.
        TestSupport.waitUntil(() -> "更新成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The gallery opened from "choose a picture" and left without one: confirm, with no preset picked, does nothing. */
    @Test
    public void confirmAfterLeavingTheGalleryDoesNothing() {
        DeviceTestSupport.connectedRope(DeviceTestSupport.ROPE_SCREEN);
        // The gallery helper is installed before the activity exists, ahead of the gallery being
        // opened from it.
        OnePhotoGallery.install();
        JumpDeviceDIYActivity activity = Robolectric.buildActivity(JumpDeviceDIYActivity.class).setup().get();
        activity.findViewById(R.id.tv_choose_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_photo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery is built from the intent the DIY screen started, then left by a back press
        // with nothing picked.
        Activity gallery = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        gallery.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        View confirm = activity.findViewById(R.id.tv_confirm);
        // Confirm is enabled here although no preset is picked, so the click below really reaches
        // its handler.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click the screen must still be open.
        assertTrue(!activity.isFinishing());
    }

    private static int rows(RecyclerView list) {
        // The list is given a fixed 1080×4000 size, so the child count depends on how many rows
        // fit that size as well as on the adapter's items.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }
}
