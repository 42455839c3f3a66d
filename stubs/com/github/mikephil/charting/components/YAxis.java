// Stand-in for MPAndroidChart 3.0.x (a renderer, not rebuilt): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpacePercentTop = 10f;

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    /**
     * MPAndroidChart also has RIGHT.
     */
    public enum AxisDependency {
        LEFT
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }
}
