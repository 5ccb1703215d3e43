/*
 * Holds one beat cell's number and whether it shows an add control.
 */
package com.dalnolix.natasha.bean;

/**
 * One beat cell of a looper row.
 */
public class LoopItemBean {
    /**
     * The beat number shown in the cell.
     */
    private int num;
    private boolean showAdd;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isShowAdd() {
        return showAdd;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }
}
