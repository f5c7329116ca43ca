/*
 * Tests NetworkSelection alone, with the Robolectric application as context. It covers vendor
 * lookup from a BSSID prefix. It also covers the rule that every network counts as selected until
 * a pick is made, after which a new instance reads the pick back.
 */
package com.zennora.booster.simulated.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkSelectionTest {

    private final NetworkSelection selection = new NetworkSelection(RuntimeEnvironment.getApplication());

    @Test
    public void vendorIsLookedUpByThePrefixOfAWellFormedBssid() {
        // A lower-case BSSID still matches. An unknown prefix, a BSSID without colons and null all
        // give null.
        assertEquals("Cisco Meraki", selection.getVendor("00:18:0a:ab:cd:ef"));
        assertNull(selection.getVendor("12:34:56:78:9A:BC"));
        assertNull(selection.getVendor("00180AABCDEF"));
        assertNull(selection.getVendor(null));
    }

    @Test
    public void allAreSelectedUntilAPickWhichIsKept() {
        assertTrue(selection.isSelected("00:18:0A:AB:CD:EF"));

        // The first argument is the BSSIDs the dialog listed, the second the chosen indices. Index
        // 1 keeps only the second BSSID.
        selection.onItemsSelected(new String[]{"F4:F2:6D:12:34:56", "00:18:0A:AB:CD:EF"}, new Integer[]{1});

        // A fresh instance already sees the pick, so the pick is stored outside the object rather
        // than only in a field.
        NetworkSelection later = new NetworkSelection(RuntimeEnvironment.getApplication());
        assertTrue(later.isSelected("00:18:0A:AB:CD:EF"));
        assertFalse(later.isSelected("F4:F2:6D:12:34:56"));
    }
}
