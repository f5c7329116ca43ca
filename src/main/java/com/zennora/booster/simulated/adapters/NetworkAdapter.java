/*
 * Shows Wi-Fi scan results as a list, one row per ScanResult with title, BSSID, vendor, frequency,
 * signal percent and a connected marker. updateNetworks swaps in a new list, sorts it with
 * ScanResultComparator and redraws. The comparator reads and fills the adapter's firstLevels map,
 * so each network keeps the position its first-seen level gives it across scans. Rows read
 * connectedInfo and vendorLookup through their parent reference, and a tap on a row hands its
 * ScanResult to the listener.
 */
package com.zennora.booster.simulated.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zennora.booster.simulated.R;
import com.zennora.booster.simulated.fragments.ScanResultListener;
import com.zennora.booster.simulated.wifi.NetworkSelection;
import com.zennora.booster.simulated.wifi.ViewUtils;
import com.zennora.booster.simulated.wifi.WifiUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter.ViewHolder> {

    /**
     * Built before the constructor assigns firstLevels; this works because the comparator only
     * touches the map while a sort runs.
     */
    private final Comparator comparator = new ScanResultComparator(this);
    final Context context;
    private List items;

    final ScanResultListener listener;
    /**
     * Keyed by SSID, BSSID and frequency, filled by the comparator with each network's first
     * level, and kept for the adapter's lifetime.
     */
    final HashMap firstLevels;
    final NetworkSelection vendorLookup;

    /**
     * Null until updateNetworks passes one; while it is null no row shows the connected icon.
     */
    WifiInfo connectedInfo;

    public NetworkAdapter(Context context, ScanResultListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList();
        this.firstLevels = new HashMap();
        this.vendorLookup = new NetworkSelection(this.context);

    }

    public void updateNetworks(List networks, WifiInfo wifiInfo) {
        // The list must be non-null and hold only ScanResults. It is kept by reference and sorted
        // in place, so the caller's list is reordered too.
        items = networks;
        connectedInfo = wifiInfo;
        Collections.sort(items, comparator);
        // Redraws every row, which also refreshes the connected icon after connectedInfo changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.network_list_item, parent, false);
        return new ViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        holder.bind((ScanResult) items.get(pos));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @Bind(R.id.title)
        TextView mTxTitle;
        @Bind(R.id.text1)
        TextView mTxText1;
        @Bind(R.id.text2)
        TextView mTxText2;
        @Bind(R.id.text3) TextView mTxText3;
        @Bind(R.id.wifi_strength) TextView mTxWifiStrength;
        @Bind(R.id.donut_progress) DonutProgress mDonut;
        @Bind(R.id.img_connected) ImageView mImgConnected;

        /**
         * Remembers the row's current result, so a click reports whatever this recycled holder
         * last showed.
         */
        private ScanResult scanResult;
        final NetworkAdapter parent;

        public ViewHolder(NetworkAdapter parent, View itemView) {
            super(itemView);
            this.parent = parent;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void bind(ScanResult result) {
            scanResult = result;
            mTxTitle.setText(buildTitle(result));
            mTxText1.setText(result.BSSID);
            mTxText2.setText(buildVendor(result));
            mTxText3.setText(buildFrequencyText(result));
            ViewUtils.setVisible(mImgConnected, isConnected(result));
            updateStrength(result);
        }

        /**
         * Shows the connected icon only when SSID and BSSID both match. WifiInfo quotes the SSID,
         * ScanResult does not. A null connectedInfo means no row is marked.
         */
        private boolean isConnected(ScanResult toCheck) {
            return parent.connectedInfo != null
                    && parent.connectedInfo.getSSID().equals("\"" + toCheck.SSID + "\"")
                    && parent.connectedInfo.getBSSID().equals(toCheck.BSSID);
        }

        private String buildTitle(ScanResult result) {
            String security = WifiUtil.parseSecurity(result.capabilities);
            // E.g. SSID Home with capabilities containing PSK gives "Home  [WPA/WPA2 PSK]".
            return String.format("%s  [%s]", result.SSID, security);
        }

        private String buildVendor(ScanResult result) {
            String v = parent.vendorLookup.getVendor(result.BSSID);
            // Falls back to an empty string when getVendor returns null.
            return v == null ? "" : v;
        }

        private String buildFrequencyText(ScanResult result) {
            // E.g. 2437 MHz gives 2.437 and channel 6 for the with-channel string. A frequency
            // unknown to channelFromFrequency gives 0, so only the GHz value is formatted.
            float freqGhz = result.frequency / 1000f;
            int channel = WifiUtil.channelFromFrequency(result.frequency);
            return channel > 0
                    ? String.format(parent.context.getString(R.string.network_freq_with_channel), freqGhz, channel)
                    : String.format(parent.context.getString(R.string.network_freq), freqGhz);
        }

        private void updateStrength(ScanResult result) {
            // The same value feeds both the number and the donut, so the two always agree.
            int percent = WifiUtil.rssiToPercent(result.level);

            mTxWifiStrength.setText(String.valueOf(percent));
            mDonut.setProgress(percent);
        }

        @Override
        public void onClick(View view) {
            parent.listener.onScanResult(scanResult);
        }
    }
}
