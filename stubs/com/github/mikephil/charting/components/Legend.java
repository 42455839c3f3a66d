// Stand-in for MPAndroidChart 3.0.x (a renderer, not rebuilt): the chart's legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
