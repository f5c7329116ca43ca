/*
 * Checks that ScanHistory drops a series whose network has been absent from ten scans. The drop
 * only happens once the entries are walked and finishEntries is called, not when scans are added.
 * prepareAll repeats that walk and counts the series it visits.
 */
package com.zennora.booster.simulated.wifi;

import static com.zennora.booster.simulated.WifiFixtures.network;
import static org.junit.Assert.assertEquals;

import android.net.wifi.ScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScanHistoryTest {

    @Test
    public void aNetworkGoneForTenScansIsDroppedAfterTheLoop() {
        ScanResult stays = network("Home", "F4:F2:6D:12:34:56", "[ESS]", -58, 2437);
        ScanResult goes = network("Cafe", "12:34:56:78:9A:BC", "[ESS]", -83, 2462);
        ScanHistory history = new ScanHistory();
        history.addScanResults(Arrays.asList(stays, goes));
        // Nine scans without Cafe leave it missing nine times, one short of the limit, so the walk
        // still visits both series.
        for (int i = 0; i < 9; i++) {
            history.addScanResults(Arrays.asList(stays));
        }
        assertEquals(2, prepareAll(history));

        // This is Cafe's tenth miss. The walk still counts two series, and only afterwards does
        // the size fall to 1, leaving Home.
        history.addScanResults(Arrays.asList(stays));
        assertEquals(2, prepareAll(history));
        assertEquals(1, history.size());
        assertEquals("Home", history.getEntries().iterator().next().getValue().label);
    }

    /** Walks the series as ChartFragment does, returning how many there were. */
    private static int prepareAll(ScanHistory history) {
        int count = 0;
        for (Map.Entry<String, SeriesData> e : history.getEntries()) {
            history.prepareEntry(e);
            count++;
        }
        // Called once, after every entry is prepared, which is the point at which the test expects
        // the removal to have happened.
        history.finishEntries();
        return count;
    }
}
