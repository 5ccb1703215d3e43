/*
 * Response holder for a device version: firmware, main, revise and hardware versions, mode,
 * channel, tone scheme, two remarks and a forced-upgrade flag. Each setter stores its argument
 * unchanged and each getter returns it, so the fields are independent and none is derived from
 * another.
 */
package com.dalnolix.natasha.bean.response;

public class VersionReponse{

    private String firmwareVersion; //固件版本
    private String mainVersion;  //主版本
    private String reviseVersion; //修饰版本
    private String mode; //模式
    private String hardVersion; //硬件版本
    /**
     * An int, unlike the String isForcedUpgrade in VersionChannelResponse; it reads 0 when never
     * set, and that cannot be told apart from an explicit 0.
     */
    private int isForcedUpgrade; // 是否强制升级
    private String remark; // 备注信息
    /**
     * Kept separate from remark; neither setter copies into the other, so both must be set to fill
     * both.
     */
    private String remarkCn; // 备注信息
    private String channel; // 通道信息号
    private String toneType; // 音色方案

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;

    }

    public void setMainVersion(String mainVersion) {
        this.mainVersion = mainVersion;
    }

    public String getMainVersion() {
        return mainVersion;
    }

    public void setReviseVersion(String reviseVersion) {
        this.reviseVersion = reviseVersion;
    }

    public String getReviseVersion() {
        return reviseVersion;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
    }

    public String getHardVersion() {
        return hardVersion;
    }

    public int getIsForcedUpgrade() {
        return isForcedUpgrade;
    }

    public void setIsForcedUpgrade(int isForcedUpgrade) {
        this.isForcedUpgrade = isForcedUpgrade;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getRemarkCn() {
        return remarkCn;
    }

    public void setRemarkCn(String remarkCn) {
        this.remarkCn = remarkCn;
    }

    public String getToneType() {
        return toneType;
    }

    public void setToneType(String toneType) {
        this.toneType = toneType;
    }

}
