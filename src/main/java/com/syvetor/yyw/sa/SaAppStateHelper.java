/*
 * Holds one static flag, false when the class loads, that setJumpingToSystemPage overwrites.
 */
package com.syvetor.yyw.sa;

/** Whether the app is leaving for a system page, so that going to the background is not tracked as a leave. */
public final class SaAppStateHelper {

    private static boolean jumpingToSystemPage;

    private SaAppStateHelper() {
    }

    public static void setJumpingToSystemPage(boolean value) {
        jumpingToSystemPage = value;
    }
}
