/*
 * Covers LoginActivity's agreement and SMS login against the fake backend. The agreement dialog
 * appears one second after the screen opens; accepting stores consent, while cancelling finishes
 * the screen without storing it. The login test sends a code, checks the countdown, is refused
 * once with a code that cannot match, then enters the real code and must land on MainActivity with
 * a saved session and the user's mobile.
 */
package com.zenrilin.sh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import backend.AppBackend;

import com.zenrilin.sh.R;
import com.zenrilin.sh.TestEnv;
import com.zenrilin.sh.utils.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void logsInWithTheSmsCodeAfterAgreeing() throws Exception {
        // The backend handle is kept so the test can read the SMS code it issued.
        AppBackend backend = TestEnv.servers();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();

        // The agreement dialog is posted one second after setup, so the clock is advanced before
        // fetching it.
        TestEnv.advance(1000);
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tv_confirm).performClick();
        assertTrue(UserUtils.getAgreeClause(login));

        login.xetMobile.setText("13800138000");
        login.btnSendVercode.performClick();
        // The send button is disabled as soon as it is tapped; the countdown text ending in "s"
        // shows the request went through.
        assertFalse(login.btnSendVercode.isEnabled());
        TestEnv.waitFor(() -> login.btnSendVercode.getText().toString().endsWith("s"));
        String code = backend.smsCode("13800138000");

        // Picks a code that can never equal the real one: 111111 when the real code is 000000,
        // otherwise 000000.
        login.xetVercode.setText(code.equals("000000") ? "111111" : "000000");
        login.btnLogin.performClick();
        TestEnv.advance(1200);
        // The login button becomes visible again once the refused attempt is over, and only then
        // is the toast checked.
        TestEnv.waitFor(() -> login.btnLogin.getVisibility() == View.VISIBLE);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        login.xetVercode.setText(code);
        login.btnLogin.performClick();
        TestEnv.advance(1200);
        TestEnv.waitFor(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(UserUtils.getSession(login));
        assertEquals("13800138000", UserUtils.getUserInfo(login).getMobile());
        controller.destroy();
    }

    @Test
    public void refusingTheAgreementClosesTheScreen() {
        // a screen closed before the agreement's second is up asks nothing
        Robolectric.buildActivity(LoginActivity.class).setup().destroy();
        // The second passes after the screen is destroyed, and no dialog may appear.
        TestEnv.advance(1000);
        assertNull(ShadowDialog.getLatestDialog());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestEnv.advance(1000);
        // Cancelling the agreement finishes the screen and leaves consent unstored.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(login.isFinishing());
        assertFalse(UserUtils.getAgreeClause(login));
    }
}
