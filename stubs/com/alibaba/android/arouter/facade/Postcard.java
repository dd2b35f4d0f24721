// Stand-in for ARouter's Postcard (com.alibaba.android.arouter): starts the app's activity whose @Route path is
// the postcard's (none: nothing is started). Like ARouter for an activity, it answers null.
package com.alibaba.android.arouter.facade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.facade.annotation.Route;

public final class Postcard {

    private final Context context;
    private final String path;

    public Postcard(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    /**
     * This stub starts the match at once on the calling thread with only FLAG_ACTIVITY_NEW_TASK;
     * ARouter posts the start to the main thread.
     */
    public Object navigation() {
        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        for (ActivityInfo info : activities == null ? new ActivityInfo[0] : activities) {
            Class<?> type;
            try {
                type = Class.forName(info.name, false, context.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            Route route = type.getAnnotation(Route.class);
            if (route != null && route.path().equals(path)) {
                context.startActivity(new Intent(context, type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            }
        }
        return null;
    }
}
