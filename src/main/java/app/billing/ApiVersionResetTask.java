/*
 * TimerTask that, whenever its Timer runs it, resets three course-related version records in the
 * shared ApiVersionCache, so each of them next reports a change.
 */
package app.billing;

import java.util.TimerTask;

public final class ApiVersionResetTask extends TimerTask {
    public final ApiVersionCache cache;

    public ApiVersionResetTask(ApiVersionCache apiVersionCache) {
        this.cache = apiVersionCache;
    }

    @Override
    public final void run() {
        this.cache.resetVersion("NORMAL_COURSE_CATEGORY_API_VERSION");
        this.cache.resetVersion("NORMAL_COURSE_LIST_API_VERSION");
        this.cache.resetVersion("FOLDER_LEVEL_COURSE_LIST_API_VERSION");
    }
}
