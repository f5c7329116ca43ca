// Stand-in for the chart library (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The x labels and the lines drawn across them.
 */
public class LineData {
    private final List<String> xValues;
    private final List<LineDataSet> dataSets;

    public LineData(List<String> xValues, List<LineDataSet> dataSets) {
        this.xValues = xValues;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xValues;
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }
}
