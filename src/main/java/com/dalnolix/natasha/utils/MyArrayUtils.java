/*
 * Tests whether a string contains any element of an array; an empty array gives false.
 */
package com.dalnolix.natasha.utils;

public class MyArrayUtils {
    //str包含数组中任一元素时返回true
    public static boolean contains(String[] array, String str) {
        for (String s : array) {
            if (str.contains(s)) {
                return true;
            }
        }
        return false;
    }
}
