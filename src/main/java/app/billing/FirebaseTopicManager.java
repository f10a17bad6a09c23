/*
 * Manages Firebase Cloud Messaging topic subscriptions from topic lists stored as JSON arrays in
 * app preferences, one list per key. subscribe reads the list under a key, subscribes each topic
 * and merges them into a running list under "FIREBASE_SLUGS". unsubscribe reads a key's list and
 * unsubscribes each topic. subscribeDefaults runs unsubscribeAll over seven keys before
 * subscribing three.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui2.AppUtils;
import app.logging.Logger2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseTopicManager {
    /**
     * Every list, including FIREBASE_SLUGS, is read from and written to these preferences.
     */
    public SharedPreferences preferences;

    public FirebaseTopicManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences appPreferences = AppUtils.getAppPreferences(context);
        Intrinsics.checkNotNullExpressionValue(appPreferences, "getAppPreferences(context)");
        this.preferences = appPreferences;
    }

    /**
     * Both tokens describe the same List<String> type for Gson.
     */
    public static final class SubscribeTopicsTypeToken extends TypeToken<List<? extends String>> {
    }

    public static final class UnsubscribeTopicsTypeToken extends TypeToken<List<? extends String>> {
    }

    public final void subscribe(String key) {
        Type type = new SubscribeTopicsTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<String>>() {}.type");
        List<String> topics = (List) new Gson().fromJson(this.preferences.getString(key, null), type);
        // The key's list and the running slug list are decoded with the same type.
        List<String> subscribedTopics = (List) new Gson().fromJson(this.preferences.getString("FIREBASE_SLUGS", null), type);
        // A missing or empty slug record starts a fresh list.
        if (AppUtils.isEmptyList(subscribedTopics)) {
            subscribedTopics = new ArrayList<>();
        }
        if (!AppUtils.isEmptyList(topics)) {
            Logger2.info("Subscribing - " + key);
            Intrinsics.checkNotNull(topics);
            for (String topic : topics) {
                // subscribeToTopic runs asynchronously, and its result is not read here.
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
                Intrinsics.checkNotNull(subscribedTopics);
                // Keeps duplicates out of the running list; for example, slugs [a, b] with topics
                // [b, c] become [a, b, c].
                if (!subscribedTopics.contains(topic)) {
                    subscribedTopics.add(topic);
                }
                Logger2.info(topic);
            }
            SharedPreferences sharedPreferences = this.preferences;
            // Saved only when the key held topics, so an empty key leaves FIREBASE_SLUGS as it
            // was.
            sharedPreferences.edit().putString("FIREBASE_SLUGS", new Gson().toJson(subscribedTopics)).apply();
        }
    }

    /**
     * Back to the topics of a signed-out user: every stored topic is unsubscribed, then the topics
     * of all courses, free courses and all test series are subscribed again.
     */
    public final void subscribeDefaults() {
        // Unsubscribing first matters: a topic in both an old list and a default list ends up
        // subscribed.
        unsubscribeAll();
        subscribe("FIREBASE_ALL_COURSES");
        subscribe("FIREBASE_FREE_COURSES");
        subscribe("FIREBASE_ALL_TEST_SERIES");
    }

    /**
     * FIREBASE_SLUGS is not touched here, so topics removed from Firebase stay listed there.
     */
    public final void unsubscribeAll() {
        unsubscribe("FIREBASE_ALL_COURSES");
        unsubscribe("FIREBASE_MY_COURSES");
        unsubscribe("FIREBASE_MY_COURSES_BY_CLASS");
        unsubscribe("FIREBASE_FREE_COURSES");
        unsubscribe("FIREBASE_ALL_TEST_SERIES");
        unsubscribe("FIREBASE_MY_TEST_SERIES");
        unsubscribe("FIREBASE_UNPAID_FOLDER_COURSES");
    }

    public final void unsubscribe(String key) {
        Type type = new UnsubscribeTopicsTypeToken().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<List<String>>() {}.type");
        List<String> topics = (List) new Gson().fromJson(this.preferences.getString(key, null), type);
        if (!AppUtils.isEmptyList(topics)) {
            Logger2.info("Unsubscribing - " + key);
            Intrinsics.checkNotNull(topics);
            for (String topic : topics) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                Logger2.info(topic);
            }
            SharedPreferences sharedPreferences = this.preferences;
            // The same list is stored back under its key, so the record remains and a later
            // subscribe with this key re-subscribes those topics.
            sharedPreferences.edit().putString(key, new Gson().toJson(topics)).apply();
        }
    }
}
