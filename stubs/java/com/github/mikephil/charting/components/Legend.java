// Replacement for MPAndroidChart v3 (Legend), written for this project.
package com.github.mikephil.charting.components;

/** The legend: when enabled, the chart draws each data set's colour and label under the plot. */
public class Legend extends ComponentBase {
}
