/*
 * Request body for uploading a preset. The constructor fixes the five core values; toneType and
 * uploadChannel are optional and are set afterwards.
 */
package com.dalnolix.natasha.bean;

/**
 * Body of a cloud upload: the preset as JSON with its name, owner and gear; id is null for a preset
 * not yet in the cloud.
 */
public class UploadBean {
    /**
     * Boxed so it can be null for a new preset; an int would default to 0 and could not tell the
     * two cases apart.
     */
    private Integer id;
    private String doubleId;
    private String name;
    private String json;
    private int gears;
    /**
     * Null unless set after construction.
     */
    private String toneType;
    private String uploadChannel;

    public UploadBean(Integer id, String doubleId, String name, String json, int gears) {
        this.id = id;
        this.doubleId = doubleId;
        this.name = name;
        this.json = json;
        this.gears = gears;
    }

    public Integer getId() {
        return id;
    }

    public String getDoubleId() {
        return doubleId;
    }

    public String getName() {
        return name;
    }

    public String getJson() {
        return json;
    }

    public int getGears() {
        return gears;
    }

    public String getToneType() {
        return toneType;
    }

    public void setToneType(String toneType) {
        this.toneType = toneType;
    }

    public String getUploadChannel() {
        return uploadChannel;
    }

    public void setUploadChannel(String uploadChannel) {
        this.uploadChannel = uploadChannel;
    }
}
