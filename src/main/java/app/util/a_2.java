/*
 * The constructor multiplies the shape's sizes to get c and allocates that many zeros: [2, 3]
 * gives 6, and an empty shape gives 1.
 */
package app.util;

/**
 * A float tensor for the text model routines in ViewFinder: a holds the values row-major, b the
 * shape and c the number of values.
 */
public final class a_2 {
    public float[] a;
    public int[] b;
    public int c;

    public a_2(int[] shape) {
        b = shape;
        int count = 1;
        for (int size : shape) {
            count *= size;
        }
        c = count;
        a = new float[count];
    }
}
