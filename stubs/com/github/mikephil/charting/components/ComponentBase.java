// Stand-in for the chart library's ComponentBase (MPAndroidChart), which no registry serves here.
package com.github.mikephil.charting.components;

/**
 * A part of a chart (description, legend, axis): a whether it is drawn, c its vertical offset in
 * pixels.
 */
public class ComponentBase {
    public boolean a = true;
    public float c;
}
