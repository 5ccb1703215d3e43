package com.dalnolix.natasha.account;

import static com.dalnolix.natasha.account.Steps.code;
import static com.dalnolix.natasha.account.Steps.type;
import static com.dalnolix.natasha.account.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.NewMainActivity;
import com.dalnolix.natasha.ui.ChangeNumInfoActivity;
import com.dalnolix.natasha.ui.CheckNumActivity;
import com.dalnolix.natasha.ui.EmailLoginActivity;
import com.dalnolix.natasha.ui.PersonalInfoActivity;
import com.dalnolix.natasha.ui.UpdateEmailActivity;
import com.dalnolix.natasha.ui.UpdatePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change phone, change email, change password (from the personal info screen). */
@RunWith(RobolectricTestRunner.class)
public class ChangeContactTest {

    @Test
    public void changePhone() throws Exception {
        Host host = new Host().withCertificate();
        Steps.smsLogin(host, "5550003");
        host.start(new Intent(host.app, CheckNumActivity.class));
        type(host, "et_input_vertify_code", code(host, "btn_send", "5550003"));
        host.tap("btn_continu");
        // Waited for rather than checked at once, because continuing does not switch screens
        // immediately.
        until(host, () -> host.activity instanceof ChangeNumInfoActivity);
        type(host, "et_input_tel", "5550004");
        type(host, "et_input_vertify_code", code(host, "btn_send", "5550004"));
        host.tap("btn_commit");
        until(host, () -> host.activity.isFinishing());
        // Checked in the server's account record, found through the account id kept in SPUtils
        // under "doubleId".
        assertEquals("5550004", Steps.account(SPUtils.getInstance().getString("doubleId")).getString("phone"));
    }

    @Test
    public void changeEmailThenPasswordThenLogIn() throws Exception {
        Host host = new Host().withCertificate();
        Steps.register(host, "cy@example.org", "secret123");
        host.start(new Intent(host.app, UpdateEmailActivity.class));
        type(host, "et_email", "cy@example.org");
        type(host, "et_code", code(host, "tv_send", "cy@example.org"));
        host.tap("btn_login");
        // The emptied field shows that the old address was verified and the screen now wants the
        // new one.
        until(host, () -> host.text("et_email").isEmpty());
        type(host, "et_email", "cy@example.net");
        type(host, "et_code", code(host, "tv_send", "cy@example.net"));
        host.tap("btn_login");
        until(host, () -> host.activity.isFinishing());
        // Here the locally stored email is checked, not the server record.
        assertEquals("cy@example.net", SPUtils.getInstance().getString("email"));

        host.start(new Intent(host.app, PersonalInfoActivity.class));
        host.tap("rl_pwd");
        assertTrue(host.activity instanceof UpdatePasswordActivity);
        type(host, "et_old_password", "secret123");
        type(host, "et_password", "other4567");
        type(host, "et_sure_password", "other4567");
        host.tap("btn_sure");
        until(host, () -> host.activity.isFinishing());

        // Clears only the local login flag, so the login screen can be used again without a server
        // logout.
        SPUtils.getInstance().put("isLogin", false);
        host.start(new Intent(host.app, EmailLoginActivity.class));
        type(host, "et_email", "cy@example.net");
        type(host, "et_password", "other4567");
        host.tap("btn_login");
        until(host, Steps::loggedIn);
        assertTrue(host.activity instanceof NewMainActivity);
    }
}
