package com.zennora.booster.simulated.fragments;

/**
 * Calls host.refresh() when run, so the fragment must still be attached at that time.
 */
class BoosterRefreshTask implements Runnable {
        final BoosterFragment fragment;

        BoosterRefreshTask(BoosterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.host.refresh();
        }
    }
