/*
 * Pull-to-refresh listener that casts target by mode. Mode 16 and every other mode take the same
 * branch: it shows the fragment's progress, then asks its view model to fetch the free test series
 * again for that fragment.
 */
package app.events;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.FreeTestSeriesFragment;

/**
 * Pull-to-refresh handler; mode picks the screen. Mode 16: the free test series list fetches its
 * series again (its callbacks stop the spinner).
 */
public final class ActionCallback implements SwipeRefreshLayout.OnRefreshListener {
    public final Object target;
    public final int mode;

    public ActionCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onRefresh() {
        switch (mode) {
            case 16:
            default: {
                // target must be a FreeTestSeriesFragment, or the refresh throws
                // ClassCastException.
                FreeTestSeriesFragment fragment = (FreeTestSeriesFragment) target;
                fragment.showProgress();
                fragment.viewModel.fetchFreeTestSeries(fragment.self);
                break;
            }
        }
    }
}
