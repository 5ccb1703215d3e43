/*
 * Holds six mutable Double values, a0 to a2 and b0 to b2, each defaulting to zero.
 */
package com.dalnolix.natasha.view

data class Coeff(
    var a0: Double = 0.0, var a1: Double = 0.0, var a2: Double = 0.0,
    var b0: Double = 0.0, var b1: Double = 0.0, var b2: Double = 0.0
)
