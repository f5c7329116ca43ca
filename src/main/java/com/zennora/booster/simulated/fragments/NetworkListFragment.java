/*
 * Lists Wi-Fi scan results in a RecyclerView, passing the current connection along with each
 * update. The host activity, cast to ScanResultListener on attach, also provides the WifiManager;
 * a WifiWarningController wraps the list, is told when a scan comes back empty and checks state on
 * each resume.
 */
package com.zennora.booster.simulated.fragments;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zennora.booster.simulated.R;
import com.zennora.booster.simulated.wifi.ItemSpacingDecoration;
import com.zennora.booster.simulated.wifi.WifiWarningController;
import com.zennora.booster.simulated.adapters.NetworkAdapter;

import java.util.List;

public class NetworkListFragment extends Fragment {

    @Bind(R.id.recycler_view)RecyclerView mRecyclerView;
    /**
     * Set in onAttach, which runs before onCreateView, so setupRecyclerView can hand it to
     * NetworkAdapter.
     */
    ScanResultListener host;
    private NetworkAdapter adapter;
    private WifiWarningController controller;

    public static NetworkListFragment newInstance() {
        return new NetworkListFragment();
    }

    public NetworkListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_network_list, container, false);
        ButterKnife.bind(this, rootView);
        setupRecyclerView(rootView.getContext());

        controller = new WifiWarningController(rootView, mRecyclerView, new NetworkListWifiProvider(this));

        return rootView;
    }

    private void setupRecyclerView(Context context) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration(context, null));
        adapter = new NetworkAdapter(context, host);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Updates data contained in list adapter, plus displays message if no results found.
     *
     * @param results Latest WiFi scan results.
     */
    @SuppressWarnings("unchecked")
    public void updateNetworks(List results) {
        // With no host, info is null and the adapter gets the results without a current
        // connection.
        final WifiInfo info = host == null ? null : BoosterFragment.getConnectedInfo(host.getWifiManager());
        adapter.updateNetworks(results, info);
        // An empty result list puts the controller into its no-networks state; results must be
        // non-null.
        controller.setNoNetworks(results.size() == 0);
    }

    public int getNetworkCount() {
        // -1 marks that the view, and so the adapter, has not been created yet, distinct from an
        // empty list at 0.
        return adapter == null ? -1 : adapter.getItemCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.checkState(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the activity does not implement ScanResultListener.
        host = (ScanResultListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }
}
