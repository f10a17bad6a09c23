/*
 * Holds an inflated row: the root LinearLayout, three child views typed as Object, and an int kind
 * set at construction. Users must cast the child views before use.
 */
package app.binding;

import android.widget.LinearLayout;

/**
 * The view binding of an instant doubt row: its chapter, question and subject views.
 */
public final class CourseListAdapter {
    public final LinearLayout root;
    public final Object chapter;
    public final Object question;
    public final Object subject;
    public final int kind;

    public CourseListAdapter(LinearLayout root, Object chapter, Object question, Object subject, int kind) {
        this.root = root;
        this.chapter = chapter;
        this.question = question;
        this.subject = subject;
        this.kind = kind;
    }

    /**
     * The root is what gets attached as the row's view.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
