/*
 * Static helpers that play the device's part on Robolectric's shadows. connect and scan set what
 * the Wi-Fi manager will report, and grantLocation pre-grants the permission. start builds and
 * resumes MainActivity, while advance and lastDialog drive the main looper. Permission, connection
 * and scan results must be set before start, because onCreate and onResume read them at once.
 */
package com.zennora.booster.simulated;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.Arrays;

/**
 * The device's part for the tests and the start: the shadow Wi-Fi manager's connection and scans.
 */
public class WifiFixtures {

    public static WifiManager wifiManager() {
        // The application's manager, the same one MainActivity.getWifiManager returns, so shadow
        // settings made here reach the activity.
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    public static void grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void connect(String ssid, String bssid, int rssi) throws Exception {
        // A fresh info object on each call replaces the previous connection completely; link speed
        // and the MAC and IP addresses are the same for every connection.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(info).setRssi(rssi);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadowOf(wifiManager()).setConnectionInfo(info);
    }

    public static ScanResult network(String ssid, String bssid, String capabilities, int level, int frequency) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.BSSID = bssid;
        result.capabilities = capabilities;
        result.level = level;
        result.frequency = frequency;
        return result;
    }

    public static void scan(ScanResult... results) {
        // Replaces the whole result list; getScanResults returns these until the next call.
        shadowOf(wifiManager()).setScanResults(Arrays.asList(results));
    }

    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper work that is due now; delayed posts such as ScanTask wait for advance.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The fragment of a tab, as MainPagerAdapter tags it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(MainActivity activity, int position) {
        // Null when that page's fragment does not exist; a wrong T fails with ClassCastException
        // at the caller's assignment.
        return (T) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    public static String text(View root, int id) {
        // Throws NullPointerException when the id is missing and ClassCastException when the view
        // is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    public static void advance(long millis) {
        // Moves the looper's clock forward and runs every task that falls due within that time,
        // including tasks posted while it runs; advance(0) runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static MaterialDialog lastDialog() {
        // Idles first so that a dialog queued by a click is shown before the latest one is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }
}
