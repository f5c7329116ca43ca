/*
 * Supplies a four-page ViewPager with its fragments and tab titles. getItem creates a fresh
 * fragment for each position, and getPageTitle returns a resource string for each position.
 * FragmentPagerAdapter keeps the fragments it creates under tags built from the pager id and the
 * item id. findFragmentByPosition rebuilds that tag so callers get the live list and chart
 * fragments, and these lookups return null until the pager has created the page.
 */
package com.zennora.booster.simulated.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import com.zennora.booster.simulated.R;
import com.zennora.booster.simulated.fragments.BoosterFragment;
import com.zennora.booster.simulated.fragments.ChartFragment;
import com.zennora.booster.simulated.fragments.NetworkListFragment;
import com.zennora.booster.simulated.fragments.OurAppsFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final FragmentManager fragmentManager;
    /**
     * Must be the id of the ViewPager this adapter is set on, or the rebuilt tags match no
     * fragment.
     */
    private final int viewPagerId;

    public MainPagerAdapter(AppCompatActivity activity, int viewPagerId) {
        super(activity.getSupportFragmentManager());
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
        this.viewPagerId = viewPagerId;
    }

    public NetworkListFragment getNetworkListFragment() {
        return (NetworkListFragment) findFragmentByPosition(1);
    }

    public ChartFragment getChartFragment() {
        return (ChartFragment) findFragmentByPosition(2);
    }

    private Fragment findFragmentByPosition(int position) {
        // Matches the tag FragmentPagerAdapter gives its pages. The last part is getItemId, which
        // stays equal to the position because it is not overridden here; e.g. pager id 7 and
        // position 2 give "android:switcher:7:2".
        String name = String.format("android:switcher:%d:%d", viewPagerId, position);
        return fragmentManager.findFragmentByTag(name);
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment;
        // Positions run booster 0, network list 1, chart 2, our apps 3; the two getters above
        // hard-code 1 and 2, so reordering the cases means changing them too.
        switch (i) {
            case 0:
                fragment = BoosterFragment.newInstance();
                break;
            case 1:
                fragment = NetworkListFragment.newInstance();
                break;
            case 2:
                fragment = ChartFragment.newInstance();
                break;
            case 3:
                fragment = OurAppsFragment.newInstance();
                break;
            default:
                fragment = null;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Keeps positions within 0..3, so the pager never reaches the null default cases.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        int resId;
        switch (position) {
            case 0:
                resId = R.string.tab_title_booster;
                break;
            case 1:
                resId = R.string.tab_title_list;
                break;
            case 2:
                resId = R.string.tab_title_signals;
                break;
            case 3:
                resId = R.string.tab_title_our_apps;
                break;
            default:
                return null;
        }
        return context.getString(resId);
    }


}
