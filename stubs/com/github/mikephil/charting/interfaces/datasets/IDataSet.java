// Stand-in for MPAndroidChart's IDataSet: what every data set offers to the chart data holding it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor();

    List<Integer> getColors();
}
