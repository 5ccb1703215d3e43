package com.dalnolix.natasha.pedal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnolix.natasha.Host;
import com.dalnolix.natasha.adapter.EffectAdapter;
import com.dalnolix.natasha.adapter.MusicTypeAdapter;
import com.dalnolix.natasha.ui.EffectsNSXActivity;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.effect.EffectDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** NSX home: main volume, presets, an effect knob and switch, each in the NSX framing (AA 55 trailer). */
@RunWith(RobolectricTestRunner.class)
public class NsxHomeTest {

    @Test
    public void volumePresetAndEffectKnob() throws Exception {
        Host host = new Host().home("NATASHA NSX");
        StandInPedal pedal = StandInPedal.named("NATASHA NSX");
        Ns3HomeTest.tapArc(host, "seek_bar", 0.5f);
        assertArrayEquals(new byte[]{16}, Ns3HomeTest.last(pedal, 0x06, 6)); // half of 0..32

        host.tap("rv_music_type:2");
        assertEquals(2, Ns3HomeTest.last(pedal, 0x06, 4)[0]);
        assertTrue(((MusicTypeAdapter) ((RecyclerView) host.find("rv_music_type")).getAdapter()).getData().get(2).isSelected());

        host.tap("ll_effects");
        assertTrue(host.activity instanceof EffectsNSXActivity);
        int before = pedal.received().size();
        knob(host, 1, -100); // child 0 is the pedal picture, the knobs lie over it
        List<byte[]> sent = pedal.received().subList(before, pedal.received().size());
        byte[] frame = sent.stream().filter(f -> (f[2] & 0x7F) == 0x04).reduce((a, b) -> b).get(); // past the power polls
        assertEquals(0x04, frame[2]); // reverb, written without bit 7
        assertEquals("AA55", ByteUtils.toHexString(new byte[]{frame[frame.length - 2], frame[frame.length - 1]}));

        // a swipe on the effect shown switches it: its frame ends in the enable byte
        RecyclerView effects = (RecyclerView) host.find("rv_bottom_pic");
        List<EffectDTO> data = ((EffectAdapter) effects.getAdapter()).getData();
        boolean on = data.get(0).getState();
        EffectsBoardTest.swipe(host, effects, 0, on);
        assertEquals(!on, data.get(0).getState());
        byte[] payload = Ns3HomeTest.last(pedal, 0x04, 0);
        assertEquals(on ? 0 : 1, payload[payload.length - 1]);
    }

    /** Turns the n-th knob of the effect shown by a vertical drag of dy pixels. */
    static void knob(Host host, int n, float dy) throws Exception {
        ViewGroup wrapper = (ViewGroup) host.find("indicator_wrapper");
        View knob = wrapper.getChildAt(n);
        long t = SystemClock.uptimeMillis();
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200 + dy, 0));
        knob.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 200 + dy, 0));
        host.run(1000);
    }
}
