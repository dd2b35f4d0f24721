package com.syvetor.basis.utils.thread;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {

    private ThreadUtils() {
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** Runs on the main thread: at once when called there, else posted. */
    public static void runOnUiThread(Runnable runnable) {
        executeOnMainThread(runnable, false);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        mainHandler().postDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler().postDelayed(runnable, delayMillis);
    }

    /** Runs on the main thread; with post, always through the main queue, even when called there. */
    public static void executeOnMainThread(Runnable runnable, boolean post) {
        if (!post && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler().post(runnable);
        }
    }
}
