/*
 * Mutable request holder for a password change: a channel type, the doubleId and the password,
 * each stored as given with no checks and null until its setter is called.
 */
package com.dalnolix.natasha.bean.request;

public class SetPwdRequest {
    private String channelType;
    private String doubleId;
    private String password;

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getDoubleId() {
        return doubleId;
    }

    public void setDoubleId(String doubleId) {
        this.doubleId = doubleId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
