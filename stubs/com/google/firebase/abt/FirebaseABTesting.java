// Stand-in for firebase-abt's A/B testing service, which no registry serves here.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Keeps the experiments the app runs in.
 */
public class FirebaseABTesting {
    /** The experiments now running, one map of their fields each. */
    public final List<Map<String, String>> experiments = new ArrayList<>();

    /** Replaces all running experiments by these. */
    public synchronized void c(List<Map<String, String>> replacements) throws AbtException {
        // Stores the maps as given; the library validates each map first.
        experiments.clear();
        experiments.addAll(replacements);
    }
}
