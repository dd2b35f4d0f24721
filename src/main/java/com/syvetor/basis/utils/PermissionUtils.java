/*
 * Combines a feature flag with the system's notification setting. The && short-circuits, so the
 * NotificationManager is never queried when enabled is false.
 */
package com.syvetor.basis.utils;

import android.app.NotificationManager;
import android.content.Context;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Whether the feature is enabled and the app may post notifications. */
    public static boolean checkPermission(Context context, boolean enabled) {
        return enabled && context.getSystemService(NotificationManager.class).areNotificationsEnabled();
    }
}
