/*
 * Pure functions that compute the insets b_2 applies to its rounded rectangle.
 */
package r;

/**
 * Shadow padding of a rounded card: the shadow size, plus the part of the corner outside a 45
 * degree chord when the corners are padded too; vertically the shadow counts one and a half times.
 */
public final class c_2 {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private c_2() {
    }

    /** Horizontal padding. */
    public static float a(float shadowSize, float radius, boolean padCorners) {
        // Example: shadow 4, radius 10, corners padded gives 4 + (1 - 0.7071) * 10, about 6.93.
        return padCorners ? (float) (shadowSize + (1 - COS_45) * radius) : shadowSize;
    }

    /** Vertical padding. */
    public static float b(float shadowSize, float radius, boolean padCorners) {
        // The same example vertically gives 4 * 1.5 + 2.93, about 8.93; without corner padding it
        // is 6.
        return padCorners ? (float) (shadowSize * 1.5f + (1 - COS_45) * radius) : shadowSize * 1.5f;
    }
}
