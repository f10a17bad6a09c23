// Stand-in for the chart library's Entry (MPAndroidChart), which no registry serves here.
package com.github.mikephil.charting.data;

/**
 * One value of a chart at position x.
 */
public class Entry {
    public final float x;
    public final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
