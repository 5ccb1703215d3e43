/*
 * Logs a registered account out through the confirm dialog and checks that logged-out screens lead
 * to SMS login. It then logs back in by email and deletes the account from the cancellation
 * screen; afterwards, the deleted account's email gets the server's no-account message.
 */
package com.dalnolix.natasha.account;

import static com.dalnolix.natasha.account.Steps.loggedIn;
import static com.dalnolix.natasha.account.Steps.toast;
import static com.dalnolix.natasha.account.Steps.type;
import static com.dalnolix.natasha.account.Steps.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.ui.BluthPageActivity;
import com.dalnolix.natasha.ui.CancellationActivity;
import com.dalnolix.natasha.ui.EmailLoginActivity;
import com.dalnolix.natasha.ui.NewMineActivity;
import com.dalnolix.natasha.ui.PersonalInfoActivity;
import com.dalnolix.natasha.ui.SmsCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log out behind the confirm dialog, then delete the account: it can't log in any more. */
@RunWith(RobolectricTestRunner.class)
public class LogOutAndDeleteTest {

    @Test
    public void logOutThenDeleteTheAccount() throws Exception {
        Host host = new Host().withCertificate();
        Steps.register(host, "di@example.org", "secret123");
        host.start(new Intent(host.app, PersonalInfoActivity.class));
        host.tap("btn_login_out");
        // The logout happens only after the dialog's confirm button.
        host.tap("btn_confirm");
        assertFalse(loggedIn());
        assertTrue(host.activity instanceof SmsCodeActivity);
        host.start(new Intent(host.app, NewMineActivity.class));
        // With no login, opening the account details from Mine must also land on the SMS login
        // screen.
        host.tap("ll_detail");
        assertTrue(host.activity instanceof SmsCodeActivity);

        // other_ways leads from SMS login to email login, which is used to log in again before
        // deleting.
        host.tap("other_ways");
        assertTrue(host.activity instanceof EmailLoginActivity);
        type(host, "et_email", "di@example.org");
        type(host, "et_password", "secret123");
        host.tap("btn_login");
        until(host, Steps::loggedIn);

        host.start(new Intent(host.app, PersonalInfoActivity.class));
        host.tap("rl_cancellation");
        assertTrue(host.activity instanceof CancellationActivity);
        host.tap("btn_cancel");
        // Deleting ends on the pedal list, reached after a wait, and must also clear the login.
        until(host, () -> host.activity instanceof BluthPageActivity);
        assertFalse(loggedIn());

        host.start(new Intent(host.app, EmailLoginActivity.class));
        type(host, "et_email", "di@example.org");
        type(host, "et_password", "secret123");
        host.tap("btn_login");
        // These are the same credentials as before the deletion, so the server must have removed
        // the account, not just the session.
        until(host, () -> "no account for this email".equals(toast()));
        assertFalse(loggedIn());
    }
}
