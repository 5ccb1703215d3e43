/*
 * One tile of the photo grid. Fields start at 0 and null, and nothing here forces a tile to be
 * either the add tile or a photo, so callers tell them apart by which fields are set.
 */
package com.dalnolix.natasha.bean;

/**
 * A photo tile of the after-sales form: the "add" tile has resId, an uploaded photo its local src
 * and server url.
 */
public class ServiceImageBean {
    private int resId;
    private String src;
    private String url;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
