/*
 * Switches the YouTube player screen into and out of fullscreen. On entry, b hides the inline
 * player, header, details and list, shows the fullscreen container holding the given view, hides
 * the system bars and the action bar, and requests landscape. On exit, a reverses each step,
 * empties the container and requests portrait. Both methods set the activity's isFullscreen flag
 * first.
 */
package app.listeners;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ActivityYoutubePlayer2Binding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.tornevo.core.activity.YoutubePlayer2Activity;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import dh.FullscreenListener;
import kotlin.jvm.functions.Function0;

public final class YoutubeFullscreenListener implements FullscreenListener {
    public final YoutubePlayer2Activity activity;

    public YoutubeFullscreenListener(YoutubePlayer2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(View view, Function0<Unit> exitFullscreen) {
        Intrinsics.checkNotNullParameter(view, "fullscreenView");
        YoutubePlayer2Activity activity = this.activity;
        // The flag is set before any view changes, so it already reads true even if a binding
        // check below throws.
        activity.isFullscreen = true;
        ActivityYoutubePlayer2Binding binding = activity.binding;
        // binding is a lateinit value, so each read is checked and a null one throws
        // UninitializedPropertyAccessException; the throw null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YouTubePlayerView) binding.youtubePlayerView).setVisibility(8);
        ActivityYoutubePlayer2Binding binding2 = this.activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Visibility 8 is View.GONE, so the hidden views take no layout space.
        binding2.headerLayout.setVisibility(8);
        ActivityYoutubePlayer2Binding binding3 = this.activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.detailsLayout.setVisibility(8);
        ActivityYoutubePlayer2Binding binding4 = this.activity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding4.recyclerView).setVisibility(8);
        ActivityYoutubePlayer2Binding binding5 = this.activity.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding5.fullscreenContainer).setVisibility(0);
        // The container takes the given fullscreen view, and a removes all of its children on
        // exit, so the next entry starts with an empty container.
        ActivityYoutubePlayer2Binding binding6 = this.activity.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding6.fullscreenContainer).addView(view);
        // 4102 is SYSTEM_UI_FLAG_IMMERSIVE_STICKY (4096) plus FULLSCREEN (4) plus HIDE_NAVIGATION
        // (2).
        this.activity.getWindow().getDecorView().setSystemUiVisibility(4102);
        // The action bar may be absent, so it is hidden only when present.
        if (this.activity.getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar actionBar = this.activity.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.hide();
        }
        // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE.
        this.activity.setRequestedOrientation(6);
    }

    @Override
    public final void a() {
        YoutubePlayer2Activity activity = this.activity;
        // Visibility 0 is View.VISIBLE, and the steps mirror b in the same order.
        activity.isFullscreen = false;
        ActivityYoutubePlayer2Binding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((YouTubePlayerView) binding.youtubePlayerView).setVisibility(0);
        ActivityYoutubePlayer2Binding binding2 = this.activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.headerLayout.setVisibility(0);
        ActivityYoutubePlayer2Binding binding3 = this.activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.detailsLayout.setVisibility(0);
        ActivityYoutubePlayer2Binding binding4 = this.activity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding4.recyclerView).setVisibility(0);
        ActivityYoutubePlayer2Binding binding5 = this.activity.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding5.fullscreenContainer).setVisibility(8);
        // Clearing the container drops the fullscreen view that b added.
        ActivityYoutubePlayer2Binding binding6 = this.activity.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((FrameLayout) binding6.fullscreenContainer).removeAllViews();
        // Flags of 0 bring the status and navigation bars back.
        this.activity.getWindow().getDecorView().setSystemUiVisibility(0);
        if (this.activity.getSupportActionBar() != null) {
            androidx.appcompat.app.ActionBar actionBar = this.activity.getSupportActionBar();
            Intrinsics.checkNotNull(actionBar);
            actionBar.show();
        }
        // 1 is SCREEN_ORIENTATION_PORTRAIT, which locks the screen upright instead of restoring
        // any earlier setting.
        this.activity.setRequestedOrientation(1);
    }
}
