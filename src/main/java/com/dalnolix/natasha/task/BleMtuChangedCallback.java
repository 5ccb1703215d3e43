/*
 * Callback contract for BLE MTU requests, reporting either a failure exception or the resulting
 * MTU.
 */
package com.dalnolix.natasha.task;

import com.dalnolix.natasha.exception.BleException;

public abstract class BleMtuChangedCallback extends BleBaseCallback {

    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);

}
