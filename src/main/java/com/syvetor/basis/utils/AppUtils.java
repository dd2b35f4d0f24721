/*
 * Gets the Application from utilcode's Utils, which YYWApplication initialises first, and returns
 * it as the app-wide context.
 */
package com.syvetor.basis.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

public final class AppUtils {

    private AppUtils() {
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static Context getAppContext() {
        return getApplication();
    }
}
