/*
 * The first test logs in, opens the effects tab and uploads the current preset under a new name
 * through UploadActivity. It then opens CloudMusicActivity directly and expects the upload first
 * in the newest list, its uploader first among persons, and the tone found by a lowercase search
 * key. The second test removes the pedal from the InitializedEntity singleton and checks that an
 * upload with no pedal keeps the upload screen open and shows a toast.
 */
package com.dalnolix.natasha;

import static com.dalnolix.natasha.CloudBrowseTest.account;
import static com.dalnolix.natasha.CloudBrowseTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.ui.CloudMusicActivity;
import com.dalnolix.natasha.ui.SearchMusicActivity;
import com.dalnolix.natasha.ui.UploadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A logged-in user uploads the current preset from the effects screen; it then shows in browse and search. */
@RunWith(RobolectricTestRunner.class)
public class CloudUploadTest {

    @Test
    public void uploadTheCurrentPresetThenFindItInBrowseAndSearch() throws Exception {
        // Logging in before the Host exists makes the app start signed in, which the upload needs.
        CloudBrowseTest.login(account("gus@example.com", "Gus"), "Gus");
        Host host = new Host().home("NEBULA");
        host.tap("home_1");
        host.tap("custom_upload");
        assertTrue(host.activity instanceof UploadActivity);
        ((EditText) host.find("et_music_name")).setText("Gus Crunch");
        host.tap("btn_upload");

        // CloudMusicActivity is started fresh, so its lists are fetched after the upload has gone
        // through.
        host.start(new Intent(host.app, CloudMusicActivity.class));
        host.run(3000);
        assertEquals("Gus Crunch", text(host, "rv_new_upload", 0, R.id.tv_cloud_name));
        assertEquals("Gus", text(host, "rv_person", 0, R.id.tv_name));
        host.tap("tv_search_content");
        assertTrue(host.activity instanceof SearchMusicActivity);
        ((EditText) host.find("tv_search_content")).setText("crunch");
        host.run(3000);
        assertEquals("Gus Crunch", text(host, "rl_music", 0, R.id.tv_cloud_name));
    }

    @Test
    public void withNoPedalTheUploadScreenStaysAndSaysSo() throws Exception {
        // No home call here, so no pedal is picked through the device page.
        Host host = new Host();
        InitializedEntity.getInstance(host.app).setBleDevice(null); // no pedal, whichever test ran before
        host.start(new Intent(host.app, UploadActivity.class));
        host.tap("btn_upload");
        assertTrue(host.activity instanceof UploadActivity);
        // The toast's text is read from its own message view, which ShadowToast keeps for the
        // latest toast shown.
        assertEquals("当前未连接", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    }
}
