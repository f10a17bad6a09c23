/*
 * Lets code that handles several single-action layouts share one holder type. Each constructor
 * fixes which view is the root and points both button and label at the same child, so callers may
 * read whichever name they use.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * One class backs several one-button layouts: a quality button (the button is the root), a screen
 * with one action and an exam tag card. viewType records which constructor built it.
 */
public final class SingleButtonBinding {
    /**
     * Stored unchanged and never checked here; only callers know which number stands for which
     * layout.
     */
    public final int viewType;
    public final View root;
    public final View button;
    public final View label;

    public SingleButtonBinding(Button root, Button button, int viewType) {
        this.viewType = viewType;
        this.root = root;
        this.button = button;
        this.label = button;
    }

    public SingleButtonBinding(LinearLayout root, TextView button, int viewType) {
        this.viewType = viewType;
        this.root = root;
        this.button = button;
        this.label = button;
    }

    public SingleButtonBinding(CardView root, TextView label, int viewType) {
        this.viewType = viewType;
        this.root = root;
        this.button = label;
        this.label = label;
    }
}
