/*
 * Checks the launcher's route through the onboarding pages when the server's authentication
 * configuration turns the opening screen on. Before each test the configuration is seeded;
 * onboarding then builds the splash screen, checks that it starts OnBoardingActivity and launches
 * it. One test pages through with next and one uses skip, and both must start OpeningActivity and
 * finish the onboarding screen.
 */
package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tornevo.core.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * Job 1 (the onboarding route): with NO_OPENING_ACTIVITY off in the server's configuration, the
 * launcher opens the onboarding pages, whose next (past the last page) and skip buttons lead to the
 * opening screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingRouteTest {
    /** The server stand-in with the opening screen switched on. */
    @Before
    public void startServer() throws Exception {
        // The configuration is seeded before any screen starts, as the splash screen reads it to
        // choose its route.
        AppRun.serverWith("authentication", "NO_OPENING_ACTIVITY", "0");
    }

    private static OnBoardingActivity onboarding() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = AppRun.nextStarted();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        return AppRun.launch(next);
    }

    @Test
    public void nextWalksThePagesToTheOpeningScreen() throws Exception {
        OnBoardingActivity pages = onboarding();
        // Two next clicks move the pager to pages 1 and 2, the last of its three pages.
        for (int page = 1; page <= 2; page++) {
            pages.binding.nextButton.performClick();
            AppRun.waitFor(() -> true);
            assertEquals(page, pages.binding.pager.getCurrentItem());
        }
        // Next on the last page leaves the pager and starts the opening screen.
        pages.binding.nextButton.performClick();
        assertEquals(OpeningActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(pages.isFinishing());
    }

    @Test
    public void skipOpensTheOpeningScreen() throws Exception {
        OnBoardingActivity pages = onboarding();
        pages.binding.skipButton.performClick();
        assertEquals(OpeningActivity.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        assertTrue(pages.isFinishing());
    }
}
