/*
 * Logs in by SMS and changes profession, nickname, country, avatar and mark, each on its own
 * screen, then checks the server's account record and the reopened screens. The personal info
 * activity is kept and assigned back to host.activity between steps, because each change opens a
 * new activity on top of it. Robolectric does not pass activity results from one activity to
 * another, so the country choice and the photo picker's answer are delivered to the personal
 * screen by hand.
 */
package com.dalnolix.natasha.account;

import static com.dalnolix.natasha.account.Steps.type;
import static com.dalnolix.natasha.account.Steps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.natasha.ChangeProfessionActivity;
import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.ui.ChangeNickActivity;
import com.dalnolix.natasha.ui.MarkActivity;
import com.dalnolix.natasha.ui.PersonalInfoActivity;
import com.dalnolix.natasha.ui.SelectCountryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Each profile change reaches the stand-in and shows when its screen opens again. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Test
    public void nickProfessionCountryMarkAndAvatar() throws Exception {
        Host host = new Host().withCertificate();
        Steps.smsLogin(host, "5550002");
        // The account id, used to read the server record at the end and while waiting for the
        // avatar.
        String id = SPUtils.getInstance().getString("doubleId");
        Activity personal = host.start(new Intent(host.app, PersonalInfoActivity.class));

        host.tap("rl_check_profession");
        assertTrue(host.activity instanceof ChangeProfessionActivity);
        type(host, "et_profassioal", "Luthier");
        host.tap("layout_condition");
        until(host, () -> host.activity.isFinishing());

        host.activity = personal;
        host.tap("rl_fix_nick");
        assertTrue(host.activity instanceof ChangeNickActivity);
        type(host, "et_nick", "Nat");
        host.tap("tv_confirm");
        until(host, () -> host.activity.isFinishing());

        host.activity = personal;
        host.tap("rl_lan");
        Activity select = host.activity;
        assertTrue(select instanceof SelectCountryActivity);
        // Row 2 of the country list; the wait below expects it to be Japan.
        host.tap("rv_select_country:2");
        // Hands the selection screen's result code and intent to the personal screen as the answer
        // to the request it started.
        shadowOf(personal).receiveResult(shadowOf(personal).getNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        host.activity = personal;
        until(host, () -> "Japan".equals(host.text("tv_country_name")));

        // avatar: album, the picker's answer, the upload
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        host.tap("iv_check_header");
        ((ViewGroup) host.find("lLayout_content")).getChildAt(1).performClick();
        host.run(100);
        File photo = new File(host.app.getCacheDir(), "me.jpg");
        // A few bytes are enough, since only the upload and the stored file name are checked.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        Intent pick = shadowOf(personal).getNextStartedActivityForResult().intent;
        // The album entry must start an ACTION_PICK request, whose result is answered with the
        // file's Uri.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        until(host, () -> Steps.account(id).getString("avatar").endsWith("me.jpg"));

        host.start(new Intent(host.app, MarkActivity.class));
        type(host, "et_mark", "Plays on Sundays");
        host.tap("tv_sure");
        // The mark is awaited in SPUtils; its server value is checked with the rest below.
        until(host, () -> "Plays on Sundays".equals(SPUtils.getInstance().getString("mark")));

        JSONObject account = Steps.account(id);
        assertEquals("Luthier", account.getString("occupation"));
        assertEquals("Nat", account.getString("username"));
        assertEquals("Japan", account.getString("location"));
        assertEquals("Plays on Sundays", account.getString("mark"));
        host.start(new Intent(host.app, PersonalInfoActivity.class));
        assertEquals("Luthier", host.text("tv_check_profession"));
        assertEquals("Nat", host.text("tv_fix_nick"));
        assertEquals("Japan", host.text("tv_country_name"));
        // The avatar kept in SPUtils must match the server's value after the upload.
        assertEquals(account.getString("avatar"), SPUtils.getInstance().getString("avatar"));
        host.start(new Intent(host.app, MarkActivity.class));
        assertEquals("Plays on Sundays", host.text("et_mark"));
    }
}
