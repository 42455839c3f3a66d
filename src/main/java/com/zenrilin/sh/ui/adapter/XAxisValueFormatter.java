package com.zenrilin.sh.ui.adapter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zenrilin.sh.model.TempEntity;

import java.util.List;

public class XAxisValueFormatter implements IAxisValueFormatter {

    List<TempEntity> tempEntityList;


    public XAxisValueFormatter(List<TempEntity> tempEntityList) {
        this.tempEntityList = tempEntityList;
    }

    /**
     * value is the x position, used as an index into tempEntityList, e.g. 3.0 picks the fourth
     * entry's hour; a position past the list has an empty label.
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String val = "";
        try {
            val = tempEntityList.get((int) value).getHour();
        } catch (IndexOutOfBoundsException e) {
            axis.setGranularityEnabled(false);
        }
        return val;
    }
}
