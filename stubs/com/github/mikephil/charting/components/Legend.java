// Stand-in for the chart library (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.components;

/**
 * The stand-in chart draws no legend, so its setting changes nothing.
 */
public class Legend {
    public void setWordWrapEnabled(boolean enabled) {
    }
}
