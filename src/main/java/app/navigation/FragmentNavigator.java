/*
 * Static helpers. Each one begins a transaction on the host activity's support fragment manager
 * and commits it straight away.
 */
package app.navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/**
 * Puts a fragment into a container of the host activity (the context must be a
 * FragmentActivity). replaceFragment swaps the screen; replace, addFragment and showFragment keep
 * the previous one on the back stack so Back returns to it.
 */
public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    private static FragmentTransaction begin(Context context) {
        // Throws ClassCastException when context is not a FragmentActivity.
        return ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
    }

    public static void replaceFragment(Context context, int containerId, Fragment fragment, String tag) {
        // No back-stack entry is added, so the replaced fragment is gone and Back does not return
        // to it. commit runs later on the main thread and throws if the activity has already saved
        // its state.
        begin(context).replace(containerId, fragment, tag).commit();
    }

    public static void replace(Context context, int containerId, Fragment fragment, String tag) {
        // The tag names both the fragment and its back-stack entry.
        begin(context).replace(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    public static void addFragment(Context context, int containerId, Fragment fragment, String tag) {
        // add places the new fragment over the container's current one, which stays in the view
        // tree underneath.
        begin(context).add(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    public static void showFragment(Context context, int containerId, Fragment fragment, String tag) {
        // Behaves exactly like addFragment.
        addFragment(context, containerId, fragment, tag);
    }
}
