// Replacement for MPAndroidChart v3 (LineData), written for this project.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The data sets a LineChart draws. */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) {
        // This list has a fixed size, unlike MPAndroidChart's growable ArrayList copy.
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
