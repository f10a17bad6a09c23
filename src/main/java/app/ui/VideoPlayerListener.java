/*
 * Shows or hides the playerOverlay of a CoursePurchaseFragment's binding from player callbacks: m
 * and e0 make it visible, Q2 hides it, and N3 and h2 do nothing. Each method that touches the
 * overlay needs the binding to be set, and raises an uninitialized-property exception otherwise.
 */
package app.ui;

import app.ui.binding.PlayerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerListener implements com.google.android.youtube.player.a_2.c_2 {
    public final CoursePurchaseFragment fragment;

    public VideoPlayerListener(CoursePurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void N3() {
    }

    @Override
    public final void m() {
        PlayerBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.playerOverlay.setVisibility(0);
    }

    @Override
    public final void h2() {
    }

    @Override
    public final void e0() {
        PlayerBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.playerOverlay.setVisibility(0);
    }

    @Override
    public final void Q2() {
        PlayerBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE, so the hidden overlay takes no layout space.
        binding.playerOverlay.setVisibility(8);
    }
}
