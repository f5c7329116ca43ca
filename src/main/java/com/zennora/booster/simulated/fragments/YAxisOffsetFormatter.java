/*
 * Labels chart y-axis values shifted down by 100, so a plotted 70 is shown as -30.
 */
package com.zennora.booster.simulated.fragments;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

class YAxisOffsetFormatter implements YAxisValueFormatter {
    final ChartFragment fragment;

    YAxisOffsetFormatter(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        // The cast truncates toward zero first, so 70.9 becomes 70 and is then shown as -30.
        return String.valueOf(((int) value) - 100);
    }
}
