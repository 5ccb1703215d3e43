/*
 * Holds two boxed Double values, st and end, each starting at 0.0. The setters can store null in
 * either.
 */
package com.dalnolix.natasha.bean;

public class StEndBean {

    Double st = 0.0;
    Double end = 0.0;

    public Double getSt() {
        return st;
    }

    public void setSt(Double st) {
        this.st = st;
    }

    public Double getEnd() {
        return end;
    }

    public void setEnd(Double end) {
        this.end = end;
    }
}
