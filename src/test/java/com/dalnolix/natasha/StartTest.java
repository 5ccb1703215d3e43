package com.dalnolix.natasha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.ui.BluthPageActivity;
import com.dalnolix.natasha.ui.fragment.NewDeviceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** From the launcher icon to the main screen of a NEBULA pedal, through its sync. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchConsentPickAPedalSyncAndReachTheMainScreen() throws Exception {
        Host host = new Host();
        host.launch();
        host.run(3000);
        host.tap("queren");
        assertTrue(host.activity instanceof BluthPageActivity);

        assertEquals("NEBULA", ((TextView) host.row("rv_blueth", 0).findViewById(R.id.tv_blueth)).getText().toString());
        host.tap("rv_blueth:0");
        assertTrue(host.activity instanceof NewMainActivity);
        assertTrue(((NewMainActivity) host.activity).getSupportFragmentManager().getFragments().get(0) instanceof NewDeviceFragment);
        assertEquals("Connected", ((TextView) host.find("tv_connect")).getText().toString());
        // the preset names the pedal gave in the sync
        RecyclerView presets = (RecyclerView) host.find("rv_music_type");
        assertTrue(presets.getAdapter().getItemCount() > 0);
        assertEquals(new String(StandInPedal.named("NEBULA").value(0x25, 1, 0)).trim(),
                ((TextView) presets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_type)).getText().toString());
        // preset 0 of this revision 19 pedal has twelve slots: the notch (type 3) in slot 7, the loop (type 4) in slot 11
        List<CustomBean.PedalsBean> pedals = InitializedEntity.getInstance(host.app).getAllEffectData().get(0).getPedals();
        assertEquals(3, pedals.get(7).getPedalType());
        assertEquals(4, pedals.get(11).getPedalType());
    }
}
