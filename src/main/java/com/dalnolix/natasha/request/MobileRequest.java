/*
 * A plain bean with one getter and one setter per field and no other logic. Each getter returns
 * just what its setter last stored, with no trimming or checks, and every field is null until set.
 */
package com.dalnolix.natasha.request;

/**
 * Body of the profile edit call; only the fields set are sent, so gender is boxed.
 */
public class MobileRequest {
    /**
     * Stored and returned as a String, not a number.
     */
    private String doubleId;
    /**
     * Any string is accepted; no set of channel types is enforced here.
     */
    private String channelType;
    private String username;
    private String avatar;
    /**
     * Because this is an Integer, getGender returns null when unset, so unboxing it into an int
     * throws NullPointerException.
     */
    private Integer gender;
    /**
     * Kept as text; no date format is checked here.
     */
    private String birthday;
    private String education;
    private String location;
    private String occupation;
    private String language;
    private String mark;
    /**
     * code and password are both plain strings stored as given; nothing here requires either one
     * of them.
     */
    private String code;
    private String password;

    public String getDoubleId() {
        return doubleId;
    }

    public void setDoubleId(String doubleId) {
        this.doubleId = doubleId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
