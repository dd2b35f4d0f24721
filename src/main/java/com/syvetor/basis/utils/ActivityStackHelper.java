/*
 * A singleton that returns the top activity as utilcode's ActivityUtils tracks it; LaunchHelper
 * shows the splash over this activity.
 */
package com.syvetor.basis.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public final class ActivityStackHelper {

    private static final ActivityStackHelper INSTANCE = new ActivityStackHelper();

    private ActivityStackHelper() {
    }

    public static ActivityStackHelper getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
