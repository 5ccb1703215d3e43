/*
 * Account data as the server returns it. The class name keeps its spelling, and the field names
 * must match the reply keys to be filled.
 */
package com.dalnolix.natasha.bean.response;

/**
 * The account returned by login, register and user data calls.
 */
public class LoginReponse {
    private String doubleId;
    private String username;
    private String avatar;
    private String phone;
    private String email;
    /**
     * type and gender are ints, so a missing key reads as 0 rather than null. 0 is not one of the
     * gender values used by the profile reply, which are 1 and 2.
     */
    private int type;
    private int gender;
    /**
     * Kept as the raw string from the reply; nothing here parses it into a date.
     */
    private String createDate;

    public String getDoubleId() {
        return doubleId;
    }

    public void setDoubleId(String doubleId) {
        this.doubleId = doubleId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
