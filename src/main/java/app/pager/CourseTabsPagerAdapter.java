/*
 * Feeds ViewPager2 one fragment per entry in tabTitles. The fragment for each entry is chosen by
 * comparing its title with localized strings. The caller fills tabTitles and arguments before the
 * pager asks for pages.
 */
package app.pager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.starwebindia.shubhamclassesapp.R;

import java.util.ArrayList;

import app.ui.AllCoursesFragment;
import app.ui.CourseListFragment;
import app.ui.VideoDoubtsFragment;
import app.ui2.AppUtils;

/**
 * The tabs of the course screen with a slider: Trending (the featured courses), Doubts, and All
 * Courses; every page gets the screen's arguments.
 */
public class CourseTabsPagerAdapter extends FragmentStateAdapter {
    public ArrayList<String> tabTitles = new ArrayList<>();
    public Bundle arguments;

    public CourseTabsPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        String title = tabTitles.get(position);
        Fragment fragment;
        // Matching is by displayed text, so any title that equals neither the trending string nor
        // the doubts string opens the all-courses page.
        if (title.equals(AppUtils.getString(R.string.trending))) {
            fragment = new CourseListFragment("");
        } else if (title.equals(AppUtils.getString(R.string.doubts))) {
            fragment = new VideoDoubtsFragment();
        } else {
            fragment = new AllCoursesFragment();
        }
        if (arguments != null) {
            // Each page gets its own copy of the bundle, so one page changing its arguments leaves
            // the others untouched.
            fragment.setArguments(new Bundle(arguments));
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        // Changing tabTitles after the pager is attached takes effect only after a notify call on
        // this adapter.
        return tabTitles.size();
    }
}
