/*
 * Prefixes "0000" and appends the base suffix, so "180D" gives
 * "0000180d-0000-1000-8000-00805f9b34fb".
 */
package com.dalnolix.natasha.utils;

/**
 * Bluetooth 16-bit UUIDs in full form, on the Bluetooth base UUID.
 */
public class UuidUtils {

    public static String uuid16To128(String uuid16) {
        return "0000" + uuid16.toLowerCase() + "-0000-1000-8000-00805f9b34fb";
    }
}
