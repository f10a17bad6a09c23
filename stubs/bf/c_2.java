// Stand-in for firebase-config's config container (shrunk name c_2), which no registry serves
// here.
package bf;

import org.json.JSONArray;

/**
 * One config as fetched: the A/B testing experiments that came with it.
 */
public class c_2 {
    /** The experiments, one JSON object each. */
    public final JSONArray d;

    public c_2(JSONArray experiments) {
        this.d = experiments;
    }
}
