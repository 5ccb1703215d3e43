/*
 * A getter-and-setter bean for one entry of the reply, with no logic of its own.
 */
package com.dalnolix.natasha.response;

/**
 * One piece of the music style query.
 */
public class MusicResponse {
    private String melodyName;
    private String artistName;
    private String teacherName;
    private String teacherImage;
    /**
     * A primitive int, so it reads 0 when never set, which cannot be told apart from a real zero;
     * the String fields read null instead.
     */
    private int amount;

    public String getMelodyName() {
        return melodyName;
    }

    public void setMelodyName(String melodyName) {
        this.melodyName = melodyName;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherImage() {
        return teacherImage;
    }

    public void setTeacherImage(String teacherImage) {
        this.teacherImage = teacherImage;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
