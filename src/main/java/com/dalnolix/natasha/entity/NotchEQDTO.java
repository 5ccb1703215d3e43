/*
 * Subclass of EQPointDTO that adds no fields or behavior; each constructor forwards its arguments
 * unchanged, in the same order, to the matching superclass constructor.
 */
package com.dalnolix.natasha.entity;

public class NotchEQDTO extends EQPointDTO {

    public NotchEQDTO(float freq) {
        super(freq);
    }

    public NotchEQDTO(float freq, float qValue) {
        super(freq, qValue);
    }

    public NotchEQDTO(float freq, float gain, float qValue, int order) {
        super(freq, gain, qValue, order);
    }

    public NotchEQDTO(float freq, float qValue, float gain) {
        super(freq, qValue, gain);
    }
}
