// Stand-in for the chart library (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/**
 * One labelled line of the chart, drawn in its colour.
 */
public class LineDataSet {
    private final List<Entry> values;
    private final String label;
    /**
     * Black by default in this stub; the library's data sets start light blue.
     */
    private int color = Color.BLACK;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    // The stand-in chart draws neither values nor circles, so these change nothing.
    public void setDrawValues(boolean enabled) {
    }

    public void setDrawCircles(boolean enabled) {
    }
}
