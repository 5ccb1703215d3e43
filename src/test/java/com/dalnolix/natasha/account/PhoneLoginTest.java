/*
 * Logs in by phone and SMS code, then sets a password for that phone through forgot password with
 * a second code, and finally logs in with phone and password. Each SMS code is read from
 * ApiStandIn.lastCode for the number, or through Steps.code.
 */
package com.dalnolix.natasha.account;

import static com.dalnolix.natasha.account.Steps.code;
import static com.dalnolix.natasha.account.Steps.type;
import static com.dalnolix.natasha.account.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.NewMainActivity;
import com.dalnolix.natasha.ui.ForgetActivity;
import com.dalnolix.natasha.ui.PwdLogoinActivity;
import com.dalnolix.natasha.ui.SendSmsCodeActivity;
import com.dalnolix.natasha.ui.SmsCodeActivity;
import com.dalnolix.natasha.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apistandin.ApiStandIn;

/** Log in by phone and SMS code, set a password by SMS (forgot password), log in by phone and password. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Test
    public void smsLoginThenForgotPasswordBySmsThenPasswordLogin() throws Exception {
        Host host = new Host().withCertificate();
        host.start(new Intent(host.app, SmsCodeActivity.class));
        ((CheckBox) host.find("cb_check")).setChecked(true);
        ((CheckBox) host.find("cb_check_1")).setChecked(true);
        type(host, "et_input_tel", "5550001");
        host.tap("btn_continu");
        assertTrue(host.activity instanceof SendSmsCodeActivity);
        until(host, () -> ApiStandIn.lastCode("5550001") != null);
        // Typing the full code is enough to log in; no button is tapped.
        type(host, "txt_pin_entry", ApiStandIn.lastCode("5550001"));
        until(host, Steps::loggedIn);
        assertTrue(host.activity instanceof NewMainActivity);
        // The SMS login also stores the phone number locally.
        assertEquals("5550001", SPUtils.getInstance().getString("phone"));

        host.start(new Intent(host.app, ForgetActivity.class));
        type(host, "et_input_vertify_code", code(host, "btn_send", "5550001"));
        type(host, "et_input_new_pwd", "phonepass1");
        type(host, "et_input_sure_pwd", "phonepass1");
        host.tap("btn_finish");
        until(host, () -> host.activity.isFinishing());

        // Clears only the local flag, so the password login screen starts from logged out.
        SPUtils.getInstance().put("isLogin", false);
        host.start(new Intent(host.app, PwdLogoinActivity.class));
        type(host, "et_input_tel", "5550001");
        type(host, "et_input_pwd", "phonepass1");
        host.tap("btn_pwd_login");
        until(host, Steps::loggedIn);
        // Password login by phone ends on the splash screen, unlike email login, which ends on the
        // main screen.
        assertTrue(host.activity instanceof SplashActivity);
    }
}
