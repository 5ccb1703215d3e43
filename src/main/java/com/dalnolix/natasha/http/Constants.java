/*
 * Shared network constants; BASE_URL is set once when the class loads, from the natasha.api.url
 * system property or else from BuildConfig.BASE_URL.
 */
package com.dalnolix.natasha.http;

public class Constants {

    public static String BASE_URL = System.getProperty("natasha.api.url", BuildConfig.BASE_URL);

    public static String TEST_URL = "http://192.168.2.93:36115/";

    public static final int CURENT_COIN_TYPE = 1;
    public static final int INVOTION_COIN_TYPE = 2;
}
