/*
 * Timeout task posted by boost(); when it runs, finishBoost(true) replaces a still-open boost
 * dialog with the boosted result.
 */
package com.zennora.booster.simulated.fragments;

class BoosterDismissTask implements Runnable {
        final BoosterFragment fragment;

        BoosterDismissTask(BoosterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.finishBoost(true);
        }
    }
