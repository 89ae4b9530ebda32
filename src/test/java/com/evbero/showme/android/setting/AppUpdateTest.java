/*
 * Builds AppUpdateActivity from a hand-made version bean and clicks update. It checks that the
 * downloaded package is handed to the system installer through a FileProvider URI and that it
 * matches, byte for byte, the file the server serves.
 */
package com.evbero.showme.android.setting;

import static com.evbero.showme.android.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.model.UpdateAppVersionBean;
import com.evbero.showme.android.ui.setting.AppUpdateActivity;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App self-update: the update screen downloads the stand-in's package and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Before
    public void setUp() {
        // Clears app state so no earlier login or download carries into this test.
        TestSupport.resetAppState();
    }

    @Test
    public void theNewVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        TestSupport.logInNewMember();
        // Started before the activity, so the service is running when the update click asks for
        // the download.
        TestSupport.startFileDownloadService();
        // What MainNActivity hands over when UpdateVersion answers a newer version.
        UpdateAppVersionBean.DataDTO version = new UpdateAppVersionBean.DataDTO();
        version.setLastVersion("1.0.1");
        version.setUpdateDesc("修复已知问题");
        version.setForceUpdate(0);
        // A relative path, served from stubs/server/files, where the expected bytes are read
        // below.
        version.setLastPackageUrl("apk/showme-1.0.1.apk");
        AppUpdateActivity update = Robolectric.buildActivity(AppUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppUpdateActivity.class).putExtra("updateInfo", version)).setup().get();
        // The screen shows the version with a V prefix.
        assertEquals("V1.0.1", ((TextView) update.findViewById(R.id.tv_new_version)).getText().toString());

        update.findViewById(R.id.tv_update).performClick();
        // Idling runs the work the click posts; waitUntil then covers the download itself, which
        // ends with the installer being started.
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> shadowOf(update).peekNextStartedActivity() != null);
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The data URI comes from the app's FileProvider authority rather than a plain file path.
        assertEquals("com.evbero.showme.android.fileprovider", install.getData().getAuthority());
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/files/apk/showme-1.0.1.apk"));
        // AppUtils.getAppLocalPath gives where the package for 1.0.1 was stored; its name must end
        // the install URI, and its bytes must equal the served file.
        File apk = new File(AppUtils.getAppLocalPath(update, "1.0.1"));
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
    }
}
