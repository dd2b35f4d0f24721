// Stand-in for utilcode's app utilities (com.blankj.utilcode.util), under the obfuscated names the app calls.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class llIi11l_2 {

    private llIi11l_2() {
    }

    /** This app's package name. */
    public static String lLIlLLll1ll() {
        return Utils.getApp().getPackageName();
    }

    /** Whether the package is installed. */
    public static boolean iIIiLiiLL(String packageName) {
        try {
            Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
