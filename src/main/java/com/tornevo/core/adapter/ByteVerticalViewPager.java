/*
 * Turns the horizontal ViewPager into a vertical one. A page transformer cancels each page's
 * horizontal offset and moves the page down by the same fraction of its height. Touch coordinates
 * are swapped so that vertical drags reach the pager as horizontal ones.
 */
package com.tornevo.core.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages vertically (the current affairs bytes): each page slides up over the
 * last, and vertical swipes are handed to the pager as horizontal ones.
 */
public class ByteVerticalViewPager extends ViewPager {

    public ByteVerticalViewPager(@NonNull Context context) {
        this(context, null);
    }

    public ByteVerticalViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // reverseDrawingOrder true draws later pages on top, so each page slides over the one
        // before it; OVER_SCROLL_NEVER turns off the edge glow.
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /** Places each page by its vertical offset instead of its horizontal one. */
    private static final class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Pages more than one page away are hidden. For example, at position 0.5 a page 1000
            // px wide and 2000 px tall gets translationX -500, which cancels the pager's own
            // shift, and translationY 1000, half a page down.
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else {
                page.setAlpha(1f);
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        }
    }

    /** Swaps a touch event's x and y, scaled to the view's size. */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        // Each coordinate keeps its fraction of the view and changes axis. For example, in a
        // 1000x2000 view a touch at (250, 1000) becomes (500, 500): the y fraction 0.5 becomes the
        // x fraction and the x fraction 0.25 becomes the y fraction.
        float newX = (event.getY() / height) * width;
        float newY = (event.getX() / width) * height;
        event.setLocation(newX, newY);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // Swapping a second time restores the original point, because the swap undoes itself;
        // children that get the event afterwards see their real coordinates.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }
}
