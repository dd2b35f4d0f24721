// Stand-in for utilcode's activity utilities (com.blankj.utilcode.util), under the obfuscated names the app calls.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class IIiil1I1i1_2 {

    private IIiil1I1i1_2() {
    }

    /** The top activity: the most recently resumed one that is not finishing, or null. */
    public static Activity iI1L1() {
        List<Activity> activities = lLilIl();
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** The live activities, oldest first. */
    public static List<Activity> lLilIl() {
        return new ArrayList<>(Utils.ACTIVITIES);
    }

    /** Finishes every live activity of the given class. */
    public static void LILLlIIIiIlI(Class<? extends Activity> type) {
        for (Activity activity : lLilIl()) {
            if (activity.getClass().equals(type)) {
                activity.finish();
            }
        }
    }
}
