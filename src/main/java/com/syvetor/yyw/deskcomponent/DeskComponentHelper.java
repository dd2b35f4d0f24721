/*
 * A singleton that answers from the platform's draw-over-other-apps setting for the given context.
 */
package com.syvetor.yyw.deskcomponent;

import android.content.Context;
import android.provider.Settings;

public final class DeskComponentHelper {

    public static final DeskComponentHelper INSTANCE = new DeskComponentHelper();

    private DeskComponentHelper() {
    }

    /** The desk component needs to draw over other apps. */
    public boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
