/*
 * One static flag, false when the class loads and overwritten by setWidgetLaunch.
 */
package com.syvetor.yyw.sa;

/** Whether the app was launched from the desk widget, for the analytics. */
public final class SaFlags {

    private static boolean widgetLaunch;

    private SaFlags() {
    }

    public static void setWidgetLaunch(boolean value) {
        widgetLaunch = value;
    }
}
