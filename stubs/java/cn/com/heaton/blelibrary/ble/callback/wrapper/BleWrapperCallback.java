// Replacement for Android-BLE's BleWrapperCallback (cn.com.heaton.blelibrary), written for this project.
package cn.com.heaton.blelibrary.ble.callback.wrapper;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Told of every event Ble delivers, after the caller's own callback, on the main thread.
 */
public class BleWrapperCallback<T> {
    public void onLeScan(T device, int rssi, byte[] scanRecord) {
    }

    public void onConnectionChanged(T device) {
    }

    public void onReady(T device) {
    }

    public void onNotifySuccess(T device) {
    }

    public void onChanged(T device, BluetoothGattCharacteristic characteristic) {
    }

    public void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic) {
    }

    public void onReadSuccess(T device, BluetoothGattCharacteristic characteristic) {
    }

    public void onMtuChanged(T device, int mtu, int status) {
    }
}
