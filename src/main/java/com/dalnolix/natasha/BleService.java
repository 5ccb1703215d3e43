/*
 * Runs a bound Android service that owns one Bluetooth LE link to a pedal and converts between app
 * requests and the pedal's byte frames. Requests arrive as broadcasts carrying control, option and
 * hex data extras. Each request is framed in one of three formats, chosen from the connected
 * device name, and is either written at once or put in a queue. The queue sends one frame at a
 * time and resends it until a matching reply arrives. Notifications are split at the frame header,
 * reassembled, checked, matched against the queue head and dispatched by control and option bytes.
 * Many handlers store a value in the shared InitializedEntity and then request the next item, so
 * the initial sync runs as a chain of request and reply pairs driven from parseMessage.
 */
package com.dalnolix.natasha;

import static com.dalnolix.natasha.emun.EnumControl.CHROUS_EFFECT;
import static com.dalnolix.natasha.emun.EnumControl.COMPRESS_EFFECT;
import static com.dalnolix.natasha.emun.EnumControl.DELAY_EFFECT;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_CHORUS;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_COMPRESSOR;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_DELAY;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_DISTORTION;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_DRUMMER;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_EQUALIZER;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_IR;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_LOOP_DRUMMER;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_NOISEGATE;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_NOTCH;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_OVERDRIVE;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_PREAMP;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_PRESET;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_RESPONSE;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_REVERB;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_SYSTEM;
import static com.dalnolix.natasha.emun.EnumControl.DEVICE_UPDATE;
import static com.dalnolix.natasha.emun.EnumControl.DISTORTION_EFFECT;
import static com.dalnolix.natasha.emun.EnumControl.EFFECT_DEVICE_SWITCH;
import static com.dalnolix.natasha.emun.EnumControl.ELECTRIC_EQ;
import static com.dalnolix.natasha.emun.EnumControl.LOOP_EFFECT;
import static com.dalnolix.natasha.emun.EnumControl.MAIN_EQ;
import static com.dalnolix.natasha.emun.EnumControl.MIC_EQ;
import static com.dalnolix.natasha.emun.EnumControl.MIC_REVERB_EFFECT;
import static com.dalnolix.natasha.emun.EnumControl.NOTCH_EQ;
import static com.dalnolix.natasha.emun.EnumControl.PERSET_CONFIG;
import static com.dalnolix.natasha.emun.EnumControl.REVERB_EFFECT;
import static com.dalnolix.natasha.emun.EnumControl.SYSTEM_INFO;
import static com.dalnolix.natasha.emun.EnumControl.UPDATE_FIRWARE;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_00;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_01;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_02;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_03;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_04;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_06;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_07;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_08;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_09;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_10;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_11;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_12;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_13;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_14;
import static com.dalnolix.natasha.emun.EnumOptions.DATA_15;
import static com.dalnolix.natasha.emun.EnumOptions.DELAY_ALL;
import static com.dalnolix.natasha.emun.EnumOptions.END_UPDATE_FIRWARE;
import static com.dalnolix.natasha.emun.EnumOptions.GET_DEVICE_VERSION;
import static com.dalnolix.natasha.emun.EnumOptions.GET_EQ_PRESET_MODE;
import static com.dalnolix.natasha.emun.EnumOptions.GET_EQ_PRESET_PARAMS;
import static com.dalnolix.natasha.emun.EnumOptions.GET_INIT_DATA;
import static com.dalnolix.natasha.emun.EnumOptions.GET_LOOP_LENGTH;
import static com.dalnolix.natasha.emun.EnumOptions.GET_MAIN_VOLUME;
import static com.dalnolix.natasha.emun.EnumOptions.GET_MIC_PARAMS;
import static com.dalnolix.natasha.emun.EnumOptions.GET_SERIAL_NUMBER;
import static com.dalnolix.natasha.emun.EnumOptions.GET_WORK_MODE;
import static com.dalnolix.natasha.emun.EnumOptions.LOOP_DELETE_LOCATION;
import static com.dalnolix.natasha.emun.EnumOptions.LOOP_STATE;
import static com.dalnolix.natasha.emun.EnumOptions.LOOP_UPLOAD;
import static com.dalnolix.natasha.emun.EnumOptions.PRESET_GET;
import static com.dalnolix.natasha.emun.EnumOptions.PRESET_NOW_POSITION;
import static com.dalnolix.natasha.emun.EnumOptions.PRESET_NUMBER;
import static com.dalnolix.natasha.emun.EnumOptions.PRESET_POSITION;
import static com.dalnolix.natasha.emun.EnumOptions.PRE_UPDATE_FIRWARE;
import static com.dalnolix.natasha.emun.EnumOptions.RECORD_STOP_LOOP;
import static com.dalnolix.natasha.emun.EnumOptions.SEND_UPDATE_FIRWARE_DATA;
import static com.dalnolix.natasha.emun.EnumOptions.SEND_UPDATE_FIRWARE_INFO;
import static com.dalnolix.natasha.emun.EnumOptions.SET_EQ_PRESET_MODE;
import static com.dalnolix.natasha.emun.EnumOptions.SET_EQ_PRESET_NAME;
import static com.dalnolix.natasha.emun.EnumOptions.SET_EQ_PRESET_PARAMS;
import static com.dalnolix.natasha.emun.EnumOptions.SET_MIC_VOLUME;
import static com.dalnolix.natasha.emun.EnumOptions.SET_PICKUP_VOLUME;
import static com.dalnolix.natasha.emun.EnumOptions.SET_POWER;
import static com.dalnolix.natasha.emun.EnumOptions.SET_RESET_SETTING;
import static com.dalnolix.natasha.emun.EnumOptions.SYSTEM_DRUM;
import static com.dalnolix.natasha.emun.EnumOptions.SYSTEM_LOOP;
import static com.dalnolix.natasha.emun.EnumOptions.SYSTEM_MODE;
import static com.dalnolix.natasha.emun.EnumOptions.SYSTEM_NAME;
import static com.dalnolix.natasha.emun.EnumOptions.SYSTEM_RECOVER;
import static com.dalnolix.natasha.emun.EnumOptions.SYSTEM_SWITCH;
import static com.dalnolix.natasha.emun.EnumOptions.SYSTEM_VERSION;
import static com.dalnolix.natasha.emun.EnumOptions.SYSTEM_VOLUME;
import static com.dalnolix.natasha.emun.EnumOptions.UPDATE_EQ_PRESET_PARAMS;
import static com.dalnolix.natasha.utils.ByteUtils.byteToInt;
import static com.dalnolix.natasha.utils.ByteUtils.writeToInt8;
import static com.dalnolix.natasha.utils.MyArrayUtils.contains;
import static util.Config.DATA_HEADER;
import static util.Config.DEVICE_NAMES;

import android.app.ProgressDialog;
import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleReadCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastAliPayStyle;
import com.dalnolix.natasha.bean.EQBean;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.NewLoopPlayBean;
import com.dalnolix.natasha.bean.PlayLoopBean;
import com.dalnolix.natasha.ble.BleChangeCallback;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.utils.ByteArraySplit;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.EQ.EQManager;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.dalnolix.natasha.utils.MyLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import util.Config;
import util.LocaleHelper;
import util.LocaleManager;

public class BleService extends Service {

    public static final String TAG = "BleService";
    /**
     * The retry runnable writes the queue head while retryCount is below RETRY_LIMIT + 1, so with
     * 3 a frame is written 4 times, one second apart, before it counts as unanswered.
     */
    private static final int RETRY_LIMIT = 3;

    private static final long TIMEOUT = 3L;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * Only these actions reach the receiver set up in registerBroadcastManager;
     * unRegisterBroadcastManager passes the same array so registration and removal stay in step.
     */
    private final String[] broadcastActions = {
            "EVENT_REFRESH_LANGUAGE",
            "ACTION_BLUETH_SEND",
            "ACTION_INIT_DATA",
            "ACTION_DEVICE_VERSION",
            "ACTION_INIT_DATA_FAIL"
    };

    /**
     * Holds one of the literals "disconnected", "connecting" or "connected". _sendData refuses to
     * send while it is "disconnected", and disConnect picks its teardown path from it.
     */
    private String connectStatus = "disconnected";
    private final int reconnectCount = 1;
    private final List<BluetoothGattService> gattServices = new ArrayList<>();

    /**
     * Frames waiting for a reply, oldest first. Index 0 is the frame in flight: the retry runnable
     * resends it, parseMessage removes it when a reply matches, and _sendData drops any new frame
     * equal to one already here.
     */
    ArrayList<byte[]> sendTaskQueen = new ArrayList<>();
    /**
     * Set when _sendData starts the retry loop for a head frame and cleared by a matching reply,
     * by exhausted retries outside a sync, or by connectSuccess; while set, new frames are only
     * appended.
     */
    boolean isSending = false;
    private Ble<BleDevice> ble;
    private BleDevice bleDevice;
    private Context context;
    private boolean isSetMTU = false;
    /**
     * Largest frame written in one piece. It starts at 150, which is also the MTU requested in
     * onNotifySuccess, and connectSuccess replaces it with the size chosen for the session;
     * _sendData splits longer frames.
     */
    private int subpackageSize = 150;
    private InitializedEntity initializedEntity;
    /**
     * Preset index taken from the latest layout or effect reply; setData uses it to pick the
     * preset whose pedal slots are being fetched.
     */
    private int forNumber = 0;
    /**
     * effectSize is how many layout bytes a PRESET_POSITION reply carries per preset, each byte
     * giving two pedal slots, and effectNum is the index of the last slot. 4 bytes give 8 slots
     * with last index 7, and 6 bytes give 12 slots with last index 11; the SYSTEM_VERSION handler
     * switches between these pairs.
     */
    private int effectNum = 7;
    private int effectSize = 4;
    /**
     * Slot index, within preset forNumber, of the pedal whose parameters are currently requested;
     * each effect reply fills that slot and advances it.
     */
    private int allData = 0;
    private EQManager eqManager;
    private final IBinder mbinder = new BleBinder();
    /**
     * Number of ACTION_INIT_DATA_FAIL retries since the last ACTION_INIT_DATA.
     */
    private int count = 0;
    /**
     * Drummer entry count from the DEVICE_DRUMMER DATA_06 reply; the DATA_04 loop stops requesting
     * once the next index reaches it.
     */
    private int dataSize;

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Frame being assembled from notification pieces. parseMessage appends pieces that don't start
     * like a header and starts over on those that do, and setRevoke reports its hex form.
     */
    private byte[] res;
    private final boolean isAcknowledged = false;
    private int retryCount = 0;
    private int controls = 0;
    private int controls1 = 0;
    private ProgressDialog progressDialog;
    private BleChangeCallback bleChangeCallback;
    /**
     * Tail of the most recently split frame, held in a field so that the delayed write and the
     * identity check in send refer to the same array.
     */
    private byte[] subpackageData;

    /**
     * Retry loop for the queue head. Each run while retryCount is 0 to 3 writes
     * sendTaskQueen.get(0) and reschedules itself one second later; a matching reply in
     * parseMessage removes these callbacks first. An empty queue ends the loop and resets the
     * counter.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (retryCount < RETRY_LIMIT + 1) {
                if (sendTaskQueen.isEmpty()) {
                    retryCount = 0;
                    handler.removeCallbacks(runnable);
                    return;
                }
                try {
                    send(ble, bleDevice, sendTaskQueen.get(0));
                    handler.postDelayed(this, 1000);
                    retryCount++;
                } catch (Exception e) {
                }
            } else {
                // After the fourth unanswered write the outcome depends on isSync: during the
                // initial sync of a type 1 device the link is given up, otherwise the frame is
                // dropped and the queue moves on.
                MyLog.e("sendTaskQueen::::" + GsonUtils.toJson(sendTaskQueen));
                if (isSync) {
                    // A SYSTEM_RECOVER request goes out before disconnecting. Because + binds
                    // tighter than &, the control is (code + 0x80) & 0xFF, which is the system
                    // code with bit 7 set when the code is below 0x80.
                    broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode() + 0x80 & 0xFF, SYSTEM_RECOVER.getCode(), 90);
                    ToastUtils.show("连接出现异常，请返回重试");
                    disConnect();
                    if (!sendTaskQueen.isEmpty()) {
                        // loadingFail carries the hex form of the unanswered frame; the queue
                        // itself is left as it is.
                        broadcastManager.sendBroadcast("loadingFail", ByteUtils.toHexString(sendTaskQueen.get(0)));
                        handler.removeCallbacks(runnable);
                    }
                } else {
                    // Outside a sync the unanswered head is discarded, and the next frame is sent
                    // with force, which skips the duplicate check and queueing because that frame
                    // is already at index 0; _sendData then resets retryCount.
                    isSending = false;
                    if (!sendTaskQueen.isEmpty()) {
                        byte[] bytes = sendTaskQueen.get(0);

                        sendTaskQueen.remove(0);
                    }
                    try {
                        if (!sendTaskQueen.isEmpty()) {
                            _sendData(sendTaskQueen.get(0), true);
                        }
                    } catch (Exception e) {

                    }
                }
            }

        }
    };

    ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);

    Timer timer;
    Timer timer1;

    /**
     * Frame format chosen in onNotifySuccess from the device name: 1 for names in DEVICE_NAMES, 3
     * for names containing a fixed substring, 2 otherwise. It selects the formatDataToBytes
     * variant, the checksum length in dataIntegrityVerifier and the first request in
     * connectSuccess.
     */
    public int type = 2;
    /**
     * Set for type 1 devices when notifications are enabled and cleared by the drummer DATA_07
     * reply near the end of the sync; while set, four unanswered writes end the connection instead
     * of skipping the frame.
     */
    public boolean isSync = false;

    /**
     * Progress counter for the sync, reset by the SYSTEM_NAME reply and broadcast as
     * LOADING_PROGRESS after each counted step.
     */
    public int loading = 0;
    /**
     * Preset whose layout is being fetched; the loop drummer DATA_00 handler advances it until it
     * reaches the preset count.
     */
    private int nowPreset = 0;

    /**
     * Created while the service is constructed on the main thread, so the retry runnable, the
     * delayed tail of a split frame and write retries all run on the main looper.
     */
    Handler handler = new Handler();


    /**
     * Receives link events from the Ble library. parseMessage is defined here because the notify
     * callback registered in onReady calls it for every frame.
     */
    private final BleConnectCallback<BleDevice> connectCallback = new BleConnectCallback<BleDevice>() {
        final List<Integer> integerList = new ArrayList<Integer>();

        @Override
        public void onConnectionChanged(BleDevice device) {

            if (device.isConnecting()) {
                // A new connection attempt clears isSetMTU, so the next onNotifySuccess can run
                // connectSuccess again.
                connectStatus = "connecting";
                isSetMTU = false;
                broadcastManager.sendBroadcast("ACTION_BLUETH_CONNECTING");
            } else if (device.isConnected()) {
                connectStatus = "connected";
            } else if (device.isDisconnected()) {
                // On a drop, the type 3 polling timer and the retry loop stop, and the shared
                // InitializedEntity is replaced with a fresh instance so the next sync starts from
                // empty state.
                connectStatus = "disconnected";
                broadcastManager.sendBroadcast("disConnect");
                if (timer1 != null) {
                    timer1.cancel();
                    timer1.purge();
                }
                ToastUtils.show(getResources().getString(R.string.disconnected));
                broadcastManager.sendBroadcast("ACTION_BLUETH_DISCONNECTED");
                handler.removeCallbacks(runnable);
                retryCount = 0;
                if (initializedEntity!=null){
                    InitializedEntity.removeInstance();
                    initializedEntity = InitializedEntity.getInstance(context);
                }
            }
        }

        @Override
        public void onServicesDiscovered(final BleDevice device, final BluetoothGatt gatt) {
            super.onServicesDiscovered(device, gatt);

            // The GATT service list is copied into gattServices on the main looper rather than on
            // the callback thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    gattServices.addAll(gatt.getServices());
                }
            });
        }

        @Override
        public void onReady(final BleDevice devices) {
            super.onReady(devices);

            // Notifications are enabled first. Only after onNotifySuccess does the service pick
            // the frame type, settle the packet size and start the init requests.
            ble.enableNotify(devices, true, new BleNotifyCallback<BleDevice>() {

                @Override
                public void onChanged(BleDevice device, BluetoothGattCharacteristic characteristic) {
                    Log.e(TAG, "onChanged Data: " + ByteUtils.toHexString(characteristic.getValue()));
                    //判断返回的数据有没有和返回头一样 如果一样 进行截取
                    byte[] characteristicValue = characteristic.getValue();
                    // One notification may hold several frames, so the value is split wherever
                    // DATA_HEADER appears and each piece is parsed in order; a piece too short for
                    // the indexes a handler reads is logged and skipped.
                    ArrayList<byte[]> bytes = ByteArraySplit.splitByteArray(characteristicValue, DATA_HEADER);
                    MyLog.e("bytes.size " + bytes.size());
                    for (byte[] res1 : bytes) {
                        try {
                            parseMessage(res1);
                        } catch (IndexOutOfBoundsException e) {
                            Log.e(TAG, "parseMessage malformed data: " + ByteUtils.toHexString(res1), e);
                        }
                    }
                }

                @Override
                public void onNotifySuccess(BleDevice device) {
                    super.onNotifySuccess(device);

                    Log.e(TAG, "onNotifySuccess: " + device.getBleName());
                    // The name decides the type: membership in DEVICE_NAMES gives type 1 and turns
                    // on isSync, a name with the fixed substring gives type 3, and any other name
                    // gives type 2.
                    if (contains(DEVICE_NAMES, device.getBleName())) {
                        type = 1;
                        isSync = true;
                    } else {
                        if (device.getBleName().contains("NSX")) {
                            type = 3;
                        } else {
                            type = 2;
                        }
                    }
                    // Three paths race to call connectSuccess. A successful read always calls it
                    // with mtu1 - 8, while a failed read or the 2 second timer call it with
                    // subpackageSize only while isSetMTU is false. A read that succeeds before any
                    // MTU change gives 173 - 8 = 165; if onMtuChanged reported 185 first, it gives
                    // 177.
                    ble.read(devices, new BleReadCallback<BleDevice>() {
                        @Override
                        public void onReadSuccess(BleDevice readDevice, BluetoothGattCharacteristic characteristic) {
                            super.onReadSuccess(readDevice, characteristic);
                            MyLog.e("33333333333333333333333333333333333333333333");
                            Log.e(TAG, "onReadSuccess: " + device.getBleName());
                            connectSuccess(mtu1 - 8);
                        }

                        @Override
                        public void onReadFailed(BleDevice readDevice, int failType) {
                            super.onReadFailed(readDevice, failType);
                            Log.e(TAG, "onReadFailed: " + readDevice.getBleName());
                            if (!isSetMTU) {
                                connectSuccess(subpackageSize);
                            }
                        }
                    });

                    // Local timer, separate from the field of the same name. onMtuChanged cancels
                    // it, so it fires only when no MTU answer arrives within 2 seconds.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (!isSetMTU) {
                                MyLog.e("111111111111111111111111111111111111111111111111");
                                connectSuccess(subpackageSize);
                            }
                        }
                    }, 2000);

                    // Requests an MTU of subpackageSize, 150 unless changed. The answer is only
                    // stored in mtu1, and only while isSetMTU is false; it takes effect when the
                    // read success path calls connectSuccess.
                    ble.setMTU(device.getBleAddress(), subpackageSize, new BleMtuCallback<BleDevice>() {
                        @Override
                        public void onMtuChanged(BleDevice device, int mtu, int status) {
                            super.onMtuChanged(device, mtu, status);
                            timer.cancel();
                            if (!isSetMTU) {
                                mtu1 = mtu;
                                MyLog.e("22222222222222222222222222222222222222222222");
                            }
                        }

                    });

                }

                @Override
                public void onNotifyFailed(BleDevice device, int failType) {
                    super.onNotifyFailed(device, failType);
                    Log.e(TAG, "onNotifyFailed: " + device.getBleName());
                    Log.e(TAG, "onNotifyFailed code:" + failType);
                }
            });
        }


        @Override
        public void onConnectFailed(BleDevice device, int errorCode) {
            super.onConnectFailed(device, errorCode);
            // Only the status changes on a failed connect; no retry or broadcast follows.
            connectStatus = "disconnected";
        }

        @Override
        public void onConnectCancel(BleDevice device) {
            super.onConnectCancel(device);
            Log.e(TAG, "onConnectCancel: " + device.getBleName());
        }

        // Builds a complete frame in res, verifies it, releases the queue head if the reply
        // matches the last frame written, then dispatches on the control byte res[2] with bit 7
        // cleared and the option byte res[3].
        public void parseMessage(byte[] data) {
            if (data != null && data.length > 0) {
                // The first one or two bytes decide whether this piece starts a frame. The piece
                // is appended only when res exists and its first byte differs from DATA_HEADER[0];
                // otherwise it replaces res. A frame that fails the checksum stays in res, so a
                // following continuation can complete it.
                int size = data.length == 1 ? 1 : 2;
                byte[] bytes = new byte[size];
                System.arraycopy(data, 0, bytes, 0, size);
                if (res != null && !Arrays.equals(bytes, DATA_HEADER) && bytes[0] != DATA_HEADER[0]) {
                    res = ByteUtils.concatBytes(res, data);
                } else {
                    res = data;
                }
                // Under 6 bytes there is no control, option and length yet, so parsing waits for
                // more data.
                if (res.length < 6) {
                    return;
                }
                int control = res[2] & 0x7F;
                // option is res[5], which in type 1 frames is the first payload byte after the
                // one-byte length; it is used only in the queue match below.
                byte option = res[5];
                // Type 3 frames carry no checksum and skip verification. For types 1 and 2 the
                // type number doubles as the checksum length passed to dataIntegrityVerifier.
                if (type == 3 || dataIntegrityVerifier(res, type)) {
                    if (!sendTaskQueen.isEmpty()) {
                        MyLog.e(controls + "==" + control + "==" + controls1 + "==" + option);
                        // A reply releases the head if its masked control equals the signed
                        // control last sent or that control with bit 7 cleared, or if res[5]
                        // equals the latter. For a frame sent with control 0x86, controls is -122
                        // and controls1 is 0x06, so a reply whose res[2] & 0x7F is 0x06 matches;
                        // controls == control can only hold for a sent control below 0x80.
                        if (controls == control || controls1 == option || controls1 == control) {
                            handler.removeCallbacks(runnable);
                            retryCount = 0;
                            isSending = false;
                            sendTaskQueen.remove(0);
                            if (!sendTaskQueen.isEmpty()) {
                                // force is true because the next frame is already queued; this
                                // restarts the retry loop for it.
                                _sendData(sendTaskQueen.get(0), true);
                            }
                        }
                    }
                    byte option1 = res[3];
                    // The type 3 init is a chain started by connectSuccess with control 0x86 and
                    // option 8. The 0x08 reply requests option 6, the 0x06 reply requests option
                    // 0, the 0x00 reply requests option 4, and the 0x04 reply marks the entity
                    // first, announces the connection and polls option 0 every 10 seconds. After
                    // that, the 0x06 and 0x00 replies only update values. Type 3 frames never
                    // reach the handlers below.
                    if (type == 3) {
                        if (control == 0x06) {
                            if (option1 == 0x08) {
                                initializedEntity.setDeviceName(bleDevice.getBleName());
                                // Two-byte values at offsets 7 and 9 are read with byteArrayToIntH
                                // and stored as the two version numbers.
                                int i = ByteUtils.byteArrayToIntH(ByteUtils.sliceBytes(res, 7, 2));
                                int j = ByteUtils.byteArrayToIntH(ByteUtils.sliceBytes(res, 9, 2));
                                initializedEntity.setHartVersion(i);
                                initializedEntity.setMainVersion(j);
                                sendData(0x86, 6);
                            } else if (option1 == 0x06) {
                                bleChangeCallback.parsePowerAndVolume1("mainOutputVolume", res);
                                if (!initializedEntity.isFirst()) {
                                    sendData(0x86, 0);

                                }
                            } else if (option1 == 0x00) {
                                MyLog.e("电量：==> " + ByteUtils.toHexString(res));
                                bleChangeCallback.parsePowerAndVolume1("power", res);
                                if (!initializedEntity.isFirst()) {
                                sendData(0x86, 4);
                                }
                            } else if (option1 == 0x04) {
                                MyLog.e("字节数： " + res.length);
                                bleChangeCallback.getParseInitData(res);
                                MyLog.e(GsonUtils.toJson(eqManager.getCurrentEQ()));
                                broadcastManager.sendBroadcast("NSXUPDATE");
                                if (!initializedEntity.isFirst()) {
                                    try {
                                        // timer1 fires at once and then every 10 seconds;
                                        // disConnect and the disconnect callback cancel it.
                                        timer1 = new Timer();
                                        TimerTask timerTask = new TimerTask() {
                                            @Override
                                            public void run() {
                                                sendData(0x86, 0);
                                            }
                                        };
                                        timer1.schedule(timerTask, 0, 10000);
                                    } catch (Exception e) {
                                        LogUtils.e(e.getMessage());
                                    }
                                    initializedEntity.setFirst(true);
                                    broadcastManager.sendBroadcast("ACTION_BLUETH_CONNECTED", bleDevice.getBleName());
                                }
                            }
                        }
                        return;
                    }

                    // The handlers below serve types 1 and 2. Many store a value and then request
                    // the next item, so the sync runs as a chain; once initializedEntity.isFirst()
                    // is true, the same replies only update the stored values.
                    if (control == SYSTEM_INFO.getCode()) {
                        if (option1 == SET_POWER.getCode()) {
                            bleChangeCallback.parsePowerAndVolume("power", res);
                        } else if (option1 == SET_PICKUP_VOLUME.getCode()) {
                            bleChangeCallback.parsePowerAndVolume("pickupVolume", res);
                        } else if (option1 == SET_MIC_VOLUME.getCode()) {
                            bleChangeCallback.parsePowerAndVolume("micVolume", res);
                        } else if (option1 == GET_INIT_DATA.getCode()) {
                            bleChangeCallback.parseInitData(res);
                        } else if (option1 == GET_DEVICE_VERSION.getCode()) {
                            bleChangeCallback.parseDeviceVersion(res);
                        } else if (option1 == SET_RESET_SETTING.getCode()) {
                            disConnect();
                        } else if (option1 == GET_SERIAL_NUMBER.getCode()) {
                            bleChangeCallback.parseSerialNumber(res);
                        } else if (option1 == GET_WORK_MODE.getCode()) {
                            bleChangeCallback.parseWorkMode(res);
                        }else if (option1 == GET_MAIN_VOLUME.getCode()){
                            bleChangeCallback.parsePowerAndVolume("mainOutputVolume", res);

                        }
                    } else if (control == PERSET_CONFIG.getCode()) {
                        if (option1 == GET_EQ_PRESET_PARAMS.getCode()) {
                            bleChangeCallback.parseEQPresetParams(res);
                            // Receiving the preset parameters triggers the microphone parameter
                            // request.
                            broadcastManager.sendBlueBroadcast(MIC_REVERB_EFFECT.getCode(), GET_MIC_PARAMS.getCode());
                        } else if (option1 == GET_EQ_PRESET_MODE.getCode()) {
                            bleChangeCallback.parseEQPresetMode(res);
                        } else if (option1 == SET_EQ_PRESET_MODE.getCode()) {
                            bleChangeCallback.parseSetEQPresetMode(res);
                        } else if (option1 == SET_EQ_PRESET_NAME.getCode()) {
                            broadcastManager.sendBroadcast("ACTION_SET_EQ_CUSTOM_NAME");
                        } else if (option1 == UPDATE_EQ_PRESET_PARAMS.getCode()) {
                            // After preset parameters change, a preset mode above 0 makes
                            // eqManager switch mode; mode 0 reloads the parameters and notifies
                            // listeners with ACTION_EQ_CUSTOM_PARAMS.
                            if (initializedEntity.getEQPresetMode() > 0) {
                                eqManager.switchPresetMode();
                            } else {
                                eqManager.getEQPresetParams();
                                broadcastManager.sendBroadcast("ACTION_EQ_CUSTOM_PARAMS");
                            }
                        } else if (option1 == SET_EQ_PRESET_PARAMS.getCode()) {
                        }
                    } else if (control == EFFECT_DEVICE_SWITCH.getCode()) {
                        if (option1 == EnumOptions.EFFECT_SWITCH_STATE.getCode()) {
                            bleChangeCallback.parseEffectSwitch(res);
                        } else if (option1 == EnumOptions.EFFECT_SWITCH_STATE_ALL.getCode()) {
                            bleChangeCallback.parseEffectSwitchAll(res);
                        }
                    } else if (control == UPDATE_FIRWARE.getCode()) {
                        if (option1 == PRE_UPDATE_FIRWARE.getCode()) {
                            bleChangeCallback.parsePreUpdateFirware(res);
                        } else if (option1 == SEND_UPDATE_FIRWARE_INFO.getCode()) {
                            bleChangeCallback.parseSendUpdateFirwareInfo(res);
                        } else if (option1 == SEND_UPDATE_FIRWARE_DATA.getCode()) {
                            bleChangeCallback.parseSendUpdateFirwareData(res);
                        } else if (option1 == END_UPDATE_FIRWARE.getCode()) {
                            bleChangeCallback.parseEndUpdateFirware(res);
                        }
                    } else if (control == LOOP_EFFECT.getCode()) {
                        if (option1 == GET_LOOP_LENGTH.getCode()) {
                            // Each loop length reply is followed by an upload request with payload
                            // writeToInt8(1), and a deleted location leads to a new length
                            // request.
                            bleChangeCallback.getLoopLength(res);
                            byte[] size1 = writeToInt8(1);
                            broadcastManager.sendBlueBroadcast(LOOP_EFFECT.getCode(), LOOP_UPLOAD.getCode(), size1);
                        } else if (option1 == LOOP_UPLOAD.getCode()) {
                        } else if (option1 == LOOP_DELETE_LOCATION.getCode()) {
                            broadcastManager.sendBlueBroadcast(LOOP_EFFECT.getCode(), GET_LOOP_LENGTH.getCode());
                        } else if (option1 == RECORD_STOP_LOOP.getCode()) {
                            bleChangeCallback.stopRecord();
                        }else if (option1 == LOOP_STATE.getCode()){
                            bleChangeCallback.returnState(res);
                        }
                    } else if (control == MIC_REVERB_EFFECT.getCode()) {
                        if (option1 == GET_MIC_PARAMS.getCode()) {
                            bleChangeCallback.parseMICParams(res);
                        }
                    } else if (control == DEVICE_SYSTEM.getCode()) {
                        if (option1 == SYSTEM_VERSION.getCode()) {
                            // For devices in DEVICE_NAMES, a revise version of 0x11 or more
                            // selects 6 layout bytes and 12 slots, otherwise 4 and 8; other
                            // devices keep the previous values. The mode request follows.
                            bleChangeCallback.parseDeviceVersion1(res);
                            loading++;
                            LogUtils.e(initializedEntity.getReviseVersion());
                            LogUtils.e(initializedEntity.getDeviceName());
                            if (contains(DEVICE_NAMES, initializedEntity.getDeviceName())) {
                                if (initializedEntity.getReviseVersion() >= 0x11) {
                                    effectNum = 11;
                                    effectSize = 6;
                                } else {
                                    effectNum = 7;
                                    effectSize = 4;
                                }
                            }
                            broadcastManager.sendBroadcast("aVersion");
                            broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                            broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), SYSTEM_MODE.getCode());
                        } else if (option1 == SYSTEM_NAME.getCode()) {
                            // The name is the payload of a type 1 frame. It starts at offset 5,
                            // after header, control, option and length, and its length leaves out
                            // those 5 bytes plus the checksum, hence length minus 6: a 12 byte
                            // frame gives a 6 byte name. This reply restarts the loading counter
                            // and requests SYSTEM_VERSION.
                            String byteString = ByteUtils.readToUTF8(ByteUtils.sliceBytes(res, 5, res.length - 6));
                            MyLog.e(byteString);
                            loading = 0;
                            broadcastManager.sendBroadcast("ACTION_BLUETH_CONNECTED", bleDevice.getBleName());
                            initializedEntity.setDeviceName(byteString);
                            broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), SYSTEM_VERSION.getCode());
                        } else if (option1 == SYSTEM_MODE.getCode()) {
                            int data1 = ByteUtils.readToInt(res[5]);
                            // Mode 1 continues the sync with SYSTEM_VOLUME; any other mode stops
                            // the chain here and only broadcasts the mode.
                            if (data1 == 1) {
                                broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), SYSTEM_VOLUME.getCode());
                            }
                            broadcastManager.sendBroadcast("ACTION_PRE_UPDATE", data1);
                        } else if (option1 == SYSTEM_VOLUME.getCode()) {
                            initializedEntity.setMainOutputVolume(ByteUtils.readToInt(res[5]));
                            // During the sync the volume replies chain SYSTEM_VOLUME to system
                            // DATA_09, DATA_09 to DATA_10, and DATA_10 to system DATA_06.
                            if (initializedEntity.isFirst()) return;
                            broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), DATA_09.getCode());
                        } else if (option1 == SYSTEM_SWITCH.getCode()) {

                        } else if (option1 == SYSTEM_LOOP.getCode()) {
                            initializedEntity.setLoopVolume(ByteUtils.readToInt(res[5]));
                            broadcastManager.sendBroadcast("ACTION_POWER_AND_VOLUME", "loopVolume");
                            if (initializedEntity.isFirst()) return;
                            // SYSTEM_LOOP leads to SYSTEM_DRUM, and the drum volume reply hands
                            // the sync to the preset section by requesting PRESET_NUMBER.
                            broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), SYSTEM_DRUM.getCode());
                        } else if (option1 == SYSTEM_DRUM.getCode()) {
                            initializedEntity.setDrumVolume(ByteUtils.readToInt(res[5]));
                            broadcastManager.sendBroadcast("ACTION_POWER_AND_VOLUME", "drumVolume");
                            if (initializedEntity.isFirst()) return;
                            broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), PRESET_NUMBER.getCode());
                        } else if (option1 == DATA_12.getCode()) {
                            //输入音量
                            initializedEntity.setInputVolume((byte) ByteUtils.readToInt(res[5]));
                            MyLog.e(ByteUtils.readToInt(res[5]) + "");
                            // DATA_12 to DATA_15 are read one after another; this chain starts
                            // from the drummer DATA_09 reply once loop data is loaded.
                            if (initializedEntity.isFirst()) return;
                            broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), DATA_13.getCode());
                        } else if (option1 == DATA_13.getCode()) {
                            //输出音量
                            initializedEntity.setOutVolume((byte) ByteUtils.readToInt(res[5]));
                            if (initializedEntity.isFirst()) return;
                            broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), DATA_14.getCode());
                        } else if (option1 == DATA_14.getCode()) {
                            //号角
                            initializedEntity.setTrumpetVolume(ByteUtils.readToInt(res[5]));
                            if (initializedEntity.isFirst()) return;
                            broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), DATA_15.getCode());
                        } else if (option1 == DATA_15.getCode()) {
                            //OTG音量
                            initializedEntity.setOtgVolume((byte) ByteUtils.readToInt(res[5]));
                            if (initializedEntity.isFirst()) return;
                            // After DATA_15, devices in Config.NEBULA_2 at revise version 19 or
                            // later first read per-preset input and output volumes from preset 0,
                            // and the preset DATA_10 handler then finishes the sync. Every other
                            // device finishes here by setting isFirst and requesting DATA_11.
                            if (MyArrayUtils.contains(Config.NEBULA_2, initializedEntity.getDeviceName())) {
                                if (initializedEntity.getReviseVersion() >= 19) {
                                    broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), DATA_09.getCode(), writeToInt8(0));
                                    return;
                                }
                            }
                            initializedEntity.setFirst(true);
                            broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), DATA_11.getCode());

                        } else if (option1 == DATA_11.getCode()) {
                            initializedEntity.setPower(ByteUtils.readToInt(res[5]));
                            // Stores the level from the DATA_11 reply and broadcasts it; no
                            // further request follows.
                            broadcastManager.sendBroadcast("ACTION_POWER_AND_VOLUME", "power");
                        } else if (option1 == DATA_09.getCode()) {
                            //音响音量
                            initializedEntity.setSoundVolume(ByteUtils.readToInt(res[5]));
                            if (initializedEntity.isFirst()) return;
                            broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), DATA_10.getCode());
                        } else if (option1 == DATA_10.getCode()) {
                            //语音音量
                            initializedEntity.setToneVolume(ByteUtils.readToInt(res[5]));
                            if (initializedEntity.isFirst()) return;
                            broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), DATA_06.getCode());
                        }

                    } else if (control == DEVICE_PRESET.getCode()) {
                        // The preset count stored here bounds the name, colour, volume and layout
                        // loops that follow; names start at index 0.
                        if (option1 == PRESET_NUMBER.getCode()) {
                            loading++;
                            broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                            forNumber = 0;
                            int data3 = ByteUtils.readToInt(res[5]);
                            initializedEntity.setPresetNumber(data3);
                            broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), PRESET_GET.getCode(), writeToInt8(forNumber));
                        } else if (option1 == PRESET_GET.getCode()) {
                            //获取预设名称
                            loading++;
                            broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                            try {
                                int data4 = ByteUtils.readToInt(res[5]);
                                int i = initializedEntity.getPresetNumber();
                                bleChangeCallback.parsePresetName(res);
                                // Indexes run from 0 to count - 1. With 4 presets, the reply for
                                // index 3 gives i1 = 4 > 3, so the colour loop starts at 0;
                                // earlier replies ask for the next name. A reply that throws while
                                // parsing calls setRevoke.
                                int i1 = data4 + 1;
                                if (i1 > i - 1) {
                                    broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), DATA_06.getCode(), writeToInt8(0));
                                } else {
                                    broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), PRESET_GET.getCode(), writeToInt8(i1));
                                }
                            } catch (Exception e) {
                                setRevoke();
                            }
                        } else if (option1 == DATA_06.getCode()) {
                            //预制颜色
                            loading++;
                            broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                            int data4 = ByteUtils.readToInt(res[5]);
                            int i = initializedEntity.getPresetNumber();
                            bleChangeCallback.parsePresetColor(res);
                            int i1 = data4 + 1;
                            // Uses the same stepping as the name loop; after the last colour, the
                            // enabled flags are read from index 0.
                            if (i1 > i - 1) {
                                broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), DATA_07.getCode(), writeToInt8(0));
                            } else {
                                broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), DATA_06.getCode(), writeToInt8(i1));
                            }
                        } else if (option1 == DATA_07.getCode()) {
                            //预制是否开启
                            loading++;
                            broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                            List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                            int data5 = ByteUtils.readToInt(res[5]);
                            CustomBean customBean = allEffectData.get(data5);
                            customBean.setEnable(ByteUtils.readToInt(res[6]));
                            LogUtils.e(initializedEntity.isFirst());
                            if (initializedEntity.isFirst()) return;
                            LogUtils.e(data5 + 1 + "---" + allEffectData.size());
                            // This loop is bounded by the size of the effect data list rather than
                            // the preset count. After the last entry, versions below 13 mark the
                            // entity first, and the current preset is requested.
                            if (data5 + 1 > allEffectData.size() - 1) {
                                if (initializedEntity.getReviseVersion() < 13) {
                                    initializedEntity.setFirst(true);
                                }
                                broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), PRESET_NOW_POSITION.getCode());
                            } else {
                                broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), DATA_07.getCode(), writeToInt8(data5 + 1));
                            }
                        } else if (option1 == PRESET_NOW_POSITION.getCode()) {
                            //当前预制
                            loading++;
                            broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                            int data5 = ByteUtils.readToInt(res[5]);
                            initializedEntity.setPresetIndex(data5);
                            List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                            for (CustomBean allEffectDatum : allEffectData) {
                                allEffectDatum.setSelect(false);
                            }
                            // A position equal to the preset count selects no preset, so every
                            // entry stays deselected.
                            if (data5 != initializedEntity.getPresetNumber()) {
                                allEffectData.get(data5).setSelect(true);
                            }
                            initializedEntity.setAllEffectData(allEffectData);
                            bleChangeCallback.updateData();
                            // When loop data is already loaded, the layout pass is skipped;
                            // otherwise it starts at preset 0.
                            if (initializedEntity.isHasLoopData()) return;
                            nowPreset = 0;
                            broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), PRESET_POSITION.getCode(), nowPreset);
                        } else if (option1 == PRESET_POSITION.getCode()) {
                            loading++;
                            broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                            List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                            allData = 0;
                            List<CustomBean.PedalsBean> pedalsBeans = new ArrayList<>();
                            // The reply's preset index becomes forNumber, and allData restarts at
                            // 0 for this layout.
                            forNumber = ByteUtils.readToInt(res[5]);
                            StringBuilder ids = new StringBuilder();
                            CustomBean customBean = allEffectData.get(forNumber);
                            // Each of the effectSize layout bytes from res[6] yields two slots,
                            // the second hex digit of its text form first and then the first
                            // digit. A second digit of "f" empties both slots, and the first digit
                            // of the last byte is forced to 8. For a byte shown as "21", the slots
                            // get CustomBean.getType(1) and then getType(2); 4 bytes build 8
                            // pedals.
                            for (int i = 1; i <= effectSize; i++) {
                                byte data6 = res[i + 5];
                                String s = ByteUtils.readToHex(res[i + 5]);
                                MyLog.e(s);
                                //第二个为高位 第一个为低位
                                String substring1 = String.valueOf(s.charAt(1));
                                String substring2 = String.valueOf(s.charAt(0));
                                //如果无效 全部为0 那么 效果器 为不开启
                                if (substring1.equals("f")) {
                                    substring1 = "0";
                                    substring2 = "0";
                                }
                                if (i == effectSize) {
                                    substring2 = "8";
                                }
                                int firstValue = Integer.parseInt(substring1, 16);
                                int lastValue = Integer.parseInt(substring2, 16);
                                int beforeText = CustomBean.getType(firstValue);
                                int afterText = CustomBean.getType(lastValue);
                                ids.append(beforeText);
                                ids.append(afterText);
                                String beforeName = CustomBean.getName(context, beforeText);
                                String afterName = CustomBean.getName(context, afterText);

                                CustomBean.PedalsBean pedalsBean = new CustomBean.PedalsBean();
                                pedalsBean.setName(beforeName);
                                pedalsBean.setEffeType(beforeText);
                                pedalsBean.setEffectId(bleChangeCallback.getEffectId(beforeText));
                                CustomBean.PedalsBean pedalsBean1 = new CustomBean.PedalsBean();
                                pedalsBean1.setName(afterName);
                                pedalsBean1.setEffeType(afterText);
                                pedalsBean1.setEffectId(bleChangeCallback.getEffectId(afterText));
                                pedalsBeans.add(pedalsBean);
                                pedalsBeans.add(pedalsBean1);
                            }
                            customBean.setPedals(pedalsBeans);
                            MyLog.e(ids.toString());
                            customBean.setEffectSequence(ids.toString());
                            MyLog.e(GsonUtils.toJson(allEffectData));
                            initializedEntity.setAllEffectData(allEffectData);
                            // Only the first slot with a non-zero effect id is requested, with
                            // DATA_00 and the preset index, and allData is set to that slot; later
                            // slots are reached one reply at a time through setData. If no slot
                            // has a non-zero id, no request is sent.
                            for (int i = 0; i < customBean.getPedals().size(); i++) {
                                //如果不等于0。说明这个类型是有的  开始获取参数
                                if (customBean.getPedals().get(i).getEffectId() != 0) {
                                    broadcastManager.sendBlueBroadcast(customBean.getPedals().get(i).getEffectId(), DATA_00.getCode()
                                            , writeToInt8(forNumber));
                                    allData = i;
                                    break;
                                }
                            }
                        } else if (option1 == DATA_09.getCode()) {
                            //获取当前音量
                            int i = initializedEntity.getPresetNumber();
                            int position = ByteUtils.readToInt(res[5]);
                            CustomBean customBean = initializedEntity.getAllEffectData().get(position);
                            customBean.setInputVolume(ByteUtils.readToInt(res[6]));
                            if (initializedEntity.isFirst()) return;
                            // DATA_09 and DATA_10 walk positions 0 to count - 1. After the last
                            // input volume the output volumes start at 0, and after the last
                            // output volume the entity is marked first and DATA_11 is requested.
                            if (position >= i - 1) {
                                broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), DATA_10.getCode(), writeToInt8(0));
                            } else {
                                broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), DATA_09.getCode(), writeToInt8(position + 1));
                            }
                        } else if (option1 == DATA_10.getCode()) {
                            //获取当前音量
                            int i = initializedEntity.getPresetNumber();
                            int position = ByteUtils.readToInt(res[5]);
                            CustomBean customBean = initializedEntity.getAllEffectData().get(position);
                            customBean.setOutVolume(ByteUtils.readToInt(res[6]));
                            if (initializedEntity.isFirst()) return;
                            if (position >= i - 1) {
                                initializedEntity.setFirst(true);
                                broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), DATA_11.getCode());
                            } else {
                                broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), DATA_10.getCode(), writeToInt8(position + 1));
                            }
                        }
                    } else if (control == DEVICE_REVERB.getCode()) {
                        // Effect replies share one pattern: res[5] gives the preset, slot allData
                        // gets the enabled flag from res[6], a pedal type and parsed controls,
                        // then allData advances. setData requests the next slot. Running past the
                        // last slot here calls setRevoke instead, since setData catches allData ==
                        // effectNum first and requests the last slot itself.
                        forNumber = ByteUtils.readToInt(res[5]);
                        List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                        CustomBean customBean = allEffectData.get(forNumber);
                        List<CustomBean.PedalsBean> pedals = customBean.getPedals();
                        pedals.get(allData).setEnabled(ByteUtils.readToInt(res[6]) == 1);
                        pedals.get(allData).setPedalType(2);
                        pedals.get(allData).setControls(bleChangeCallback.setReverb(res));
                        allData++;
                        if (allData < allEffectData.get(forNumber).getPedals().size()) {
                            setData(allEffectData);
                        } else {
                            setRevoke();
                            MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                        }
                    } else if (control == DEVICE_CHORUS.getCode()) {
                        forNumber = ByteUtils.readToInt(res[5]);
                        List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                        CustomBean customBean = allEffectData.get(forNumber);
                        List<CustomBean.PedalsBean> pedals = customBean.getPedals();
                        pedals.get(allData).setEnabled(ByteUtils.readToInt(res[6]) == 1);
                        pedals.get(allData).setPedalType(2);
                        pedals.get(allData).setControls(bleChangeCallback.setChorusData(res));
                        allData++;
                        if (allData < allEffectData.get(forNumber).getPedals().size()) {
                            setData(allEffectData);
                        } else {
                            setRevoke();
                            MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                        }


                    } else if (control == DEVICE_DELAY.getCode()) {
                        forNumber = ByteUtils.readToInt(res[5]);
                        List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                        CustomBean customBean = allEffectData.get(forNumber);
                        List<CustomBean.PedalsBean> pedals = customBean.getPedals();
                        pedals.get(allData).setEnabled(ByteUtils.readToInt(res[6]) == 1);
                        pedals.get(allData).setPedalType(2);
                        pedals.get(allData).setControls(bleChangeCallback.setDelay(res));
                        allData++;
                        if (allData < allEffectData.get(forNumber).getPedals().size()) {
                            setData(allEffectData);
                        } else {
                            setRevoke();
                            MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                        }

                    } else if (control == DEVICE_DISTORTION.getCode()) {
                        forNumber = ByteUtils.readToInt(res[5]);
                        List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                        CustomBean customBean = allEffectData.get(forNumber);
                        List<CustomBean.PedalsBean> pedals = customBean.getPedals();
                        pedals.get(allData).setEnabled(ByteUtils.readToInt(res[6]) == 1);
                        pedals.get(allData).setPedalType(2);
                        pedals.get(allData).setControls(bleChangeCallback.setDistortion(res));
                        allData++;
                        if (allData < allEffectData.get(forNumber).getPedals().size()) {
                            setData(allEffectData);
                        } else {
                            setRevoke();
                            MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                        }
                    } else if (control == DEVICE_COMPRESSOR.getCode()) {
                        forNumber = ByteUtils.readToInt(res[5]);
                        List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                        CustomBean customBean = allEffectData.get(forNumber);
                        List<CustomBean.PedalsBean> pedals = customBean.getPedals();
                        pedals.get(allData).setEnabled(ByteUtils.readToInt(res[6]) == 1);
                        pedals.get(allData).setPedalType(2);
                        pedals.get(allData).setControls(bleChangeCallback.setCompressor(res));
                        allData++;
                        if (allData < allEffectData.get(forNumber).getPedals().size()) {
                            setData(allEffectData);
                        } else {
                            setRevoke();
                            MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                        }
                    } else if (control == DEVICE_NOISEGATE.getCode()) {
                        forNumber = ByteUtils.readToInt(res[5]);
                        List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                        CustomBean customBean = allEffectData.get(forNumber);
                        List<CustomBean.PedalsBean> pedals = customBean.getPedals();
                        pedals.get(allData).setEnabled(ByteUtils.readToInt(res[6]) == 1);
                        pedals.get(allData).setPedalType(2);
                        pedals.get(allData).setControls(bleChangeCallback.setNoiseGate(res));
                        allData++;
                        if (allData < allEffectData.get(forNumber).getPedals().size()) {
                            setData(allEffectData);
                        } else {
                            setRevoke();
                            MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                        }
                    } else if (control == DEVICE_PREAMP.getCode()) {
                        forNumber = ByteUtils.readToInt(res[5]);
                        List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                        CustomBean customBean = allEffectData.get(forNumber);
                        List<CustomBean.PedalsBean> pedals = customBean.getPedals();
                        pedals.get(allData).setEnabled(ByteUtils.readToInt(res[6]) == 1);
                        pedals.get(allData).setPedalType(2);
                        // Preamp replies also carry an index at res[7], kept on both the pedal and
                        // the entity.
                        pedals.get(allData).setPreampIndex(ByteUtils.readToInt(res[7]));
                        initializedEntity.setPreampIndex(ByteUtils.readToInt(res[7]));
                        pedals.get(allData).setControls(bleChangeCallback.setPreamp(res));
                        allData++;
                        if (allData < allEffectData.get(forNumber).getPedals().size()) {
                            setData(allEffectData);
                        } else {
                            setRevoke();
                            MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                        }
                    } else if (control == DEVICE_EQUALIZER.getCode()) {
                        forNumber = ByteUtils.readToInt(res[5]);
                        List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                        CustomBean customBean = allEffectData.get(forNumber);
                        List<CustomBean.PedalsBean> pedals = customBean.getPedals();
                        pedals.get(allData).setEnabled(ByteUtils.readToInt(res[6]) == 1);
                        // Equalizer slots are typed 1 and store parsed EQ bands in place of
                        // controls; notch slots use type 3 the same way.
                        pedals.get(allData).setPedalType(1);
                        List<EQBean> floats = bleChangeCallback.parseMainEq(res);
                        pedals.get(allData).setMainEQ(floats);
                        allData++;
                        if (allData < allEffectData.get(forNumber).getPedals().size()) {
                            setData(allEffectData);
                        } else {
                            setRevoke();
                            MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                        }
                    } else if (control == DEVICE_IR.getCode()) {
                        forNumber = ByteUtils.readToInt(res[5]);
                        List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                        CustomBean customBean = allEffectData.get(forNumber);
                        List<CustomBean.PedalsBean> pedals = customBean.getPedals();
                        pedals.get(allData).setEnabled(ByteUtils.readToInt(res[6]) == 1);
                        pedals.get(allData).setPedalType(2);


                        // IR replies carry an index at res[7], kept on both the pedal and the
                        // entity.
                        pedals.get(allData).setIrIndex(ByteUtils.readToInt(res[7]));
                        initializedEntity.setIrIndex(ByteUtils.readToInt(res[7]));
                        pedals.get(allData).setControls(bleChangeCallback.setIR(res));
                        allData++;
                        if (allData < allEffectData.get(forNumber).getPedals().size()) {
                            setData(allEffectData);
                        } else {
                            setRevoke();
                            MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                        }
                    } else if (control == DEVICE_LOOP_DRUMMER.getCode()) {
                        if (option1 == DATA_00.getCode()) {
                            loading++;
                            broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                            // Loop and drum state are only stored from preset 0, and its loop
                            // slot (effectNum) is retyped as the loop pedal. Each reply moves on to
                            // the next preset's layout. After the last preset, the sync continues
                            // with the drummer's preset count unless loop data is already loaded.
                            if (ByteUtils.readToInt(res[5]) == 0) {
                                CustomBean.PedalsBean pedal = initializedEntity.getAllEffectData().get(0).getPedals().get(effectNum);
                                pedal.setPedalType(4);
                                initializedEntity.setPlayState(ByteUtils.readToInt(res[6]));
                                int time = ByteUtils.toInt(res, 7, 2);
                                initializedEntity.setPlayType(ByteUtils.readToInt(res[9]));
                                initializedEntity.setLoopState(ByteUtils.readToInt(res[10]));
                            }
                            nowPreset++;
                            if (initializedEntity.getPresetNumber() > nowPreset) {
                                broadcastManager.sendBlueBroadcast(DEVICE_PRESET.getCode(), PRESET_POSITION.getCode(), nowPreset);
                            } else {
                                MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                                broadcastManager.sendBroadcast("ACTION_DEVICE_VERSION_UPDATE");
                                if (initializedEntity.isHasLoopData()) return;
                                broadcastManager.sendBlueBroadcast(DEVICE_DRUMMER.getCode(), DATA_06.getCode());
                            }
                        } else if (option1 == DATA_01.getCode()) {
                            //状态
                            int data5 = ByteUtils.readToInt(res[6]);
                            initializedEntity.setPlayState(data5);
                            broadcastManager.sendBroadcast("RECORD_STATUS", data5);
                        } else if (option1 == DATA_02.getCode()) {
                            int time = ByteUtils.toInt(res, 6, 2);
                            LogUtils.e("time:" + time);
                            // The two-byte time is scaled by 10 before storing, so a raw value of
                            // 25 becomes 250.
                            initializedEntity.setPlayTime(time * 10);
                        } else if (option1 == DATA_04.getCode()) {
                            //Bpm
                            int data5 = ByteUtils.readToInt(res[6]);
                            initializedEntity.setBpm(data5);
                        }
                    } else if (control == DEVICE_DRUMMER.getCode()) {
                        if (option1 == DATA_03.getCode()) {
                            //获取当前播放状态
                            int data5 = ByteUtils.readToInt(res[6]);
                            broadcastManager.sendBroadcast("PLAY_OR_PAUSE", data5);

                        } else if (option1 == DATA_06.getCode()) {
                            //预制数量
                            loading++;
                            broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                            // The drummer entry count bounds the DATA_04 loop, which starts at
                            // index 0.
                            dataSize = ByteUtils.readToInt(res[5]);
                            broadcastManager.sendBlueBroadcast(DEVICE_DRUMMER.getCode(), DATA_04.getCode(), writeToInt8(0));
                        } else if (option1 == DATA_04.getCode()) {
                            loading++;
                            broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                            int positionSend = ByteUtils.readToInt(res[5]);
                            try {
                                MyLog.e(dataSize + "");
                                // Entry layout: res[6] becomes the first constructor value, res[7]
                                // the style, and res[8] the number of position and count pairs
                                // starting at res[9]. For a style other than 0x64, a position of
                                // 12 gives instrument index 12 / 5 = 2 and style index 12 - 10 =
                                // 2. Style 0x64 gets the metronome title, takes only the first
                                // pair and uses its position as the MIDI index.
                                int before = ByteUtils.readToInt(res[6]);
                                int data15 = ByteUtils.readToInt(res[7]);
                                int i1 = ByteUtils.readToInt(res[8]);
                                List<PlayLoopBean> playLoopBeans = new ArrayList<>();
                                int i4 = 0;
                                for (int i = 0; i < i1; i++) {
                                    i4 = ByteUtils.readToInt(res[9 + (i * 2)]);
                                    int i5 = ByteUtils.readToInt(res[10 + (i * 2)]);
                                    MyLog.e("i3:" + i4);
                                    MyLog.e("i4:" + i5);
                                    if (data15 != 0x64) {
                                        int i6 = i4 / 5; //风格乐器下标
                                        int i7 = i4 - (i6 * 5); //风格下标
                                        MyLog.e(i4 + "-" + i5 + "-" + i6 + "-" + i7);
                                        PlayLoopBean playLoopBean = new PlayLoopBean();
                                        playLoopBean.setCount(i5);
                                        playLoopBean.setTitle(InitializedEntity.getDrumName(i6) + "(" + InitializedEntity.getStyleName(data15) + i7 + ")");
                                        playLoopBean.setSelect(true);
                                        playLoopBean.setStylePosition(data15);
                                        playLoopBean.setPosition(i4);
                                        playLoopBeans.add(playLoopBean);
                                    } else {
                                        PlayLoopBean playLoopBean = new PlayLoopBean();
                                        playLoopBean.setCount(i5);
                                        playLoopBean.setTitle(getResources().getString(R.string.metronome));
                                        playLoopBean.setSelect(true);
                                        playLoopBean.setStylePosition(data15);
                                        playLoopBean.setPosition(i4);
                                        playLoopBean.setMidiPosition(i4);
                                        playLoopBeans.add(playLoopBean);
                                        break;
                                    }
                                }
                                NewLoopPlayBean playLoopBean = null;
                                if (data15 != 0x64) {
                                    playLoopBean = new NewLoopPlayBean(before, data15, InitializedEntity.getStyleName(data15) + InitializedEntity.getMidiName(2), playLoopBeans, 2);
                                } else {
                                    playLoopBean = new NewLoopPlayBean(before, data15, getResources().getString(R.string.metronome) + InitializedEntity.getMidiName(i4), playLoopBeans, i4);
                                }
                                initializedEntity.getNewPlayLoopBeans().add(playLoopBean);
                            } catch (Exception e) {
                                NewLoopPlayBean playLoopBean = new NewLoopPlayBean(0, 0, "", new ArrayList<>(), 2);
                                initializedEntity.getNewPlayLoopBeans().add(playLoopBean);
                            }
                            // After the last entry, the current drummer position is requested.
                            int loopPosition = positionSend + 1;
                            if (loopPosition < dataSize) {
                                broadcastManager.sendBlueBroadcast(DEVICE_DRUMMER.getCode(), DATA_04.getCode(), writeToInt8(loopPosition));
                            } else {
                                broadcastManager.sendBlueBroadcast(DEVICE_DRUMMER.getCode(), DATA_07.getCode());
                            }

                        } else if (option1 == DATA_09.getCode()) {
                            //播放进度
                            int time = ByteUtils.toInt(res, 6, 2);
                            LogUtils.e("time:" + time);
                            // A zero time leaves the stored play time unchanged.
                            if (time!=0){
                                initializedEntity.setPlayTime(time * 10);
                            }
                            broadcastManager.sendBroadcast("TIME_UPDATE");
                            // The first DATA_09 reply marks loop data as loaded and starts the
                            // system volume chain at DATA_12; later replies only update the time.
                            if (initializedEntity.isHasLoopData()) return;
                            initializedEntity.setHasLoopData(true);
                            broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode(), DATA_12.getCode());
                        } else if (option1 == DATA_07.getCode()) {
                            //当前预制
                            initializedEntity.setNowPosition(ByteUtils.readToInt(res[5]));
                            // Storing the current drummer position requests the play time,
                            // broadcasts LOADING_PROGRESS_OVER and clears isSync, so later
                            // unanswered writes are skipped instead of disconnecting.
                            broadcastManager.sendBlueBroadcast(DEVICE_DRUMMER.getCode(), DATA_09.getCode());
                            broadcastManager.sendBroadcast("LOADING_PROGRESS_OVER");
                            isSync = false;
                        } else if (option1 == DATA_08.getCode()) {
                            //获取Loop状态
                            initializedEntity.setLoopState(ByteUtils.readToInt(res[5]));
                        }
                    } else if (control == DEVICE_NOTCH.getCode()) {
                        if (option1 == DATA_00.getCode()) {
                            loading++;
                            broadcastManager.sendBroadcast("LOADING_PROGRESS", loading);
                            forNumber = ByteUtils.readToInt(res[5]);
                            List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                            CustomBean customBean = allEffectData.get(forNumber);
                            List<CustomBean.PedalsBean> pedals = customBean.getPedals();
                            pedals.get(allData).setEnabled(ByteUtils.readToInt(res[6]) == 1);
                            pedals.get(allData).setPedalType(3);
                            List<EQBean> floats = bleChangeCallback.parseNotchEq(res);
                            pedals.get(allData).setMainEQ(floats);
                            allData++;
                            if (allData < allEffectData.get(forNumber).getPedals().size()) {
                                setData(allEffectData);
                            } else {
                                setRevoke();
                                MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                            }

                        }
                    } else if (control == DEVICE_OVERDRIVE.getCode()) {
                        forNumber = ByteUtils.readToInt(res[5]);
                        List<CustomBean> allEffectData = initializedEntity.getAllEffectData();
                        CustomBean customBean = allEffectData.get(forNumber);
                        List<CustomBean.PedalsBean> pedals = customBean.getPedals();
                        pedals.get(allData).setEnabled(ByteUtils.readToInt(res[6]) == 1);
                        pedals.get(allData).setPedalType(2);
                        pedals.get(allData).setControls(bleChangeCallback.setDistortion(res));
                        allData++;
                        if (allData < allEffectData.get(forNumber).getPedals().size()) {
                            setData(allEffectData);
                        } else {
                            setRevoke();
                            MyLog.e(GsonUtils.toJson(initializedEntity.getAllEffectData()));
                        }
                    } else if (control == DEVICE_UPDATE.getCode()) {
                        if (option1 == DATA_03.getCode()) {
                            int updateState = ByteUtils.readToInt(res[5]);
                            broadcastManager.sendBroadcast("ACTION_END_UPDATE_SUCCESS", updateState);
                        }
                    } else if (control == DEVICE_RESPONSE.getCode()) {
                        // These replies name the acknowledged control in res[5] and option in
                        // res[6], and the branch is chosen on that pair; nextPosition is broadcast
                        // for every one.
                        broadcastManager.sendBroadcast("nextPosition");
                        if (ByteUtils.readToInt(res[5]) == DEVICE_PRESET.getCode() && ByteUtils.readToInt(res[6]) == DATA_04.getCode()) {
                            bleChangeCallback.sendOK();
                        } else if (ByteUtils.readToInt(res[5]) == DEVICE_UPDATE.getCode() && ByteUtils.readToInt(res[6]) == DATA_00.getCode()) {
                            broadcastManager.sendBroadcast("ACTION_SEND_UPDATE_DATA");
                        } else if (ByteUtils.readToInt(res[5]) == DEVICE_UPDATE.getCode() && ByteUtils.readToInt(res[6]) == DATA_04.getCode()) {
                            disConnect();
                            broadcastManager.sendBroadcast("disConnect");
                        } else if (ByteUtils.readToInt(res[5]) == DEVICE_UPDATE.getCode() && ByteUtils.readToInt(res[6]) == DATA_01.getCode()) {
                            int state = ByteUtils.readToInt(res[7]);
                            // An update step state of 0 asks for the next data; any other value
                            // shows an error toast.
                            if (state == 0) {
                                broadcastManager.sendBroadcast("ACTION_SEND_UPDATE_DATA");
                            } else {
                                ToastUtils.show("固件升级失败");
                            }
                        } else if (ByteUtils.readToInt(res[5]) == DEVICE_UPDATE.getCode() && ByteUtils.readToInt(res[6]) == DATA_02.getCode()) {
                            int data6 = ByteUtils.readToInt(res[7]);
                            broadcastManager.sendBroadcast("writeData", data6);
                        } else if (ByteUtils.readToInt(res[5]) == DEVICE_SYSTEM.getCode() && ByteUtils.readToInt(res[6]) == DATA_04.getCode()) {
                            // A system DATA_04 acknowledgement is answered with an update request
                            // whose control is (code + 0x80) & 0xFF.
                            broadcastManager.sendBlueBroadcast(DEVICE_UPDATE.getCode() + 0x80 & 0xFF, DATA_04.getCode(), 90);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers the broadcast receiver once for the service's lifetime; onDestroy removes it.
        registerBroadcastManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start applies the stored language to the service resources and to context, which is
        // later used for pedal names. It then loads the singletons and connects to the device held
        // in InitializedEntity, if there is one.
        context = this;
        String language = LocaleManager.getLanguage(this);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        context = context.createConfigurationContext(configuration);
        initializedEntity = InitializedEntity.getInstance(this);
        bleChangeCallback = new BleChangeCallback(this);
        eqManager = EQManager.getInstance(this);
        bleDevice = initializedEntity.getBleDevice();
        if (bleDevice != null) {
            connect(bleDevice);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: stop receiving broadcasts, close the link and reset the entity, then
        // release the Ble instance if one was created.
        LogUtils.e("onDestroy");
        unRegisterBroadcastManager();
        disConnect();
        if (ble != null) {
            ble.released();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mbinder;
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if ("ACTION_BLUETH_SEND".equals(action)) {
                    sendData(intent);
                } else if ("ACTION_DEVICE_VERSION".equals(action)) {
                    // The current toast view's text is rewritten with the device name and the
                    // success string; nothing changes if that view has no such id.
                    TextView text = (TextView) ToastUtils.getView().findViewById(R.id.text);
                    if (text != null) {
                        text.setText(initializedEntity.getDeviceName() + " " + getResources().getString(R.string.connect_success));
                    }
                } else if ("ACTION_INIT_DATA".equals(action)) {
                    // ACTION_INIT_DATA resets the failure counter and requests the device version.
                    count = 0;
                    getDeivceVersion();
                } else if ("ACTION_INIT_DATA_FAIL".equals(action)) {
                    LogUtils.e("获取失败，重新获取");
                    // Failures retry getInitData while count is 0 to 3, so the fifth failure in a
                    // row disconnects and resets the counter.
                    if (count > 3) {
                        count = 0;
                        disConnect();
                    } else {
                        getInitData();
                        count++;
                    }
                } else if ("EVENT_REFRESH_LANGUAGE".equals(action)) {
                    // context here is the receiver parameter, which shadows the field.
                    LocaleHelper.setLocale(context, LocaleManager.getLanguage(context));
                }
            }
        });
    }


    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }


    private void connect(BleDevice bleDevice) {
        // Clearing isSetMTU lets connectSuccess run for this connection; the Ble instance is
        // fetched on first use.
        isSetMTU = false;
        if (bleDevice != null) {
            if (ble == null) {
                ble = Ble.getInstance();
            }
            ble.connect(bleDevice, connectCallback);
        }
    }

    public void disConnect() {
        // Every path stops the retry loop and replaces InitializedEntity. The connected path
        // disconnects and the connecting path cancels the attempt. The last path runs in a try, so
        // a call made before connect, with ble still null, ends without an error. timer1 is
        // cancelled first to stop type 3 polling.
        if (timer1 != null) {
            timer1.cancel();
            timer1.purge();
        }
        if ((connectStatus.equals("connected"))) {
            handler.removeCallbacks(runnable);
            retryCount = 0;
            if (bleDevice != null) {
                ble.disconnect(bleDevice);
            }
            ble.cancelCallback(connectCallback);
            connectStatus = "disconnected";
            InitializedEntity.removeInstance();
            initializedEntity = InitializedEntity.getInstance(this);
        } else if (connectStatus.equals("connecting")) {
            handler.removeCallbacks(runnable);
            retryCount = 0;
            ble.cancelCallback(connectCallback);
            if (bleDevice != null) {
                ble.cancelConnecting(bleDevice);
            }
            connectStatus = "disconnected";
            InitializedEntity.removeInstance();
            initializedEntity = InitializedEntity.getInstance(this);
        } else {
            try {
                handler.removeCallbacks(runnable);
                retryCount = 0;
                if (bleDevice != null) {
                    ble.disconnect(bleDevice);
                }
                ble.cancelCallback(connectCallback);
                InitializedEntity.removeInstance();
                initializedEntity = InitializedEntity.getInstance(this);
            } catch (Exception e) {
            }
        }
    }

    private void sendData(Intent intent) {
        // -0x8000 marks a missing extra; a request without both control and option is ignored.
        int control = intent.getIntExtra("control", -0x8000);
        int option = intent.getIntExtra("option", -0x8000);
        String data = intent.getStringExtra("data");
        if (control != -0x8000 && option != -0x8000) {
            sendData(control, option, data);
        }
    }

    /**
     * Builds a frame in the format for the current type, then either writes it directly or queues
     * it. Direct writes skip the queue, the duplicate check and the retry loop, and nothing waits
     * for their reply.
     */
    private void sendData(int control, int option, String... datum) {
        byte[] data;
        if (type == 2) {
            data = formatDataToBytes(control, option, datum);
        } else if (type == 1) {
            data = formatDataToBytes1(control, option, datum);
        } else {
            data = formatDataToBytes2(control, option, datum);
        }
        // The bypass checks look at the masked control of this frame, so a write (bit 7 set) and
        // a read of the same control take the same path.
        if ((control & 0x7F) == DEVICE_SYSTEM.getCode()) {
            // System options DATA_03, DATA_06, DATA_07, DATA_09 and DATA_10 go straight out.
            if (option == DATA_03.getCode() || option == DATA_06.getCode() || option == DATA_07.getCode() || option == DATA_09.getCode() || option == DATA_10.getCode()) {
                send(ble, bleDevice, data);
                return;
            }
        } else if ((control & 0x7F) == DEVICE_LOOP_DRUMMER.getCode()) {
            if (option == DATA_04.getCode()) {
                send(ble, bleDevice, data);
                return;
            }
        } else if ((control & 0x7F) == DEVICE_PRESET.getCode()) {
            if (option == DATA_09.getCode() || option == DATA_10.getCode()) {
                send(ble, bleDevice, data);
                return;
            }
        } else if ((control & 0x7F) == DEVICE_NOTCH.getCode()) {
            // Notch and equalizer frames are written directly for every option except DATA_00,
            // which is queued.
            if (option != DATA_00.getCode()) {
                send(ble, bleDevice, data);
                return;
            }
        } else if ((control & 0x7F) == DEVICE_EQUALIZER.getCode()) {
            if (option != DATA_00.getCode()) {
                send(ble, bleDevice, data);
                return;
            }
        } else if (control == MAIN_EQ.getCode()
                || control == MIC_EQ.getCode()
                || control == NOTCH_EQ.getCode()
                || control == ELECTRIC_EQ.getCode()
                || control == COMPRESS_EFFECT.getCode()
                || control == REVERB_EFFECT.getCode()
                || control == MIC_REVERB_EFFECT.getCode()
                || control == CHROUS_EFFECT.getCode()
                || control == DELAY_EFFECT.getCode()
                || control == DISTORTION_EFFECT.getCode()) {
            // These controls are compared unmasked, so only the exact codes listed are written
            // directly.
            send(ble, bleDevice, data);
            return;
        }
        // Everything else joins the acknowledged queue.
        _sendData(data, false);
    }

    /**
     * Synchronized on the service; it is reached from the main looper and also from timer1's
     * thread through the type 3 poll. force is set only when the frame is already at index 0 of
     * the queue.
     */
    private synchronized void _sendData(byte[] datum, boolean force) {
        if (connectStatus.equals("disconnected")) {
            ToastUtils.show("当前设备未连接");
            return;
        }
        // Frames longer than subpackageSize are split in two and bypass the queue: the first
        // subpackageSize bytes go now and the rest 100 ms later. With subpackageSize 165, a 200
        // byte frame goes out as 165 and then 35 bytes.
        if (datum.length > subpackageSize) {
            LogUtils.e(datum.length);
            subpackageData = ByteUtils.sliceBytes(datum, subpackageSize, datum.length - subpackageSize);
            byte[] data = ByteUtils.sliceBytes(datum, 0, subpackageSize);
            LogUtils.e(data.length);
            LogUtils.e(subpackageData.length);
            send(ble, bleDevice, data);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    send(ble, bleDevice, subpackageData);
                }
            }, 100);
            return;
        }
        // A new frame equal to one already queued is dropped, so repeated requests during the sync
        // don't pile up.
        if (!force) {
            boolean isRepeat = false;
            for (byte[] bytes : sendTaskQueen) {
                if (Arrays.equals(bytes, datum)) {
                    isRepeat = true;
                    break;
                }
            }
            if (isRepeat) {
                return;
            }
        }
        // While a frame is in flight, or while earlier frames still wait, the new frame only joins
        // the queue; the next matching reply or exhausted retries send it.
        if (isSending) {
            sendTaskQueen.add(datum);
            return;
        } else {
            if (!force && !sendTaskQueen.isEmpty()) {
                sendTaskQueen.add(datum);
                return;
            }
        }
        // The queue was idle here, so the frame becomes the head, unless force means it already
        // is, and the retry loop starts at count 0.
        if (!force) sendTaskQueen.add(datum);

        isSending = true;
        retryCount = 0;
        handler.post(runnable);
    }

    /**
     * 发送数据
     *
     * @param data 数据
     */
    private void send(Ble<BleDevice> ble, BleDevice bleDevice, final byte[] data) {
        // Every outgoing frame records its control byte here, and parseMessage compares replies
        // against it to decide whether the head of sendTaskQueen has been answered. controls keeps
        // the signed byte as sent. controls1 drops bit 7 so it can be compared with the masked
        // control of a reply. Direct sends and first halves of split frames overwrite both fields
        // too, so the value describes the last frame written, whether or not that frame was
        // queued. The remainder of a split frame holds no control byte of its own and leaves them.
        if (data != subpackageData) {
            controls = data[2];
            controls1 = controls & 0x7F;
        }
        Log.e(TAG, "sendData string: " + ByteUtils.toHexString(data));
        try {
            ble.write(bleDevice, data, new BleWriteCallback<BleDevice>() {

                @Override
                public void onWriteSuccess(BleDevice device, final BluetoothGattCharacteristic characteristic) {
                    Log.e(TAG, "onWriteSuccess");
                    MyLog.e("retryCount：" + retryCount);
                    MyLog.e(GsonUtils.toJson(sendTaskQueen));
                }

                @Override
                public void onWriteFailed(BleDevice device, int errorCode) {
                    Log.e(TAG, "onWriteFailed：" + errorCode);
                    // A failed write is rewritten with the same bytes 100 ms later, as long as
                    // the pedal is connected. This is separate from retryCount and RETRY_LIMIT.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!connectStatus.equals("disconnected")) send(ble, bleDevice, data);
                        }
                    }, 100);
                }
            });
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Type 2 frame: header, control, option, two length bytes, payload, then the low 16 bits of
     * the sum of every byte from control to the end of the payload in short2BytesLower order, 8 +
     * payload bytes in all. For control 0x06, option 0x01 and a one-byte payload 0x02, the sum is
     * 6 + 1 + 1 + 0 + 2 = 10.
     */
    private byte[] formatDataToBytes(int control, int option, String... datum) {
        String datum0 = datum.length == 0 ? "" : datum[0];
        byte[] bytes = ByteUtils.hexStr2Bytes(datum0);
        int len = bytes.length;
        byte[] size = ByteUtils.short2BytesLower((short) len);
        byte[] data = new byte[8 + len];
        data[0] = DATA_HEADER[0];
        data[1] = DATA_HEADER[1];
        data[2] = (byte) control;
        data[3] = (byte) option;
        data[4] = size[0];
        data[5] = size[1];
        long sum = 0;
        sum += byteToInt(data[2]);
        sum += byteToInt(data[3]);
        sum += byteToInt(data[4]);
        sum += byteToInt(data[5]);
        for (int i = 0; i < len; i++) {
            byte b = bytes[i];
            data[6 + i] = b;
            sum += byteToInt(b);
        }
        byte[] crc = ByteUtils.short2BytesLower((short) sum);
        data[6 + len] = crc[0];
        data[7 + len] = crc[1];
        return data;
    }


    /**
     * Type 3 frame: same layout and 8 + payload length, but the length goes through
     * short2BytesHigh and the last two bytes are DATA_HEADER in reverse order instead of a
     * checksum.
     */
    private static byte[] formatDataToBytes2(int control, int option, String... datum) {
        String datum0 = datum.length == 0 ? "" : datum[0];
        byte[] bytes = ByteUtils.hexStr2Bytes(datum0);
        int len = bytes.length;
        byte[] size = ByteUtils.short2BytesHigh((short) len);
        byte[] data = new byte[8 + len];
        data[0] = DATA_HEADER[0];
        data[1] = DATA_HEADER[1];
        data[2] = (byte) control;
        data[3] = (byte) option;
        data[4] = size[0];
        data[5] = size[1];
        long sum = 0;
        sum += byteToInt(data[2]);
        sum += byteToInt(data[3]);
        sum += byteToInt(data[4]);
        sum += byteToInt(data[5]);
        for (int i = 0; i < len; i++) {
            byte b = bytes[i];
            data[6 + i] = b;
            sum += byteToInt(b);
        }
        data[6 + len] = DATA_HEADER[1];
        data[7 + len] = DATA_HEADER[0];
        return data;
    }

    /**
     * Type 1 frame: one length byte, payload from offset 5, and one trailing byte with the low 8
     * bits of the sum from control to payload end, 6 + payload bytes in all. Control 0x10, option
     * 0x02 and payload 0x05 give 0x10 + 0x02 + 0x01 + 0x05 = 0x18; a sum of 0x1F4 would be written
     * as 0xF4.
     */
    private static byte[] formatDataToBytes1(int control, int option, String... datum) {
        String datum0 = datum.length == 0 ? "" : datum[0];
        byte[] bytes = ByteUtils.hexStr2Bytes(datum0);
        int len = bytes.length;
        byte[] data = new byte[6 + len];
        data[0] = DATA_HEADER[0];
        data[1] = DATA_HEADER[1];
        data[2] = (byte) control;
        data[3] = (byte) option;
        data[4] = (byte) len;
        long sum = 0;
        sum += byteToInt(data[2]);
        sum += byteToInt(data[3]);
        sum += byteToInt(data[4]);
        for (int i = 0; i < len; i++) {
            byte b = bytes[i];
            data[5 + i] = b;
            sum += byteToInt(b);
        }
        data[5 + len] = (byte) sum;
        return data;
    }

    /**
     * num is the checksum length, 1 or 2 as passed from type. Bytes from index 2 up to the
     * checksum are summed. num 2 compares the low 16 bits, in short2BytesLower order, with the
     * last two bytes; any other num compares the low byte with the last byte. For a 7 byte type 1
     * frame, indexes 2 to 5 are summed and checked against index 6.
     */
    private boolean dataIntegrityVerifier(byte[] data, int num) {
        int dataLength = data.length;
        long sum = 0;
        for (int i = 2; i < dataLength - num; i++) {
            sum += byteToInt(data[i]);
        }
        if (num == 2) {
            byte[] crc = ByteUtils.short2BytesLower((short) sum);
            return crc[0] == data[dataLength - 2] && crc[1] == data[dataLength - 1];
        } else {
            return data[data.length - 1] == (byte) (sum & 0xFF);
        }
    }

    /**
     * MTU reported by onMtuChanged, 173 until one arrives; the read success path passes mtu1 - 8
     * as the packet size.
     */
    int mtu1 = 173;

    private void connectSuccess(int mtu) {
        // Starts a session on the given packet size. It marks the MTU step done, clears the queue
        // and the sending flag, then sends the first init request for the type. It can run more
        // than once per connection, because the read success path doesn't check isSetMTU, and each
        // run restarts from an empty queue.
        isSetMTU = true;
        isSending = false;
        subpackageSize = mtu;
        sendTaskQueen.clear();
        MyLog.e("subpackageSize:" + subpackageSize);
        if (type == 1) {
            getInitData1();
        } else if (type == 2) {
            getInitData();
        } else {
            sendData(0x86, 8);
        }
    }

    private void setData(List<CustomBean> allEffectData) {
        // Requests parameters for slot allData of preset forNumber. At the last slot, effectNum,
        // the request always carries payload 0 instead of forNumber. A slot with effect id 0 has
        // nothing to fetch, so allData moves on to the next slot with a non-zero id; if none
        // remains, no request is sent.
        if (allData == effectNum) {
            broadcastManager.sendBlueBroadcast(allEffectData.get(forNumber).getPedals().get(allData).getEffectId(), DELAY_ALL.getCode(), writeToInt8(0));
            return;
        }
        if (allEffectData.get(forNumber).getPedals().get(allData).getEffectId() != 0) {
            //如果不等于0。说明这个类型是有的  开始获取参数
            broadcastManager.sendBlueBroadcast(allEffectData.get(forNumber).getPedals().get(allData).getEffectId(), DELAY_ALL.getCode()
                    , writeToInt8(forNumber));
        } else {
            //如果等于0 说明关闭了 这个效果器 不用接受返回
            if (++allData < allEffectData.get(forNumber).getPedals().size()) {


                for (int i = allData; i < allEffectData.get(forNumber).getPedals().size(); i++) {
                    if (allEffectData.get(forNumber).getPedals().get(i).getEffectId() != 0) {
                        allData = i;
                        broadcastManager.sendBlueBroadcast(allEffectData.get(forNumber).getPedals().get(allData).getEffectId(), DELAY_ALL.getCode()
                                , writeToInt8(forNumber));
                        break;
                    }
                }
            }

        }
    }


    public void setRevoke() {
        // Sends a SYSTEM_RECOVER request with control (code + 0x80) & 0xFF and payload 90, shows
        // an error toast and broadcasts loadingFail with the hex form of res.
        broadcastManager.sendBlueBroadcast(DEVICE_SYSTEM.getCode() + 0x80 & 0xFF, SYSTEM_RECOVER.getCode(), 90);
        ToastUtils.show("连接出现异常，请返回重试");
        broadcastManager.sendBroadcast("loadingFail", ByteUtils.toHexString(res));
    }

    private void getInitData() {
        // Type 2 sessions start here from connectSuccess, and ACTION_INIT_DATA_FAIL retries it.
        sendData(SYSTEM_INFO.getCode(), GET_INIT_DATA.getCode());
    }

    private void getInitData1() {
        // Type 1 sessions start with the device name request; its reply drives the rest of the
        // sync.
        sendData(DEVICE_SYSTEM.getCode(), SYSTEM_NAME.getCode());
    }

    private void getDeivceVersion() {
        // Sent when ACTION_INIT_DATA arrives.
        sendData(SYSTEM_INFO.getCode(), GET_DEVICE_VERSION.getCode());
    }

    public boolean isConnect() {
        // connectStatus is only ever assigned string literals, which Java interns, so this
        // reference comparison agrees with equals while that stays true.
        return this.connectStatus == "connected";
    }

    public String getConnectStatus() {
        return connectStatus;
    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public int getBleDeviceImageResources() {
        // Name checks run in order and the first matching substring picks the image; a missing
        // device or name gives the default image.
        if (bleDevice == null || bleDevice.getBleName() == null) {
            return R.mipmap.double_default;
        } else {
            if (bleDevice.getBleName().contains("Smart")) {
                return R.mipmap.double_smart1;
            } else if (bleDevice.getBleName().contains("smart")) {
                return R.mipmap.double_smart1;
            } else if (bleDevice.getBleName().contains("G0 Pro")) {
                return R.mipmap.double_g0_pro;
            } else if (bleDevice.getBleName().contains("NATASHA-NS3") || bleDevice.getBleName().contains("NSX")) {
                return R.mipmap.double_natasha_ns3;
            } else if (bleDevice.getBleName().contains("NB")) {
                return R.mipmap.natasha_nb;
            } else {
                return R.mipmap.double_default;
            }
        }

    }

    /**
     * 显示蓝牙连接结果
     *
     * @param toastStringId 字符串资源 id
     */
    private void showToast(int toastStringId) {
        String toastString = getResources().getString(toastStringId);
        showToast(toastString);
    }

    /**
     * 显示蓝牙连接结果
     *
     * @param toastString String
     */
    private void showToast(final String toastString) {
        // Any pending style reset from an earlier toast is cancelled first. The custom view shows
        // the device image and a success or failure icon chosen from connectStatus, and 2 seconds
        // later ToastAliPayStyle with centred gravity is set on the UI thread.
        if (timer != null) {
            timer.cancel();
        }
        LogUtils.e(toastString);
        ViewUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View inflate = View.inflate(getApplicationContext(), R.layout.toast_layout, null);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.image);
                ImageView icon = (ImageView) inflate.findViewById(R.id.icon);
                imageView.setImageResource(getBleDeviceImageResources());
                icon.setImageResource(connectStatus == "connected" ? R.mipmap.connect_success : R.mipmap.connect_fail);
                ToastUtils.setView(inflate);
                ToastUtils.show(toastString);
            }
        });
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.initStyle(new ToastAliPayStyle(getApplicationContext()));
                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                    }
                });
            }
        };
        timer.schedule(timerTask, 2000);
    }

    /**
     * Returned from onBind, so bound clients can call the service's public methods directly.
     */
    public class BleBinder extends Binder {
        public BleService getInstance() {
            return BleService.this;
        }
    }
}
