/*
 * The launch gate: detects a cold start through AppStartUtils and shows the splash over the top
 * activity before the launch goes on.
 */
package com.syvetor.yyw.utils;

import android.app.Activity;

import com.syvetor.basis.utils.ActivityStackHelper;
import com.syvetor.yyw.manger.SplashAdManager;
import com.syvetor.yyw.sa.ColdStartTracker;

import callback.ResultCallback;
import strings.StringDecoder;

public final class LaunchHelper {

    public static final LaunchHelper INSTANCE = new LaunchHelper();

    private LaunchHelper() {
    }

    public boolean isColdStart(Activity current) {
        return AppStartUtils.INSTANCE.isColdStartUp(current);
    }

    /** Shows the splash before a launch, and answers once it is done. */
    public void prepare(boolean coldStartUp, ResultCallback<Boolean> onResult) {
        // Only the cold-start event depends on the flag. The splash is shown in both cases, and
        // onResult receives whatever SplashAdManager reports.
        if (coldStartUp) {
            ColdStartTracker.onCustomSplashColdStart();
        }
        SplashAdManager.getInstance().showSplash(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ActivityStackHelper.getInstance().getTopActivity(), onResult);
    }
}
