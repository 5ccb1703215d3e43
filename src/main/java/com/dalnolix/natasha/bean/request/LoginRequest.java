/*
 * One body shape shared by several account calls; each call sets only the fields it needs through
 * the setters.
 */
package com.dalnolix.natasha.bean.request;

/**
 * Body of the login, register, code check and password/email change calls; unset fields stay null
 * and are left out.
 */
public class LoginRequest {
    /**
     * All String fields start null. An empty string is not the same as leaving a field unset,
     * because an empty value is still sent.
     */
    private String channelType;
    private String phone;
    private String email;
    private String password;
    private String oldPassword;
    private String code;
    /**
     * A primitive int cannot be null, so unlike the String fields it is always present; it is 0
     * when never set.
     */
    private int mobileType;
    private String doubleId;

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getMobileType() {
        return mobileType;
    }

    public void setMobileType(int mobileType) {
        this.mobileType = mobileType;
    }

    public String getDoubleId() {
        return doubleId;
    }

    public void setDoubleId(String doubleId) {
        this.doubleId = doubleId;
    }
}
