/*
 * A main EQ point that adds no fields, and whose three constructors pass their arguments directly
 * to the matching EQPointDTO constructors, including the one that takes a type.
 */
package com.dalnolix.natasha.entity;

public class MainEQDTO extends EQPointDTO{

    public MainEQDTO(float centerFreq) {
        super(centerFreq);
    }

    public MainEQDTO(float gainDB, float q, float centerFreq) {
        super(gainDB, q, centerFreq);
    }

    public MainEQDTO(float gainDB, float q, float centerFreq, int type) {
        super(gainDB, q, centerFreq, type);
    }

}
