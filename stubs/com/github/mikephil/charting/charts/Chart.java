// Stand-in for the chart library's Chart base (MPAndroidChart), which no registry serves here.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.ChartData;

import java.util.List;

/**
 * A view that holds its data and draws it; subclasses draw the data, this class the legend and
 * the "no data" text. P animates the drawing in.
 */
public abstract class Chart<T extends ChartData> extends View {
    /** Animates the data in; drawn values scale with its phase. */
    public final Animator P = new Animator();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ComponentBase description = new ComponentBase();
    protected final i6.e legend = new i6.e();
    protected T data;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(dp(12));
        textPaint.setColor(Color.DKGRAY);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public i6.e getLegend() {
        return legend;
    }

    public T getData() {
        return data;
    }

    /** Shows data from now on. */
    public void setData(T data) {
        this.data = data;
        if (data != null) {
            data.a();
        }
        invalidate();
    }

    /** Redraws after the data changed (notifyDataSetChanged). */
    public void m() {
        if (data != null) {
            data.a();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
    }

    /** Draws the data. */
    protected abstract void drawData(Canvas canvas);

    /**
     * Draws the legend: a color square and a label per entry, in a row or a column at the
     * legend's place. Returns the height it takes.
     */
    protected float drawLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        if (!legend.a || labels.isEmpty()) {
            return 0;
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        float box = dp(8);
        float gap = dp(legend.o);
        float rowHeight = Math.max(box, textPaint.getTextSize()) + dp(legend.p) + dp(4);
        boolean row = legend.i == i6.e.e_2.HORIZONTAL;
        float width = 0;
        float height = 0;
        for (String label : labels) {
            float w = box + dp(4) + textPaint.measureText(label);
            width = row ? width + w + gap : Math.max(width, w);
            height = row ? rowHeight : height + rowHeight;
        }
        if (row) {
            width -= gap;
        }
        float x = legend.g == i6.e.d_2.LEFT ? dp(4)
                : legend.g == i6.e.d_2.CENTER ? (getWidth() - width) / 2f : getWidth() - width - dp(4);
        float y = legend.h == i6.e.f_2.TOP ? dp(4) + legend.c
                : legend.h == i6.e.f_2.CENTER ? (getHeight() - height) / 2f
                : getHeight() - height - dp(4) - legend.c;
        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            paint.setColor(colors.get(i % colors.size()));
            canvas.drawRect(x, y + (rowHeight - box) / 2f, x + box, y + (rowHeight + box) / 2f, paint);
            canvas.drawText(label, x + box + dp(4), y + rowHeight / 2f + textPaint.getTextSize() / 3f, textPaint);
            if (row) {
                x += box + dp(4) + textPaint.measureText(label) + gap;
            } else {
                y += rowHeight;
            }
        }
        return height;
    }

    /** Animates the chart's values from 0 to their size. */
    public final class Animator {
        /** How far the values are drawn, 0 to 1. */
        public float phase = 1f;

        /** Grows the values in over durationMillis along easing. */
        public void a(int durationMillis, TimeInterpolator easing) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(durationMillis);
            animator.setInterpolator(easing);
            animator.addUpdateListener(update -> {
                phase = (Float) update.getAnimatedValue();
                invalidate();
            });
            phase = 0f;
            animator.start();
        }
    }
}
