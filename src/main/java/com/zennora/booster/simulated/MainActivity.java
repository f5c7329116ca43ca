/*
 * Hosts a four-page ViewPager and drives Wi-Fi scanning while the activity is resumed. onResume
 * registers ScanResultsReceiver and starts a scan at once. ScanTask then repeats startScan every
 * SCAN_INTERVAL ms through the shared handler until onPause removes it. Each results broadcast
 * reaches onScanResultsAvailable, which appends the scan to the single ScanHistory and pushes it
 * to the list and chart pages when they exist. The FragmentHost methods give the pages the Wi-Fi
 * manager, receiver registration and the history.
 */
package com.zennora.booster.simulated;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zennora.booster.simulated.adapters.MainPagerAdapter;
import com.zennora.booster.simulated.adapters.NetworkInfoAdapter;
import com.zennora.booster.simulated.fragments.ChartFragment;
import com.zennora.booster.simulated.fragments.FragmentHost;
import com.zennora.booster.simulated.fragments.NetworkListFragment;
import com.zennora.booster.simulated.fragments.ScanResultListener;
import com.zennora.booster.simulated.wifi.PermissionUtils;
import com.zennora.booster.simulated.wifi.ScanHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the four tabs, scans for networks while resumed and hands each scan to the list and the
 * chart.
 */
public class MainActivity extends AppCompatActivity implements ScanResultListener, FragmentHost {

    /**
     * Milliseconds between scans; it is both the handler delay for ScanTask and the step the tests
     * move the clock by.
     */
    public static final int SCAN_INTERVAL = 10000;
    private static final int REQUEST_LOCATION = 1;

    private MainPagerAdapter pagerAdapter;
    /**
     * One history for the activity's whole lifetime, fed by every scan and handed to the chart and
     * to fragments through getScanHistory.
     */
    private final ScanHistory scanHistory = new ScanHistory();
    /**
     * Package-private so ScanTask can re-post itself on it; it is bound to the main looper because
     * the activity is constructed on the main thread.
     */
    final Handler handler = new Handler();
    /**
     * Built once and reused, so onPause removes and unregisters exactly the instances that
     * onResume posted and registered.
     */
    private final Runnable scanTask = new ScanTask(this);
    private final BroadcastReceiver scanReceiver = new ScanResultsReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final ViewPager pager = findViewById(R.id.pager);
        pagerAdapter = new MainPagerAdapter(this, R.id.pager);
        // All pages stay alive, so the list and the chart get every scan.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(pagerAdapter);

        // Asked again on every create while not granted; without location permission the platform
        // may return no scan results.
        if (!PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered before the first startScan so the broadcast for that scan cannot be missed.
        registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        refresh();
        // The first repeat comes one interval after the scan started just above, and ScanTask
        // keeps re-posting itself from there.
        handler.postDelayed(scanTask, SCAN_INTERVAL);
    }

    @Override
    protected void onPause() {
        // Removed before the receiver goes, so no queued ScanTask starts a scan after the results
        // can no longer be received.
        handler.removeCallbacks(scanTask);
        unregisterReceiver(scanReceiver);
        super.onPause();
    }

    /**
     * Takes the latest scan into the chart history and hands it to the pages that exist.
     */
    void onScanResultsAvailable() {
        // Reads the latest finished scan from the system rather than from the broadcast intent.
        final List<ScanResult> results = getWifiManager().getScanResults();
        scanHistory.addScanResults(results);
        // Null while the page's fragment has not been created; that page then misses this scan,
        // but the history still records it.
        final NetworkListFragment list = pagerAdapter.getNetworkListFragment();
        if (list != null) {
            // The adapter sorts and keeps the list it is given.
            list.updateNetworks(new ArrayList<>(results));
        }
        // The chart gets the whole history, not just this scan.
        final ChartFragment chart = pagerAdapter.getChartFragment();
        if (chart != null) {
            chart.showData(scanHistory);
        }
    }

    @Override
    public void onScanResult(ScanResult scanResult) {
        // Each call builds a new dialog titled with the SSID, holding a list of NetworkInfoAdapter
        // rows for this one network.
        final RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new NetworkInfoAdapter(this, scanResult));
        new MaterialDialog.Builder(this)
                .title(scanResult.SSID)
                .customView(recyclerView, false)
                .positiveText(R.string.dlg_ok)
                .show();
    }

    @Override
    public ScanHistory getScanHistory() {
        return scanHistory;
    }

    @Override
    public WifiManager getWifiManager() {
        // Taken from the application context so the manager is not tied to this activity instance.
        return (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public void registerWifiReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public void unregisterWifiReceiver(BroadcastReceiver receiver) {
        unregisterReceiver(receiver);
    }

    @Override
    public void refresh() {
        // Only starts a scan; the results arrive later through scanReceiver and
        // onScanResultsAvailable.
        getWifiManager().startScan();
    }

    @Override
    public Context getAppContext() {
        return getApplicationContext();
    }
}
