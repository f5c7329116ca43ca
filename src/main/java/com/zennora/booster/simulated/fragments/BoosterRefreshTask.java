package com.zennora.booster.simulated.fragments;

/**
 * Calls host.refresh() when run, if the fragment is still attached at that time.
 */
class BoosterRefreshTask implements Runnable {
        final BoosterFragment fragment;

        BoosterRefreshTask(BoosterFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if (fragment.host != null) {
                fragment.host.refresh();
            }
        }
    }
