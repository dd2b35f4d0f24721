/*
 * Sends one of two fixed events through SaTracker with no properties; LaunchHelper calls the
 * custom one when its launch is a cold start.
 */
package com.syvetor.yyw.sa;

import strings.StringDecoder;

/** A cold start through a splash, by the splash's kind. */
public final class ColdStartTracker {

    private ColdStartTracker() {
    }

    public static void onCustomSplashColdStart() {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void onOverlaySplashColdStart() {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
