/*
 * Attaches ChartFragment's chart and its connected layout to the views with matching ids, and
 * routes taps on the pick-networks button through ChartPickClickListener; unbind nulls both view
 * fields. A missing id makes findRequiredView fail with the quoted description.
 */
package com.zennora.booster.simulated.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zennora.booster.simulated.R;

public class ChartFragment$$ViewBinder implements ViewBinder<ChartFragment> {
  @Override public void bind(final Finder finder, final ChartFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.chart_connected_layout, "field 'mChartLayout'");
    target.mChartLayout = finder.castView(view, R.id.chart_connected_layout, "field 'mChartLayout'");
    // Only a listener is set for this button; no field holds it.
    view = finder.findRequiredView(source, R.id.btn_pick_networks, "method 'onBtnPickNetworksClick'");
    view.setOnClickListener(new ChartPickClickListener(this, target));
  }

  @Override public void unbind(ChartFragment target) {
    target.mChart = null;
    target.mChartLayout = null;
  }
}
