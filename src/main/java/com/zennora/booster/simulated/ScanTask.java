/*
 * One repeating step of the scan loop: asks the activity for a scan, then schedules itself again
 * one SCAN_INTERVAL later on the activity's handler.
 */
package com.zennora.booster.simulated;

/**
 * Starts a scan and re-posts itself every SCAN_INTERVAL until the activity removes it in onPause.
 */
class ScanTask implements Runnable {
    final MainActivity activity;

    ScanTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refresh();
        activity.handler.postDelayed(this, MainActivity.SCAN_INTERVAL);
    }
}
