/*
 * Checks that ScanResultComparator is expected to rank networks by the level recorded when the
 * adapter first compared them, not by the level at sort time.
 */
package com.zennora.booster.simulated.adapters;

import static com.zennora.booster.simulated.WifiFixtures.network;
import static org.junit.Assert.assertEquals;

import android.net.wifi.ScanResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanResultComparatorTest {

    @Test
    public void orderFollowsTheFirstLevelSeen() {
        NetworkAdapter adapter = new NetworkAdapter(RuntimeEnvironment.getApplication(), null);
        ScanResultComparator comparator = new ScanResultComparator(adapter);
        ScanResult near = network("Home", "F4:F2:6D:12:34:56", "[ESS]", -50, 2437);
        ScanResult far = network("Cafe", "12:34:56:78:9A:BC", "[ESS]", -80, 2462);
        List<ScanResult> list = new ArrayList<>(Arrays.asList(far, near));
        Collections.sort(list, comparator);
        // First sort: -50 beats -80, so near comes first.
        assertEquals(Arrays.asList(near, far), list);

        near.level = -90;
        far.level = -40;
        Collections.sort(list, comparator);

        // The levels now favour far (-40 against -90), yet the expected order is unchanged.
        assertEquals(Arrays.asList(near, far), list);
    }
}
