/*
 * Binds the network list's RecyclerView field to the view with id recycler_view, failing with the
 * quoted description if it is missing, and nulls that field in unbind.
 */
package com.zennora.booster.simulated.fragments;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zennora.booster.simulated.R;

public class NetworkListFragment$$ViewBinder implements ViewBinder<NetworkListFragment> {
  @Override public void bind(final Finder finder, final NetworkListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(NetworkListFragment target) {
    target.mRecyclerView = null;
  }
}
