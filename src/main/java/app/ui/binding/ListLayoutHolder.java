/*
 * Keeps a list screen's header, footer, RecyclerView and swipe refresher together with a
 * CourseListAdapter and a caller-chosen kind. It only stores them; it does not attach the adapter
 * to the list or listen for refreshes.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapters.CourseListAdapter;

public final class ListLayoutHolder {
    public final int kind;
    public final LinearLayout header;
    public final RelativeLayout footer;
    public final CourseListAdapter adapter;
    public final RecyclerView list; 
    public final SwipeRefreshLayout refresher;

    /**
     * Parameters map by position: root becomes header and notificationCenter becomes footer.
     */
    public ListLayoutHolder(LinearLayout root, RelativeLayout notificationCenter, CourseListAdapter featuredCourseCardAdapter, RecyclerView featuredCourses, SwipeRefreshLayout swipe, int i) {
        kind = i;
        header = root;
        footer = notificationCenter;
        adapter = featuredCourseCardAdapter;
        list = featuredCourses;
        refresher = swipe;
    }
}
