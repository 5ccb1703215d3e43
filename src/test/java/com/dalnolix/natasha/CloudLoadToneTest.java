/*
 * Uploads a tone from another account, refreshes the cloud list on the NEBULA main screen, and
 * loads the tone into the third preset through the long-press selector. While logged out, a
 * collect tap must leave the count at 0. After the load, the server's download count is 1, the
 * pedal has received more than three frames since a recorded mark, and both the pedal and the
 * preset list hold the tone's name.
 */
package com.dalnolix.natasha;

import static com.dalnolix.natasha.CloudBrowseTest.account;
import static com.dalnolix.natasha.CloudBrowseTest.text;
import static com.dalnolix.natasha.CloudBrowseTest.tone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** A cloud tone dropped onto the third preset through ToneSelectorDialog, from the NEBULA main screen. */
@RunWith(RobolectricTestRunner.class)
public class CloudLoadToneTest {

    @Test
    public void loadATonePresetByPresetOnTheAcks() throws Exception {
        Host host = new Host().home("NEBULA");
        tone(host, account("bob@example.com", "Bob"), "Warm Lead");
        ((SmartRefreshLayout) host.find("swipe_refresh_layout")).autoRefresh();
        // autoRefresh runs a pull-to-refresh, so a tone uploaded after the screen opened shows in
        // rv_music_cloud.
        host.run(3000);
        StandInPedal pedal = StandInPedal.named("NEBULA");
        // The frames the pedal already holds are counted first, so only the frames the load sends
        // are examined.
        int sent = pedal.received().size();

        // logged out: collecting asks for a login and counts nothing
        host.row("rv_music_cloud", 0).findViewById(R.id.ll_collect).performClick();
        host.run(1000);
        assertEquals("0", text(host, "rv_music_cloud", 0, R.id.tv_collect));

        host.row("rv_music_cloud", 0).performLongClick();
        host.run(500);
        // "listView:2" is the third row of the selector's list. Host.find looks in the showing
        // dialog before the activity, so the dialog's list is the one found.
        host.tap("listView:2");
        host.tap("btnConfirm");

        // The first record the server lists is the loaded tone, and its download count went from 0
        // to 1 with this single load.
        assertEquals(1, CloudBrowseTest.post("double/cloud/latestUploadOrSuggest", "type", 1).getJSONObject("result")
                .getJSONArray("records").getJSONObject(0).getIntValue("downloadCount"));
        List<byte[]> frames = pedal.received().subList(sent, pedal.received().size());
        assertTrue(frames.size() > 3); // name, pedal types, each pedal, end: one after each ACK
        // The bytes the pedal stores for the name are trimmed before comparing, so any trailing
        // padding is ignored.
        assertEquals("Warm Lead", new String(pedal.value(0x25, 1, 2)).trim());
        assertEquals("Warm Lead", text(host, "rv_music_type", 2, R.id.tv_type));
    }
}
