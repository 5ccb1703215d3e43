/*
 * Maps each control category to a fixed integer code. One group fills every code from 0x01 to
 * 0x0f, a device group lies between 0x20 and 0x34, and DEVICE_RESPONSE uses 0x7f.
 */
package com.dalnolix.natasha.emun;

public enum EnumControl {
    PERSET_CONFIG(0x0a),

    SYSTEM_INFO(0x0c),

    MIC_EQ(0x01),

    MAIN_EQ(0x02),


    NOTCH_EQ(0x03),


    ELECTRIC_EQ(0x0f),

    COMPRESS_EFFECT(0x07),

    REVERB_EFFECT(0x06),

    MIC_REVERB_EFFECT(0x0e),


    CHROUS_EFFECT(0x04),

    DELAY_EFFECT(0x05),

    DISTORTION_EFFECT(0x08),

    EFFECT_DEVICE_SWITCH(0x0d),


    UPDATE_FIRWARE(0x0b),

    /**
     * 循环效果
     */
    LOOP_EFFECT(0x09),


    DEVICE_SYSTEM(0x20),

    DEVICE_UPDATE(0x21),

    DEVICE_PRESET(0x25),

    DEVICE_REVERB(0x26),

    DEVICE_CHORUS(0x27),

    DEVICE_DELAY(0x28),

    DEVICE_DISTORTION(0x29),

    DEVICE_COMPRESSOR(0x2a),

    DEVICE_EQUALIZER(0x2d),

    DEVICE_NOTCH(0x30),
    DEVICE_NOISEGATE(0x31),
    DEVICE_OVERDRIVE(0x32),

    DEVICE_LOOP_DRUMMER(0x2e),
    DEVICE_DRUMMER(0x2f),

    DEVICE_IR(0x2c),

    DEVICE_PREAMP(0x34),


    DEVICE_RESPONSE(0x7f);

    /**
     * Returns the code given in the declaration, unless setCode has replaced it.
     */
    public int getCode() {
        return code;
    }

    /**
     * An enum constant is a single shared instance, so a new code is seen by every user of the
     * constant for the rest of the process.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * This field is package-private, so code in the same package can also write it directly.
     */
    int code;

    EnumControl(int code) {
        this.code = code;
    }


}
