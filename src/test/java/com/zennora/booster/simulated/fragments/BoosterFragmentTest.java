/*
 * Drives the booster page through MainActivity with shadow Wi-Fi state. It covers the connected
 * and not-connected views, updates from a broadcast and from polling, and the boost dialog's
 * timeout and cancel paths. It also covers cleanup on pause and destroy, and the connect button.
 * Location is granted before each test, so no permission request takes part.
 */
package com.zennora.booster.simulated.fragments;

import static com.zennora.booster.simulated.WifiFixtures.advance;
import static com.zennora.booster.simulated.WifiFixtures.connect;
import static com.zennora.booster.simulated.WifiFixtures.grantLocation;
import static com.zennora.booster.simulated.WifiFixtures.lastDialog;
import static com.zennora.booster.simulated.WifiFixtures.page;
import static com.zennora.booster.simulated.WifiFixtures.shown;
import static com.zennora.booster.simulated.WifiFixtures.start;
import static com.zennora.booster.simulated.WifiFixtures.text;
import static com.zennora.booster.simulated.WifiFixtures.wifiManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zennora.booster.simulated.MainActivity;
import com.zennora.booster.simulated.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BoosterFragmentTest {

    @Before
    public void setUp() {
        grantLocation();
    }

    @Test
    public void showsNotConnectedThenTheConnectionOnNetworkStateChange() throws Exception {
        // No connect call yet, so the page starts in its not-connected state.
        MainActivity activity = start();
        View root = page(activity, 0).getView();
        assertTrue(shown(root, R.id.layout_not_connected));
        assertTrue(shown(root, R.id.img_no_wifi));
        assertTrue(shown(root, R.id.btn_connect));
        assertFalse(shown(root, R.id.layout_connected));

        connect("Home", "F4:F2:6D:12:34:56", -58);
        // The broadcast tells the page to reread the connection; the short advance lets the
        // resulting work run.
        activity.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        advance(100);

        assertTrue(shown(root, R.id.layout_connected));
        assertFalse(shown(root, R.id.layout_not_connected));
        assertEquals("\"Home\"", text(root, R.id.current_network));
        // -58 dBm is expected to show as 70 on both the text and the donut.
        assertEquals("70", text(root, R.id.wifi_strength));
        assertEquals(70, ((DonutProgress) root.findViewById(R.id.donut_progress)).getProgress());
        RecyclerView rows = (RecyclerView) root.findViewById(R.id.recycler_view);
        // The rows come in this order: signal, IP address, MAC address, link speed, BSSID.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("-58 dBm", text(rows.getChildAt(0), R.id.text));
        assertEquals("192.168.1.23", text(rows.getChildAt(1), R.id.text));
        assertEquals("02:00:00:00:00:01", text(rows.getChildAt(2), R.id.text));
        assertEquals("72 Mbps", text(rows.getChildAt(3), R.id.text));
        assertEquals("F4:F2:6D:12:34:56", text(rows.getChildAt(4), R.id.text));
    }

    @Test
    public void pollShowsTheNewSignal() throws Exception {
        connect("Home", "F4:F2:6D:12:34:56", -58);
        View root = page(start(), 0).getView();

        // No broadcast this time: the new level must be picked up by the page's own timed work
        // within 1.8 s.
        connect("Home", "F4:F2:6D:12:34:56", -46);
        advance(1500);
        advance(300);

        assertEquals("90", text(root, R.id.wifi_strength));
        assertEquals(90, ((DonutProgress) root.findViewById(R.id.donut_progress)).getProgress());
        RecyclerView rows = (RecyclerView) root.findViewById(R.id.recycler_view);
        assertEquals("-46 dBm", text(rows.getChildAt(0), R.id.text));
    }

    @Test
    public void boostEndsBoostedAfterTheTimeout() throws Exception {
        connect("Home", "F4:F2:6D:12:34:56", -58);
        page(start(), 0).getView().findViewById(R.id.btn_boost).performClick();
        // lastDialog idles first, so the dialog opened by the click is the one read.
        assertEquals("Boosting", lastDialog().getTitleView().getText().toString());

        // 19.5 s is long enough for the boost to end by itself.
        advance(19500);

        assertEquals("Boosted", lastDialog().getTitleView().getText().toString());
    }

    @Test
    public void cancelEndsNotBoostedAndOnlyOneResultShows() throws Exception {
        connect("Home", "F4:F2:6D:12:34:56", -58);
        BoosterFragment fragment = page(start(), 0);
        fragment.getView().findViewById(R.id.btn_boost).performClick();
        // Cancelling shows the not-boosted result immediately.
        lastDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("Not boosted", lastDialog().getTitleView().getText().toString());
        // The number of dialogs shown so far, compared again after the timeout.
        int shown = ShadowDialog.getShownDialogs().size();

        advance(20000);
        // A late success, whether from the timer or called directly, must neither open a second
        // result dialog nor change the title.
        fragment.finishBoost(true);

        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertEquals("Not boosted", lastDialog().getTitleView().getText().toString());
    }

    @Test
    public void leavingDuringABoostReleasesTheReceiverAndTheTimers() throws Exception {
        connect("Home", "F4:F2:6D:12:34:56", -58);
        // A controller is used instead of start so the test can pause, stop and destroy the
        // activity itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        page(controller.get(), 0).getView().findViewById(R.id.btn_boost).performClick();

        // Pausing mid-boost must unregister the page's WifiStateReceiver from network state
        // broadcasts.
        controller.pause();
        for (BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(
                new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))) {
            assertFalse(receiver instanceof WifiStateReceiver);
        }

        controller.stop().destroy();
        // No assertion follows: the test fails only if a timer left over from the boost throws
        // after destroy.
        advance(20000);
    }

    @Test
    public void connectSwitchesWifiOnAndOpensWifiSettings() {
        // Wi-Fi is switched off before start, so the page offers the connect button.
        wifiManager().setWifiEnabled(false);
        MainActivity activity = start();

        page(activity, 0).getView().findViewById(R.id.btn_connect).performClick();

        assertTrue(wifiManager().isWifiEnabled());
        // Clicking connect must both switch Wi-Fi on and open the system's Wi-Fi settings.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
