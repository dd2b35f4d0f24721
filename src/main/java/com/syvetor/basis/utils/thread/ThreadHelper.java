/*
 * Two dispatch routes. post always queues onto the main thread, even when called from it. execute
 * hands work to one shared single-thread executor, so background tasks run one at a time in the
 * order they were submitted.
 */
package com.syvetor.basis.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadHelper {

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private ThreadHelper() {
    }

    /** Posts to the main thread. */
    public static void post(Runnable runnable) {
        ThreadUtils.executeOnMainThread(runnable, true);
    }

    /** Runs on a background thread, in the order given. */
    public static void execute(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
