// Stand-in for the chart library (com.github.mikephil.charting), which no registry here serves.
package com.github.mikephil.charting.components;

/**
 * The x axis, labelled with the chart data's x values.
 */
public class XAxis extends AxisBase {
}
