package com.dalnolix.natasha.pedal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.ui.CustomeEqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** Custom EQ of a type-2 pedal: open it from home, reset the pickup tab, save a preset's EQ under its name, rename a custom EQ. */
@RunWith(RobolectricTestRunner.class)
public class CustomEqTest {

    @Test
    public void openAndSave() throws Exception {
        Host host = new Host().home("NATASHA-NS3");
        StandInPedal pedal = StandInPedal.named("NATASHA-NS3");
        Activity home = host.activity;
        host.tap("btn_custom_eq");
        assertTrue(host.activity instanceof CustomeEqActivity);
        String name = EQManager.getInstance(host.activity).getCurrentEQ().getName();
        // the pickup tab (1) in transparent mode (1) is reset to the fingerstyle preset's pickup bands
        ((CommonNavigator) ((MagicIndicator) host.find("title_view")).getNavigator()).getTitleContainer().getChildAt(1).performClick();
        host.run(1000);
        host.tap("eq_reset_bth");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(1000);
        assertEquals(326.24997f, EQManager.getInstance(host.activity).getCurrentEQ().getMicEQLIST().get(3).getCenterFreq(), 0.01f);
        // a preset's EQ is saved under its own name, in its slot
        host.tap("eq_save_bth");
        byte[] saved = Ns3HomeTest.last(pedal, 0x0A, 4);
        assertEquals(1, saved[0]);
        assertEquals(name, new String(saved, 1, saved.length - 1, java.nio.charset.StandardCharsets.UTF_8).trim());

        // a custom EQ is saved under the name typed in the rename dialog
        assertTrue(host.activity.isFinishing());
        host.activity = home;
        host.tap("rv_custom_music_type:1");
        host.tap("btn_custom_eq");
        host.tap("eq_save_bth");
        ShadowAlertDialog dialog = Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        ((EditText) dialog.getView()).setText("Mine");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(3000);
        saved = Ns3HomeTest.last(pedal, 0x0A, 4);
        assertEquals("Mine", new String(saved, 1, saved.length - 1, java.nio.charset.StandardCharsets.UTF_8).trim());
        assertEquals("Mine", EQManager.getInstance(host.activity).getCustomEQList().get(1).getName());
    }
}
