/*
 * Drives the device page through scan, pick, connect and hand-off. initView wires the list and
 * buttons, registers for the service's connection broadcasts and asks for permissions, and
 * onResume starts a scan once they are granted. A tap stops the scan, stores the device, then
 * starts and binds BleService; the broadcasts then decide the outcome. A connect opens the next
 * screen once, and a disconnect while connecting shows a failure dialog. The boolean fields share
 * this state between the callbacks and guard against repeated scans, binds and hand-offs.
 */
package com.dalnolix.natasha.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback;

import com.dalnolix.natasha.BleService;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.NewMainActivity;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.BluthListAapter;
import com.dalnolix.natasha.ble.BleRssiDevice;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.DialogsucessBinding;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.dalnolix.natasha.utils.PermissionUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.util.ArrayList;

import util.Config;

/**
 * Device page: scans for pedals once the Bluetooth and location permissions are granted, lists
 * them, and connects to the one tapped through BleService. A NEBULA family pedal goes on to
 * LoadingActivity for its sync, any other pedal to the main screen.
 */
public class BluthPageActivity extends BaseActivity {

    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The same array is passed to destroy in onDestroy, so what is registered is exactly what is
     * removed.
     */
    private final String[] broadcastActions = {
            Config.ACTION_BLUETH_CONNECTING,
            Config.ACTION_BLUETH_CONNECTED,
            Config.CONNECT_INIT_FINISH,
            Config.ACTION_BLUETH_DISCONNECTED
    };

    TextView tv_scan_status;
    RecyclerView rv_blueth;

    private BluthListAapter adapter;
    private Ble<BleRssiDevice> ble;
    private BleService bleService;
    /**
     * True from startScan until the current scan's onStop or a tap; it blocks a second scan.
     */
    private boolean scanning;
    /**
     * True from a tap until a disconnect or a new search; it blocks scanning and turns a
     * disconnect into a failure.
     */
    private boolean connecting;
    /**
     * Holds the result of bindService, so bindService runs at most once after it succeeds, and
     * unbindService runs only if it did.
     */
    private boolean bound;
    /**
     * Set by the first onConnected so the next screen opens only once, even when both a connected
     * and an init-finished broadcast arrive.
     */
    private boolean finished;

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Published through InitializedEntity so the screens opened later can reach the same
            // service.
            bleService = ((BleService.BleBinder) service).getInstance();
            InitializedEntity.getInstance(BluthPageActivity.this).setBleService(bleService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bleService = null;
        }
    };

    private BleScanCallback<BleRssiDevice> scanCallback;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bluth_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_scan_status = findViewById(R.id.tv_scan_status);
        rv_blueth = findViewById(R.id.rv_blueth);
        ble = Ble.getInstance();

        adapter = new BluthListAapter();
        rv_blueth.setLayoutManager(new LinearLayoutManager(this));
        rv_blueth.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> connect(position));

        findViewById(R.id.btn_search).setOnClickListener(v -> {
            if (PermissionUtils.getLocationPermission(this)) {
                // A fresh search clears the list and both flags. With connecting cleared, a later
                // disconnect from an earlier tap no longer shows the failure dialog.
                adapter.setNewData(new ArrayList<>());
                scanning = false;
                connecting = false;
                startScan();
            }
        });
        findViewById(R.id.rl_skip).setOnClickListener(v -> {
            startActivity(new Intent(this, NewMainActivity.class));
            finish();
        });

        registerBroadcastManager();
        // The result is ignored here; the scan starts from onResume once the permissions are
        // granted.
        PermissionUtils.getLocationPermission(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs when the user comes back from the system permission request.
        if (XXPermissions.isGranted(this, Permission.ACCESS_FINE_LOCATION, Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT)) {
            startScan();
        }
    }

    /**
     * Each scan gets its own callback, so the stop of an earlier scan, which the library reports
     * later, is not taken for the end of this one.
     */
    private void startScan() {
        if (scanning || connecting) {
            return;
        }
        scanning = true;
        tv_scan_status.setText(R.string.searching_make_smart);
        scanCallback = new BleScanCallback<BleRssiDevice>() {
            @Override
            public void onLeScan(BleRssiDevice device, int rssi, byte[] scanRecord) {
                // Devices that advertise no name are not listed.
                if (TextUtils.isEmpty(device.getBleName())) {
                    return;
                }
                // Devices are matched by address, so a device seen again only gets its new signal
                // strength instead of a second row.
                for (BleRssiDevice d : adapter.getData()) {
                    if (d.getBleAddress().equals(device.getBleAddress())) {
                        d.setRssi(rssi);
                        return;
                    }
                }
                device.setRssi(rssi);
                adapter.addData(device);
            }

            @Override
            public void onStop() {
                if (scanCallback != this) {
                    return;
                }
                scanning = false;
                // The not-found message appears only when nothing was found and no connection is
                // under way.
                if (!connecting && adapter.getData().isEmpty()) {
                    tv_scan_status.setText(R.string.no_find_device);
                }
            }
        };
        ble.startScan(scanCallback);
    }

    /**
     * BleService connects to the device stored in InitializedEntity whenever it is started, so the
     * device is stored first; binding hands the service to the screens through InitializedEntity.
     */
    private void connect(int position) {
        // Marks only the tapped row as selected.
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
        // Cleared here rather than left to onStop, which the library may report later.
        scanning = false;
        ble.stopScan();
        connecting = true;
        tv_scan_status.setText(R.string.connecting_make_smart);

        InitializedEntity instance = InitializedEntity.getInstance(this);
        instance.setBleDevice(adapter.getData().get(position));
        // On a repeated tap while already bound, the service is handed over again, since
        // onServiceConnected will not run again.
        if (bleService != null) {
            instance.setBleService(bleService);
        }
        Intent intent = new Intent(this, BleService.class);
        // Runs on every tap, while bindService runs only until a bind succeeds. A started service
        // keeps running after unbindService until it is stopped.
        startService(intent);
        if (!bound) {
            bound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (Config.ACTION_BLUETH_CONNECTING.equals(action)) {
                    tv_scan_status.setText(R.string.connecting_make_smart);
                } else if (Config.ACTION_BLUETH_CONNECTED.equals(action) || Config.CONNECT_INIT_FINISH.equals(action)) {
                    onConnected();
                } else if (Config.ACTION_BLUETH_DISCONNECTED.equals(action) && connecting) {
                    connecting = false;
                    showConnectFail();
                }
            }
        });
    }

    /**
     * Type 1 pedals report the connection before their sync, which LoadingActivity shows; the
     * others report it once their initial data is in.
     */
    private void onConnected() {
        if (finished) {
            return;
        }
        finished = true;
        InitializedEntity instance = InitializedEntity.getInstance(this);
        if (bleService != null) {
            instance.setBleService(bleService);
        }
        // Uses the stored device's name, or the stored device name when no device object is kept.
        String name = instance.getBleDevice() != null ? instance.getBleDevice().getBleName() : instance.getDeviceName();
        // Membership of the name in Config.DEVICE_NAMES picks the screen; finish() then removes
        // this page from the back stack.
        if (MyArrayUtils.contains(Config.DEVICE_NAMES, name)) {
            startActivity(new Intent(this, LoadingActivity.class));
        } else {
            startActivity(new Intent(this, NewMainActivity.class));
        }
        finish();
    }

    private void showConnectFail() {
        // Clears the selection marks so the list shows no pending device.
        for (BleRssiDevice device : adapter.getData()) {
            device.setSelected(false);
        }
        adapter.notifyDataSetChanged();
        tv_scan_status.setText(R.string.connect_fail);
        DialogsucessBinding dialogBinding = DialogsucessBinding.inflate(getLayoutInflater());
        dialogBinding.ivConnectIcon.setImageResource(R.mipmap.connect_fail);
        dialogBinding.tvConnectResult.setText(R.string.connect_fail);
        // A new dialog is built on each failure and is not kept in a field.
        Dialog dialog = new Dialog(this, R.style.self_dialog);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.destroy(broadcastActions);
        // Stops only a scan that this page still records as running.
        if (scanning) {
            ble.stopScan();
        }
        // Unbinds only after a successful bind, since unbindService on a connection that was never
        // bound throws IllegalArgumentException.
        if (bound) {
            unbindService(serviceConnection);
        }
    }
}
