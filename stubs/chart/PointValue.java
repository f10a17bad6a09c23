// Stand-in for the chart library's double point (MPAndroidChart, here chart.PointValue), which no
// registry serves here.
package chart;

/**
 * A point of chart values.
 */
public final class PointValue {
    public double x;
    public double y;

    private PointValue(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public static PointValue of(double x, double y) {
        return new PointValue(x, y);
    }
}
