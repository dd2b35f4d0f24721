/*
 * Handles a desk widget click by starting the app from its launch intent, with no splash.
 */
package com.syvetor.yyw.utils;

public final class WidgetClickUtils {

    private WidgetClickUtils() {
    }

    /** A click on the desk widget opens the app. */
    public static void handleClick() {
        PageLauncher.INSTANCE.launchMain(false, false);
    }
}
