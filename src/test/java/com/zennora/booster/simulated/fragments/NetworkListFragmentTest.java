/*
 * Checks the network list page (page 1) of MainActivity. startWithNetworks grants location, marks
 * Home as connected and feeds three scan results out of signal order, then starts the activity and
 * moves the clock on. The tests read the rendered rows by view id and compare their text,
 * including the vendor, frequency and strength columns. They also cover the details dialog a row
 * tap opens. The last test covers the warning panel shown instead of the list when permission is
 * missing, when Wi-Fi is off, and when a scan finds nothing.
 */
package com.zennora.booster.simulated.fragments;

import static com.zennora.booster.simulated.WifiFixtures.advance;
import static com.zennora.booster.simulated.WifiFixtures.connect;
import static com.zennora.booster.simulated.WifiFixtures.grantLocation;
import static com.zennora.booster.simulated.WifiFixtures.lastDialog;
import static com.zennora.booster.simulated.WifiFixtures.network;
import static com.zennora.booster.simulated.WifiFixtures.page;
import static com.zennora.booster.simulated.WifiFixtures.scan;
import static com.zennora.booster.simulated.WifiFixtures.shown;
import static com.zennora.booster.simulated.WifiFixtures.start;
import static com.zennora.booster.simulated.WifiFixtures.text;
import static com.zennora.booster.simulated.WifiFixtures.wifiManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zennora.booster.simulated.MainActivity;
import com.zennora.booster.simulated.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkListFragmentTest {

    /**
     * The fakes are set before start(), so the page sees them when it is created. It returns the
     * page's root view after advance(100).
     */
    private View startWithNetworks() throws Exception {
        grantLocation();
        // Home's BSSID and RSSI match its scan entry below, and the list is expected to mark that
        // row as connected.
        connect("Home", "F4:F2:6D:12:34:56", -58);
        // Cafe is listed first and is the weakest, so the sort is really exercised. Its 5170 MHz
        // has no channel (WifiUtilTest gives 0).
        scan(network("Cafe", "12:34:56:78:9A:BC", "[ESS]", -83, 5170),
                network("Home", "F4:F2:6D:12:34:56", "[WPA2-PSK-CCMP][ESS]", -58, 2437),
                network("Office", "00:18:0A:AB:CD:EF", "[WPA2-EAP-CCMP][ESS]", -71, 5180));
        View root = page(start(), 1).getView();
        advance(100);
        return root;
    }

    @Test
    public void listsNetworksStrongestFirstWithTheConnectedOneMarked() throws Exception {
        RecyclerView list = (RecyclerView) startWithNetworks().findViewById(R.id.recycler_view);

        // Rows are expected strongest first: Home at -58, Office at -71, then Cafe at -83.
        View home = list.getChildAt(0);
        // The title is the SSID, two spaces, then the bracketed security label. Here
        // [WPA2-PSK-CCMP][ESS] maps to WPA/WPA2 PSK, as WifiUtil.parseSecurity gives.
        assertEquals("Home  [WPA/WPA2 PSK]", text(home, R.id.title));
        assertEquals("F4:F2:6D:12:34:56", text(home, R.id.text1));
        // The vendor text comes from the BSSID prefix. Cafe's prefix has no entry, so its vendor
        // field is expected empty below.
        assertEquals("TP-LINK TECHNOLOGIES CO.,LTD.", text(home, R.id.text2));
        // 2437 MHz is shown as 2.437 GHz with channel 6. Cafe's 5170 MHz gets channel 0, and its
        // text drops the channel part.
        assertEquals("2.437 GHz, channel 6", text(home, R.id.text3));
        // -58 dBm shows as 70. This fits WifiUtilTest's linear scale from -100 dBm as 0 to -40 dBm
        // as 100: (-58 + 100) * 5 / 3 = 70.
        assertEquals("70", text(home, R.id.wifi_strength));
        assertTrue(shown(home, R.id.img_connected));
        View office = list.getChildAt(1);
        assertEquals("Office  [Enterprise(802.1x)]", text(office, R.id.title));
        assertFalse(shown(office, R.id.img_connected));
        View cafe = list.getChildAt(2);
        assertEquals("", text(cafe, R.id.text2));
        assertEquals("5.170 GHz", text(cafe, R.id.text3));
    }

    @Test
    public void tapOnARowShowsItsDetails() throws Exception {
        RecyclerView list = (RecyclerView) startWithNetworks().findViewById(R.id.recycler_view);

        // The second row is Office after sorting, so its details are expected.
        list.getChildAt(1).performClick();
        MaterialDialog dialog = lastDialog();
        advance(100);

        assertEquals("Office", dialog.getTitleView().getText().toString());
        RecyclerView rows = (RecyclerView) dialog.getCustomView();
        // The detail rows are, in order: BSSID, vendor, security label, raw capabilities,
        // frequency, and channel, where 5180 MHz gives 36.
        String[] expected = {"00:18:0A:AB:CD:EF", "Cisco Meraki", "Enterprise(802.1x)",
                "[WPA2-EAP-CCMP][ESS]", "5.180 GHz", "36"};
        assertEquals(expected.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], text(rows.getChildAt(i), R.id.text));
        }
    }

    @Test
    public void warningsShowInPlaceOfTheList() throws Exception {
        // Permission is checked before Wi-Fi, and only Wi-Fi off has a button.
        wifiManager().setWifiEnabled(false);
        // Location is not granted yet, so the permission warning shows even though Wi-Fi is off,
        // and that warning has no button.
        View root = page(start(), 1).getView();
        assertFalse(shown(root, R.id.recycler_view));
        assertEquals("Location permission is needed to scan for Wi-Fi networks.", text(root, R.id.wifiWarning_text));
        assertFalse(shown(root, R.id.wifiWarning_button));

        // A new activity is started after granting, and root now points at its page.
        grantLocation();
        MainActivity activity = start();
        root = page(activity, 1).getView();
        assertEquals("Wi-Fi is turned off.", text(root, R.id.wifiWarning_text));
        // The button turns Wi-Fi on through the WifiManager and relabels itself.
        root.findViewById(R.id.wifiWarning_button).performClick();
        assertTrue(wifiManager().isWifiEnabled());
        assertEquals("Enabling…", text(root, R.id.wifiWarning_button));

        // An empty scan is broadcast as available results. advance(0) then lets the page handle it
        // without moving the clock on.
        scan();
        activity.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        advance(0);
        // The panel stays visible with the empty-scan text, and this warning also has no button.
        assertTrue(shown(root, R.id.layout_wifi_warning));
        assertEquals("No Wi-Fi networks found.", text(root, R.id.wifiWarning_text));
        assertFalse(shown(root, R.id.wifiWarning_button));
    }
}
