/*
 * Draws bar sets and line sets together on one CombinedChart whose x axis is indexed by label
 * position. showCombinedChart builds the bar part with getBarData and the line part with
 * getLineData, sets up the x axis so each integer x shows its label, then hands the data to the
 * chart and redraws it. The chart given to the constructor is the only state, and each call
 * replaces its data.
 */
package com.norlalia.statisticsliquor.util;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图和折线图组合
 */
public class CombinedChartManager {

    /**
     * Width shared by the bars of one x label; the bar sets sit side by side inside it.
     */
    private static final float GROUP_WIDTH = 0.8f;

    private CombinedChart mCombinedChart;

    public CombinedChartManager(CombinedChart combinedChart) {
        this.mCombinedChart = combinedChart;
    }

    /**
     * One bar set per list in barChartYs and one line per list in lineChartYs, the i-th value of
     * each at the i-th x label. Names and colours are taken by the same index as the lists.
     */
    public void showCombinedChart(final List<String> xAxisValues, List<List<Float>> barChartYs,
                                  List<List<Float>> lineChartYs, List<String> barNames, List<String> lineNames,
                                  List<Integer> barColors, List<Integer> lineColors) {
        CombinedData combinedData = new CombinedData();
        combinedData.setData(getBarData(barChartYs, barNames, barColors));
        combinedData.setData(getLineData(lineChartYs, lineNames, lineColors));

        XAxis xAxis = mCombinedChart.getXAxis();
        xAxis.setGranularity(1f);
        // The axis runs from -0.5 to size - 0.5, so the bar groups around the first and last
        // labels, which span x ± 0.4, are not cut off.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(xAxisValues.size() - 0.5f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Rounding maps a tick such as 1.9999 to label 2. Ticks outside the label list get
                // an empty string.
                int index = Math.round(value);
                return index >= 0 && index < xAxisValues.size() ? xAxisValues.get(index) : "";
            }
        });

        mCombinedChart.setData(combinedData);
        mCombinedChart.invalidate();
    }

    private BarData getBarData(List<List<Float>> barChartYs, List<String> barNames, List<Integer> barColors) {
        List<IBarDataSet> dataSets = new ArrayList<>();
        // Each set gets an equal share of the group, so two sets give bars 0.4 wide. The max(1, …)
        // keeps the width finite when no bar lists are passed.
        float barWidth = GROUP_WIDTH / Math.max(1, barChartYs.size());
        for (int k = 0; k < barChartYs.size(); k++) {
            List<BarEntry> entries = new ArrayList<>();
            for (int i = 0; i < barChartYs.get(k).size(); i++) {
                // Centres bar k inside the group around x = i. With two sets, k=0 sits at i - 0.2
                // and k=1 at i + 0.2, together covering i - 0.4 to i + 0.4.
                float x = i - GROUP_WIDTH / 2 + barWidth * (k + 0.5f);
                entries.add(new BarEntry(x, barChartYs.get(k).get(i)));
            }
            // barNames and barColors need at least as many entries as barChartYs, or get(k)
            // throws.
            BarDataSet barDataSet = new BarDataSet(entries, barNames.get(k));
            barDataSet.setColor(barColors.get(k));
            dataSets.add(barDataSet);
        }
        BarData barData = new BarData(dataSets);
        barData.setBarWidth(barWidth);
        return barData;
    }

    private LineData getLineData(List<List<Float>> lineChartYs, List<String> lineNames, List<Integer> lineColors) {
        List<ILineDataSet> dataSets = new ArrayList<>();
        for (int k = 0; k < lineChartYs.size(); k++) {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0; i < lineChartYs.get(k).size(); i++) {
                // Line points sit at x = i, the centre of the bar group for the same label.
                entries.add(new Entry(i, lineChartYs.get(k).get(i)));
            }
            LineDataSet lineDataSet = new LineDataSet(entries, lineNames.get(k));
            lineDataSet.setColor(lineColors.get(k));
            dataSets.add(lineDataSet);
        }
        return new LineData(dataSets);
    }
}
