// Stand-in for the chart library's BarChart (MPAndroidChart), which no registry serves here: holds
// its bars and draws them on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each entry as a bar at its x slot, with the x axis labels, the left axis labels and grid
 * lines where their axes are enabled, and the values over the bars. A tap on a bar tells the
 * listener which entry it was.
 */
public class BarChart extends Chart<j6.a_2> {
    private final i6.h_2 xAxis = new i6.h_2();
    private final i6.i_2 axisLeft = new i6.i_2();
    private final i6.i_2 axisRight = new i6.i_2();
    private final List<RectF> barRects = new ArrayList<>();
    private final List<Entry> barEntries = new ArrayList<>();
    private OnChartValueSelectedListener listener;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public i6.i_2 getAxisLeft() {
        return axisLeft;
    }

    public i6.i_2 getAxisRight() {
        return axisRight;
    }

    public i6.h_2 getXAxis() {
        return xAxis;
    }

    /** Values are drawn only while the chart has fewer entries than count. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /**
     * Only kept in this stub, where no gesture zooms; in MPAndroidChart, true lets two fingers
     * scale both axes together.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // No legend is drawn in this stub, unlike MPAndroidChart, whose bar chart draws its legend
        // while that is enabled.
        barRects.clear();
        barEntries.clear();
        int entryCount = 0;
        for (n6.d_2 set : data.i) {
            entryCount += set.o.size();
        }
        if (entryCount == 0) {
            return;
        }
        float labelHeight = xAxis.a ? textPaint.getTextSize() + dp(6) : 0;
        float left = axisLeft.a ? textPaint.measureText("0000") + dp(6) : dp(8);
        // An enabled right axis only takes width in this stub; MPAndroidChart also draws its
        // labels and grid lines.
        float right = getWidth() - (axisRight.a ? textPaint.measureText("0000") + dp(6) : dp(8));
        float top = dp(8) + (xAxis.a && xAxis.E == i6.h_2.a_2.TOP ? labelHeight : 0);
        float bottom = getHeight() - dp(4) - (xAxis.a && xAxis.E == i6.h_2.a_2.BOTTOM ? labelHeight : 0);
        if (right <= left || bottom <= top) {
            return;
        }

        float yMin = axisLeft.y ? axisLeft.A : Math.min(0f, data.yMin);
        float yMax = Math.max(data.yMax, yMin);
        float range = yMax - yMin;
        yMax += range == 0 ? 1f : range * axisLeft.G / 100f;
        float xMin = data.xMin - 0.5f;
        float xMax = data.xMax + 0.5f;
        float xScale = (right - left) / (xMax - xMin);
        float yScale = (bottom - top) / (yMax - yMin);

        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(dp(1));
        int ticks = Math.max(1, axisLeft.n);
        for (int t = 0; t <= ticks; t++) {
            float value = yMin + (yMax - yMin) * t / ticks;
            float y = bottom - (value - yMin) * yScale;
            if (axisLeft.r) {
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axisLeft.a) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.f.a(value), left - dp(3), y + textPaint.getTextSize() / 3f, textPaint);
            }
        }

        float barWidth = data.j * xScale;
        float valueSize = dp(data.valueTextSize);
        for (n6.d_2 set : data.i) {
            for (int i = 0; i < set.o.size(); i++) {
                Entry entry = set.o.get(i);
                float cx = left + (entry.x - xMin) * xScale;
                float zero = bottom - (Math.max(yMin, 0f) - yMin) * yScale;
                float end = bottom - (entry.y * P.phase - yMin) * yScale;
                RectF bar = new RectF(cx - barWidth / 2, Math.min(zero, end), cx + barWidth / 2, Math.max(zero, end));
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(bar.left, top, bar.right, bottom, paint);
                }
                if (xAxis.r) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(cx, top, cx, bottom, paint);
                }
                paint.setColor(set.color(i));
                canvas.drawRect(bar, paint);
                barRects.add(bar);
                barEntries.add(entry);
                if (set.drawValues && valueSize > 0 && entryCount < maxVisibleValueCount) {
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setTextSize(valueSize);
                    float y = drawValueAboveBar ? bar.top - dp(3) : bar.top + valueSize + dp(2);
                    canvas.drawText(data.valueFormatter.a(entry.y), cx, y, textPaint);
                    textPaint.setTextSize(dp(12));
                }
            }
        }

        if (xAxis.a) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            float y = xAxis.E == i6.h_2.a_2.TOP ? top - dp(4) : bottom + textPaint.getTextSize() + dp(2);
            float step = xAxis.p ? Math.max(xAxis.o, 1e-3f) : 1f;
            for (float x = (float) Math.ceil(data.xMin / step) * step; x <= data.xMax; x += step) {
                canvas.drawText(xAxis.f.a(x), left + (x - xMin) * xScale, y, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (listener != null) {
            for (int i = 0; i < barRects.size(); i++) {
                RectF bar = barRects.get(i);
                if (event.getX() >= bar.left && event.getX() <= bar.right) {
                    listener.onValueSelected(barEntries.get(i));
                    return true;
                }
            }
            listener.onNothingSelected();
        }
        return true;
    }
}
