/*
 * Feeds each animated integer from showSignal's ValueAnimator into the donut gauge, so progress
 * moves in steps over the 300 ms animation.
 */
package com.zennora.booster.simulated.fragments;

import android.animation.ValueAnimator;

class BoosterRssiListener implements ValueAnimator.AnimatorUpdateListener {
        final BoosterFragment fragment;

        BoosterRssiListener(BoosterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            fragment.mDonut.setProgress((int) animation.getAnimatedValue());
        }
    }
