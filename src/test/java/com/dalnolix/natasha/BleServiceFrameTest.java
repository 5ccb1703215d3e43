package com.dalnolix.natasha;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dalnolix.natasha.ble.BleRssiDevice;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.utils.ByteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.heaton.blelibrary.ble.StandInPedal;

/** A screen's command (main volume 0xF7) as BleService frames it for each pedal family. */
@RunWith(RobolectricTestRunner.class)
public class BleServiceFrameTest {

    @Test
    public void volumeCommandIsFramedPerFamily() throws Exception {
        Host host = new Host();
        // family 1: one length byte and the low byte of the sum 0C+04+01+F7; 2: length and sum as
        // 16 bit little endian; 3: length 16 bit big endian, then AA 55 in place of a sum
        assertArrayEquals(bytes(0x55, 0xAA, 0x0C, 0x04, 0x01, 0xF7, 0x08), sent(host, "NEBULA"));
        assertArrayEquals(bytes(0x55, 0xAA, 0x0C, 0x04, 0x01, 0x00, 0xF7, 0x08, 0x01), sent(host, "NATASHA-NS3"));
        assertArrayEquals(bytes(0x55, 0xAA, 0x0C, 0x04, 0x00, 0x01, 0xF7, 0xAA, 0x55), sent(host, "NATASHA NSX"));
    }

    @Test
    public void anUnansweredFrameIsTriedOnceASecondThenTheNextOneIs() throws Exception {
        Host host = new Host();
        StandInPedal pedal = StandInPedal.named("NATASHA-NS3");
        BleService service = connect(host, pedal);
        // family 2 stores writes to control 0x00 and answers none of them
        for (int option = 1; option <= 3; option++) {
            BroadcastManager.getInstance(host.app).sendBlueBroadcast(0x00, option, 1);
        }
        // while option 1 waits, the mic settings are read (0x0E 0x20, answered) and an EQ band is
        // moved (0x02, not answered), both past the queue: the mic reply does not answer option 1
        host.run(1500);
        BroadcastManager.getInstance(host.app).sendBlueBroadcast(0x0E, 0x20);
        BroadcastManager.getInstance(host.app).sendBlueBroadcast(0x02, 0x10,
                ByteUtils.writeToFloat32(1f), ByteUtils.writeToFloat32(0f), ByteUtils.writeToFloat32(100f));
        // tries at 0 to 3 s, then the next frame at 4 to 7 s
        host.run(5000);
        service.disConnect();
        int[] tries = new int[4];
        for (byte[] frame : pedal.received()) {
            if (frame[2] == 0x00) {
                tries[frame[3]]++;
            }
        }
        assertArrayEquals(new int[]{0, 4, 3, 0}, tries);
    }

    @Test
    public void aLiveEditGoesOutAtOnceAndALongFrameArrivesWhole() throws Exception {
        Host host = new Host();
        StandInPedal nebula = StandInPedal.named("NEBULA");
        BleService service = connect(host, nebula);
        host.run(3000); // the sync ends
        int before = nebula.received().size();
        // two renames (0xA5) go through the queue, the second waiting for the first one's answer;
        // a notch Q write (0xB0, option 4) sent meanwhile is a live edit and goes out at once
        BroadcastManager.getInstance(host.app).sendBlueBroadcast(0xA5, 0x01, 0, 'L', 'e', 'a', 'd');
        host.run(10);
        BroadcastManager.getInstance(host.app).sendBlueBroadcast(0xA5, 0x01, 0, 'S', 'o', 'l', 'o');
        BroadcastManager.getInstance(host.app).sendBlueBroadcast(0xB0, 0x04, 0, 1, 30);
        host.run(300);
        service.disConnect();
        host.run(100);
        List<Integer> order = new ArrayList<>();
        for (byte[] frame : nebula.received().subList(before, nebula.received().size())) {
            order.add(frame[2] & 0xFF);
        }
        assertEquals(Arrays.asList(0xA5, 0xB0, 0xA5), order);

        // family 2 (a pedal of its own, so the other test's count stays apart): a 0x00 frame one
        // byte longer than a packet (165 after the connection's read) goes out in two writes, the
        // last byte 100 ms after the rest, and reaches the pedal whole
        StandInPedal ns3 = new StandInPedal("5A:00:00:00:00:12", "NATASHA-NS3", 2);
        StandInPedal.add(ns3);
        service = connect(host, ns3);
        byte[] payload = new byte[158];
        Arrays.fill(payload, (byte) 7);
        BroadcastManager.getInstance(host.app).sendBlueBroadcast(0x00, 0x05, payload);
        host.run(300);
        service.disConnect();
        assertArrayEquals(payload, ns3.value(0x00, 0x05, -1));
    }

    /** Connects the pedal as the device list does, sends the command, and returns the frame the pedal got. */
    private static byte[] sent(Host host, String name) throws Exception {
        StandInPedal pedal = StandInPedal.named(name);
        BleService service = connect(host, pedal);
        int before = pedal.received().size();
        BroadcastManager.getInstance(host.app).sendBlueBroadcast(0x0C, 0x04, 0xF7);
        host.run(300);
        service.disConnect();
        host.run(100);
        for (byte[] frame : pedal.received().subList(before, pedal.received().size())) {
            if (frame[2] == 0x0C && frame[3] == 0x04) {
                return frame;
            }
        }
        throw new AssertionError(name + " got no volume frame");
    }

    private static BleService connect(Host host, StandInPedal pedal) throws Exception {
        InitializedEntity.getInstance(host.app).setBleDevice(new BleRssiDevice(pedal.address, pedal.name));
        Intent intent = new Intent(host.app, BleService.class);
        host.app.startService(intent);
        BleService[] service = new BleService[1];
        host.app.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName component, IBinder binder) {
                service[0] = ((BleService.BleBinder) binder).getInstance();
            }

            @Override
            public void onServiceDisconnected(ComponentName component) {
            }
        }, Context.BIND_AUTO_CREATE);
        host.run(4000);
        return service[0];
    }

    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }
}
