/*
 * Creates an account through the HTTP API and uploads eight tones under it. It then opens the
 * cloud library from home_2 on the home screen that Host.home sets up. The test checks that the
 * latest list pages six at a time with the newest first, and that the page count reads 2. It also
 * checks that the suggested list holds three items, that the next-page button works, and that the
 * author card opens AuthorDetailActivity with all eight tones.
 */
package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.ui.AuthorDetailActivity;
import com.dalnolix.natasha.ui.CloudMusicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import apistandin.ApiStandIn;

/** Cloud library from the NEBULA main screen: latest and suggested tones, paging, an author's page. */
@RunWith(RobolectricTestRunner.class)
public class CloudBrowseTest {

    @Test
    public void browseLatestAndSuggestedPageThroughAndOpenAnAuthor() throws Exception {
        Host host = new Host().home("NEBULA");
        String ann = account("ann@example.com", "Ann");
        for (int i = 1; i <= 8; i++) {
            tone(host, ann, "Tone " + i);
        }
        host.tap("home_2");
        assertTrue(host.activity instanceof CloudMusicActivity);
        // latest: 6 a page, newest first; suggested: 3 a page
        assertEquals(6, count(host, "rv_new_upload"));
        assertEquals("Tone 8", text(host, "rv_new_upload", 0, R.id.tv_cloud_name));
        // Eight tones at six per page make two pages, so the label reads "2".
        assertEquals("2", ((TextView) host.find("z_tv_right")).getText().toString());
        assertEquals(3, count(host, "rv_recommend"));
        host.tap("z_iv_right");
        // Page 1 holds Tone 8 down to Tone 3, so page 2 holds the remaining 8 - 6 = 2 tones,
        // starting with Tone 2.
        assertEquals(2, count(host, "rv_new_upload"));
        assertEquals("Tone 2", text(host, "rv_new_upload", 0, R.id.tv_cloud_name));

        // The only account created here, so row 0 is its author card.
        assertEquals("Ann", text(host, "rv_person", 0, R.id.tv_name));
        // The click goes to the ll_spl view inside the row, not to the row itself.
        host.row("rv_person", 0).findViewById(R.id.ll_spl).performClick();
        host.run(3000);
        assertTrue(host.activity instanceof AuthorDetailActivity);
        // The author page shows all eight tones at once, more than the six a page of the latest
        // list holds.
        assertEquals(8, count(host, "rv_music"));
    }

    /** Test setup through the stand-in's HTTP API: a registered account with a name; its doubleId. */
    static String account(String email, String name) throws Exception {
        Host.settings();
        // Registering needs the code that sendEmail issued, which ApiStandIn.lastCode reads back.
        post("double/user/sendEmail", "email", email, "type", 0);
        String id = post("double/user/registerByEmail", "email", email, "password", "secret1",
                "code", ApiStandIn.lastCode(email)).getJSONObject("result").getString("doubleId");
        post("double/edit/info", "doubleId", id, "username", name);
        return id;
    }

    /** Logs doubleId in as the login screens do. */
    static void login(String doubleId, String name) {
        // Writes the same SPUtils keys that the login screens write, including isLogin set to
        // true.
        SPUtils.getInstance().put("doubleId", doubleId);
        SPUtils.getInstance().put("username", name);
        SPUtils.getInstance().put("isLogin", true);
    }

    /** Test setup: doubleId uploads the pedal's second preset under a new name; the tone's id. */
    static int tone(Host host, String doubleId, String name) throws Exception {
        InitializedEntity pedal = InitializedEntity.getInstance(host.app);
        // The JSON round trip makes a separate copy, so setPresetName leaves the pedal's own
        // preset untouched; index 1 needs at least two presets.
        CustomBean preset = GsonUtils.fromJson(GsonUtils.toJson(pedal.getAllEffectData().get(1)), CustomBean.class);
        preset.setPresetName(name);
        // The new tone's id comes back as the integer "result".
        return post("double/cloud/addData", "doubleId", doubleId, "name", name, "json", GsonUtils.toJson(preset),
                "gears", 0, "toneType", pedal.getToneType(), "uploadChannel", "NATASHA").getIntValue("result");
    }

    /** A request to the API stand-in, its fields as a JSON body; the reply, which must be a success. */
    static JSONObject post(String path, Object... fields) throws Exception {
        JSONObject body = new JSONObject();
        // Fields alternate between name and value; an odd count throws an
        // ArrayIndexOutOfBoundsException, and a name that is not a String throws a
        // ClassCastException.
        for (int i = 0; i < fields.length; i += 2) {
            body.put((String) fields[i], fields[i + 1]);
        }
        // The path is appended straight to natasha.api.url, so that property must already be set
        // and must end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("natasha.api.url") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "test");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a rejected request fails the test
        // here.
        JSONObject reply = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        // A code of 4000 marks success; the whole reply becomes the failure message if it does not
        // match.
        assertEquals(reply.toJSONString(), 4000, reply.getIntValue("code"));
        return reply;
    }

    static int count(Host host, String list) {
        return ((RecyclerView) host.find(list)).getAdapter().getItemCount();
    }

    static String text(Host host, String list, int row, int id) throws Exception {
        return ((TextView) host.row(list, row).findViewById(id)).getText().toString();
    }
}
