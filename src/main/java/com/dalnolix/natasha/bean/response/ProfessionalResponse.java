/*
 * Profile data returned after an edit, with each field as the reply gives it and no validation.
 */
package com.dalnolix.natasha.bean.response;

/**
 * The profile returned after an edit; gender 1 male, 2 female.
 */
public class ProfessionalResponse {
    private String username;
    /**
     * 0 when the key is absent, which is neither 1 nor 2, so any display mapping needs a default
     * case.
     */
    private int gender;
    /**
     * A plain string, not parsed here; its format is whatever the reply sends.
     */
    private String birthday;
    /**
     * education, location, occupation and language are null when absent.
     */
    private String education;
    private String location;
    private String occupation;
    private String language;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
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
}
