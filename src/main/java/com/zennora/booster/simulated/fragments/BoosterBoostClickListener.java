/*
 * Relays a tap on the boost button, after the base class's debouncing, to BoosterFragment.boost on
 * the fragment given at construction.
 */
package com.zennora.booster.simulated.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BoosterBoostClickListener extends DebouncingOnClickListener {
  final BoosterFragment$$ViewBinder binder;

  final BoosterFragment fragment;

  BoosterBoostClickListener(BoosterFragment$$ViewBinder binder, BoosterFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.boost(view);
  }
}
