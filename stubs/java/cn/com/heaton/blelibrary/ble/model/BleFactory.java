// Replacement for Android-BLE's BleFactory (cn.com.heaton.blelibrary), written for this project.
package cn.com.heaton.blelibrary.ble.model;

/**
 * Makes the application's device objects for the addresses a scan finds.
 */
public abstract class BleFactory<T extends BleDevice> {
    public abstract T create(String address, String name);
}
