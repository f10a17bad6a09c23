/*
 * Transition step that shows overlayView in the parent's overlay while it runs and takes it out
 * again afterwards. startTransition adds the view only if it has no parent yet, and otherwise
 * cancels the animator. finishTransition removes the view, clears the save_overlay_view tag on
 * transitionView and unregisters itself from the listener, whereas removeFromOverlay only removes
 * the view.
 */
package viewcompat;

import android.view.View;
import android.view.ViewGroup;

import com.amplifyframework.core.R;

public final class OverlayTransition extends TransitionBase {

    public final TransitionAnimator animator;
    public final ViewGroup parent;
    public final View overlayView;
    public final View transitionView;

    @Override
    public final void removeFromOverlay() {
        parent.getOverlay().remove(overlayView);
    }

    @Override
    public final void finishTransition(TransitionListener listener) {
        transitionView.setTag(R.id.save_overlay_view, null);
        parent.getOverlay().remove(overlayView);
        listener.removeListener(this);
    }

    @Override
    public final void startTransition() {
        if (overlayView.getParent() == null) {
            parent.getOverlay().add(overlayView);
        } else {
            animator.cancel();
        }
    }

    public OverlayTransition(TransitionAnimator animator, ViewGroup parent, View overlayView, View transitionView) {
        this.animator = animator;
        this.parent = parent;
        this.overlayView = overlayView;
        this.transitionView = transitionView;
    }
}
