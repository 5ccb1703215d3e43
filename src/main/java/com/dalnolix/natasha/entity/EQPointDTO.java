/*
 * Holds one EQ filter point: gain in dB, Q width, centre frequency, filter type and an enable
 * flag. Unless a constructor sets them, gain is 0, Q is 0.707, type is 4 and enable is 1. It
 * implements Serializable so that points can be serialized.
 */
package com.dalnolix.natasha.entity;

public class EQPointDTO implements java.io.Serializable {
    private float gainDB = 0; //要调整的增益
    private float q = 0.707f; //频率的宽度，默认为0.707
    private float centerFreq; //峰值中心点
    private int type = 4;//滤波器类型，默认为4
    private int enable = 1; //滤波器是否可用的标志

    /**
     * Only the centre frequency is set here, so gain 0, Q 0.707, type 4 and enable 1 all keep
     * their defaults.
     */
    public EQPointDTO(float centerFreq) {
        this.centerFreq = centerFreq;

    }

    /**
     * Sets Q and frequency and leaves gain at 0.
     */
    public EQPointDTO(float q, float centerFreq) {
        this.q = q;
        this.centerFreq = centerFreq;
    }

    public EQPointDTO(float gainDB, float q, float centerFreq) {
        this.gainDB = gainDB;
        this.q = q;
        this.centerFreq = centerFreq;
    }

/**
 * This is the only constructor that sets type, and no constructor takes enable, so enable changes
 * only through setEnable.
 */
public EQPointDTO(float gainDB, float q, float centerFreq,int type) {
    this.gainDB = gainDB;
    this.q = q;
    this.centerFreq = centerFreq;
    this.type=type;
}
    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getGainDB() {
        return gainDB;
    }

    public void setGainDB(float gainDB) {
        this.gainDB = gainDB;
    }

    public float getQ() {
        return q;
    }

    public void setQ(float q) {
        this.q = q;
    }

    public float getCenterFreq() {
        return centerFreq;
    }

    public void setCenterFreq(float centerFreq) {
        this.centerFreq = centerFreq;
    }



}
