/*
 * Holds a mutable x/y position with a flag, touch and change state and a rate; as a plain class,
 * its equality is by identity.
 */
package com.dalnolix.natasha.view

class Point(
    var x: Float,
    var y: Float,
    var flag: String = "",
    var isTouch: Boolean = false,
    var isChange: Boolean = false,
    var rate: Float = 0.0f
)
