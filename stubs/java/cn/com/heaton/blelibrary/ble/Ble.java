// Replacement for Android-BLE's Ble (cn.com.heaton.blelibrary), written for this project. There is no
// radio behind it: scan, connect, notify, read, write and MTU reach the StandInPedal with the device's
// address, and every answer comes back through the callbacks on the main thread.
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.callback.wrapper.BleWrapperCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.com.heaton.blelibrary.ble.model.BleFactory;

public class Ble<T extends BleDevice> {
    /** Error code of onConnectFailed: no pedal has the address, or maxConnectNum are connected. */
    public static final int CONNECT_FAILED = 2031;
    /** Error code of onReadFailed and onNotifyFailed for a device that is not connected. */
    public static final int NOT_CONNECTED = 2032;

    /** A notification reaches the phone a connection interval after the pedal sends it. */
    private static final long LINK_DELAY_MS = 15;
    private static final Options OPTIONS = new Options();
    private static Ble<?> instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, T> devices = new ConcurrentHashMap<>();
    private final Map<String, BleConnectCallback<T>> connectCallbacks = new ConcurrentHashMap<>();
    private final Map<String, BleNotifyCallback<T>> notifyCallbacks = new ConcurrentHashMap<>();
    private final Map<String, StandInPedal> links = new ConcurrentHashMap<>();
    private BleScanCallback<T> scanCallback;
    private final Runnable scanTimeout = this::stopScan;

    public interface InitCallback {
        void success();

        void failed(int failedCode);
    }

    public static Options options() {
        return OPTIONS;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends BleDevice> Ble<T> getInstance() {
        if (instance == null) {
            instance = new Ble<T>();
        }
        return (Ble<T>) instance;
    }

    /**
     * Reports every stand-in pedal that is not connected, then stops after the scan period.
     */
    public void startScan(BleScanCallback<T> callback) {
        stopScan();
        scanCallback = callback;
        main.post(callback::onStart);
        for (StandInPedal pedal : StandInPedal.all()) {
            if (links.containsKey(pedal.address)) {
                continue;
            }
            T device = create(pedal.address, pedal.name);
            byte[] record = pedal.scanRecord();
            main.post(() -> {
                if (scanCallback != callback) {
                    return;
                }
                callback.onLeScan(device, pedal.rssi, record);
                if (wrapper() != null) {
                    wrapper().onLeScan(device, pedal.rssi, record);
                }
            });
        }
        if (OPTIONS.scanPeriod > 0) {
            main.postDelayed(scanTimeout, OPTIONS.scanPeriod);
        }
    }

    public void stopScan() {
        BleScanCallback<T> callback = scanCallback;
        if (callback == null) {
            return;
        }
        scanCallback = null;
        main.removeCallbacks(scanTimeout);
        main.post(callback::onStop);
    }

    public void connect(T device, BleConnectCallback<T> callback) {
        String address = device.getBleAddress();
        devices.put(address, device);
        connectCallbacks.put(address, callback);
        device.setConnectionState(BleDevice.CONNECTING);
        main.post(() -> changed(device));
        main.post(() -> {
            if (!device.isConnecting()) {
                return;
            }
            StandInPedal pedal = StandInPedal.find(address);
            if (pedal == null || links.size() >= OPTIONS.maxConnectNum) {
                device.setConnectionState(BleDevice.DISCONNECT);
                BleConnectCallback<T> current = connectCallbacks.get(address);
                if (current != null) {
                    current.onConnectFailed(device, CONNECT_FAILED);
                }
                return;
            }
            links.put(address, pedal);
            pedal.connect(frame -> main.postDelayed(() -> notified(address, frame), LINK_DELAY_MS));
            device.setConnectionState(BleDevice.CONNECTED);
            changed(device);
            BleConnectCallback<T> current = connectCallbacks.get(address);
            if (current != null) {
                current.onReady(device);
            }
            if (wrapper() != null) {
                wrapper().onReady(device);
            }
        });
    }

    public void disconnect(T device) {
        StandInPedal pedal = links.remove(device.getBleAddress());
        if (pedal != null) {
            pedal.disconnect();
        }
        if (device.isDisconnected()) {
            return;
        }
        device.setConnectionState(BleDevice.DISCONNECT);
        main.post(() -> changed(device));
    }

    public void cancelConnecting(T device) {
        if (!device.isConnecting()) {
            return;
        }
        device.setConnectionState(BleDevice.DISCONNECT);
        main.post(() -> {
            BleConnectCallback<T> current = connectCallbacks.get(device.getBleAddress());
            if (current != null) {
                current.onConnectCancel(device);
            }
            changed(device);
        });
    }

    /**
     * Stops delivering to the callback; events already posted for it are dropped.
     */
    public void cancelCallback(Object callback) {
        connectCallbacks.values().removeIf(c -> c == callback);
        notifyCallbacks.values().removeIf(c -> c == callback);
        if (scanCallback == callback) {
            scanCallback = null;
            main.removeCallbacks(scanTimeout);
        }
    }

    public void enableNotify(T device, boolean enable, BleNotifyCallback<T> callback) {
        String address = device.getBleAddress();
        if (!links.containsKey(address)) {
            main.post(() -> callback.onNotifyFailed(device, NOT_CONNECTED));
            return;
        }
        if (!enable) {
            notifyCallbacks.remove(address);
            return;
        }
        notifyCallbacks.put(address, callback);
        main.post(() -> {
            callback.onNotifySuccess(device);
            if (wrapper() != null) {
                wrapper().onNotifySuccess(device);
            }
        });
    }

    /**
     * Reads the notify characteristic, which holds the last frame the pedal sent.
     */
    public void read(T device, BleReadCallback<T> callback) {
        StandInPedal pedal = links.get(device.getBleAddress());
        main.post(() -> {
            if (pedal == null) {
                callback.onReadFailed(device, NOT_CONNECTED);
                return;
            }
            BluetoothGattCharacteristic characteristic = characteristic(OPTIONS.uuidReadCha, pedal.lastSent());
            callback.onReadSuccess(device, characteristic);
            if (wrapper() != null) {
                wrapper().onReadSuccess(device, characteristic);
            }
        });
    }

    /**
     * Hands the bytes to the pedal; returns false, with no callback, when the device is not connected.
     */
    public boolean write(T device, byte[] data, BleWriteCallback<T> callback) {
        StandInPedal pedal = links.get(device.getBleAddress());
        if (pedal == null) {
            return false;
        }
        byte[] copy = data.clone();
        main.post(() -> {
            BluetoothGattCharacteristic characteristic = characteristic(OPTIONS.uuidWriteCha, copy);
            callback.onWriteSuccess(device, characteristic);
            if (wrapper() != null) {
                wrapper().onWriteSuccess(device, characteristic);
            }
        });
        pedal.receive(copy);
        return true;
    }

    /**
     * Grants the requested MTU, within the 23..517 bytes BLE allows.
     */
    public boolean setMTU(String address, int mtu, BleMtuCallback<T> callback) {
        T device = devices.get(address);
        if (device == null || !links.containsKey(address)) {
            return false;
        }
        int granted = Math.max(23, Math.min(mtu, 517));
        main.post(() -> {
            callback.onMtuChanged(device, granted, BluetoothGatt.GATT_SUCCESS);
            if (wrapper() != null) {
                wrapper().onMtuChanged(device, granted, BluetoothGatt.GATT_SUCCESS);
            }
        });
        return true;
    }

    public void released() {
        stopScan();
        for (StandInPedal pedal : links.values()) {
            pedal.disconnect();
        }
        for (T device : devices.values()) {
            device.setConnectionState(BleDevice.DISCONNECT);
        }
        links.clear();
        devices.clear();
        connectCallbacks.clear();
        notifyCallbacks.clear();
    }

    private void notified(String address, byte[] frame) {
        T device = devices.get(address);
        BleNotifyCallback<T> callback = notifyCallbacks.get(address);
        if (device == null || callback == null || !device.isConnected()) {
            return;
        }
        BluetoothGattCharacteristic characteristic = characteristic(OPTIONS.uuidNotifyCha, frame);
        callback.onChanged(device, characteristic);
        if (wrapper() != null) {
            wrapper().onChanged(device, characteristic);
        }
    }

    private void changed(T device) {
        BleConnectCallback<T> callback = connectCallbacks.get(device.getBleAddress());
        if (callback != null) {
            callback.onConnectionChanged(device);
        }
        if (wrapper() != null) {
            wrapper().onConnectionChanged(device);
        }
    }

    @SuppressWarnings("unchecked")
    private T create(String address, String name) {
        return OPTIONS.factory != null ? (T) OPTIONS.factory.create(address, name) : (T) new BleDevice(address, name);
    }

    @SuppressWarnings("unchecked")
    private BleWrapperCallback<T> wrapper() {
        return (BleWrapperCallback<T>) OPTIONS.bleWrapperCallback;
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid != null ? uuid : new UUID(0, 0),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        characteristic.setValue(value);
        return characteristic;
    }

    public static class Options {
        /**
         * Only scanPeriod, maxConnectNum, the three characteristic UUIDs, factory and
         * bleWrapperCallback are read in this stub; the logging, exception, auto-connect,
         * repeat-filter, retry, timeout and extra-service options are stored and ignored, whereas
         * the library acts on them.
         */
        boolean logBleEnable = true;
        boolean throwBleException;
        String logTAG = "AndroidBLE";
        boolean autoConnect;
        boolean ignoreRepeat;
        int connectFailedRetryCount;
        long connectTimeout = 10000L;
        long scanPeriod = 10000L;
        int maxConnectNum = 7;
        UUID[] uuidServicesExtra = new UUID[0];
        UUID uuidWriteCha;
        UUID uuidReadCha;
        UUID uuidNotifyCha;
        BleFactory<?> factory;
        BleWrapperCallback<?> bleWrapperCallback;

        public Options setLogBleEnable(boolean logBleEnable) {
            this.logBleEnable = logBleEnable;
            return this;
        }

        public Options setThrowBleException(boolean throwBleException) {
            this.throwBleException = throwBleException;
            return this;
        }

        public Options setLogTAG(String logTAG) {
            this.logTAG = logTAG;
            return this;
        }

        public Options setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public Options setIgnoreRepeat(boolean ignoreRepeat) {
            this.ignoreRepeat = ignoreRepeat;
            return this;
        }

        public Options setConnectFailedRetryCount(int connectFailedRetryCount) {
            this.connectFailedRetryCount = connectFailedRetryCount;
            return this;
        }

        public Options setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Options setScanPeriod(long scanPeriod) {
            this.scanPeriod = scanPeriod;
            return this;
        }

        public Options setMaxConnectNum(int maxConnectNum) {
            this.maxConnectNum = maxConnectNum;
            return this;
        }

        public Options setUuidServicesExtra(UUID[] uuidServicesExtra) {
            this.uuidServicesExtra = uuidServicesExtra;
            return this;
        }

        public Options setUuidWriteCha(UUID uuidWriteCha) {
            this.uuidWriteCha = uuidWriteCha;
            return this;
        }

        public Options setUuidReadCha(UUID uuidReadCha) {
            this.uuidReadCha = uuidReadCha;
            return this;
        }

        public Options setUuidNotifyCha(UUID uuidNotifyCha) {
            this.uuidNotifyCha = uuidNotifyCha;
            return this;
        }

        public Options setFactory(BleFactory<?> factory) {
            this.factory = factory;
            return this;
        }

        public Options setBleWrapperCallback(BleWrapperCallback<?> bleWrapperCallback) {
            this.bleWrapperCallback = bleWrapperCallback;
            return this;
        }

        /**
         * There is no adapter to check, so the stand-in reports success at once.
         */
        public <T extends BleDevice> Ble<T> create(Context context, InitCallback callback) {
            Ble<T> ble = getInstance();
            callback.success();
            return ble;
        }
    }
}
