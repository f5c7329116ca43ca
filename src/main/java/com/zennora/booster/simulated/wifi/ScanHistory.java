/*
 * Collects scans for the chart. addScanResults appends one time label and, for each network in
 * that scan, an entry at the label's index, so a series has gaps where its network was missing.
 * Pruning is two-phase: the caller walks getEntries, calls prepareEntry on each entry, then calls
 * finishEntries once. This is because removing from the map while iterating its entry set would
 * fail. xValues only grows, so x indices stay stable.
 */
package com.zennora.booster.simulated.wifi;

import android.net.wifi.ScanResult;

import com.github.mikephil.charting.data.Entry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The history of scans behind the chart: one x label per scan and one series per BSSID, in the
 * order the networks were first seen.
 */
public class ScanHistory {

    /**
     * A network missing from this many of the latest scans is dropped.
     */
    private static final int MAX_MISSED_SCANS = 10;

    private final ArrayList<String> xValues = new ArrayList<>();
    private final LinkedHashMap<String, SeriesData> series = new LinkedHashMap<>();
    /**
     * BSSIDs marked by prepareEntry, held until finishEntries removes them and clears the list.
     */
    private final ArrayList<String> expired = new ArrayList<>();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    /**
     * Adds one scan: its time as the x label and, for each network, its level + 100 at this scan's
     * index (YAxisOffsetFormatter takes the 100 off again).
     */
    public void addScanResults(List<ScanResult> results) {
        // The new label's index, taken before the label is added: with 3 labels already stored,
        // this scan is x = 3.
        final int xIndex = xValues.size();
        xValues.add(timeFormat.format(new Date()));
        for (ScanResult result : results) {
            SeriesData data = series.get(result.BSSID);
            if (data == null) {
                data = new SeriesData(result.SSID);
                series.put(result.BSSID, data);
            }
            // A level of -58 dBm is stored as 42. A BSSID listed twice in one scan gets two
            // entries at the same x.
            data.values.add(new Entry(result.level + 100, xIndex));
        }
    }

    public List<String> getXValues() {
        return xValues;
    }

    public Set<Map.Entry<String, SeriesData>> getEntries() {
        return series.entrySet();
    }

    public int size() {
        return series.size();
    }

    /**
     * Marks the series for removal when its network was missing from the last scans. The removal
     * itself waits for finishEntries, since the caller is iterating getEntries.
     */
    public void prepareEntry(Map.Entry<String, SeriesData> entry) {
        final List<Entry> values = entry.getValue().values;
        // Never empty: a series is created only together with its first entry.
        final int lastSeen = values.get(values.size() - 1).getXIndex();
        // With 15 labels and the network last seen at x = 4, 15 - 1 - 4 = 10 reaches the limit and
        // the series is marked; a gap of 9 keeps it.
        if (xValues.size() - 1 - lastSeen >= MAX_MISSED_SCANS) {
            expired.add(entry.getKey());
        }
    }

    public void finishEntries() {
        for (String bssid : expired) {
            series.remove(bssid);
        }
        expired.clear();
    }
}
