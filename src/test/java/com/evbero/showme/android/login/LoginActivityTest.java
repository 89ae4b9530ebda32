/*
 * Checks with Robolectric that the app's launcher intent opens LoginActivity. It also checks that
 * the screen started from that intent shows the phone and WeChat login entries and an unchecked
 * privacy-agreement checkbox. setUp resets the app state before each test.
 */
package com.evbero.showme.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.evbero.showme.android.R;
import com.evbero.showme.android.TestSupport;
import com.evbero.showme.android.components.BMApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Each test starts from a fresh app state, so nothing left by another test carries over.
        TestSupport.resetAppState();
    }

    @Test
    public void appStartsOnTheLogInScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof BMApplication);
        // This is the intent a launcher would send, so the next assertion shows that LoginActivity
        // is the declared entry screen.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume, so the views are attached and isShown can report
        // true.
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.ll_phone_login).isShown());
        assertTrue(activity.findViewById(R.id.ll_wechat_login).isShown());
        CheckBox privacy = activity.findViewById(R.id.cb_privacy);
        assertTrue(privacy.isShown());
        assertFalse(privacy.isChecked());
        // The check matches only the agreement's title inside the box's text.
        assertTrue(privacy.getText().toString().contains("《用户、隐私协议》"));
    }
}
