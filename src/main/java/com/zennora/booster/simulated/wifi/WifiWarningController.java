/*
 * Switches a screen between its network list and a warning panel saying that no networks were
 * found, Wi-Fi is off or location permission is missing. Every change goes through updateState,
 * which shows exactly one of the two views. For warnings it also sets the text and shows the
 * enable button only when Wi-Fi is off. The button's WifiEnableClickListener reads buttonWarning
 * and wifiManagerProvider directly from this object, which is why those fields have package
 * access.
 */
package com.zennora.booster.simulated.wifi;

import android.Manifest;
import android.app.Activity;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.booster.simulated.R;

public class WifiWarningController {
    private final View networksView;
    private final TextView textWarning;
    private final LinearLayout layoutWarning;
    final Button buttonWarning;
    /**
     * May be null; Wi-Fi checks and enabling are then skipped.
     */
    WifiManagerProvider wifiManagerProvider;

    public WifiWarningController(View root, View networksView, WifiManagerProvider wifiManagerProvider) {
        layoutWarning = root.findViewById(R.id.layout_wifi_warning);
        textWarning = root.findViewById(R.id.wifiWarning_text);
        buttonWarning = root.findViewById(R.id.wifiWarning_button);
        buttonWarning.setOnClickListener(new WifiEnableClickListener(this));

        this.networksView = networksView;
        this.wifiManagerProvider = wifiManagerProvider;
        // Starts on the network list, so nothing warns before the first check.
        updateState(WarningState.NETWORKS_AVAILABLE);
    }

    private void updateState(WarningState state) {
        boolean networksVisible = state == WarningState.NETWORKS_AVAILABLE;
        ViewUtils.setVisible(networksView, networksVisible);
        ViewUtils.setVisible(layoutWarning, !networksVisible);
        if (!networksVisible) {
            updateMessages(state);
        }
    }

    private void updateMessages(WarningState state) {
        boolean isWifiDisabled = state == WarningState.WIFI_DISABLED;
        // Hidden for the other warnings, since only the Wi-Fi-off case offers an action.
        ViewUtils.setVisible(buttonWarning, isWifiDisabled);
        if (isWifiDisabled) {
            buttonWarning.setText(R.string.wifiWarning_wifiOff_btn_enable);
            textWarning.setText(R.string.wifiWarning_wifiOff_text);
        } else {
            int textResId;
            if (state == WarningState.PERMISSION_DENIED) {
                textResId = R.string.wifiWarning_permission_denied_text;
            } else {
                textResId = R.string.wifiWarning_noNetworks_text;
            }
            textWarning.setText(textResId);
        }
    }

    public void setNoNetworks(boolean noNetworks) {
        updateState(noNetworks ? WarningState.NO_NETWORKS : WarningState.NETWORKS_AVAILABLE);
    }

    public void checkState(Activity activity) {
        // Check permission first
        boolean allowed = PermissionUtils.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Permission comes before Wi-Fi state: without it the Wi-Fi check is skipped.
        if (!allowed) {
            updateState(WarningState.PERMISSION_DENIED);
            return;
        }

        if (wifiManagerProvider != null) {
            WifiManager manager = wifiManagerProvider.getWifiManager();
            // With Wi-Fi on, the current state is kept; returning to the list is left to
            // setNoNetworks(false).
            if (!manager.isWifiEnabled()) {
                updateState(WarningState.WIFI_DISABLED);
            }
        }
    }

}
