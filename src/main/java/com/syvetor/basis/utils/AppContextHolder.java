/*
 * Returns the application context from AppUtils, which reads it from utilcode's Utils.
 */
package com.syvetor.basis.utils;

import android.content.Context;

public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getContext() {
        return AppUtils.getAppContext();
    }
}
