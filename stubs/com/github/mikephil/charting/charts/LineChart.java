// Stand-in for MPAndroidChart 3.0.x (a renderer, not rebuilt): a plain view that holds its axes and data and draws each
// data set as a line in its colour through its entries, x over the entries' range, y between the left axis's minimum
// and maximum; nothing without data. No labels, grid, animation or touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Unlike MPAndroidChart's LineChart, y is mapped only through the left axis's mAxisMinimum and
 * mAxisMaximum, which stay 0 until set, and never from the data; the right axis is ignored, and
 * null data draws no "no data" text.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getValues()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
            }
        }
        float inset = paint.getStrokeWidth();
        float width = getWidth() - 2 * inset;
        float height = getHeight() - 2 * inset;
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getValues();
            Path path = new Path();
            for (int i = 0; i < entries.size(); i++) {
                float x = inset + (maxX > minX ? (entries.get(i).getX() - minX) / (maxX - minX) : 0.5f) * width;
                float y = inset + height * (axisLeft.mAxisMaximum - entries.get(i).getY()) / (axisLeft.mAxisMaximum - axisLeft.mAxisMinimum);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
        }
    }
}
