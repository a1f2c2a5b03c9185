// Stand-in for MPAndroidChart's IValueFormatter: turns a data value (of the given entry, in the
// data set at the given index) into the text shown for it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex);
}
