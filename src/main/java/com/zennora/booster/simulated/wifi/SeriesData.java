/*
 * Mutable holder for one chart line; its label is the SSID from the scan that created it, and
 * ScanHistory appends the entries.
 */
package com.zennora.booster.simulated.wifi;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * One network's line in the chart: its SSID and one entry per scan that saw it.
 */
public class SeriesData {
    public final String label;
    public final List<Entry> values = new ArrayList<>();

    public SeriesData(String label) {
        this.label = label;
    }
}
