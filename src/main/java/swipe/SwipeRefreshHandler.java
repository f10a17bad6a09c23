/*
 * A SwipeRefreshLayout listener. onRefresh casts target to the fragment and asks the fragment's
 * view model to fetch the list again, passing the fragment as the receiver of the callbacks.
 */
package swipe;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.MyTestSeriesFragment;

/**
 * Pull-to-refresh of the purchased test series (mode 24): the list is fetched again; its callbacks
 * stop the spinner.
 */
public final class SwipeRefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int mode;

    public SwipeRefreshHandler(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onRefresh() {
        // target must be a MyTestSeriesFragment, or this throws ClassCastException.
        MyTestSeriesFragment fragment = (MyTestSeriesFragment) target;
        fragment.viewModel.fetchMyTestSeries(fragment);
    }
}
