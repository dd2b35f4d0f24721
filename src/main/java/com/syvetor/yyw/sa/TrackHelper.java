/*
 * Five event senders through SaTracker, each with a fixed event name. The start and success events
 * carry the type, trackEvent carries type and content, and the two red packet events carry one
 * string each.
 */
package com.syvetor.yyw.sa;

import strings.StringDecoder;

/** The resident notification service's events and the red packet shortcut's. */
public final class TrackHelper {

    private TrackHelper() {
    }

    public static void trackHbStart(int type) {
        // The varargs call boxes type to an Integer, and the JSON stores it as a number.
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), type);
    }

    public static void trackHbSuccess(int type) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), type);
    }

    public static void trackEvent(int type, String content) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), type, StringDecoder.decode(new byte[]{}, new byte[]{}), content);
    }

    public static void trackRedpack(String source) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), source);
    }

    public static void trackRedpackExtra(String extra) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
    }
}
