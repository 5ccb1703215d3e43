// Replacement for Android-BLE's BleLog (cn.com.heaton.blelibrary), written for this project.
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public class BleLog {
    public static void e(String tag, String msg) {
        if (Ble.options().logBleEnable) {
            Log.e(Ble.options().logTAG + ":" + tag, msg);
        }
    }
}
