/*
 * Helpers shared by the study content tests, all built on AppRun.find over the view tree and on
 * AppRun.waitFor polling. Every wait calls frame first, so that 20 ms of main-looper time passes
 * and fresh layout has happened before the tree is searched again. Text and list lookups count
 * only views that are shown, which keeps hidden tabs or pages from matching. openTile uses tapTile
 * to find and tap a tile in the home's HomeThemeAdapter grid, then checks the type of the started
 * screen and launches it.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import com.tornevo.core.AppRun;

import app.adapter.HomeThemeAdapter;

/**
 * What the study content tests (jobs 30-36) share: finding the views a user sees by their text,
 * waiting for a list to fill, and tapping a home tile by its title.
 */
final class ContentViews {
    private ContentViews() {}

    /** The first shown text view under root whose text is the given one, or null. */
    static TextView text(View root, String text) {
        // Only shown views are matched, so text sitting in hidden pages of the same layout is
        // skipped; the whole text must match exactly.
        List<View> found = AppRun.find(root, v -> v.isShown() && v instanceof TextView && text.equals(((TextView) v).getText().toString()));
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    /** Lets a display frame pass on the main looper, so that changed views are laid out. */
    static void frame() {
        // 20 ms of virtual time is roughly one display frame, enough for pending layout and posted
        // work to run before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Waits until the activity shows the text, and returns its view. */
    static TextView waitForText(Activity activity, String text) {
        // A one-element array lets the lambda hand back the view it found, because locals used
        // inside a lambda must be effectively final.
        TextView[] found = new TextView[1];
        AppRun.waitFor(() -> {
            frame();
            return (found[0] = text(activity.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    /** Taps the tab with this title (its tab view, which holds the title's text). */
    static void tapTab(Activity activity, String title) {
        ((View) waitForText(activity, title).getParent()).performClick();
        // The extra frame after the click lets the selected tab's content lay out before the
        // caller looks at it.
        frame();
    }

    /** Waits until the shown list with this id holds the given number of items, and returns it. */
    static RecyclerView waitForList(Activity activity, int id, int count) {
        RecyclerView[] list = new RecyclerView[1];
        AppRun.waitFor(() -> {
            frame();
            // The list is looked up again on every poll, because the view found last time may have
            // been replaced when its page was rebuilt.
            list[0] = shownList(activity.getWindow().getDecorView(), id);
            // The count is read from the adapter, not from laid-out children, so items scrolled
            // off screen still count.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == count;
        });
        return list[0];
    }

    private static RecyclerView shownList(View root, int id) {
        List<View> found = AppRun.find(root, v -> v.isShown() && v instanceof RecyclerView && v.getId() == id);
        return found.isEmpty() ? null : (RecyclerView) found.get(0);
    }

    /** Taps the home tile with this title; the screen it starts must be of the given type and is returned, resumed. */
    static <T extends Activity> T openTile(MainActivity main, String title, Class<T> screen) throws Exception {
        // tapTile waits for the grid itself, so openTile can read the started intent straight
        // after it returns.
        tapTile(main, title);
        Intent next = AppRun.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return AppRun.launch(next);
    }

    /** Taps the home tile with this title, once the tile grid has been laid out. */
    static void tapTile(MainActivity main, String title) {
        View[] tile = new View[1];
        AppRun.waitFor(() -> {
            frame();
            return (tile[0] = findTile(main.getWindow().getDecorView(), title)) != null;
        });
        AppRun.tapText(tile[0], title);
    }

    /** The tile of the home's server tile list (HomeThemeAdapter) that shows this title. */
    private static View findTile(View root, String title) {
        // Only recyclers whose adapter is a HomeThemeAdapter are searched, which limits matches to
        // the server's tile grid; within it, the child view that contains the title is the tile
        // returned.
        for (View view : AppRun.find(root, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof HomeThemeAdapter)) {
            RecyclerView grid = (RecyclerView) view;
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (text(grid.getChildAt(i), title) != null) {
                    return grid.getChildAt(i);
                }
            }
        }
        // Returning null keeps tapTile's wait polling until a tile with the title has been laid
        // out.
        return null;
    }
}
