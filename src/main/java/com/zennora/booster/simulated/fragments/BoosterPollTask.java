/*
 * Poll loop tick: while fragment.polling is true, it updates the signal views and reposts itself
 * on the shared handler every 1.5 seconds.
 */
package com.zennora.booster.simulated.fragments;

class BoosterPollTask implements Runnable {
    final BoosterFragment fragment;

    BoosterPollTask(BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.polling) {
            fragment.pollRssi();
            fragment.handler.postDelayed(this, 1500);
        }
    }
}
