// Stand-in for utilcode's toast utilities (com.blankj.utilcode.util), under the obfuscated name the app calls.
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class L1IIl_2 {

    private L1IIl_2() {
    }

    /** Shows a short toast. */
    public static void illlILiLIl11(String text) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
    }
}
