/*
 * Pairs a fixed id with three mutable Float values that callers can change in place.
 */
package com.dalnolix.natasha.view

data class EQPoint(
    val id: String,
    var mainEQ_gainDB: Float,
    var mainEQmainEQ_Q: Float,
    var mainEQmainEQ_centerFreq: Float
)
