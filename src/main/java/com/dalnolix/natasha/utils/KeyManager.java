/*
 * One shared instance reads each value from the system properties at call time, so a property set
 * later is seen on the next call.
 */
package com.dalnolix.natasha.utils;

/**
 * Hands out the API key and the service keys (the first is the IV) that AesUtils uses for the
 * Authorization header. None is kept in the code: each comes, as is, from a setting of the app,
 * the Java system properties "natasha.api.key" and "natasha.service.key.N" (N from 0). AES wants
 * a key of 16, 24 or 32 bytes and an IV of 16 bytes; an empty setting makes the encryption fail.
 */
public class KeyManager {

    /**
     * Created when the class loads; getInstance always returns this one.
     */
    private static final KeyManager INSTANCE = new KeyManager();

    public static KeyManager getInstance() {
        return INSTANCE;
    }

    public String getDecodedApiKey() {
        return System.getProperty("natasha.api.key", "");
    }

    /**
     * The key AesUtils decrypts with; it is the same API key, so a token made here reads back.
     */
    public String getObfuscatedKey() {
        return getDecodedApiKey();
    }

    public String getDecodedServiceKey(int index) {
        // Index 0 reads natasha.service.key.0; an unset property gives the default rather than
        // null, so callers never see null.
        return System.getProperty("natasha.service.key." + index, "");
    }
}
