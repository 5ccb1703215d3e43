/*
 * Cuts a byte array into pieces, starting a new piece wherever a two-byte separator begins, and
 * prints the pieces for a sample array.
 */
package com.dalnolix.natasha.utils;

import java.util.ArrayList;
import java.util.Arrays;

public class ByteArraySplit {
    public static void main(String[] args) {
        byte[] fullArr = {1, 2, 3, 4, 5, 1,2,5,4,3};
        byte[] subStr = {1, 2};
        ArrayList<byte[]> resList = splitByteArray(fullArr, subStr);

        for (byte[] b : resList) {
            System.out.println(Arrays.toString(b));
        }
    }

    public static ArrayList<byte[]> splitByteArray(byte[] data, byte[] sep) {
        ArrayList<byte[]> result = new ArrayList<>();
        int b = 0;
        int i = 0;
        for (i = 0; i <= data.length - sep.length ; i++) {
            // Only sep[0] and sep[1] are compared, so sep needs at least two bytes. Each match
            // closes the previous piece, and the separator stays at the start of the next, so the
            // sample gives [1, 2, 3, 4, 5] and [1, 2, 5, 4, 3].
            if (data[i] == sep[0] && data[i + 1] == sep[1] ) {
                if (i > b) {
                    byte[] temp = Arrays.copyOfRange(data, b, i);
                    result.add(temp);
                }
                b = i ;
            }
        }
        if (b < data.length) {
            byte[] temp = Arrays.copyOfRange(data, b, data.length);
            result.add(temp);
        }
        return result;
    }
}
