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
        AppRun.server();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppRun.nextStarted();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());

        SignInActivity signIn = AppRun.launch(next);
        ((EditText) signIn.findViewById(R.id.email_input)).setText("asha@example.com");
        ((EditText) signIn.findViewById(R.id.password_input)).setText("asha@123");
        signIn.findViewById(R.id.sign_in_button).performClick();
        next = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = AppRun.launch(next);
        AppRun.waitFor(() -> true);
        View root = main.getWindow().getDecorView();
        assertTrue(root.isShown());
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(new File("target/start-home.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
