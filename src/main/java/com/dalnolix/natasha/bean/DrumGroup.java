/*
 * Holds a drum group's droupDrun text, an id and a selection flag. The only constructor sets all
 * three, and setters can change each one later.
 */
package com.dalnolix.natasha.bean;

public class DrumGroup {
    private String droupDrun;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;

    public String getDroupDrun() {
        return droupDrun;
    }

    public void setDroupDrun(String droupDrun) {
        this.droupDrun = droupDrun;
    }

    /**
     * No no-argument constructor exists, so every instance must be built with all three values.
     */
    public DrumGroup(String droupDrun, int id,     boolean isSelect) {
        this.droupDrun = droupDrun;
        this.id = id;
        this.isSelect = isSelect;
    }

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
