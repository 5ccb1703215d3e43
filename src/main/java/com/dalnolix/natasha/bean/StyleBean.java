/*
 * Mutable row data for the style lists; the setters store values without any checks.
 */
package com.dalnolix.natasha.bean;

/**
 * A row of the style lists: title, icon (0 for none) and the style's folder name.
 */
public class StyleBean {
    private String title;
    /**
     * Name kept as imgIcom. A value of 0 means no icon, so check for 0 before treating the value
     * as an icon.
     */
    private int imgIcom;
    private String local;
    /**
     * Starts false. Several rows can be marked at once unless callers clear the others.
     */
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgIcom() {
        return imgIcom;
    }

    public void setImgIcom(int imgIcom) {
        this.imgIcom = imgIcom;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
