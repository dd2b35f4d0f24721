package com.syvetor.yyw.sa;

import strings.StringDecoder;

/** The resident notification service's events. */
public final class TrackHelper {

    private TrackHelper() {
    }

    public static void trackHbStart(int type) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), type);
    }

    public static void trackHbSuccess(int type) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), type);
    }

    public static void trackEvent(int type, String content) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), type, StringDecoder.decode(new byte[]{}, new byte[]{}), content);
    }
}
