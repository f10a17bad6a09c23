// Stand-in for the chart library's PieChart (MPAndroidChart), which no registry serves here: holds
// its slices and draws them on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the first data set as slices over maxAngle degrees from rotationAngle, with an optional
 * hole and see-through ring in the middle, the values and labels of the slices, and the legend.
 */
public class PieChart extends Chart<j6.j_2> {
    /** Where the center text sits relative to the center: b across, c down, in pixels. */
    public final Offset r0 = new Offset();
    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private boolean rotationEnabled = true;
    private boolean highlightPerTap = true;
    private float maxAngle = 360f;
    private float rotationAngle = 270f;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** The see-through ring's radius in percent of the pie's. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /**
     * Only kept in this stub, which draws no center text; MPAndroidChart draws the set center text
     * inside the hole when this is true.
     */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /**
     * Only kept in this stub, which handles no touches; in MPAndroidChart, true lets a drag rotate
     * the pie.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /**
     * Only kept; a tap highlights no slice in this stub, unlike MPAndroidChart, where true
     * highlights the tapped one.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    /** The degrees all slices together cover; 180 draws half a pie. */
    public void setMaxAngle(float degrees) {
        maxAngle = degrees;
    }

    /** Where the first slice starts, in degrees clockwise from the right. */
    public void setRotationAngle(float degrees) {
        rotationAngle = degrees;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    @Override
    protected void drawData(Canvas canvas) {
        n6.d_2 set = data.c() == 0 ? null : data.b(0);
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        float total = 0;
        if (set != null) {
            for (int i = 0; i < set.o.size(); i++) {
                Entry entry = set.o.get(i);
                total += Math.abs(entry.y);
                labels.add(entry instanceof j6.l_2 ? ((j6.l_2) entry).label : "");
                colors.add(set.color(i));
            }
        }
        float legendHeight = drawLegend(canvas, labels, colors);
        float top = legend.h == i6.e.f_2.TOP && !legend.j ? legendHeight + dp(8) : dp(8);
        float bottom = legend.h == i6.e.f_2.BOTTOM && !legend.j ? getHeight() - legendHeight - dp(8) : getHeight() - dp(8);
        float radius = Math.max(0, Math.min(getWidth() - dp(16), (bottom - top) * (maxAngle <= 180f ? 2 : 1)) / 2f);
        float cx = getWidth() / 2f;
        float cy = maxAngle <= 180f ? top + radius : (top + bottom) / 2f;
        if (set == null || total == 0 || radius == 0) {
            return;
        }
        RectF circle = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float gap = set instanceof j6.k_2 ? ((j6.k_2) set).t : 0;
        float angle = rotationAngle;
        float[] mids = new float[set.o.size()];
        for (int i = 0; i < set.o.size(); i++) {
            float sweep = maxAngle * Math.abs(set.o.get(i).y) / total * P.phase;
            paint.setColor(set.color(i));
            paint.setStyle(Paint.Style.FILL);
            float gapDegrees = sweep > 0 ? (float) Math.toDegrees(gap / radius) : 0;
            canvas.drawArc(circle, angle + gapDegrees / 2, Math.max(0, sweep - gapDegrees), true, paint);
            mids[i] = angle + sweep / 2;
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        float ring = drawHole ? (1 + holeRadius / 100f) / 2f : 0.6f;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.o.size(); i++) {
            double rad = Math.toRadians(mids[i]);
            float x = cx + (float) Math.cos(rad) * radius * ring;
            float y = cy + (float) Math.sin(rad) * radius * ring;
            if (set.drawValues && data.valueTextSize > 0) {
                float value = set.o.get(i).y;
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(dp(data.valueTextSize));
                canvas.drawText(data.valueFormatter.a(usePercentValues ? value / total * 100f : value), x, y, textPaint);
            }
            if (drawEntryLabels && entryLabelTextSize > 0) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(labels.get(i), x, y + textPaint.getTextSize(), textPaint);
            }
        }
        textPaint.setTextSize(dp(12));
        textPaint.setColor(Color.DKGRAY);
    }

    /** A point offset in pixels: b across, c down. */
    public static final class Offset {
        public float b;
        public float c;
    }
}
