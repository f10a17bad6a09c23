/*
 * The single-thread executor is created when the class loads and runs submitted tasks one at a
 * time, in the order they were submitted.
 */
package hd;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The executor the messaging tasks share.
 */
public final class k0_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();

    private k0_2() {
    }
}
