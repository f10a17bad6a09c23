// Stand-in for firebase-config's remote config object (shrunk name a_2), which no registry serves
// here: no server answers, so a fetch completes at once with no remote values.
package af;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.FirebaseABTesting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's remote config: values by key, read as longs. Nothing is ever fetched, so every key
 * answers its activated value if one was put in values, else 0 (the value for a missing long).
 */
public class a_2 {
    /** A/B testing service the activated experiments go to; none here. */
    public final FirebaseABTesting a = null;
    /** Runs the config's background work. */
    public final Executor b = Executors.newSingleThreadExecutor();
    /** The fetched configs waiting to be activated, with the file they are kept in. */
    public final bf.b_2 c;
    /** The activated values by key: none, since nothing is fetched (a test may put some). */
    public final Map<String, String> values = new HashMap<>();

    public a_2(Context context) {
        this.c = new bf.b_2(new bf.g_2(context, "remote_config_fetched.json"));
    }

    /**
     * Fetches and activates. The fetch completes at once with nothing new, so nothing is
     * activated and the task answers false.
     */
    public Task<Boolean> a() {
        // Answers false at once without any fetch, whereas Firebase's fetchAndActivate contacts
        // the backend and answers true when it activated new values.
        return Tasks.forResult(false);
    }

    /** The value under key as a long; 0 when it is missing or not a number. */
    public long b(String key) {
        String value = values.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** Each experiment object of the array as a map of its keys to their string values. */
    public static List<Map<String, String>> c(JSONArray experiments) throws JSONException {
        List<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
