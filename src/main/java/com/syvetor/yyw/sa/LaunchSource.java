/*
 * Holds one mutable static string, null until some caller assigns it.
 */
package com.syvetor.yyw.sa;

/** What launched the app this time, for the analytics. */
public final class LaunchSource {

    public static String source;

    private LaunchSource() {
    }
}
