package com.zennora.booster.simulated.adapters;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennora.booster.simulated.R;
import com.zennora.booster.simulated.fragments.ScanResultListener;
import com.zennora.booster.simulated.wifi.NetworkSelection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Lists ScanResult items, strongest first by the level each network first had.
 */
public class NetworkAdapter extends RecyclerView.Adapter<NetworkAdapter$ViewHolder> {

    private final Comparator comparator = new ScanResultComparator(this);
    final Context context;
    private List items;

    final ScanResultListener listener;
    /**
     * Filled by ScanResultComparator: key "SSID@BSSID-frequency" maps to the first level seen for
     * that network.
     */
    final HashMap firstLevels;
    final NetworkSelection vendorLookup;

    WifiInfo connectedInfo;

    public NetworkAdapter(Context context, ScanResultListener listener) {
        super();
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList();
        this.firstLevels = new HashMap();
        this.vendorLookup = new NetworkSelection(this.context);

    }

    /**
     * networks must be a non-null, mutable List of ScanResult. It is kept by reference and sorted
     * in place, so the caller's list is reordered too.
     */
    public void updateNetworks(List networks, WifiInfo wifiInfo) {
        items = networks;
        connectedInfo = wifiInfo;
        Collections.sort(items, comparator);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NetworkAdapter$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.network_list_item, parent, false);
        return new NetworkAdapter$ViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(NetworkAdapter$ViewHolder holder, int pos) {
        // items hold ScanResult objects. Anything else fails this cast.
        holder.bind((ScanResult) items.get(pos));
    }
}
