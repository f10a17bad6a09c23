/*
 * An abstract base over BaseFragment that stores the host activity on each attach and offers two
 * progress methods. Each of them only forwards to a BaseFragment method: showProgressDialog to
 * onRetry, and dismissProgressDialog to showProgress.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

/**
 * Base of the home fragment: the content-fragment base with the host activity under the name the
 * home screen reads (appActivity) and the progress dialog under the names it calls
 * (showProgressDialog puts the wait dialog up, dismissProgressDialog takes it down).
 */
public abstract class Hilt_NewHomeFragment extends BaseFragment {
    /** The unused flags value its listeners read through the home fragment. */
    public static final int NO_FLAGS = 0;

    public Activity appActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Null until the first attach, and refreshed on every attach after that.
        this.appActivity = getActivity();
    }

    /** Puts up the wait dialog. */
    public void showProgressDialog() {
        onRetry();
    }

    /** Takes the wait dialog down. */
    public void dismissProgressDialog() {
        showProgress();
    }
}
