/*
 * A singleton that tracks the content type of the overlay notification on screen; null means none
 * is shown.
 */
package com.syvetor.yyw.notification;

/** The overlay notification that is shown, if any; this part of the app shows none itself. */
public final class OverlayNotificationHelper {

    private static final OverlayNotificationHelper INSTANCE = new OverlayNotificationHelper();

    private String contentType;

    private OverlayNotificationHelper() {
    }

    public static OverlayNotificationHelper getInstance() {
        return INSTANCE;
    }

    /** The kind of content the shown overlay notification has. */
    public String getContentType() {
        return contentType;
    }

    /** The shown overlay notification was clicked: it is gone. */
    public void onClicked() {
        // After this, getContentType returns null, so callers must handle null.
        contentType = null;
    }
}
