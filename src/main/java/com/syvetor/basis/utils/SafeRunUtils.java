/*
 * Swallows any Throwable, errors included. A null runnable is covered too, because its
 * NullPointerException is thrown inside the try.
 */
package com.syvetor.basis.utils;

public final class SafeRunUtils {

    private SafeRunUtils() {
    }

    /** Runs the runnable; what it throws is caught. */
    public static void run(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable ignored) {
            // a failed step must not break the flow that called it
        }
    }
}
