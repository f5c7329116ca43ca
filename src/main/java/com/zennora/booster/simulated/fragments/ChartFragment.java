/*
 * Plots signal history for scanned networks as a line chart, one line per network chosen in a
 * multi-choice selection. The host activity, cast to FragmentHost on attach, supplies the
 * ScanHistory and the WifiManager. A WifiWarningController, given the chart layout and a provider
 * of the host's WifiManager, is told when data arrives and checks state on each resume. showData
 * turns the history into LineData, with buildDataSets filtering entries through NetworkSelection
 * and colouring them from a rotating palette. The pick button lists every network in the history,
 * preselecting those currently selected.
 */
package com.zennora.booster.simulated.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.zennora.booster.simulated.R;
import com.zennora.booster.simulated.wifi.NetworkSelection;
import com.zennora.booster.simulated.wifi.ScanHistory;
import com.zennora.booster.simulated.wifi.SeriesData;
import com.zennora.booster.simulated.wifi.ViewUtils;
import com.zennora.booster.simulated.wifi.WifiWarningController;

import java.util.ArrayList;
import java.util.Map;

public class ChartFragment extends Fragment {

    @Bind(R.id.chart)LineChart mChart;
    @Bind(R.id.chart_connected_layout)RelativeLayout mChartLayout;
    /**
     * Set in onAttach and cleared in onDetach; ChartWifiProvider and the pick button read it, so
     * both need the fragment attached.
     */
    FragmentHost host;
    /**
     * Created in onCreateView; decides which networks get a data set and which are preselected in
     * the pick dialog.
     */
    NetworkSelection networkSelection;
    private WifiWarningController chartController;

    /**
     * A palette of available colors to choose from when defining data series.
     */
    private int[] palette = new int[] {
            Color.parseColor("#6639b6"),
            Color.parseColor("#8ac249"),
            Color.parseColor("#f34235"),
            Color.parseColor("#2095f2"),
            Color.parseColor("#feea3a"),
            Color.parseColor("#00bbd3"),
            Color.parseColor("#785447"),
            Color.parseColor("#ccdb38"),
            Color.parseColor("#3e50b4"),
            Color.parseColor("#fec006"),
            Color.parseColor("#e81d62"),
            Color.parseColor("#fe9700")};

    public static ChartFragment newInstance() {
        return new ChartFragment();
    }

    public ChartFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chart, container, false);
        ButterKnife.bind(this, rootView);

        networkSelection = new NetworkSelection(getContext());
        // ChartWifiProvider defers the host lookup until the controller actually asks for a
        // WifiManager.
        chartController = new WifiWarningController(rootView, mChartLayout, new ChartWifiProvider(this));

        configureChart();

        return rootView;
    }

    private void configureChart() {
        final Legend legend = mChart.getLegend();
        legend.setWordWrapEnabled(true);
        mChart.setDescription("");
        // Tap and drag highlighting are off, so touches do not select points.
        mChart.setHighlightPerTapEnabled(false);
        mChart.setHighlightPerDragEnabled(false);

        final int textColor = ViewUtils.getColor(R.color.textSecondary, getContext());
        mChart.getAxisLeft().setTextColor(textColor);
        mChart.getXAxis().setTextColor(textColor);

        // Only the left axis draws grid lines and labels, so values are read from that side alone.
        mChart.getAxisLeft().setDrawGridLines(true);
        mChart.getAxisRight().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);

        mChart.getAxisRight().setDrawLabels(false);

        // Left-axis labels go through YAxisOffsetFormatter, which is given this fragment.
        mChart.getAxisLeft().setValueFormatter(new YAxisOffsetFormatter(this));
    }

    /**
     * Shows the given scan data in the chart.
     */
    public void showData(ScanHistory scanData) {
        // Called before the data is built, so the controller reports networks even if building
        // fails below.
        chartController.setNoNetworks(false);

        // A failure while building the data is printed and reported to Crashlytics with a marker
        // log line, and the chart keeps its earlier data.
        try {
            final LineData data = new LineData(scanData.getXValues(), buildDataSets(scanData));
            mChart.setData(data);
            mChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.getInstance().core.log("error2");
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds one data set for each selected network.
     */
    private ArrayList buildDataSets(ScanHistory scanData) {
        final ArrayList dataSets = new ArrayList<>();
        // Index i counts only selected networks, so colours follow position among them: with
        // networks A, B, C and only A and C selected, A gets palette[0] and C gets palette[1].
        int i = 0;
        for (Map.Entry<String, SeriesData> e : scanData.getEntries()) {
            // prepareEntry runs for every entry, selected or not, and finishEntries once after the
            // loop.
            scanData.prepareEntry(e);
            if (networkSelection.isSelected(e.getKey())) {
                dataSets.add(buildDataSet(e.getValue(), i++));
            }
        }
        scanData.finishEntries();
        return dataSets;
    }

    private LineDataSet buildDataSet(SeriesData series, int index) {
        final LineDataSet dataSet = new LineDataSet(series.values, series.label);
        // Only the line is drawn; per-point values and circles are turned off.
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        final int color = pickColor(index);
        dataSet.setColor(color);
        return dataSet;
    }

    private int pickColor(int index) {
        // Wraps the index by repeated subtraction, the same as index % palette.length for
        // non-negative input: with 12 colours, index 13 becomes 1.
        while (index >= palette.length) {
            index -= palette.length;
        }
        return palette[index];
    }

    @OnClick(R.id.btn_pick_networks)
    public void onBtnPickNetworksClick(View v) {
        final ScanHistory scanData = host.getScanHistory();
        final ArrayList selectedIndexes = new ArrayList();
        // Both arrays are sized from the history and filled in its iteration order, so position i
        // in names, bssids and selectedIndexes refers to the same network.
        final String[] names = new String[scanData.size()];
        final String[] bssids = new String[scanData.size()];
        int i = 0;
        for (Map.Entry<String, SeriesData> e : scanData.getEntries()) {
            names[i] = e.getValue().label;
            bssids[i] = e.getKey();
            // Selection is checked by key, not by display label, so two networks sharing a label
            // stay distinct.
            if (networkSelection.isSelected(e.getKey())) {
                selectedIndexes.add(i);
            }
            i++;
        }

        showPickDialog(names, bssids, selectedIndexes);
    }

    private void showPickDialog(String[] names, final String[] bssids, ArrayList selectedIndexes) {
        // The list is copied into Integer[] as the preselected indices; MultiChoiceListener
        // receives bssids in the same order as names.
        new MaterialDialog.Builder(getContext())
                .title(R.string.dlg_pick_networks_title)
                .items(names)
                .itemsCallbackMultiChoice(
                        (Integer[]) selectedIndexes.toArray(new Integer[selectedIndexes.size()]),
                        new MultiChoiceListener(this, bssids))
                .positiveText(R.string.dlg_ok)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        chartController.checkState(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity must implement FragmentHost or this cast throws ClassCastException.
        host = (FragmentHost) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }
}
