package com.syvetor.yyw.utils;

import android.app.Activity;

import com.blankj.utilcode.util.IIiil1I1i1_2;

import java.util.List;

public final class AppStartUtils {

    public static final AppStartUtils INSTANCE = new AppStartUtils();

    private AppStartUtils() {
    }

    /** A cold start: no activity of the app is live but the one that asks. */
    public boolean isColdStartUp(Activity current) {
        List<Activity> activities = IIiil1I1i1_2.lLilIl();
        return activities.size() < 2 && (activities.size() != 1 || activities.get(0) == current);
    }
}
