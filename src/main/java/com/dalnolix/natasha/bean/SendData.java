/*
 * controls and bytes are parallel lists: the code at index i goes with the payload at index i.
 * Both must stay the same length and in the same order.
 */
package com.dalnolix.natasha.bean;

import java.util.List;

/**
 * Packets to send to the pedal one by one: each control code with its payload.
 */
public class SendData {
    private List<Integer> controls;
    private List<byte[]> bytes;

    public List<Integer> getControls() {
        return controls;
    }

    public void setControls(List<Integer> controls) {
        this.controls = controls;
    }

    public List<byte[]> getBytes() {
        return bytes;
    }

    public void setBytes(List<byte[]> bytes) {
        this.bytes = bytes;
    }
}
