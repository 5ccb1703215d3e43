package com.dalnolix.natasha.exception;

/**
 * A failed BLE request, as reported to a task callback.
 */
public class BleException extends Exception {
}
