package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import io.github.kexanie.library.MathView;

/**
 * The views of an instant-doubt match row (instant_doubts_item_layout): the question, its chapter
 * and its subject.
 */
public final class CourseListAdapter {
    public final LinearLayout root;
    public final TextView chapter;
    public final MathView question;
    public final TextView subject;

    /** layoutVariant names the row layout; this binding serves only the one. */
    public CourseListAdapter(LinearLayout root, TextView chapter, MathView question, TextView subject, int layoutVariant) {
        this.root = root;
        this.chapter = chapter;
        this.question = question;
        this.subject = subject;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
