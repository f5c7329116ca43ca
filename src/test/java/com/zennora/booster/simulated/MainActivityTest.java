/*
 * Checks the activity shell under Robolectric: the four tab titles, that every page has a view
 * right after start, the location request when permission is missing, and the two launch paths on
 * the last page.
 */
package com.zennora.booster.simulated;

import static com.zennora.booster.simulated.WifiFixtures.grantLocation;
import static com.zennora.booster.simulated.WifiFixtures.page;
import static com.zennora.booster.simulated.WifiFixtures.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.crashlytics.android.answers.Answers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsFourTabsAndAsksForLocation() {
        // Location is not granted here, so onCreate must request it.
        MainActivity activity = start();

        PagerAdapter tabs = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        assertEquals(4, tabs.getCount());
        String[] titles = {"Booster", "Networks", "Signals", "Our apps"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getPageTitle(i));
            // All four views exist at once because the pager keeps three pages offscreen.
            assertNotNull(page(activity, i).getView());
        }
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void ourAppOpensItsStorePageOrTheInstalledApp() {
        // Granted first so the activity starts without a permission request.
        grantLocation();
        MainActivity activity = start();

        // Nothing is installed under that package, so the click must take the market: path.
        page(activity, 3).getView().findViewById(R.id.our_app_scanner_layout).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zennora.scanner", store.getDataString());
        // The first log line under the Answers tag records the package that was opened.
        assertEquals("App opened {pcg=com.zennora.scanner}", ShadowLog.getLogsForTag(Answers.TAG).get(0).msg);

        ComponentName cleaner = new ComponentName("com.zennora.cleaner", "com.zennora.cleaner.Main");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Registering a launcher activity makes getLaunchIntentForPackage return an intent for
        // this package.
        packages.addActivityIfNotPresent(cleaner);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(cleaner, launcher);
        page(activity, 3).getView().findViewById(R.id.our_app_cleaner_layout).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(cleaner, opened.getComponent());
        // Nothing else was started, so the store fallback did not also run after the launch.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
