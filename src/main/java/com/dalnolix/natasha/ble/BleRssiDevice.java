/*
 * Extends the BLE library's device with two fields used by the device list.
 */
package com.dalnolix.natasha.ble;

import cn.com.heaton.blelibrary.ble.model.BleDevice;

/**
 * A scanned pedal as the device list shows it: the BLE device with its signal strength and
 * whether the user picked it.
 */
public class BleRssiDevice extends BleDevice {

    /**
     * 0 until a scan result stores a reading. Each later scan overwrites it, so it holds the
     * latest value, not an average.
     */
    private int rssi;
    private boolean selected;

    public BleRssiDevice(String address, String name) {
        super(address, name);
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
