/*
 * Reacts to every scroll of the subjective test fragment's list layout. Once that layout can
 * scroll no further down, it appends the next slice of the fragment's full subjective list to its
 * adapter. The number of rows the adapter already holds serves as the offset.
 */
package app.ui;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

/**
 * Pages the subjective tests: when their scroll view reaches the end, the next 15 of the list
 * are added.
 */
public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    private static final int PAGE_SIZE = 15;

    public final TestSubjectiveFragment owner;

    public ScrollChangeListener(TestSubjectiveFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollChanged() {
        if (owner.binding == null || owner.subjectiveList == null || owner.subjectiveAdapter == null) {
            return;
        }
        NestedScrollView scroll = (NestedScrollView) owner.binding.listLayout;
        if (scroll.canScrollVertically(1)) {
            return;
        }
        // Example: with 40 tests and 30 shown, rows 30 to 39 are added. With 40 shown, nothing is
        // added. The slice is copied into a new ArrayList, so the adapter never holds a view of
        // subjectiveList.
        int shown = owner.subjectiveAdapter.items.size();
        if (shown < owner.subjectiveList.size()) {
            owner.subjectiveAdapter.addItems(new ArrayList<>(owner.subjectiveList.subList(shown, Math.min(owner.subjectiveList.size(), shown + PAGE_SIZE))));
        }
    }
}
