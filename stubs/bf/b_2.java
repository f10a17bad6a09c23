// Stand-in for firebase-config's config cache (shrunk name b_2), which no registry serves here.
package bf;

import com.google.android.gms.tasks.Task;

/**
 * A cached config: the task that holds it in memory and the file it is kept in.
 */
public class b_2 {
    /** Keeps the config on disk. */
    public final g_2 b;
    /** The config held in memory; null before the first read. */
    public Task<c_2> c;

    public b_2(g_2 storage) {
        this.b = storage;
    }
}
