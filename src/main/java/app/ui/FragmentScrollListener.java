/*
 * On every scroll of the view tree it registers on, it checks whether the owner's scroll view has
 * reached its very bottom. If so, and the owner's adapter shows fewer rows than the owner's full
 * list, it appends the next slice. The adapter's item count is the only paging cursor, so listener
 * and owner share no other state. For example, with 40 tests and 30 shown, kind 1 appends rows 30
 * to 39.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SubjectiveAdapter;
import app.adapter.TestPdfAdapter2;
import app.adapter.TestTitleAdapter;

import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;

/**
 * Pages more rows into a test list once its scroll view reaches the end. kind picks the owner:
 * 1 TestListFragment (15 rows a page), 2 QuizTestPdfFragment (10), 3 QuizSubjectiveTestFragment
 * (10). Each owner shows its first page itself and keeps the whole list in recyclerList.
 */
public final class FragmentScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * The owner is cast according to kind, so an owner that does not match its kind throws
     * ClassCastException on the first scroll.
     */
    public final Object owner;
    public final int kind;

    public FragmentScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrollChanged() {
        switch (kind) {
            case 1: {
                TestListFragment fragment = (TestListFragment) owner;
                if (atEnd(fragment.getBinding().scrollView)) {
                    TestTitleAdapter adapter = fragment.getRecyclerAdapter();
                    List<TestTitleModel> list = fragment.getRecyclerList();
                    int shown = adapter.getItemCount();
                    // Once every row is shown, the condition is false and further scrolls to the
                    // end add nothing.
                    if (shown < list.size()) {
                        // The subList is copied so the adapter gets a list independent of the
                        // owner's list rather than a view backed by it.
                        adapter.addItems(new ArrayList<>(list.subList(shown, Math.min(list.size(), shown + 15))));
                    }
                }
                return;
            }
            case 2: {
                QuizTestPdfFragment fragment = (QuizTestPdfFragment) owner;
                // The contentView must be a ViewGroup, or this cast throws.
                if (atEnd((ViewGroup) fragment.getBinding().contentView)) {
                    TestPdfAdapter2 adapter = fragment.getRecyclerAdapter();
                    List<TestPdfModel> list = fragment.getRecyclerList();
                    int shown = adapter.getItemCount();
                    if (shown < list.size()) {
                        adapter.addItems(new ArrayList<>(list.subList(shown, Math.min(list.size(), shown + 10))));
                    }
                }
                return;
            }
            // Kind 3 and any other value land here.
            default: {
                QuizSubjectiveTestFragment fragment = (QuizSubjectiveTestFragment) owner;
                if (atEnd((ViewGroup) fragment.getBinding().image)) {
                    SubjectiveAdapter adapter = fragment.getRecyclerAdapter();
                    List<TestSubjectiveModel> list = fragment.getRecyclerList();
                    int shown = adapter.getItemCount();
                    if (shown < list.size()) {
                        adapter.addItems(new ArrayList<>(list.subList(shown, Math.min(list.size(), shown + 10))));
                    }
                }
            }
        }
    }

    /** Whether the last child of the scroll view has its bottom at the bottom of the view. */
    private static boolean atEnd(ViewGroup scrollView) {
        // With no children the index is -1, and getChildAt returns null, giving false.
        View last = scrollView.getChildAt(scrollView.getChildCount() - 1);
        // Only an exact match triggers. For example, a child bottom of 2000 with a height of 800
        // and a scrollY of 1200 gives 0, while stopping one pixel short does not.
        return last != null && last.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()) == 0;
    }
}
