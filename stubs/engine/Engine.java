/** Stand-in: library internal engine that ScreenComponentProvider builds under this name; the served library keeps it private. Only the members called. */
package engine;

import di.LazyValue;

public final class Engine {
    public static Object shared;

    public final Scheduler scheduler;
    public final LazyValue schedulerModule;
    public final Analytics analytics;
    public final LazyValue listView;

    public Engine(Scheduler scheduler, LazyValue schedulerModule, Analytics analytics, LazyValue listView) {
        this.scheduler = scheduler;
        this.schedulerModule = schedulerModule;
        this.analytics = analytics;
        this.listView = listView;
    }
}
