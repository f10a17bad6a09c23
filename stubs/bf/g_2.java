// Stand-in for firebase-config's config file client (shrunk name g_2), which no registry serves
// here.
package bf;

import android.content.Context;

/**
 * Where a config is kept: a file of the app's files dir.
 */
public class g_2 {
    /** The context whose files dir holds the file. */
    public final Context a;
    /** The file's name. */
    public final String b;

    public g_2(Context context, String fileName) {
        this.a = context;
        this.b = fileName;
    }
}
