/*
 * A plain FrameLayout with the two constructors Android uses to create a view from code and from
 * an inflated layout; it adds no behaviour of its own.
 */
package com.tornevo.core.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container of the YouTube player on the lesson screens; the layout places it and the lesson
 * binding holds it as the player view.
 */
public class YTubePlayerView extends FrameLayout {

    public YTubePlayerView(Context context) {
        super(context);
    }

    public YTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
