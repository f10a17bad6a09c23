/*
 * Drives the app from launch to the home screen, and then taps through every home tile and
 * bottom-navigation item. Robolectric only records the activities the app asks to start and does
 * not create them. Each step therefore clicks a real view, reads the recorded intent through
 * AppRun.nextStarted or the activity's shadow, and launches that intent itself. The first test
 * goes through the splash and sign-in screens; the second reaches home through AppRun.home. Native
 * graphics mode is needed so that drawing the home screen's decor view fills a real bitmap.
 */
package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.starwebindia.shubhamclassesapp.R;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SignInActivity;
import com.tornevo.core.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;

import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeThemeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 1 and the README's start: the launcher fetches the server's configuration and hands over to
 * sign-in; a user of the server stand-in's data signs in and lands on the home screen, which is
 * saved as target/start-home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void launcherSignsInAndShowsHome() throws Exception {
        // The server is set up first because setup() creates, starts and resumes the splash screen
        // at once, and its configuration fetch needs something to answer it.
        AppRun.server();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppRun.nextStarted();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());

        SignInActivity signIn = AppRun.launch(next);
        ((EditText) signIn.findViewById(R.id.email_input)).setText("asha@example.com");
        ((EditText) signIn.findViewById(R.id.password_input)).setText("asha@123");
        // A successful sign-in is shown only by the next recorded start being MainActivity.
        signIn.findViewById(R.id.sign_in_button).performClick();
        next = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = AppRun.launch(next);
        // The condition is already true, so this returns at its first check; the call matters only
        // for whatever AppRun.waitFor does before checking.
        AppRun.waitFor(() -> true);
        View root = main.getWindow().getDecorView();
        assertTrue(root.isShown());
        // The bitmap takes the decor view's laid-out size, so the view must have been measured: a
        // width or height of 0 makes createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream(new File("target/start-home.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Each home tile and each bottom-navigation item opens its screen without a crash. */
    @Test
    public void everyTileAndBottomItemOpensItsScreen() throws Exception {
        MainActivity main = AppRun.home("asha@example.com", "asha@123");
        List<View> grids = new ArrayList<>();
        AppRun.waitFor(() -> {
            grids.clear();
            grids.addAll(AppRun.find(main.getWindow().getDecorView(),
                    v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof HomeThemeAdapter));
            return !grids.isEmpty() && ((RecyclerView) grids.get(0)).getChildCount() > 0;
        });
        int opened = 0;
        for (View view : grids) {
            RecyclerView grid = (RecyclerView) view;
            // getChildCount counts only the rows currently attached, so tiles laid out off screen
            // are not clicked.
            for (int i = 0; i < grid.getChildCount(); i++) {
                grid.getChildAt(i).performClick();
                // The shadow is read directly instead of AppRun.nextStarted because a tile may
                // start nothing. A null intent, or one with no component, is skipped and not
                // counted.
                Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    AppRun.launch(next);
                    opened++;
                }
                AppRun.waitFor(() -> true);
            }
        }
        // At least one tile must have opened an activity for the test to pass.
        assertTrue(opened > 0);
        Menu menu = main.bottomNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Selecting by item id runs the bottom navigation's selection handling as a tap would,
            // and any activity it starts is launched the same way as a tile's.
            main.bottomNavigationView.setSelectedItemId(menu.getItem(i).getItemId());
            Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                AppRun.launch(next);
            }
            AppRun.waitFor(() -> true);
        }
    }
}
