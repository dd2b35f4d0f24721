/*
 * Reshapes an activity's window so that it hardly takes up any screen.
 */
package com.syvetor.basis.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public final class ActivitySetupUtils {

    private ActivitySetupUtils() {
    }

    /** Makes a trampoline's window a transparent pixel in the top left corner. */
    public static void setup(Activity activity) {
        Window window = activity.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // START|TOP anchors the window at the top-left corner, so the x and y of 0 below are
        // offsets from that corner. The 1-by-1 size takes effect only once setAttributes writes
        // the changed params back.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
    }
}
