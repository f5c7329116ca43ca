/*
 * Sets up a connected device and one scan of three networks, then starts MainActivity. It lets the
 * scan loop run three times by moving the main looper's clock one SCAN_INTERVAL at a time. For
 * each tab it switches the pager without animation and prints the page title and every visible
 * non-empty text in that page's view tree. It then renders the whole window to a PNG.
 */
package com.zennora.booster.simulated;

import static com.zennora.booster.simulated.WifiFixtures.advance;
import static com.zennora.booster.simulated.WifiFixtures.connect;
import static com.zennora.booster.simulated.WifiFixtures.grantLocation;
import static com.zennora.booster.simulated.WifiFixtures.network;
import static com.zennora.booster.simulated.WifiFixtures.page;
import static com.zennora.booster.simulated.WifiFixtures.scan;
import static com.zennora.booster.simulated.WifiFixtures.start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (not part of the test run): does the host's part, then prints each tab's texts and
 * saves a picture of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void run() throws Exception {
        grantLocation();
        // The connected network matches the first scan entry, so the booster and the list describe
        // the same network.
        connect("Home", "F4:F2:6D:12:34:56", -58);
        scan(network("Home", "F4:F2:6D:12:34:56", "[WPA2-PSK-CCMP][ESS]", -58, 2437),
                network("Office", "00:18:0A:AB:CD:EF", "[WPA2-EAP-CCMP][ESS]", -71, 5180),
                network("Cafe", "12:34:56:78:9A:BC", "[ESS]", -83, 2462));
        // Started after the permission is granted, so onCreate requests nothing.
        MainActivity activity = start();
        // A few more scans for the chart.
        for (int i = 0; i < 3; i++) {
            // Each step lets the posted ScanTask run once and re-post itself.
            advance(MainActivity.SCAN_INTERVAL);
        }
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        View root = activity.getWindow().getDecorView();
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab, false);
            // Runs the work the page switch queued before any view is read.
            advance(0);
            System.out.println("== tab " + tab + ": " + pager.getAdapter().getPageTitle(tab));
            printTexts(page(activity, tab).getView());
            save(root, new File("target/tab" + tab + ".png"));
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View root, File file) throws Exception {
        // Measured and laid out at a fixed 480 by 800 pixels, since no real screen sizes the
        // window here.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist or FileOutputStream throws; the quality value
        // 100 has no effect on lossless PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }
}
