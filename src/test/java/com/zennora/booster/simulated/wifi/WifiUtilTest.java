/*
 * Plain JVM tests, with no Robolectric runner, of WifiUtil's static helpers. They cover the
 * security label chosen from a capabilities string, the clamped RSSI-to-percent scale, and the
 * channel for a frequency.
 */
package com.zennora.booster.simulated.wifi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WifiUtilTest {

    @Test
    public void securityLabelTakesTheStrongestKind() {
        // The strongest kind wins: Enterprise over PSK over WEP, with anything else, and null,
        // reading as Open.
        assertEquals("Enterprise(802.1x)", WifiUtil.parseSecurity("[WPA2-EAP-CCMP][WPA2-PSK-CCMP]"));
        assertEquals("WPA/WPA2 PSK", WifiUtil.parseSecurity("[WEP][WPA-PSK-TKIP]"));
        assertEquals("WEP", WifiUtil.parseSecurity("[WEP][ESS]"));
        assertEquals("Open", WifiUtil.parseSecurity("[ESS]"));
        assertEquals("Open", WifiUtil.parseSecurity(null));
    }

    @Test
    public void percentIsClampedAtBothEnds() {
        // The values fit a line from -100 dBm as 0 to -40 dBm as 100. -70 is 30 of that 60 dB
        // span, giving 50. -120 and -20 are clamped to the ends.
        assertEquals(0, WifiUtil.rssiToPercent(-120));
        assertEquals(50, WifiUtil.rssiToPercent(-70));
        assertEquals(100, WifiUtil.rssiToPercent(-40));
        assertEquals(100, WifiUtil.rssiToPercent(-20));
    }

    @Test
    public void channelIsZeroForUnknownFrequencies() {
        // 2484 gives channel 14 and 5825 gives 165. 5170 is unknown and gives 0, as in the list
        // page's Cafe row.
        assertEquals(14, WifiUtil.channelFromFrequency(2484));
        assertEquals(165, WifiUtil.channelFromFrequency(5825));
        assertEquals(0, WifiUtil.channelFromFrequency(5170));
    }
}
