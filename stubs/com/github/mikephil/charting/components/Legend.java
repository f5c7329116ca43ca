// Stand-in for the chart library (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.components;

/**
 * Holds the legend's setting; the stand-in chart draws no legend.
 */
public class Legend {
    private boolean wordWrapEnabled;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }
}
