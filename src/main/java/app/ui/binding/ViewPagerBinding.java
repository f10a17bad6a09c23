/*
 * Abstract data-binding base that keeps a tab strip, its ViewPager, a LinearLayout and a
 * RecyclerView as fields over a given root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerBinding extends ViewDataBinding {

    public final TabLayout tabs;

    public final ViewPager pager;


    public final LinearLayout listLayout;

    public final RecyclerView recyclerView;
    public ViewPagerBinding(View root, TabLayout tabs, ViewPager pager,
                               LinearLayout childFragment, RecyclerView recyclerView) {
        // Passes no binding component and zero local observable field slots to ViewDataBinding.
        super((Object) null, root, 0);
        this.tabs = tabs;

        this.pager = pager;
        this.listLayout = childFragment;
        this.recyclerView = recyclerView;

    }
}
