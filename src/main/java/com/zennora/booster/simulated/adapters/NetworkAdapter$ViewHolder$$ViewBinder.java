/*
 * Connects the seven views of a network list row to the fields of NetworkAdapter.ViewHolder and
 * detaches them again. bind looks up each id in the source view and casts it to the field's type,
 * and the text argument names the field for the error raised when a required view is absent.
 * unbind sets every field back to null so the holder no longer references the row's views.
 */
package com.zennora.booster.simulated.adapters;

import android.view.View;

import com.zennora.booster.simulated.R;

/**
 * Assigns the holder's fields directly, so they must stay at least package-visible and their types
 * must match the views in network_list_item.
 */
public class NetworkAdapter$ViewHolder$$ViewBinder<T extends com.zennora.booster.simulated.adapters.NetworkAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTxTitle'");
    target.mTxTitle = finder.castView(view, R.id.title, "field 'mTxTitle'");
    view = finder.findRequiredView(source, R.id.text1, "field 'mTxText1'");
    target.mTxText1 = finder.castView(view, R.id.text1, "field 'mTxText1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'mTxText2'");
    target.mTxText2 = finder.castView(view, R.id.text2, "field 'mTxText2'");
    view = finder.findRequiredView(source, R.id.text3, "field 'mTxText3'");
    target.mTxText3 = finder.castView(view, R.id.text3, "field 'mTxText3'");
    view = finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxWifiStrength'");
    target.mTxWifiStrength = finder.castView(view, R.id.wifi_strength, "field 'mTxWifiStrength'");
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'");
    target.mDonut = finder.castView(view, R.id.donut_progress, "field 'mDonut'");
    view = finder.findRequiredView(source, R.id.img_connected, "field 'mImgConnected'");
    target.mImgConnected = finder.castView(view, R.id.img_connected, "field 'mImgConnected'");
  }

  /**
   * After this the holder's view fields are null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTxTitle = null;
    target.mTxText1 = null;
    target.mTxText2 = null;
    target.mTxText3 = null;
    target.mTxWifiStrength = null;
    target.mDonut = null;
    target.mImgConnected = null;
  }
}
