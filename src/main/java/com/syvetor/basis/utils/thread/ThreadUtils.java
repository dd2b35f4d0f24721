/*
 * Main-thread helpers. runOnUiThread delegates to utilcode, the delayed variants post through a
 * main-Looper Handler, and executeOnMainThread chooses between the two.
 */
package com.syvetor.basis.utils.thread;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    /** Runs on the main thread: at once when called there, else posted. */
    public static void runOnUiThread(Runnable runnable) {
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(runnable);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // Each call makes its own Handler, but all of them post to the main Looper's single queue.
        // With a delay of 0 the task still waits behind the messages already queued.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        runOnUiThreadDelayed(runnable, delayMillis);
    }

    /** Runs on the main thread; with post, always through the main queue, even when called there. */
    public static void executeOnMainThread(Runnable runnable, boolean post) {
        if (post) {
            runOnUiThreadDelayed(runnable, 0);
        } else {
            runOnUiThread(runnable);
        }
    }
}
