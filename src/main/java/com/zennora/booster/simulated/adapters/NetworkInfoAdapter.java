/*
 * Lists label/value rows describing either one scanned network or the current Wi-Fi connection;
 * each row is a two-element String array of resource title and value. The ScanResult constructor
 * fills the network details once. updateWifiInfo replaces all rows with connection details and
 * puts the signal row first, so updateSignal can rewrite it in place. Row views only copy a row's
 * two strings into their text fields.
 */
package com.zennora.booster.simulated.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.zennora.booster.simulated.R;
import com.zennora.booster.simulated.wifi.NetworkSelection;
import com.zennora.booster.simulated.wifi.WifiUtil;

import java.util.ArrayList;
import java.util.Locale;

public class NetworkInfoAdapter extends RecyclerView.Adapter<NetworkInfoAdapter.ViewHolder> {

    /**
     * Holds String[]{title, value} pairs; onBindViewHolder casts each entry back to String[], so
     * nothing else may be added.
     */
    private final ArrayList items = new ArrayList();

    public NetworkInfoAdapter() {
    }

    public NetworkInfoAdapter(Context context, ScanResult scanResult) {
        this();
        // No notify call is needed here, since no RecyclerView can hold the adapter before
        // construction ends.
        addRow(context, R.string.networkInfo_mac, scanResult.BSSID);
        NetworkSelection vendorLookup = new NetworkSelection(context);
        String vendor = vendorLookup.getVendor(scanResult.BSSID);
        // The maker row is left out, not shown empty, when no vendor is found for the BSSID.
        if (vendor != null) {
            addRow(context, R.string.networkInfo_maker, vendor);
        }
        addRow(context, R.string.networkInfo_security, WifiUtil.parseSecurity(scanResult.capabilities));
        addRow(context, R.string.networkInfo_cap, scanResult.capabilities);
        // MHz becomes GHz with three decimals in the default locale, e.g. 2437 becomes 2.437 GHz.
        addRow(context, R.string.networkInfo_freq, String.format("%.3f GHz", scanResult.frequency / 1000f));
        int channel = WifiUtil.channelFromFrequency(scanResult.frequency);
        if (channel > 0) {
            addRow(context, R.string.networkInfo_channel, String.valueOf(channel));
        }
    }

    public void updateWifiInfo(Context context, WifiInfo info) {
        // Clearing first lets this work on a fresh adapter or after a ScanResult build, and in
        // both cases the signal row ends up at index 0.
        items.clear();
        addRow(context, R.string.wifiInfo_signal, String.format("%d dBm", info.getRssi()));
        String ip = formatIp(info.getIpAddress());
        // formatIp returns null only when formatting throws; the IP row is then skipped.
        if (ip != null) {
            addRow(context, R.string.wifiInfo_ip, ip);
        }
        addRow(context, R.string.wifiInfo_mac_device, info.getMacAddress());
        addRow(context, R.string.wifiInfo_linkSpeed, info.getLinkSpeed() + " Mbps");
        addRow(context, R.string.wifiInfo_mac_router, info.getBSSID());
        notifyDataSetChanged();
    }

    public void updateSignal(int level) {
        if (items == null || items.size() == 0) {
            return;
        }
        // Relies on row 0 being the signal row, which holds after updateWifiInfo. Row arrays are
        // mutable, so changing element 1 and notifying position 0 redraws just that row.
        String[] signalRow = (String[]) items.get(0);
        signalRow[1] = String.format("%d dBm", level);
        notifyItemChanged(0);
    }

    private String formatIp(int ipAddress) {
        String ip;
        try {
            // WifiInfo gives the IPv4 address with the first octet in the lowest byte, so bytes
            // are read from low to high; e.g. 0x0100A8C0 yields 192.168.0.1. The & 0xff after each
            // shift drops sign bits that >> carries in.
            ip = String.format(Locale.getDefault(), "%d.%d.%d.%d",
                    (ipAddress & 0xff),
                    (ipAddress >> 8 & 0xff),
                    (ipAddress >> 16 & 0xff),
                    (ipAddress >> 24 & 0xff));


        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.getInstance().core.log("error1 " + ipAddress);
            Crashlytics.logException(e);
            // Null tells updateWifiInfo to leave out the IP row.
            ip = null;
        }
        return ip;
    }

    private void addRow(Context context, int resId, String value) {
        String title = context.getString(resId);
        items.add(new String[]{title, value});
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.network_info_item, parent, false);
        return new ViewHolder(this, v);
    }

    public void onBindViewHolder(ViewHolder holder, int pos) {
        holder.bind((String[]) items.get(pos));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.title) TextView mTxTitle;
        @Bind(R.id.text) TextView mTxText;
        final NetworkInfoAdapter parent;

        public ViewHolder(NetworkInfoAdapter parent, View itemView) {
            super(itemView);
            this.parent = parent;
            ButterKnife.bind(this, itemView);
        }

        public void bind(String[] data) {
            mTxTitle.setText(data[0]);
            mTxText.setText(data[1]);
        }
    }
}
