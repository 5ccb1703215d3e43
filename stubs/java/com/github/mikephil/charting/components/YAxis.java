// Replacement for MPAndroidChart v3 (YAxis), written for this project.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
