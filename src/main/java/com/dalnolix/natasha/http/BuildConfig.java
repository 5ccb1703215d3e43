package com.dalnolix.natasha.http;

public class BuildConfig {

    // 正式
    public static final String BASE_URL = "https://api.vendor.example/";
    // 开发
    public static final String BASE_DEVELOPE_URL = "http://192.168.4.114:36115/";

}
