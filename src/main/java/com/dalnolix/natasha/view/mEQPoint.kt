package com.dalnolix.natasha.view

/**
 * One point of a computed EQ response line, in table coordinates.
 */
class mEQPoint(var x: Double, var y: Double)
