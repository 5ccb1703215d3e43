/*
 * Wraps one photo url for an after-sales request; the url is fixed at construction and cannot be
 * changed.
 */
package com.dalnolix.natasha.bean.request;

/**
 * One uploaded photo of an after-sales request, by its server url.
 */
public class FileList {
    private String url;

    public FileList(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
