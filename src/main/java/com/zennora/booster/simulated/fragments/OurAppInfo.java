/*
 * Maps the view id of one promoted-app row to its package name and to the string and drawable
 * resources that the fragment binds into that row.
 */
package com.zennora.booster.simulated.fragments;

import com.zennora.booster.simulated.R;

class OurAppInfo {
    public final int descResId;
    final OurAppsFragment fragment;
    public final int iconResId;
    public final int nameResId;
    public final String packageName;

    public OurAppInfo(OurAppsFragment fragment, int viewId) {
        this.fragment = fragment;
        // The array order is fixed as package string, name, description, icon, and the constructor
        // reads indices 0 to 3 in exactly that order.
        int[] ids = getAppResourceIds(viewId);
        this.packageName = fragment.getString(ids[0]);
        this.nameResId = ids[1];
        this.descResId = ids[2];
        this.iconResId = ids[3];
    }

    private int[] getAppResourceIds(int viewId) {
        switch (viewId) {
            case R.id.our_app_scanner_layout:
                return new int[]{R.string.our_apps_scanner_pcg, R.string.our_apps_scanner_name, R.string.our_apps_scanner_desc, R.drawable.ic_our_apps_scanner};
            case R.id.our_app_hacker_layout:
                return new int[]{R.string.our_apps_hacker_pcg, R.string.our_apps_hacker_name, R.string.our_apps_hacker_desc, R.drawable.ic_our_apps_hacker};
            // Any id other than the scanner and hacker rows, including the cleaner row, falls back
            // to the cleaner resources.
            default:
                return new int[]{R.string.our_apps_cleaner_pcg, R.string.our_apps_cleaner_name, R.string.our_apps_cleaner_desc, R.drawable.ic_our_apps_cleaner};
        }
    }
}
