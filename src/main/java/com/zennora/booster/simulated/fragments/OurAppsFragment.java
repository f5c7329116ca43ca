/*
 * Shows a fixed screen of three promoted-app rows. Each row is found by its layout id, which
 * OurAppInfo turns into icon, name and description resources. Each row also gets a click listener
 * that opens the matching app.
 */
package com.zennora.booster.simulated.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennora.booster.simulated.R;

public class OurAppsFragment extends Fragment {
    public static OurAppsFragment newInstance() {
        return new OurAppsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, since the fragment manager adds the returned
        // view to the container itself.
        View rootView = inflater.inflate(R.layout.fragment_our_apps, container, false);
        bindAppView(rootView.findViewById(R.id.our_app_cleaner_layout));
        bindAppView(rootView.findViewById(R.id.our_app_scanner_layout));
        bindAppView(rootView.findViewById(R.id.our_app_hacker_layout));
        return rootView;
    }

    private void bindAppView(View appView) {
        // The row's own view id picks its resources, so each row must carry the id that matches
        // it.
        OurAppInfo appInfo = new OurAppInfo(this, appView.getId());
        ((ImageView) appView.findViewById(R.id.our_app_icon)).setImageResource(appInfo.iconResId);
        ((TextView) appView.findViewById(R.id.our_app_name)).setText(appInfo.nameResId);
        ((TextView) appView.findViewById(R.id.our_app_desc)).setText(appInfo.descResId);
        appView.setOnClickListener(new OurAppClickListener(this, appInfo));
    }
}
