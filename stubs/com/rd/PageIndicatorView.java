// Stand-in for the PageIndicatorView library's view, which no registry serves here: one dot per
// page, the selected one apart.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws count dots in a row, centered; the dot at selection is drawn larger and in the selected
 * color.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int count;
    public int selection;
    public int selectedColor = Color.WHITE;
    public int unselectedColor = Color.GRAY;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        // This view does not read its own XML attributes, unlike the library's view, which takes
        // count, colors and radius from them.
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        float width = count * 2 * radius + (count - 1) * gap;
        float x = (getWidth() - width) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            boolean selected = i == selection;
            paint.setColor(selected ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, selected ? radius * 1.5f : radius, paint);
            x += 2 * radius + gap;
        }
    }
}
