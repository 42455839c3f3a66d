/*
 * Checks that WelcomeActivity immediately starts LoginActivity, and that a login screen built from
 * that same intent has its views bound and its request and inputValidate fields set during setup.
 */
package com.zenrilin.sh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensLoginWithViewsBoundAndFieldsInjected() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent gives the login screen exactly what the launcher
        // passed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.xetMobile);
        assertNotNull(login.btnLogin);
        assertNotNull(login.request);
        assertNotNull(login.inputValidate);
    }
}
