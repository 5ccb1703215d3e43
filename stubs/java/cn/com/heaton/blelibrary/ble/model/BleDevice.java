// Replacement for Android-BLE's BleDevice (cn.com.heaton.blelibrary), written for this project.
package cn.com.heaton.blelibrary.ble.model;

import java.io.Serializable;

/**
 * A device found by a scan: its address, advertised name and connection state.
 */
public class BleDevice implements Serializable {
    public static final int DISCONNECT = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    private final String bleAddress;
    private String bleName;
    private int connectionState = DISCONNECT;

    public BleDevice(String address, String name) {
        this.bleAddress = address;
        this.bleName = name;
    }

    public String getBleAddress() {
        return bleAddress;
    }

    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public boolean isConnected() {
        return connectionState == CONNECTED;
    }

    public boolean isConnecting() {
        return connectionState == CONNECTING;
    }

    public boolean isDisconnected() {
        return connectionState == DISCONNECT;
    }
}
