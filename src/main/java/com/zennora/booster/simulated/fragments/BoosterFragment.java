/*
 * Shows the current Wi-Fi connection, its signal strength as a percentage on a donut gauge and
 * per-network details in a list, and runs a simulated boost. The host activity, cast to WifiHost
 * on attach, supplies the WifiManager, the receiver registration and a fallback context. While
 * resumed, a network-state receiver and a 1.5 second poll loop on the shared handler keep the
 * views current; refreshConnection swaps the connected and disconnected layouts and pollRssi
 * animates the gauge. boost opens a non-cancelable progress dialog, asks Wi-Fi to reassociate and
 * schedules a refresh and a 19.5 second timeout, and finishBoost, reached by timeout or Cancel,
 * shows the result dialog.
 */
package com.zennora.booster.simulated.fragments;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zennora.booster.simulated.R;
import com.zennora.booster.simulated.adapters.NetworkInfoAdapter;
import com.zennora.booster.simulated.wifi.ItemSpacingDecoration;
import com.zennora.booster.simulated.wifi.ViewUtils;
import com.zennora.booster.simulated.wifi.WifiUtil;

public class BoosterFragment extends Fragment {

    @Bind(R.id.recycler_view)RecyclerView mRecyclerView;
    @Bind(R.id.current_network)TextView mTxCurrentNetwork;
    @Bind(R.id.wifi_strength)TextView mTxWifiStrength;
    @Bind(R.id.donut_progress)DonutProgress mDonut;
    @Bind(R.id.img_no_wifi)ImageView mImgNoWifi;
    @Bind(R.id.layout_connected)LinearLayout mLayoutConnected;
    @Bind(R.id.layout_not_connected)LinearLayout mLayoutNotConnected;

    /**
     * Created in onCreateView; refreshConnection and pollRssi dereference it, so they must not run
     * before the view exists.
     */
    private NetworkInfoAdapter adapter;
    /**
     * Non-null exactly while the boost progress dialog is open; finishBoost checks and clears it,
     * so whichever of timeout or Cancel comes first shows the only result dialog.
     */
    MaterialDialog dialog;
    /**
     * Bound to the constructing thread's looper and shared by the poll loop and the boost timeout;
     * each is cancelled by removing its own Runnable instance.
     */
    final Handler handler = new Handler();
    /**
     * Read by BoosterPollTask before each tick; clearing it in onStop keeps a tick already queued
     * from rescheduling itself.
     */
    boolean polling;
    /**
     * Set only when onResume registers the receiver, so onPause unregisters only a receiver that
     * was actually registered.
     */
    private boolean receiverRegistered;

    public static BoosterFragment newInstance() {
        return new BoosterFragment();
    }

    public BoosterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_booster, container, false);
        // Binding must come before setupRecyclerView, which uses mRecyclerView.
        ButterKnife.bind(this, rootView);
        setupRecyclerView();
        return rootView;
    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getSafeContext()));
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration(getSafeContext(), null));
        adapter = new NetworkInfoAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Records if wifi is connected and updates WiFi related views and values.
     */
    final boolean refreshConnection() {
        final WifiInfo info = currentWifiInfo();
        final boolean connected = info != null;
        setConnectedViews(connected);
        if (connected) {
            adapter.updateWifiInfo(getSafeContext(), info);
            mTxCurrentNetwork.setText(info.getSSID());
            // Set without animation so the gauge jumps straight to the current value on a full
            // refresh.
            showSignal(info.getRssi(), false);
        }
        return connected;
    }

    final void pollRssi() {
        final WifiInfo info = currentWifiInfo();
        // With no connection, -100 is passed on as the RSSI so the gauge and the adapter still
        // update.
        final int rssi = info == null ? -100 : info.getRssi();
        showSignal(rssi, true);
        adapter.updateSignal(rssi);
    }

    /**
     * Updates rssi signal strength views.
     * @param rssi A recently received rssi.
     * @param animate True to animate the value, false to set the value immediately.
     */
    private void showSignal(int rssi, boolean animate) {
        final int rssiPercent = WifiUtil.rssiToPercent(rssi);
        if (animate) {
            // Animates from the gauge's current progress, so consecutive polls glide on from the
            // last shown value; each frame goes through BoosterRssiListener.
            final ValueAnimator animator = ValueAnimator.ofInt(mDonut.getProgress(), rssiPercent);
            animator.setDuration(300);
            animator.addUpdateListener(new BoosterRssiListener(this));
            animator.start();
        } else {
            mDonut.setProgress(rssiPercent);
        }
        // The text label takes the target percent at once, ahead of the gauge animation.
        mTxWifiStrength.setText(String.valueOf(rssiPercent));
    }

    /**
     * Set in onAttach and nulled in onDetach; while it is null, currentWifiInfo reports no
     * connection.
     */
    WifiHost host;

    final WifiInfo currentWifiInfo() {
        return host == null ? null : getConnectedInfo(host.getWifiManager());
    }

    /**
     * Returns the connection info only when it has a non-empty SSID and a non-zero IP address,
     * otherwise null; for example, an info with an SSID but IP 0 yields null. Also used by
     * NetworkListFragment.
     */
    public static WifiInfo getConnectedInfo(WifiManager wifiManager) {
        WifiInfo info = null;
        if (wifiManager != null) {
            info = wifiManager.getConnectionInfo();
            final boolean connected = info != null &&
                    info.getSSID() != null && !info.getSSID().isEmpty() &&
                    info.getIpAddress() != 0;
            if (!connected) {
                info = null;
            }
        }
        return info;
    }

    /**
     * Controls if various wifi connected views are visible or not.
     * @param connected True if wifi is connected, false otherwise.
     */
    private void setConnectedViews(boolean connected) {
        // The two pairs are always opposite: connected shows the status layout and list,
        // disconnected shows the not-connected layout and image.
        ViewUtils.setVisible(mLayoutConnected, connected);
        ViewUtils.setVisible(mRecyclerView, connected);
        ViewUtils.setVisible(mLayoutNotConnected, !connected);
        ViewUtils.setVisible(mImgNoWifi, !connected);
    }

    @OnClick(R.id.btn_boost)
    public void boost(View v) {
        showBoostDialog();
        // The timeout fires after 19.5 seconds unless finishBoost removes it first through Cancel.
        handler.postDelayed(timeoutTask, 19500);

        final WifiManager wm = host.getWifiManager();
        // Asks the Wi-Fi service to reassociate; the refresh 1.5 seconds later runs through
        // BoosterRefreshTask, which checks host again at run time.
        wm.reassociate();

        if (host != null) {
            new Handler().postDelayed(new BoosterRefreshTask(this), 1500);
        }
    }

    private void showBoostDialog() {
        // cancelable(false) leaves the Cancel button, which reports a failed boost, as the only
        // way out before the timeout.
        dialog = new MaterialDialog.Builder(getSafeContext())
                .title(R.string.dlg_boost_title)
                .content(R.string.dlg_boost_text)
                .progress(true, 0)
                .cancelable(false)
                .negativeText(R.string.dlg_cancel)
                .onNegative(new BoosterCancelCallback(this))
                .build();
        dialog.show();
    }

    /**
     * One instance is kept so postDelayed and removeCallbacks refer to the same Runnable.
     */
    private final Runnable timeoutTask = new BoosterDismissTask(this);

    /**
     * Dismisses boost dialog and shows a result dialog instead.
     */
    final void finishBoost(boolean boosted) {
        // When no boost dialog is open, because it already finished or never started, the call
        // does nothing.
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared in finally so even a failed dismiss blocks a second result dialog and
                // lets onResume set up polling again.
                dialog = null;
            }
            // Removing the timeout matters after Cancel; once the timeout itself has fired it
            // changes nothing.
            handler.removeCallbacks(timeoutTask);

            new MaterialDialog.Builder(getSafeContext())
                    .iconRes(boosted ? R.drawable.ic_check_black_48dp : R.drawable.ic_cancel_black_48dp)
                    .title(boosted ? R.string.dlg_boosted_title : R.string.dlg_not_boosted_title)
                    .content(boosted ? R.string.dlg_boosted_text : R.string.dlg_not_boosted_text)
                    .positiveText(R.string.dlg_ok)
                    .show();
        }
    }

    /**
     * Ensures that we get a context back to work with.
     */
    private Context getSafeContext() {
        // Falls back to the host's application context when the fragment has no context of its
        // own.
        return getContext() == null ? host.getAppContext() : getContext();
    }

    @OnClick(R.id.btn_connect)
    public void connectToWifi(View v) {
        final WifiManager wm = host.getWifiManager();
        if (wm != null) {
            wm.setWifiEnabled(true);
        }
        final Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a boost dialog is open, registration and polling are skipped. onPause unregisters
        // only what was registered here.
        if (dialog == null) {
            refreshConnection();
            // Registration and polling are undone in onPause and onStop; the first poll tick comes
            // 1.5 seconds after the immediate refresh.
            host.registerWifiReceiver(wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
            receiverRegistered = true;
            polling = true;
            handler.postDelayed(pollTask, 1500);
        }
    }

    @Override
    public void onPause() {
        if (receiverRegistered) {
            host.unregisterWifiReceiver(wifiReceiver);
            receiverRegistered = false;
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        // Polling stops in onStop, not onPause, so ticks may still run between pause and stop.
        polling = false;
        handler.removeCallbacks(pollTask);
        super.onStop();
    }

    private final Runnable pollTask = new BoosterPollTask(this);

    private final BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity must implement WifiHost or this cast throws ClassCastException.
        host = (WifiHost) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels a pending boost timeout so finishBoost is not reached after detaching.
        handler.removeCallbacks(timeoutTask);
        host = null;
    }
}
