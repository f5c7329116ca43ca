/*
 * Handles the warning button: it asks the controller's WifiManager to turn Wi-Fi on and relabels
 * the button with its enabling text. The label changes even when the controller has no provider
 * and no request is made.
 */
package com.zennora.booster.simulated.wifi;

import android.net.wifi.WifiManager;
import android.view.View;

import com.zennora.booster.simulated.R;

class WifiEnableClickListener implements View.OnClickListener {

    final WifiWarningController controller;

    WifiEnableClickListener(WifiWarningController controller) {
       this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        if (controller.wifiManagerProvider != null) {
            WifiManager manager = controller.wifiManagerProvider.getWifiManager();
            manager.setWifiEnabled(true);
        }
        controller.buttonWarning.setText(R.string.wifiWarning_wifiOff_btn_enabling);
    }

}
