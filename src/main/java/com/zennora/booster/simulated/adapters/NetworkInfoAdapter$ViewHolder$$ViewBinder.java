/*
 * Connects a detail row's title and value views to NetworkInfoAdapter.ViewHolder by id, casts each
 * to its field's type, and clears both fields in unbind.
 */
package com.zennora.booster.simulated.adapters;

import android.view.View;

import com.zennora.booster.simulated.R;

public class NetworkInfoAdapter$ViewHolder$$ViewBinder<T extends com.zennora.booster.simulated.adapters.NetworkInfoAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTxTitle'");
    target.mTxTitle = finder.castView(view, R.id.title, "field 'mTxTitle'");
    view = finder.findRequiredView(source, R.id.text, "field 'mTxText'");
    target.mTxText = finder.castView(view, R.id.text, "field 'mTxText'");
  }

  @Override public void unbind(T target) {
    target.mTxTitle = null;
    target.mTxText = null;
  }
}
