/*
 * Groups a RelativeLayout, a LinearLayout and a RecyclerView for a list container. The two
 * constructors store the same three fields and differ only in argument order; variant (0 or 1)
 * records which order was used.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerContainerBinding {
    public final RelativeLayout headerLayout;
    public final LinearLayout bodyLayout;
    public final RecyclerView listView;

    public final int variant;

    /**
     * Variant 0 takes the list second and the linear layout third; variant 1 reverses those two.
     */
    public RecyclerContainerBinding(@NonNull RelativeLayout headerLayout, @NonNull RecyclerView listView,
                                    @NonNull LinearLayout bodyLayout) {
        this.variant = 0;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.bodyLayout = bodyLayout;
    }

    public RecyclerContainerBinding(@NonNull RelativeLayout headerLayout, @NonNull LinearLayout bodyLayout,
                                    @NonNull RecyclerView listView) {
        this.variant = 1;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.listView = listView;
    }
}
