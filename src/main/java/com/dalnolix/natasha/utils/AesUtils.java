package com.dalnolix.natasha.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    private static final String ALGORITHM = "AES";
    private static final String ALGORITHM_MODE_PADDING = "AES/CBC/PKCS5Padding";
    private static final KeyManager keyManager = KeyManager.getInstance();

    /**
     * 加密数字
     * @param timestamp 待加密的数字
     * @return Base64编码的密文
     */
    public static String encryptNumber(long timestamp) throws Exception {
        // 1. 将数字转换为字符串（统一格式）
        String timestampStr = String.valueOf(timestamp);

        // 2. 获取密钥和IV（使用KeyManager的解码方法）
        byte[] apiKeyBytes = keyManager.getDecodedApiKey().getBytes(StandardCharsets.UTF_8); // API Key转字节数组
        byte[] ivBytes = keyManager.getDecodedServiceKey(0).getBytes(StandardCharsets.UTF_8); // Service Key[0]作为IV

        // 3. 初始化加密组件
        SecretKeySpec keySpec = new SecretKeySpec(apiKeyBytes, ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        Cipher cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);

        // 4. 加密并转换为Base64
        byte[] encryptedBytes = cipher.doFinal(timestampStr.getBytes(StandardCharsets.UTF_8));
        // The ciphertext covers the number's decimal text, so 1234 is the 4 bytes "1234", padded
        // to one 16-byte block and encoded as 24 Base64 characters.
        return Base64.getEncoder().encodeToString(encryptedBytes);
    }

    /**
     * 解密为数字
     * @param ciphertext Base64编码的密文
     * @return 解密后的数字
     */
    public static long decryptToNumber(String ciphertext) throws Exception {
        // 1. 验证Base64格式
        if (!isBase64(ciphertext)) {
            // Null, empty or non-alphabet input is rejected before decoding, so URL-safe or
            // line-wrapped text fails here rather than in the decoder.
            throw new IllegalArgumentException("密文不是有效的Base64格式");
        }

        // 2. 解码密文（捕获可能的IllegalArgumentException）
        byte[] encryptedBytes;
        try {
            encryptedBytes = Base64.getDecoder().decode(ciphertext);
        } catch (IllegalArgumentException e) {
            throw new Exception("Base64解码失败：" + e.getMessage());
        }

        // 3. 获取密钥（KeyManager的混淆密钥）和IV
        byte[] keyBytes = keyManager.getObfuscatedKey().getBytes(StandardCharsets.UTF_8);
        byte[] ivBytes = keyManager.getDecodedServiceKey(0).getBytes(StandardCharsets.UTF_8); // Service Key[0]作为IV

        // 4. 初始化解密组件
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        Cipher cipher = Cipher.getInstance(ALGORITHM_MODE_PADDING);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);

        // 5. 解密
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        String result = new String(decryptedBytes, StandardCharsets.UTF_8);

        // 6. 转换为long型（如果是数字字符串）
        try {
            // Text that is not a plain decimal long, including text with spaces or a value above
            // Long.MAX_VALUE, is reported with the decrypted text in the message.
            return Long.parseLong(result);
        } catch (NumberFormatException e) {
            throw new Exception("解密结果不是纯数字：" + result);
        }
    }

    /**
     * Requires at least one alphabet character and allows up to two '=' only at the end: "MTIz"
     * and "MQ==" pass, while "MQ=x" fails. Length is not checked, so a single character such as
     * "M" passes here but is rejected by the decoder.
     */
    private static boolean isBase64(String str) {
        // 基础check：非空
        if (str == null || str.isEmpty()) {
            return false;
        }
        // 检查是否只含Base64合法字符（A-Za-z0-9+/=）
        return str.matches("^[A-Za-z0-9+/]+(={0,2})$");
    }

    // 测试时间戳加解密
    public static void main(String[] args) {
        try {
            // 原始时间戳（当前时间毫秒）
            long timestamp = System.currentTimeMillis();

            // 加密
            String encrypted = encryptNumber(timestamp);
            System.out.println("加密后（Base64）：" + encrypted);

            // 解密
            long decryptedTimestamp = decryptToNumber(encrypted);
            System.out.println("解密后数字：" + decryptedTimestamp);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
