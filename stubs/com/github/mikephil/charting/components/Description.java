// Stand-in for MPAndroidChart 3.0.x (a renderer, not rebuilt): the chart's description.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
