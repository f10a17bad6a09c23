/*
 * Pager adapter that turns a list of tab titles into fragments. Callers fill the titles list and
 * set the shared bundle before the pager asks for pages. getCount and getPageTitle read the same
 * list, so tab order and names follow insertion order. Each page gets a new fragment of the type
 * its title selects, with the bundle as its arguments.
 */
package app.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import app.checks.NullChecks;
import kotlin.jvm.internal.Intrinsics;
import app.ui.FolderCourseContentsFragment;
import app.ui.CoursePurchaseFragment;
import app.ui.LiveUpcomingFragment;

public final class ContentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Holds tab titles, not fragments; position i in this list is page i. Titles other than
     * "Overview", "Content" and "Live" fall back to the purchase page.
     */
    public final ArrayList<String> fragments = new ArrayList<>();
    /**
     * Must be assigned before getItem runs; the same Bundle object becomes the arguments of every
     * page.
     */
    public Bundle bundle;

    public ContentPagerAdapter(FragmentManager fragmentManager) {
        // Only the visible fragment is moved to the resumed state; the others stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        NullChecks.checkNotNull(fragmentManager);
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment folderCourseFragment;
        Fragment fragment;
        String folderTitles = fragments.get(position);
        // areEqual is null-safe, so a null title reaches the final else and gets the purchase
        // page.
        if (Intrinsics.areEqual(folderTitles, "Overview")) {
            folderCourseFragment = new CoursePurchaseFragment();
            Bundle bundle = this.bundle;
            if (bundle == null) {
                // A missing bundle always ends in an exception, either from the helper or from the
                // throw that follows it.
                NullChecks.throwUninitialized("bundle");
                throw null;
            }
            folderCourseFragment.setArguments(bundle);
            fragment = folderCourseFragment;
        } else if (Intrinsics.areEqual(folderTitles, "Content")) {
            fragment = new FolderCourseContentsFragment();
            Bundle bundle2 = bundle;
            if (bundle2 == null) {
                NullChecks.throwUninitialized("bundle");
                throw null;
            }
            fragment.setArguments(bundle2);
        } else if (Intrinsics.areEqual(folderTitles, "Live")) {
            fragment = new LiveUpcomingFragment();
            Bundle bundle3 = bundle;
            if (bundle3 == null) {
                NullChecks.throwUninitialized("bundle");
                throw null;
            }
            fragment.setArguments(bundle3);
        } else {
            // Unknown titles, e.g. "Notes", get the same purchase fragment as "Overview".
            folderCourseFragment = new CoursePurchaseFragment();
            Bundle bundle4 = bundle;
            if (bundle4 == null) {
                NullChecks.throwUninitialized("bundle");
                throw null;
            }
            folderCourseFragment.setArguments(bundle4);
            fragment = folderCourseFragment;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        CharSequence charSequence = fragments.get(position);
        return charSequence;
    }


}
