/*
 * Drives the chart page (page 2) of MainActivity under Robolectric. setUp grants location, feeds
 * three fixed scan results, opens the page and moves the clock on two scan intervals, so every
 * test starts from a chart already holding three x values. The tests read the fragment's mChart
 * directly, which needs this test to share ChartFragment's package. They then check the plotted
 * LineData, the network-picking dialog and how the chart stays unchanged when showData fails.
 */
package com.zennora.booster.simulated.fragments;

import static com.zennora.booster.simulated.WifiFixtures.advance;
import static com.zennora.booster.simulated.WifiFixtures.grantLocation;
import static com.zennora.booster.simulated.WifiFixtures.lastDialog;
import static com.zennora.booster.simulated.WifiFixtures.network;
import static com.zennora.booster.simulated.WifiFixtures.page;
import static com.zennora.booster.simulated.WifiFixtures.scan;
import static com.zennora.booster.simulated.WifiFixtures.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zennora.booster.simulated.MainActivity;
import com.zennora.booster.simulated.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartFragmentTest {

    /**
     * Set in setUp for each test. The page is fetched once, so later advances and clicks act on
     * this same fragment instance.
     */
    private ChartFragment chart;

    @Before
    public void setUp() {
        // Granted before start(), because NetworkListFragmentTest shows that without it a warning
        // takes the place of the networks.
        grantLocation();
        // The plots test expects the data sets in this order, with Office second.
        scan(network("Home", "F4:F2:6D:12:34:56", "[WPA2-PSK-CCMP][ESS]", -58, 2437),
                network("Office", "00:18:0A:AB:CD:EF", "[WPA2-EAP-CCMP][ESS]", -71, 5180),
                network("Cafe", "12:34:56:78:9A:BC", "[ESS]", -83, 2462));
        chart = page(start(), 2);
        // After these two advances the test expects three x values and three points on each line.
        advance(MainActivity.SCAN_INTERVAL);
        advance(MainActivity.SCAN_INTERVAL);
    }

    @Test
    public void plotsOneLinePerNetworkAcrossScans() {
        LineData data = chart.mChart.getData();
        assertEquals(3, data.getXVals().size());
        List<LineDataSet> lines = data.getDataSets();
        assertEquals(3, lines.size());
        assertEquals("Office", lines.get(1).getLabel());
        assertEquals(3, lines.get(1).getYVals().size());
        // These numbers fit a plotted value of RSSI + 100: Office's -71 dBm becomes 29. The label
        // check below fits the truncated value minus 100: 35.7 gives 35, which gives -65.
        assertEquals(29f, lines.get(1).getYVals().get(2).getVal(), 0f);
        // Each line's colour is checked against a fixed value for its position in the list.
        assertEquals(Color.parseColor("#6639b6"), lines.get(0).getColor());
        assertEquals(Color.parseColor("#8ac249"), lines.get(1).getColor());
        assertEquals("-65", chart.mChart.getAxisLeft().getFormattedLabel(35.7f));
    }

    @Test
    public void pickedNetworksAreKeptAndCharted() {
        chart.getView().findViewById(R.id.btn_pick_networks).performClick();
        // lastDialog returns the dialog most recently shown, here the picker.
        MaterialDialog dialog = lastDialog();
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        // With no pick saved yet, every listed network starts selected, in line with
        // NetworkSelectionTest.
        assertArrayEquals(new Integer[]{0, 1, 2}, dialog.getSelectedIndices());

        // Keeps only index 1, Office. The positive button commits the pick, and the next scan
        // interval rebuilds the chart with a single line.
        dialog.setSelectedIndices(new Integer[]{1});
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        advance(MainActivity.SCAN_INTERVAL);

        List<LineDataSet> lines = chart.mChart.getData().getDataSets();
        assertEquals(1, lines.size());
        assertEquals("Office", lines.get(0).getLabel());
        // Reopening the picker must show the saved pick, so the selection outlives the dialog.
        chart.getView().findViewById(R.id.btn_pick_networks).performClick();
        assertArrayEquals(new Integer[]{1}, lastDialog().getSelectedIndices());
    }

    @Test
    public void aFailureIsReportedAndTheChartKeepsItsData() {
        // The reference is kept so the check below can test identity, not equality.
        LineData before = chart.mChart.getData();

        // The call must not throw out of the test. The chart has to keep the very same LineData
        // object.
        chart.showData(null);

        assertSame(before, chart.mChart.getData());
        boolean reported = false;
        // Crashlytics.logException writes at ERROR with the throwable under this tag. An ERROR
        // entry carrying a NullPointerException shows the failure was reported rather than thrown.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Crashlytics.TAG)) {
            reported |= item.type == Log.ERROR && item.throwable instanceof NullPointerException;
        }
        assertTrue(reported);
    }
}
