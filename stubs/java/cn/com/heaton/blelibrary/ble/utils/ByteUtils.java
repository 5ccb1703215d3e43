// Replacement for Android-BLE's ByteUtils (cn.com.heaton.blelibrary), written for this project.
package cn.com.heaton.blelibrary.ble.utils;

public class ByteUtils {

    /**
     * Upper-case hex, two digits a byte, no separators; "" for null.
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * Reads pairs of hex digits; spaces are skipped. "" gives an empty array.
     */
    public static byte[] hexStr2Bytes(String hex) {
        String digits = hex == null ? "" : hex.replace(" ", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
