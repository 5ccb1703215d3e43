/*
 * Frames are built by turning each field into a small array with the writeTo, short2Bytes,
 * intToByte or UTF-8 helpers and joining them with concatBytes or toBytes. Replies are cut up with
 * sliceBytes and read back with the matching readTo or toInt call. Every helper is static and
 * stateless, and a reader must use the byte order its writer used, since the little- and
 * big-endian pairs give different numbers for the same bytes.
 */
package com.dalnolix.natasha.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Byte helpers of the pedal protocol. The readTo / writeTo pairs and toInt are little-endian, as
 * the frames of the older pedals and the NEBULA family are; the NSX helpers (floatToByteArray,
 * byteArrayToFloat, byteArrayToIntH, the NegativeNine pair, bytesToSignedInt) and midiMerge are
 * big-endian 16-bit (32-bit for midiMerge) values. Hex strings have no separators when made and
 * may have spaces when read.
 */
public class ByteUtils {

    /**
     * Unsigned value of one byte: 0xF7 gives 247, not -9.
     */
    public static int byteToInt(byte b) {
        return b & 0xFF;
    }

    public static int readToInt(byte b) {
        return b & 0xFF;
    }

    /**
     * Reads the whole array as one little-endian number; an array over four bytes keeps only its
     * first four, as the later ones are shifted out.
     */
    public static int readToInt(byte[] bytes) {
        return toInt(bytes, 0, bytes.length);
    }

    /**
     * Walks from the last byte back to offset so the first byte lands lowest: {0x34, 0x12} gives
     * 0x1234; with four bytes the top bit becomes the sign, so the result can be negative.
     */
    public static int toInt(byte[] bytes, int offset, int length) {
        int value = 0;
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * Keeps only the low 8 bits: 300 gives 0x2C.
     */
    public static byte[] writeToInt8(int value) {
        return new byte[]{(byte) value};
    }

    /**
     * Low byte first; bits above 16 are dropped, so 0x1234 gives 34 12.
     */
    public static byte[] writeToInt16(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    /**
     * ByteBuffer writes in the order set on it, so 1 gives 01 00 00 00.
     */
    public static byte[] writeToInt32(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    public static byte[] writeToFloat32(float value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array();
    }

    /**
     * Reads the first four bytes; fewer than four throws BufferUnderflowException.
     */
    public static float readToFloat(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getFloat();
    }

    public static byte[] short2BytesLower(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    /**
     * Big-endian twin of short2BytesLower: 0x1234 gives 12 34.
     */
    public static byte[] short2BytesHigh(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * An end past the array pads with zeros, as Arrays.copyOfRange does; a start past the end
     * throws.
     */
    public static byte[] sliceBytes(byte[] bytes, int start, int length) {
        return Arrays.copyOfRange(bytes, start, start + length);
    }

    public static byte[] concatBytes(byte[]... parts) {
        return toBytes(Arrays.asList(parts));
    }

    public static byte[] addBytes(byte[] first, byte[] second) {
        return concatBytes(first, second);
    }

    /**
     * Two passes: sum the sizes so the result is allocated once, then copy each part at a running
     * offset. An empty list gives an empty array, and a null part throws.
     */
    public static byte[] toBytes(List<byte[]> parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] all = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, all, at, part.length);
            at += part.length;
        }
        return all;
    }

    /**
     * Packs pedal types two to a byte: the first of each pair in the low nibble, the second in
     * the high nibble (1, 2, 3, 4 gives 21 43).
     */
    public static byte[] intToByte(int... values) {
        // Two values per byte, rounded up: five values need three bytes, the last high nibble left
        // 0.
        byte[] bytes = new byte[(values.length + 1) / 2];
        for (int i = 0; i < values.length; i++) {
            // Only the low four bits of a value are kept, so 17 packs like 1; even positions OR
            // into the low nibble and odd ones into the high nibble of the same byte.
            bytes[i / 2] |= (byte) ((values[i] & 0x0F) << (i % 2 == 0 ? 0 : 4));
        }
        return bytes;
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking first keeps a negative byte to two digits: (byte) -1 gives "FF".
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    public static byte[] hexStr2Bytes(String hex) {
        // All whitespace is removed first, so "12 ab" and "12ab" both give 12 AB.
        String digits = hex.replaceAll("\\s", "");
        // An odd digit count drops the last digit; a pair that isn't hex makes parseInt throw
        // NumberFormatException.
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static byte[] hex2Byte(String hex) {
        return hexStr2Bytes(hex);
    }

    public static byte[] writeToHex(String hex) {
        return hexStr2Bytes(hex);
    }

    /**
     * Two lowercase hex digits, high nibble first (0x2F gives "2f").
     */
    public static String readToHex(byte b) {
        return String.format("%02x", b & 0xFF);
    }

    /**
     * Swaps the two nibbles (0x21 gives 0x12).
     */
    public static byte transByte(byte b) {
        // b is widened to int, but masking with 0xF0 before the shift keeps the sign bits out, so
        // 0xF1 gives 0x1F.
        return (byte) (((b & 0x0F) << 4) | ((b & 0xF0) >> 4));
    }

    /**
     * Eight binary digits, bit 7 first.
     */
    public static String readToBinary(byte b) {
        String bits = Integer.toBinaryString(b & 0xFF);
        // Pads on the left to eight digits: 5 gives "00000101".
        return "00000000".substring(bits.length()) + bits;
    }

    /**
     * Decodes UTF-8 up to the first 0 byte; an invalid sequence throws IllegalArgumentException.
     */
    public static String readToUTF8(byte[] bytes) {
        // An array with no 0 byte is decoded whole.
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        try {
            // newDecoder reports malformed input as an exception instead of putting in a
            // replacement character; ByteArrayToStringUtil keeps the text before such bytes
            // instead.
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, 0, end)).toString();
        } catch (CharacterCodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static byte[] writeToUTF8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Pads with zeros, or cuts, to length.
     */
    public static byte[] paddingBytes(byte[] bytes, int length) {
        return Arrays.copyOf(bytes, length);
    }

    /**
     * A preset name as the device stores it: UTF-8 in 32 bytes, zero padded.
     */
    public static byte[] getBytes(String name) {
        // A name over 32 bytes is cut at byte 32, which can split a multi-byte character;
        // readToUTF8 then throws on that tail, while ByteArrayToStringUtil drops it.
        return paddingBytes(writeToUTF8(name), 32);
    }

    public static byte[] floatToByteArray(float value) {
        // The float is cut toward zero to an int, then to its low 16 bits, high byte first: -9.7
        // gives -9, written FF F7.
        return short2BytesHigh((short) (int) value);
    }

    public static float byteArrayToFloat(byte[] bytes) {
        // Reads the bytes unsigned, so FF F7 gives 65527; bytesToSignedInt gives the signed -9.
        return byteArrayToIntH(bytes);
    }

    public static int byteArrayToIntH(byte[] bytes) {
        // First byte highest; past four bytes the earliest ones are shifted out.
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public static byte[] convertFromNegativeNine(short value) {
        return short2BytesHigh(value);
    }

    public static float convertToNegativeNine(byte[] bytes) {
        // Uses only the first two bytes, high byte first; a shorter array throws.
        return bytesToSignedInt(bytes[0], bytes[1]);
    }

    public static int bytesToSignedInt(byte high, byte low) {
        // The cast to short sign-extends bit 15: FF F7 gives -9, 00 F7 gives 247.
        return (short) (((high & 0xFF) << 8) | (low & 0xFF));
    }

    /**
     * A MIDI chunk length: 4 bytes, big-endian.
     */
    public static byte[] midiMerge(int length) {
        // ByteBuffer is big-endian by default: 6 gives 00 00 00 06.
        return ByteBuffer.allocate(4).putInt(length).array();
    }
}
