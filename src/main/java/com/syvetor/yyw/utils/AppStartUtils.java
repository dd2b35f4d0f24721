/*
 * Decides a cold start from utilcode's list of live activities.
 */
package com.syvetor.yyw.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public final class AppStartUtils {

    public static final AppStartUtils INSTANCE = new AppStartUtils();

    private AppStartUtils() {
    }

    /** A cold start: no activity of the app is live but the one that asks. */
    public boolean isColdStartUp(Activity current) {
        List<Activity> activities = ActivityUtils.getActivityList();
        // Zero live activities gives true; exactly one gives true only when it is current; two or
        // more give false. For example, [current] is cold and [other] is not.
        return activities.size() < 2 && (activities.size() != 1 || activities.get(0) == current);
    }
}
