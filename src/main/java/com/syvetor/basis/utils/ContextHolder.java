/*
 * A second route to the same application context that AppUtils returns.
 */
package com.syvetor.basis.utils;

import android.content.Context;

public final class ContextHolder {

    private ContextHolder() {
    }

    public static Context getContext() {
        return AppUtils.getAppContext();
    }
}
