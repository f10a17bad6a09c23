// Stand-in for the auto image slider library's SliderView, which no registry serves here: a
// ViewPager of the adapter's pages with a dot indicator, turning pages on its own once started.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Shows the adapter's pages in a ViewPager with one dot per page under them. Once f() (or
 * startAutoCycle()) is called it turns a page every scrollTimeInSec seconds: direction 0 forward,
 * 1 back, 2 back and forth.
 */
public class SliderView extends FrameLayout {
    private final ViewPager pager;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SliderViewAdapter sliderAdapter;
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.WORM;
    private SliderAnimations transformAnimation = SliderAnimations.SIMPLETRANSFORMATION;
    private int autoCycleDirection;
    private int indicatorSelectedColor = Color.WHITE;
    private int indicatorUnselectedColor = Color.GRAY;
    private int scrollTimeInSec = 2;
    private boolean cycling;
    private int step = 1;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            turn();
            if (cycling) {
                postDelayed(this, scrollTimeInSec * 1000L);
            }
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        // This view does not read the slider's own XML attributes, unlike the library, which takes
        // direction, colors and scroll time from them.
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public SliderViewAdapter getSliderAdapter() {
        return sliderAdapter;
    }

    /** Shows the adapter's pages from the first. */
    public void setSliderAdapter(SliderViewAdapter adapter) {
        this.sliderAdapter = adapter;
        pager.setAdapter(adapter == null ? null : new Pages(adapter));
        invalidate();
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        // The type is only stored here: the dots never animate, unlike the library, which animates
        // its indicator in this style.
        this.indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // The animation is only stored here: pages move with ViewPager's default slide, unlike the
        // library, which applies the chosen page transform.
        this.transformAnimation = animation;
    }

    public int getAutoCycleDirection() {
        return autoCycleDirection;
    }

    public void setAutoCycleDirection(int direction) {
        this.autoCycleDirection = direction;
        this.step = direction == 1 ? -1 : 1;
    }

    public int getIndicatorSelectedColor() {
        return indicatorSelectedColor;
    }

    public void setIndicatorSelectedColor(int color) {
        this.indicatorSelectedColor = color;
        invalidate();
    }

    public int getIndicatorUnselectedColor() {
        return indicatorUnselectedColor;
    }

    public void setIndicatorUnselectedColor(int color) {
        this.indicatorUnselectedColor = color;
        invalidate();
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = Math.max(1, seconds);
    }

    /** Starts turning pages on its own (the shrunk startAutoCycle). */
    public void f() {
        startAutoCycle();
    }

    /** Starts turning pages on its own. */
    public void startAutoCycle() {
        removeCallbacks(turnPage);
        cycling = true;
        postDelayed(turnPage, scrollTimeInSec * 1000L);
    }

    /** Stops turning pages on its own. */
    public void stopAutoCycle() {
        cycling = false;
        removeCallbacks(turnPage);
    }

    private void turn() {
        int count = sliderAdapter == null ? 0 : sliderAdapter.c();
        if (count < 2) {
            return;
        }
        int current = pager.getCurrentItem();
        int next = current + step;
        if (next < 0 || next >= count) {
            if (autoCycleDirection == 2) {
                step = -step;
                next = current + step;
            } else {
                next = next < 0 ? count - 1 : 0;
            }
        }
        pager.setCurrentItem(next, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            startAutoCycle();
        }
    }

    /** Draws one dot per page over the bottom of the pages, the shown one in the selected color. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = sliderAdapter == null ? 0 : sliderAdapter.c();
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float gap = 8 * density;
        float width = count * 2 * radius + (count - 1) * gap;
        float x = (getWidth() - width) / 2f + radius;
        float y = getHeight() - 12 * density;
        int selected = pager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == selected ? indicatorSelectedColor : indicatorUnselectedColor);
            canvas.drawCircle(x, y, radius, dotPaint);
            x += 2 * radius + gap;
        }
    }

    /** The adapter's pages as ViewPager pages. */
    private static final class Pages extends PagerAdapter {
        private final SliderViewAdapter adapter;

        Pages(SliderViewAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getCount() {
            return adapter.c();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SliderViewAdapter.a_2 holder = adapter.r(container);
            adapter.q(holder, position);
            container.addView(holder.itemView);
            return holder;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((SliderViewAdapter.a_2) object).itemView);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((SliderViewAdapter.a_2) object).itemView;
        }
    }
}
