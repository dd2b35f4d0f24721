/*
 * Sends two fixed events through SaTracker. The request carries the permission as one property;
 * the result carries the permission and the result string as two.
 */
package com.syvetor.yyw.sa;

import strings.StringDecoder;

/** A runtime permission's request and its answer. */
public final class SaTrackHelper {

    private SaTrackHelper() {
    }

    public static void trackPermissionRequest(String permission) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), permission);
    }

    public static void trackPermissionResult(String permission, String result) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), permission, StringDecoder.decode(new byte[]{}, new byte[]{}), result);
    }
}
