package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.ui.NewEffectorActivity;
import com.dalnolix.natasha.ui.UploadActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/**
 * On a NEBULA 2.0 the preset editor also offers the preset's own volumes and the preamp; the notch is
 * edited on its curve; a tone of the user's own, loaded from the cloud, is saved over its record.
 */
@RunWith(RobolectricTestRunner.class)
public class Nebula2EditorTest {

    @Test
    public void presetVolumesPreampNotchAndSave() throws Exception {
        StandInPedal pedal = new StandInPedal("5A:00:00:00:00:05", "NATASHA NEBULA 2.0", 1);
        pedal.put(0x25, 9, 0, new byte[]{35});
        pedal.put(0x25, 10, 0, new byte[]{65});
        StandInPedal.add(pedal);
        Host host = new Host().home("NATASHA NEBULA 2.0");
        Activity main = host.activity;
        host.tap("home_1");
        assertTrue(host.activity instanceof NewEffectorActivity);
        // a preset of the pedal's own, not one loaded from the cloud: nothing to save
        assertEquals(View.GONE, host.find("custom_save").getVisibility());

        // the preset's input and output volumes, as the pedal keeps them; the input raised
        assertEquals(View.VISIBLE, host.find("llInput").getVisibility());
        assertEquals(Arrays.asList("35", "65"), Arrays.asList(host.text("tv_input"), host.text("tv_output")));
        ((SeekBar) host.find("inputVolume")).setProgress(70);
        host.run(1000);
        assertEquals(70, pedal.value(0x25, 9, 0)[0]);
        assertEquals("70", host.text("tv_input"));

        // preamp (0x34, chain row 4): pick the second model
        host.tap("custom_recycle:4");
        host.tap("tv_ir");
        ListView models = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        models.performItemClick(models, 1, 1);
        host.run(1000);
        assertEquals(1, pedal.value(0x34, 0, 0)[1]);
        assertEquals(models.getItemAtPosition(1).toString(), host.text("tv_ir"));

        // back on the first pedal, a double tap switches it off: its light follows
        Thread.sleep(600);
        host.tap("custom_recycle:0");
        int light = host.find("iv_light1").getVisibility();
        host.tap("custom_recycle:0");
        host.run(500);
        assertNotEquals(light, host.find("iv_light1").getVisibility());

        // notch (0x30, chain row 7): the third band's point dragged to the right, then its width set.
        // A second chain tap within 500 ms of wall-clock time counts as a double tap: pause as a user would.
        Thread.sleep(600);
        host.tap("custom_recycle:7");
        // the pages left behind hear the pedals' on/off no more
        assertFalse(host.heard("enableChange"));
        View curve = host.find("bezierView");
        float[] band = NebulaEffectorTest.point(curve, 2);
        float x = band[0];
        float y = band[1];
        NebulaEffectorTest.drag(host, curve, x, y, x + 60, y);
        // bands [freq LE16, Q, on] after the enable byte: the third band leaves 1000 Hz, its Q follows the bar
        byte[] notch = pedal.value(0x30, 0, 0);
        assertTrue((notch[9] & 0xFF | (notch[10] & 0xFF) << 8) > 1000);
        ((SeekBar) host.find("spring_voice_progress_view")).setProgress(80);
        host.run(1000);
        assertEquals(80, pedal.value(0x30, 0, 0)[11]);

        // save: the user's own tone, loaded from the cloud list (double tap) into the editor, is saved over its record
        host.tap("custom_back");
        host.activity = main;
        String ada = CloudBrowseTest.account("ada@example.com", "Ada");
        CloudBrowseTest.login(ada, "Ada");
        int tone = CloudBrowseTest.tone(host, ada, "Ada Lead");
        ((SmartRefreshLayout) host.find("swipe_refresh_layout")).autoRefresh();
        host.run(3000);
        int tones = latest().getIntValue("total");
        View row = host.row("rv_music_cloud", 0);
        row.performClick();
        row.performClick();
        host.run(3000);
        assertTrue(host.activity instanceof NewEffectorActivity);
        assertEquals(View.VISIBLE, host.find("custom_save").getVisibility());
        // its volume goes to the loaded tone, which stands apart from the pedal's presets
        ((SeekBar) host.find("inputVolume")).setProgress(40);
        host.run(1000);
        assertEquals(40, InitializedEntity.getInstance(host.app).getMyCustomBean().getInputVolume());
        host.tap("custom_save");
        assertTrue(host.activity instanceof UploadActivity);
        ((EditText) host.find("et_music_name")).setText("Ada Lead 2");
        host.tap("btn_upload");
        JSONObject saved = latest();
        assertEquals(tones, saved.getIntValue("total"));
        assertEquals(tone, saved.getJSONArray("records").getJSONObject(0).getIntValue("id"));
        assertEquals("Ada Lead 2", saved.getJSONArray("records").getJSONObject(0).getString("name"));
    }

    static JSONObject latest() throws Exception {
        return CloudBrowseTest.post("double/cloud/latestUploadOrSuggest", "type", 1).getJSONObject("result");
    }

}
