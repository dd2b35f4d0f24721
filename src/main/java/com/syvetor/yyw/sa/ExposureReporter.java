/*
 * Sends one fixed event through SaTracker with a single property whose value is the visible flag.
 */
package com.syvetor.yyw.sa;

import strings.StringDecoder;

/** The wallpaper's exposure: shown or hidden. */
public final class ExposureReporter {

    private ExposureReporter() {
    }

    public static void report(boolean visible) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), visible);
    }
}
