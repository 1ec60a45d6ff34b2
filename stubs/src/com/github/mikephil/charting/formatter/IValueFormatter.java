// Stand-in for MPAndroidChart 3.x (not served by any registry): only the members this app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

/** Turns a value drawn on the chart into text. */
public interface IValueFormatter {
    String getFormattedValue(float value, PieEntry entry);
}
