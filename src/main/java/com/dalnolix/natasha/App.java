/*
 * Sets up process-wide services when the application is created. It stores itself in a static
 * field, applies the saved language, and initialises toasts, AopArms and the BLE library. It then
 * configures AutoSize screen adaptation, whose listener picks the design size by orientation
 * before each adaptation.
 */
package com.dalnolix.natasha;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothSocket;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.model.BleFactory;
import cn.com.superLei.aoparms.AopArms;
import cn.zenvono.com.sun.media.sound.SoftSynthesizer;

import com.blankj.utilcode.util.LogUtils;
import com.dalnolix.natasha.ble.BleRssiDevice;
import com.dalnolix.natasha.ble.MyBleWrapperCallback;
import com.dalnolix.natasha.utils.UuidUtils;

import java.util.Locale;
import java.util.UUID;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;

import util.LocaleHelper;
import util.LocaleManager;
import util.ToastHelper;

public class App extends Application {
    /**
     * Assigned in onCreate; getmApp and getInstance both return it, so it is null until the
     * Application's onCreate has run.
     */
    public static App mApp;
    public static BluetoothSocket bluetoothSocket;
    /**
     * Returned by getSynth; this class never assigns it.
     */
    public static SoftSynthesizer synth;

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        // Must be set before initBle, because initBle passes mApp to the BLE library's create
        // call.
        mApp = this;
        LocaleHelper.setLocale(this, LocaleManager.getLanguage(this));
        ToastHelper.init(this);
        AopArms.init(this);
        initBle();
        // Adapts custom fragments, ignores the system font scale, measures the full device size,
        // and scales by the design height (setBaseOnWidth(false)) rather than the width.
        AutoSizeConfig.getInstance().setCustomFragment(true).setExcludeFontScale(true).setOnAdaptListener(new onAdaptListener() {
            @Override // me.jessyan.autosize.onAdaptListener
            public void onAdaptBefore(Object target, Activity activity) {
                // Orientation 2 is Android's landscape constant. The 829 by 393 design is swapped
                // so its long side follows the screen's long side, so height-based scaling uses
                // 393 dp in landscape and 829 dp in portrait. Because this runs before every
                // adaptation, a rotation picks up the new pair.
                if (activity.getResources().getConfiguration().orientation == 2) {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(829).setDesignHeightInDp(393);
                } else {
                    AutoSizeConfig.getInstance().setDesignWidthInDp(393).setDesignHeightInDp(829);
                }
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override // me.jessyan.autosize.onAdaptListener
            public void onAdaptAfter(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        }).setUseDeviceSize(true).setBaseOnWidth(false);
    }

    private void initBle() {
        // Extra service UUIDs built from the 16-bit ids ff01 and ffc0 through
        // UuidUtils.uuid16To128.
        UUID[] uuidArr = new UUID[3];
        uuidArr[0] = UUID.fromString(UuidUtils.uuid16To128("ff01"));
        uuidArr[1] = UUID.fromString(UuidUtils.uuid16To128("ffc0"));
        Object[] logArgs = new Object[1];
        logArgs[0] = uuidArr[0];
        LogUtils.e(logArgs);
        // Library logging off, exceptions thrown, no auto-connect, no connect retries, and at most
        // one connection. Writes go to ffc1, while reads and notifications share ffc2. The factory
        // makes every scanned device a BleRssiDevice.
        Ble.options().setLogBleEnable(false).setThrowBleException(true).setLogTAG("AndroidBLE").setAutoConnect(false).setIgnoreRepeat(false).setConnectFailedRetryCount(0).setConnectTimeout(600000L).setScanPeriod(3600000L).setMaxConnectNum(1).setUuidServicesExtra(uuidArr).setUuidWriteCha(UUID.fromString(UuidUtils.uuid16To128("ffc1"))).setUuidReadCha(UUID.fromString(UuidUtils.uuid16To128("ffc2"))).setUuidNotifyCha(UUID.fromString(UuidUtils.uuid16To128("ffc2"))).setFactory(new BleFactory<BleRssiDevice>() {
            @Override // cn.com.heaton.blelibrary.ble.model.BleFactory
            public BleRssiDevice create(String address, String name) {
                return new BleRssiDevice(address, name);
            }
        }).setBleWrapperCallback(new MyBleWrapperCallback()).create(mApp, new Ble.InitCallback() {
            @Override // cn.com.heaton.blelibrary.ble.Ble.InitCallback
            public void success() {
                // Both outcomes are logged at error level; a failure appends the library's
                // errorCode.
                BleLog.e("MainApplication", "初始化成功");
            }

            @Override // cn.com.heaton.blelibrary.ble.Ble.InitCallback
            public void failed(int errorCode) {
                BleLog.e("MainApplication", "初始化失败：" + errorCode);
            }
        });
    }

    public static App getmApp() {
        return mApp;
    }

    public static SoftSynthesizer getSynth() {
        return synth;
    }

    public static App getInstance() {
        return mApp;
    }
}
