package com.syvetor.yyw.sa;

import strings.StringDecoder;

/** The red packet shortcut's events. */
public final class TrackHelper2 {

    private TrackHelper2() {
    }

    public static void trackRedpack(String source) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), source);
    }

    public static void trackRedpackExtra(String extra) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
    }
}
