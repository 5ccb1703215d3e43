/*
 * Adds only constructors to EQPointDTO, so an EQBean can be passed wherever an EQPointDTO is
 * expected.
 */
package com.dalnolix.natasha.bean;

import com.dalnolix.natasha.entity.EQPointDTO;

/**
 * One EQ band of a NEBULA pedal: the same band as EQPointDTO (gain, q, centre frequency, filter
 * type, enable), under the name the preset code uses.
 */
public class EQBean extends EQPointDTO {

    /**
     * Centre frequency 0, the other fields at EQPointDTO's defaults; callers set them.
     */
    public EQBean() {
        super(0f);
    }

    /**
     * Leaves the filter type and enable flag at whatever EQPointDTO's three-value constructor
     * sets.
     */
    public EQBean(float gainDB, float q, float centerFreq) {
        super(gainDB, q, centerFreq);
    }

    /**
     * Passes the filter type straight through as an int.
     */
    public EQBean(float gainDB, float q, float centerFreq, int type) {
        super(gainDB, q, centerFreq, type);
    }
}
