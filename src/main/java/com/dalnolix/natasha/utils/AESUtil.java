/*
 * Encrypts and decrypts strings with AES under one fixed key, either in ECB mode or in CBC mode
 * with a fixed IV, and carries ciphertext as Base64 without line breaks. Each method checks its
 * input, then builds a fresh SecretKeySpec and Cipher on every call, so no cipher state is shared
 * between calls. Empty or null input is logged and returns null, while any crypto or encoding
 * failure is logged and rethrown as a RuntimeException. Text is UTF-8 on both sides, so encrypt
 * and decrypt in the same mode round-trip.
 */
package com.dalnolix.natasha.utils;

import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    private static final String AES_ALGORITHM = "AES";
    private static final String CIPHER_PADDING = "AES/ECB/PKCS7Padding";
    private static final String ENCODING = "UTF-8";
    /**
     * The UTF-8 bytes of this string are the raw AES key, so it must encode to 16, 24 or 32 bytes;
     * otherwise Cipher.init throws, and every method surfaces that as a RuntimeException.
     */
    private static final String aesKey = "YOUR_AES_KEY";

    private static final String CIPHER_CBC_PADDING = "AES/CBC/PKCS7Padding";
    /**
     * Used as the CBC IV, so it must encode to exactly 16 UTF-8 bytes, the AES block size, or init
     * throws.
     */
    private static final String IV_SEED = "9E64F1947E624A32";

    public static String encrypt(String content) {
        if (StringUtils.isEmpty(content)) {
            LogUtils.e("AES encrypt: the content is null!");
            return null;
        }
        if (StringUtils.isEmpty(aesKey)) {
            LogUtils.e("AES encrypt: the aesKey is null or error!");
            return null;
        }
        try {
            SecretKeySpec secretKey = new SecretKeySpec(aesKey.getBytes(ENCODING), AES_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] encryptedBytes = cipher.doFinal(content.getBytes(ENCODING));
            // NO_WRAP keeps the Base64 output on one line, and decrypt decodes with the same flag.
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e("AES encrypt exception:" + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    public static String decrypt(String content) {
        if (StringUtils.isEmpty(content)) {
            LogUtils.e("AES decrypt: the content is null!");
            return null;
        }
        if (StringUtils.isEmpty(aesKey)) {
            LogUtils.e("AES decrypt: the aesKey is null or error!");
            return null;
        }
        try {
            SecretKeySpec secretKey = new SecretKeySpec(aesKey.getBytes(ENCODING), AES_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // Malformed Base64 makes decode throw IllegalArgumentException, which is caught below
            // and rethrown. A wrong key or truncated data usually fails later, in doFinal.
            byte[] encryptedBytes = Base64.decode(content, Base64.NO_WRAP);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, ENCODING);
        } catch (Exception e) {
            LogUtils.e("AES decrypt exception:" + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Same flow as encrypt but in CBC mode, so its output can only be read by decryptCBC, not by
     * decrypt.
     */
    public static String encryptCBC(String content) {
        if (StringUtils.isEmpty(content)) {
            LogUtils.e("AES_CBC encrypt: the content is null!");
            return null;
        }
        if (StringUtils.isEmpty(aesKey)) {
            LogUtils.e("AES_CBC encrypt: the aesKey is null or error!");
            return null;
        }
        try {
            SecretKeySpec secretKey = new SecretKeySpec(aesKey.getBytes(ENCODING), AES_ALGORITHM);
            Cipher cipher = Cipher.getInstance(CIPHER_CBC_PADDING);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV_SEED.getBytes(ENCODING));
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
            byte[] encryptedBytes = cipher.doFinal(content.getBytes(ENCODING));
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e("AES_CBC encrypt exception:" + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    public static String decryptCBC(String content) {
        if (StringUtils.isEmpty(content)) {
            LogUtils.e("AES_CBC decrypt: the content is null!");
            return null;
        }
        if (StringUtils.isEmpty(aesKey)) {
            LogUtils.e("AES_CBC decrypt: the aesKey is null or error!");
            return null;
        }
        try {
            SecretKeySpec secretKey = new SecretKeySpec(aesKey.getBytes(ENCODING), AES_ALGORITHM);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(IV_SEED.getBytes(ENCODING));
            Cipher cipher = Cipher.getInstance(CIPHER_CBC_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            byte[] encryptedBytes = Base64.decode(content, Base64.NO_WRAP);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            return new String(decryptedBytes, ENCODING);
        } catch (Exception e) {
            LogUtils.e("AES_CBC decrypt exception:" + e.getMessage());
            throw new RuntimeException(e);
        }
    }
}
