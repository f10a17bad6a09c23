/*
 * Holds the views of one of three different layouts in a single type; the constructor that runs
 * decides which widgets land in each field and what viewType records. The first constructor takes
 * viewType from its caller along with a LinearLayout root. The second fixes viewType at 1 and the
 * third at 0, and both take a RelativeLayout root. Fields are typed as View, ViewGroup or Object
 * so that, for example, textView3 can hold an ImageButton, a RecyclerView or a TextView.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CourseCardBinding {
    public final int viewType;

    /**
     * Holds a LinearLayout, a ToolbarBinding or an EditText depending on the constructor, so code
     * reading it must check its runtime type before casting.
     */
    public final Object extraLayout;
    public final ViewGroup root;
    public final LinearLayout contentLayout;
    public final LinearLayout bodyLayout;
    public final ImageView imageView;
    public final View firstView;
    public final View secondView;
    public final View textView2;
    public final TextView textView1;
    public final View textView3;

    public CourseCardBinding(
            LinearLayout contentLayout,
            LinearLayout bodyLayout,
            ImageView imageView,
            LinearLayout root,
            View firstView,
            ImageView secondView,
            TextView textView1,
            TextView textView2,
            TextView textView3,
            LinearLayout extraLayout,
            int viewType) {
        this.viewType = viewType;
        this.contentLayout = contentLayout;
        this.bodyLayout = bodyLayout;
        this.imageView = imageView;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.extraLayout = extraLayout;
    }

    /**
     * Both branches return contentLayout, so viewType has no effect on the result.
     */
    public final LinearLayout getContentLayout() {
        switch (this.viewType) {
            case 2:
                return contentLayout;
            default:
                return contentLayout;
        }
    }

    /**
     * The cast succeeds only when root is a RelativeLayout, which the second and third
     * constructors guarantee; after the first constructor root is a LinearLayout and this throws
     * ClassCastException.
     */
    public final RelativeLayout getRootLayout() {
        switch (this.viewType) {
            case 0:
                return (RelativeLayout) root;
            default:
                return (RelativeLayout) root;
        }
    }

    public CourseCardBinding(
            RelativeLayout root,
            LinearLayout contentLayout,
            Button firstView,
            LinearLayout bodyLayout,
            ImageButton secondView,
            RelativeLayout textView2,
            ImageView imageView,
            Button textView1,
            ImageButton textView3,
            ToolbarBinding extraLayout) {
        // Marks the layout built from buttons, image buttons and a ToolbarBinding as type 1.
        this.viewType = 1;
        this.root = root;
        this.contentLayout = contentLayout;
        this.firstView = firstView;
        this.bodyLayout = bodyLayout;
        this.secondView = secondView;
        this.textView2 = textView2;
        this.imageView = imageView;
        this.textView1 = textView1;
        this.textView3 = textView3;
        this.extraLayout = extraLayout;
    }

    public CourseCardBinding(
            RelativeLayout root,
            FrameLayout firstView,
            FrameLayout secondView,
            LinearLayout contentLayout,
            ImageView imageView,
            LinearLayout bodyLayout,
            TextView textView1,
            RecyclerView textView3,
            FrameLayout textView2,
            EditText extraLayout) {
        // Marks the layout with frame layouts, a RecyclerView and an EditText as type 0.
        this.viewType = 0;
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.bodyLayout = bodyLayout;
        this.textView1 = textView1;
        this.textView3 = textView3;
        this.textView2 = textView2;
        this.extraLayout = extraLayout;
    }
}
