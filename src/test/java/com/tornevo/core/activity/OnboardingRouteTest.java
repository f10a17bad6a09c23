package com.tornevo.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import com.tornevo.core.AppRun;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * Job 1 (the onboarding route): with NO_OPENING_ACTIVITY off in the server's configuration, the
 * launcher opens the onboarding pages, whose next (past the last page) and skip buttons lead to the
 * opening screen.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingRouteTest {
    private StubServer server;

    /** A server stand-in over the shipped data with the opening screen switched on. */
    @Before
    public void startServer() throws Exception {
        AppRun.server();
        String data = Files.readString(Path.of("stubs/server/data.json"), StandardCharsets.UTF_8)
                .replace("\"NO_OPENING_ACTIVITY\": \"1\"", "\"NO_OPENING_ACTIVITY\": \"0\"");
        Path file = Files.createTempFile("onboarding", ".json");
        Files.writeString(file, data, StandardCharsets.UTF_8);
        server = StubServer.start(0, file);
        System.setProperty("app.base_url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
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
        for (int page = 1; page <= 2; page++) {
            pages.binding.nextButton.performClick();
            AppRun.waitFor(() -> true);
            assertEquals(page, pages.binding.pager.getCurrentItem());
        }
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
