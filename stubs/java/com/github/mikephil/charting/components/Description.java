// Replacement for MPAndroidChart v3 (Description), written for this project.
package com.github.mikephil.charting.components;

/** The chart's description; it has no text in this project, so it draws nothing. */
public class Description extends ComponentBase {
}
