package com.dalnolix.natasha.account;

import static com.dalnolix.natasha.account.Steps.code;
import static com.dalnolix.natasha.account.Steps.loggedIn;
import static com.dalnolix.natasha.account.Steps.toast;
import static com.dalnolix.natasha.account.Steps.type;
import static com.dalnolix.natasha.account.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.NewMainActivity;
import com.dalnolix.natasha.ui.EmailLoginActivity;
import com.dalnolix.natasha.ui.ForgetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register by email; log in by email and password; forgot password by email. */
@RunWith(RobolectricTestRunner.class)
public class EmailAccountTest {

    @Test
    public void registerByEmailLandsOnTheMainScreenLoggedIn() throws Exception {
        Host host = new Host().withCertificate();
        Steps.register(host, "ana@example.org", "secret123");
        assertTrue(host.activity instanceof NewMainActivity);
        assertEquals("ana@example.org", Steps.account(SPUtils.getInstance().getString("doubleId")).getString("email"));
    }

    @Test
    public void emailLoginShowsTheServersMessageOnAWrongPasswordAndForgotPasswordSetsANewOne() throws Exception {
        Host host = new Host().withCertificate();
        Steps.register(host, "bo@example.org", "secret123");
        // Only the local flag is reset, so the email login screen accepts a new login.
        SPUtils.getInstance().put("isLogin", false);

        host.start(new Intent(host.app, EmailLoginActivity.class));
        type(host, "et_email", "bo@example.org");
        type(host, "et_password", "wrong-pass");
        host.tap("btn_login");
        // The toast must equal the server's message word for word, so a changed server text or a
        // local error string fails here.
        until(host, () -> "wrong password".equals(toast()));
        assertTrue(host.activity instanceof EmailLoginActivity);
        // The failed attempt must also leave no login behind.
        assertFalse(loggedIn());

        host.tap("forget_password");
        assertTrue(host.activity instanceof ForgetPasswordActivity);
        type(host, "et_email", "bo@example.org");
        type(host, "et_code", code(host, "tv_send", "bo@example.org"));
        type(host, "et_password", "newpass456");
        type(host, "et_password_again", "newpass456");
        host.tap("btn_login");
        // The screen finishing is the sign that the reset went through; the login that follows
        // proves the new password.
        until(host, () -> host.activity.isFinishing());

        host.start(new Intent(host.app, EmailLoginActivity.class));
        type(host, "et_email", "bo@example.org");
        type(host, "et_password", "newpass456");
        host.tap("btn_login");
        until(host, Steps::loggedIn);
        assertTrue(host.activity instanceof NewMainActivity);
    }
}
