/*
 * A WifiHost that is also called back with single scan results.
 */
package com.zennora.booster.simulated.fragments;

import android.net.wifi.ScanResult;

public interface ScanResultListener extends WifiHost {
    void onScanResult(ScanResult scanResult);
}
