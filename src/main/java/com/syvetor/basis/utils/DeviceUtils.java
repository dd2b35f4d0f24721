/*
 * Answers from the running API level alone: true on API 31 (S) and later, false below it.
 */
package com.syvetor.basis.utils;

import android.os.Build;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** From Android 12 the system pads custom notifications itself, so our padding is hidden. */
    public static boolean needHidePadding() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }
}
