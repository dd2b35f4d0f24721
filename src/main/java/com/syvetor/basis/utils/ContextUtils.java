/*
 * Returns the application context by delegating to AppUtils.getAppContext.
 */
package com.syvetor.basis.utils;

import android.content.Context;

public final class ContextUtils {

    private ContextUtils() {
    }

    public static Context getContext() {
        return AppUtils.getAppContext();
    }
}
