// Stand-in for MPAndroidChart's Highlight: the type of a selected chart value, as passed to
// Chart.highlightValues and OnChartValueSelectedListener. The stand-in charts select nothing, so
// it carries no fields.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
