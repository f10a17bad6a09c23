/*
 * Bundles the views of one card, each in a final field set once by the constructor; only the root
 * is typed as CardView, the image, container and title are plain Objects, and kind is kept as
 * given.
 */
package courselist;

import androidx.cardview.widget.CardView;

/**
 * The view binding of a blog card: the card (root and container), its image and title.
 */
public final class CourseListAdapter {
    public final CardView root;
    public final Object imageView;
    public final Object container;
    public final Object titleView;
    public final int kind;

    public CourseListAdapter(CardView root, Object imageView, Object container, Object titleView, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.container = container;
        this.titleView = titleView;
        this.kind = kind;
    }

    public CardView getRoot() {
        return root;
    }
}
