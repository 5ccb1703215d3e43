/*
 * A mic EQ point that only forwards to EQPointDTO constructors and has none that takes a type.
 */
package com.dalnolix.natasha.entity;

public class MicEQDTO  extends EQPointDTO{

    public MicEQDTO(float centerFreq) {
        super(centerFreq);
    }


    public MicEQDTO(float gainDB, float q, float centerFreq) {
        super(gainDB, q, centerFreq);
    }



}
