// Stand-in for the chart library's AxisBase (MPAndroidChart), which no registry serves here.
package com.github.mikephil.charting.components;

/**
 * An axis, in its shrunk field names: f the label formatter, n the label count, o the
 * granularity and p whether it applies, q whether the label count is forced, r whether grid lines
 * are drawn, y whether A is a fixed minimum, z the maximum, A the minimum, B the range.
 */
public class AxisBase extends ComponentBase {
    public k6.c_2 f = new k6.c_2();
    public int n = 6;
    public float o = 1f;
    public boolean p;
    public boolean q;
    public boolean r = true;
    public boolean y;
    public float z;
    public float A;
    public float B;
}
