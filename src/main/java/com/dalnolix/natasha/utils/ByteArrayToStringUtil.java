/*
 * Finds the 0 terminator first, then decodes only that span in one pass and keeps whatever
 * characters were written before the decoder stopped, so {0x41, 0x42, 0xFF} gives "AB".
 */
package com.dalnolix.natasha.utils;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;

/**
 * Reads a device name that may end in garbage: the UTF-8 text up to the first 0 byte or the first
 * invalid sequence.
 */
public class ByteArrayToStringUtil {

    public static String decodeUntilInvalid(byte[] bytes) {
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();
        // UTF-8 never yields more chars than bytes, so end chars of room is always enough and the
        // decode never stops for lack of space.
        CharBuffer out = CharBuffer.allocate(end);
        CoderResult result = decoder.decode(ByteBuffer.wrap(bytes, 0, end), out, true);
        // Because endOfInput is true, an incomplete multi-byte sequence at the end counts as
        // malformed and is dropped; flush only completes a decode that came back without error.
        if (!result.isError()) {
            decoder.flush(out);
        }
        out.flip();
        return out.toString();
    }
}
