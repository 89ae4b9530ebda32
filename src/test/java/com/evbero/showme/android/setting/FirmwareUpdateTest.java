/*
 * Tests the firmware update that starts from the settings screen: the server is told which version
 * to offer for a device type, a simulated rope is connected, and the test taps through to
 * UpdateOTAActivity and waits until the rope reports the new firmware. One test updates a plain
 * rope; another updates a plus rope that also gets a PhyOtaRope and a hex image url. The third
 * marks the offer as forced and checks that the offer dialog cannot be dismissed. setUp resets app
 * state, and tearDown clears the offer and the simulated devices so no test sees another's.
 */
package com.evbero.showme.android.setting;

import static com.evbero.showme.android.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.clj.fastble.sim.RopeDevice;
import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.device.DeviceTestSupport;
import com.evbero.showme.android.device.PhyOtaRope;
import com.evbero.showme.android.dialog.DeviceUpdateDialog;
import com.evbero.showme.android.ui.setting.SetupActivity;
import com.evbero.showme.android.ui.setting.UpdateOTAActivity;
import com.evbero.showme.android.util.blue.BMBlueUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Firmware update: the stand-in's firmware sent to a simulated rope in the app's own OTA frames (02a0-02a5),
 * or to a P+ rope through its PHY OTA service (PhyCore).
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {

    @Before
    public void setUp() {
        TestSupport.resetAppState();
    }

    @After
    public void tearDown() {
        // Clears the firmware offer the test set and resets the simulated devices, so the next
        // test starts with neither.
        TestSupport.call("/stub/firmware?clear=1", "", null);
        DeviceTestSupport.reset();
    }

    @Test
    public void theRopeIsUpdatedToTheStandInsFirmware() {
        // The rope is connected before the settings screen opens, so the update screen can read
        // its current version, 1.0.0.
        RopeDevice rope = DeviceTestSupport.connectedRope();
        // Offers version 1.0.2 for the ROPE device type.
        TestSupport.call("/stub/firmware?device=" + DeviceTestSupport.ROPE + "&version=1.0.2", "", null);
        // The storage permission is granted before the update screen opens, so no prompt
        // interrupts the run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        click(setup.findViewById(R.id.rl_update_ota));
        UpdateOTAActivity ota = Robolectric.buildActivity(UpdateOTAActivity.class, shadowOf(setup).getNextStartedActivity()).setup().get();
        assertEquals("当前版本v 1.0.0", text(ota, R.id.tv_current_version));
        // The newer version shows only after the version check answers, hence the wait on the
        // content panel.
        waitUntil(() -> ota.findViewById(R.id.rl_update_content).getVisibility() == View.VISIBLE);
        assertEquals("最新版本v 1.0.2", text(ota, R.id.tv_new_version));

        click(ota.findViewById(R.id.btn_update));
        // The success panel appears once the transfer ends, and the progress then reads 100.
        waitUntil(() -> ota.findViewById(R.id.ll_update_true).getVisibility() == View.VISIBLE);
        assertEquals("100", text(ota, R.id.tv_download_progress));
        // The rope took all eight blocks of the 1000-byte image and now runs the new version.
        assertEquals("0102", rope.getFirmware());
    }

    @Test
    public void aPlusRopeIsUpdatedThroughItsOtaService() {
        RopeDevice rope = DeviceTestSupport.connectedRope(DeviceTestSupport.ROPE_PLUS);
        // PhyOtaRope is built on the simulated rope and the Android BluetoothDevice of the device
        // the app holds as current.
        new PhyOtaRope(rope, BMBlueUtils.getInstance().getCurrentDevice().getBleDevice().getDevice());
        // The url parameter names the hex image offered for this device type.
        TestSupport.call("/stub/firmware?device=" + DeviceTestSupport.ROPE_PLUS + "&version=1.0.2&url=firmware/rope-plus-1.0.2.hex", "", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        click(setup.findViewById(R.id.rl_update_ota));
        UpdateOTAActivity ota = Robolectric.buildActivity(UpdateOTAActivity.class, shadowOf(setup).getNextStartedActivity()).setup().get();
        waitUntil(() -> ota.findViewById(R.id.rl_update_content).getVisibility() == View.VISIBLE);
        click(ota.findViewById(R.id.btn_update));
        // The rope restarts in OTA mode, is found again under its OTA address, takes both partitions and restarts.
        waitUntil(() -> ota.findViewById(R.id.ll_update_true).getVisibility() == View.VISIBLE);
        assertEquals("0102", rope.getFirmware());
    }

    @Test
    public void aForcedFirmwareIsOfferedWithoutCancel() {
        // The forced offer is set before any rope connects.
        TestSupport.call("/stub/firmware?device=" + DeviceTestSupport.ROPE + "&version=1.0.2&force=1", "", null);
        // The settings screen is already open when the rope connects, so the offer dialog comes up
        // on that connection.
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        DeviceTestSupport.connectedRope();

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof DeviceUpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("V 1.0.2", ((TextView) dialog.findViewById(R.id.tv_new_version)).getText().toString());
        // A forced offer hides the cancel button.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        // Back does not close the dialog either.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Update opens UpdateOTAActivity from the settings screen.
        click(dialog.findViewById(R.id.tv_update));
        assertEquals(UpdateOTAActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the view and lets queued main-looper work run before the next step.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
