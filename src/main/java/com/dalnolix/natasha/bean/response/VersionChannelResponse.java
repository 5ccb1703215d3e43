/*
 * Plain holder for one version entry of a channel: id, channel, number, name, download address,
 * two remarks, a forced-upgrade marker and a creation time. Every field has a getter and a setter
 * that store and return the value unchanged, with no parsing or validation.
 */
package com.dalnolix.natasha.bean.response;

public class VersionChannelResponse {

    /**
     * This is the only int field, so it reads 0 until setId is called, while every String field
     * reads null.
     */
    private int id;
    private String versionChannel;
    private String versionNumber;
    private String versionName;
    private String versionDownloadUrl;
    private String versionRemark;
    private String versionRemarkCn;
    /**
     * Kept as a String here, whereas VersionReponse stores its isForcedUpgrade as an int, so a
     * value needs converting when it moves between the two classes.
     */
    private String isForcedUpgrade;
    /**
     * Stored as text; nothing here parses it or checks its format.
     */
    private String createTime;


    public String getVersionRemarkCn() {
        return versionRemarkCn;
    }

    public void setVersionRemarkCn(String versionRemarkCn) {
        this.versionRemarkCn = versionRemarkCn;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVersionChannel() {
        return versionChannel;
    }

    public void setVersionChannel(String versionChannel) {
        this.versionChannel = versionChannel;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionDownloadUrl() {
        return versionDownloadUrl;
    }

    public void setVersionDownloadUrl(String versionDownloadUrl) {
        this.versionDownloadUrl = versionDownloadUrl;
    }

    public String getVersionRemark() {
        return versionRemark;
    }

    public void setVersionRemark(String versionRemark) {
        this.versionRemark = versionRemark;
    }

    public String getIsForcedUpgrade() {
        return isForcedUpgrade;
    }

    public void setIsForcedUpgrade(String isForcedUpgrade) {
        this.isForcedUpgrade = isForcedUpgrade;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
