/*
 * Labels y-axis values by appending ℃ to the float's default text, so 25.0 becomes "25.0℃".
 */
package com.zenrilin.sh.ui.adapter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class YAxisValueFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return value + "℃";
    }
}
