package com.tornevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.time.Duration;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.api.ApiClient;
import app.ui2.LoginSessionPrefs;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.SplashActivity;
import com.tornevo.core.model.SignInResponse;
import server.StubServer;

/**
 * What the job tests share: the server stand-in (one per test, over a fresh copy of its data
 * file's records), the app pointed at it, and the main-looper waits that let the app's network
 * calls come back.
 */
public final class AppRun {
    private static StubServer server;
    /** The application of the test that last set the app up. */
    private static android.app.Application started;

    private AppRun() {}

    /**
     * At a test's first call: starts the server stand-in over a fresh copy of its data file's
     * records, points the app's base URL setting at it and starts the app's singletons afresh.
     * Later calls in the same test return the same server.
     */
    public static StubServer server() throws Exception {
        if (server != null && started == RuntimeEnvironment.getApplication()) {
            return server;
        }
        return start(Path.of("stubs/server/data.json"));
    }

    /**
     * As server(), at a test's first call: the stand-in over its data file's records with one
     * setting of the configuration (in the given section) changed.
     */
    public static StubServer serverWith(String section, String setting, String value) throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        data.getAsJsonObject("collections").getAsJsonArray("configuration").get(0).getAsJsonObject()
                .getAsJsonObject(section).addProperty(setting, value);
        return start(data);
    }

    /** As server(), at a test's first call: one field of a course set to a JSON value. */
    public static StubServer serverWithCourse(String id, String field, String json) throws Exception {
        return serverWithItem("courses", id, "{\"" + field + "\": " + json + "}");
    }

    /** As server(), at a test's first call: an item of a collection given the fields of a JSON object. */
    public static StubServer serverWithItem(String collection, String id, String fields) throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).getAsJsonObject();
        for (com.google.gson.JsonElement item : data.getAsJsonObject("collections").getAsJsonArray(collection)) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                JsonParser.parseString(fields).getAsJsonObject().entrySet().forEach(field -> item.getAsJsonObject().add(field.getKey(), field.getValue()));
            }
        }
        return start(data);
    }

    private static StubServer start(JsonObject data) throws Exception {
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, data.toString());
        return start(file);
    }

    private static StubServer start(Path data) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = StubServer.start(0, data);
        started = RuntimeEnvironment.getApplication();
        System.setProperty("app.base_url", server.baseUrl());
        // The app's singletons outlive a test's application: each test starts them afresh.
        ApiClient.instance = null;
        LoginSessionPrefs.instance = null;
        // androidx keeps its Application view-model factory in a private static: without this,
        // a later test's view models would belong to an earlier test's application.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // Robolectric's device has no Android id; the sign-up and profile forms send it.
        android.provider.Settings.Secure.putString(started.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "robolectric-device");
        return server;
    }

    /** A new account on the server, so that changing it leaves the shared users alone. */
    public static void newUser(String email, String phone, String password) throws Exception {
        server();
        Map<String, String> form = new HashMap<>();
        form.put("name", "Test User");
        form.put("email", email);
        form.put("phone", phone);
        form.put("password", password);
        assertEquals(200, ApiClient.getInstance().getApi().signUpUser(form).execute().body().getStatus());
    }

    /**
     * The program's start for a signed-in user: the user signs in through the app's own sign-in
     * call (as SignInActivity's view model does), then the launcher fetches the configuration and
     * opens MainActivity, which is returned resumed.
     */
    public static MainActivity home(String email, String password) throws Exception {
        server();
        SignInResponse response = ApiClient.getInstance().getApi().postLogin(email, password, "", "test-device").execute().body();
        LoginSessionPrefs.getInstance().saveSignIn(response.getData());
        Robolectric.buildActivity(SplashActivity.class).setup();
        return launch(nextStarted());
    }

    /** All views under root (itself included) that pass the test, in layout order. */
    public static List<View> find(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        if (test.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), test));
            }
        }
        return found;
    }

    /** The first view under root (itself included) that has a click listener, or null. */
    public static View clickable(View root) {
        List<View> found = find(root, View::hasOnClickListeners);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Taps the shown text under root as a finger does: the tap goes to the text view or, if it
     * takes no clicks, to the nearest parent that does.
     */
    public static void tapText(View root, String text) {
        List<View> found = find(root, v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()));
        if (found.isEmpty()) {
            throw new AssertionError("no text " + text);
        }
        for (View v = found.get(0); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                // A disabled view takes the tap and does nothing, as on a device.
                if (v.isEnabled()) {
                    v.performClick();
                }
                return;
            }
        }
        throw new AssertionError("nothing takes a tap on " + text);
    }

    /**
     * Touches the spot of the window where the view shows, as a finger does: the window's topmost
     * views there get the touch first.
     */
    public static void touch(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown text view under root holds the text. */
    public static boolean showsText(View root, String text) {
        return !find(root, v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)).isEmpty();
    }

    /** Runs the main looper until the condition holds; fails after thirty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the player has played its media to the end, and fails if it could not. */
    public static void playsToTheEnd(Player player) {
        waitFor(() -> {
            // The player's clock is the looper's: time passes only as the test lets it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return player.getPlaybackState() == Player.STATE_ENDED || player.getPlayerError() != null;
        });
        assertNull(player.getPlayerError());
    }

    /** Waits for the next activity that the app starts and returns its intent. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Waits for the checkout that an order opens (in this debug build after Razorpay's integration
     * status dialog, which closes itself in five seconds) and returns its intent.
     */
    public static Intent checkoutStarted() {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return nextStarted();
    }

    /** The activity launched last, to recreate it as a rotation does. */
    public static ActivityController<? extends Activity> launched;

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched = controller;
        return controller.get();
    }
}
