/*
 * Feeds each byte into the top of a running register and shifts it out bit by bit.
 */
package com.dalnolix.natasha.utils;

/**
 * CRC-32/MPEG-2: polynomial 0x04C11DB7, initial value 0xFFFFFFFF, no reflection, no final xor.
 * The firmware update sends it after the image.
 */
public class CRC32MPEG2 {

    /**
     * Carries across update calls, so an image can be fed in chunks; nothing resets it.
     */
    private int crc = 0xFFFFFFFF;

    public void update(byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            crc ^= (bytes[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
    }

    public long getValue() {
        return crc & 0xFFFFFFFFL;
    }
}
