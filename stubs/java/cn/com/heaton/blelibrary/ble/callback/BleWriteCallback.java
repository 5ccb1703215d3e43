// Replacement for Android-BLE's BleWriteCallback (cn.com.heaton.blelibrary), written for this project.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public abstract class BleWriteCallback<T> {
    public abstract void onWriteSuccess(T device, BluetoothGattCharacteristic characteristic);

    public void onWriteFailed(T device, int failedCode) {
    }
}
