/*
 * Relays a debounced tap on the pick-networks button to ChartFragment.onBtnPickNetworksClick,
 * which opens the selection dialog built from the host's scan history.
 */
package com.zennora.booster.simulated.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChartPickClickListener extends DebouncingOnClickListener {
  final ChartFragment$$ViewBinder binder;

  final ChartFragment fragment;

  ChartPickClickListener(ChartFragment$$ViewBinder binder, ChartFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onBtnPickNetworksClick(view);
  }
}
