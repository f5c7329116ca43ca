/*
 * Handles a tap on one promoted-app row by opening that app through its package name and then
 * logging an analytics event that carries the same package.
 */
package com.zennora.booster.simulated.fragments;

import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.zennora.booster.simulated.wifi.AppLauncher;

class OurAppClickListener implements View.OnClickListener {
    final OurAppInfo appInfo;
    final OurAppsFragment fragment;

    OurAppClickListener(OurAppsFragment fragment, OurAppInfo ourAppInfo) {
        this.fragment = fragment;
        this.appInfo = ourAppInfo;
    }

    @Override
    public void onClick(View view) {
        AppLauncher.openApp(fragment.getActivity(), appInfo.packageName);
        // The event is logged after the launch call, with the package stored under the attribute
        // key pcg.
        Answers.getInstance().logCustom(new CustomEvent("App opened").putCustomAttribute("pcg", appInfo.packageName));
    }
}
