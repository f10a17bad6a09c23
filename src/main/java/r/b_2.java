/*
 * A Drawable that fills a rounded rectangle with an antialiased, dithered paint. The rectangle is
 * the bounds, shrunk by c_2's padding when f is set. onBoundsChange keeps it in step with the
 * bounds; after a, e, f or g change, c(null) must be called to recompute it from the current
 * bounds.
 */
package r;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's rounded background: a is the corner radius, e the shadow size, f whether the bounds
 * are inset by the shadow padding, g whether that padding also covers the corners.
 */
public class b_2 extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();

    @Override
    public void draw(Canvas canvas) {
        // The radius a is used for both x and y, so the corners are circular arcs.
        canvas.drawRoundRect(boundsF, a, a, paint);
    }

    /** Recomputes the drawn rectangle from the given bounds, or the drawable's own when null. */
    public void c(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        if (f) {
            // Left and right shrink by the horizontal padding, top and bottom by the vertical one.
            // Example: e=4, g=false gives 4 on each side and 6 at top and bottom.
            boundsF.inset(c_2.a(e, a, g), c_2.b(e, a, g));
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Without this call, the drawn rectangle would keep its old size after the drawable is
        // resized.
        c(bounds);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
