package com.zennora.booster.simulated.adapters;

import android.net.wifi.ScanResult;

import java.util.Comparator;

/**
 * Orders scan results by signal level, strongest first. It uses the level stored for each network
 * in the adapter's firstLevels map, not the current reading. The first comparison that meets a
 * network records its level, so later scans keep the same relative order and new networks are
 * placed by their first level.
 */
class ScanResultComparator implements Comparator {

    final NetworkAdapter adapter;

    ScanResultComparator(NetworkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        ScanResult first = (ScanResult) o1;
        ScanResult second = (ScanResult) o2;
        return compareByLevel(first, second);
    }

    public int compareByLevel(ScanResult first, ScanResult second) {
        int firstLevel = levelFor(first);
        int secondLevel = levelFor(second);
        // Negating compareTo's -1, 0 or 1 puts higher levels first; e.g. -40 against -70 gives 1,
        // negated to -1.
        return Integer.valueOf(firstLevel).compareTo(secondLevel) * -1;
    }

    // Uses the first level seen for a network so the order stays stable across scans
    private int levelFor(ScanResult scanResult) {
        String key = keyOf(scanResult);
        Integer level = (Integer) adapter.firstLevels.get(key);
        if (level == null) {
            adapter.firstLevels.put(key, scanResult.level);
            level = scanResult.level;
        }
        return level;
    }

    private String keyOf(ScanResult scanResult) {
        // The same SSID on another BSSID or frequency gets its own entry, so one access point's
        // 2.4 and 5 GHz radios are ranked separately.
        return String.format("%s@%s-%d", scanResult.SSID, scanResult.BSSID, scanResult.frequency);
    }
}
