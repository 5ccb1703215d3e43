/*
 * Typed to BleRssiDevice, so scan results arrive as that subclass and can carry the rssi.
 */
package com.dalnolix.natasha.ble;

import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback;

/**
 * The app-wide BLE hook set in App: each scan result keeps its signal strength on the device, for
 * the device list. Every other event is handled by the callbacks BleService passes with each call.
 */
public class MyBleWrapperCallback extends BleWrapperCallback<BleRssiDevice> {

    /**
     * Only stores the reading. The scan record bytes are ignored, and no super call is made.
     */
    @Override
    public void onLeScan(BleRssiDevice device, int rssi, byte[] scanRecord) {
        device.setRssi(rssi);
    }
}
