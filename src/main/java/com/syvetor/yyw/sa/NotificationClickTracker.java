/*
 * Sends one fixed event through SaTracker with two properties: the notification's type as an int
 * and its content string.
 */
package com.syvetor.yyw.sa;

import strings.StringDecoder;

public final class NotificationClickTracker {

    private NotificationClickTracker() {
    }

    /** A click on the notification: its kind and its content. */
    public static void track(int type, String content) {
        SaTracker.track(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), type, StringDecoder.decode(new byte[]{}, new byte[]{}), content);
    }
}
