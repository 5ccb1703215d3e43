package com.dalnolix.natasha.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** The firmware image checksum, and the last update packet that carries it (as LoadingActivity builds it). */
public class CRC32MPEG2Test {

    @Test
    public void checksumOfAnImageAndItsTrailer() {
        assertEquals(0x0376E6E7L, crc("123456789".getBytes(StandardCharsets.US_ASCII)));
        byte[] image = new byte[256];
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) i;
        }
        long crc = crc(image);
        assertEquals(0x494A116AL, crc);
        byte[] last = ByteUtils.addBytes(Utils.reverseArray(ByteUtils.hex2Byte("FF FF FF FF")),
                Utils.reverseArray(ByteUtils.writeToInt32((int) crc)));
        assertArrayEquals(new byte[]{-1, -1, -1, -1, 0x49, 0x4A, 0x11, 0x6A}, last);
    }

    private static long crc(byte[] image) {
        CRC32MPEG2 crc32mpeg2 = new CRC32MPEG2();
        crc32mpeg2.update(image, 0, image.length);
        return crc32mpeg2.getValue();
    }
}
