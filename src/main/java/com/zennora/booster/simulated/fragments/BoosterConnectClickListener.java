/*
 * Relays a debounced tap on the connect button to BoosterFragment.connectToWifi, which turns Wi-Fi
 * on when a WifiManager is available and opens the system Wi-Fi settings.
 */
package com.zennora.booster.simulated.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoosterConnectClickListener extends DebouncingOnClickListener {
  final BoosterFragment$$ViewBinder binder;

  final BoosterFragment fragment;

  BoosterConnectClickListener(BoosterFragment$$ViewBinder binder, BoosterFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.connectToWifi(view);
  }
}
