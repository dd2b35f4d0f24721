// Stand-in for the splash ad service, which is not rebuilt: the splash brings the app forward and, once it is
// resumed, answers that no ad was shown.
package com.syvetor.yyw.manger;

import android.app.Activity;

import com.syvetor.yyw.activity.ShowSplashScreenActivity;

import callback.ResultCallback;

public final class SplashAdManager {

    private static final SplashAdManager INSTANCE = new SplashAdManager();

    private SplashAdManager() {
    }

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    public void showSplash(String position, Activity activity, ResultCallback<Boolean> callback) {
        // position is unused. The callback fires, always with false, only when
        // ShowSplashScreenActivity runs the lambda, so the answer arrives asynchronously, unlike
        // ManagerHelper's.
        ShowSplashScreenActivity.start(activity, () -> callback.onResult(false));
    }
}
