package com.dalnolix.natasha.task;

/**
 * Base of the BLE task callbacks.
 */
public abstract class BleBaseCallback {
}
