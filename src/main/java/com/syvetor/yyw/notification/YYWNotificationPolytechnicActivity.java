/*
 * Handles taps on custom notification buttons and overlay notifications, and dispatches on the
 * intent action. onCreate reads the action and whether the app is cold starting, records a click
 * event, then requests a splash through SplashAdManager. In the splash callback it sets
 * LaunchSource.source and opens the app or a page. finish() is called right after the splash is
 * requested, so the callbacks may run after this activity has finished and must not depend on it.
 * An action that matches no branch only finishes the activity.
 */
package com.syvetor.yyw.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ActivityStackHelper;
import com.syvetor.basis.utils.AppLaunchUtils;
import com.syvetor.basis.utils.ContextHolder;
import com.syvetor.yyw.manger.SplashAdManager;
import com.syvetor.yyw.sa.ColdStartTracker;
import com.syvetor.yyw.sa.LaunchSource;
import com.syvetor.yyw.sa.NotificationClickTracker;
import com.syvetor.yyw.utils.AppStartUtils;
import com.syvetor.yyw.utils.PageLauncher;

import callback.ResultCallback;
import decoder.StringDecoder;

public class YYWNotificationPolytechnicActivity extends BaseActivity {

    /**
     * Gives the component action handler the first chance at the action. It falls back to the
     * normal launch path only when handleAction returns false.
     */
    private void launchApp(boolean isColdStartUp, String action) {
        // 组件已处理该动作时不再启动应用
        if (!ComponentManager.Companion.
                getInstance().getActionHandler().handleAction(action)) {
            launchAppInternal(isColdStartUp);
        }
    }

    /**
     * On a warm start, it routes through ARouter only when the top activity is not the main page,
     * so an already visible main page is left untouched. On a cold start, it relaunches the app
     * package through AppLaunchUtils instead.
     */
    private static void launchAppInternal(boolean isColdStartUp) {
        if (!isColdStartUp) {
            if (!ComponentManager.Companion.getInstance()
                    .getMainPageProvider().isMainPage(
                            ActivityUtils.getTopActivity())) {
                ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
            }
        } else {
            AppLaunchUtils.launchApp(ContextHolder.getContext(), AppUtils.getAppPackageName());
        }
    }

    /**
     * Records the custom-view cold start metric only on a cold start. It then shows the splash
     * over whatever activity ActivityStackHelper reports on top and forwards the result to
     * onResult.
     */
    private void setCustomSplashPosition(boolean pIsColdStartUp, ResultCallback<Boolean> onResult) {
        if (pIsColdStartUp) {
            ColdStartTracker.onCustomSplashColdStart();
        }
        SplashAdManager.getInstance().showSplash(StringDecoder.decode(new byte[]{}, new byte[]{}), ActivityStackHelper.getInstance().getTopActivity(), onResult);
    }

    /**
     * Same flow as setCustomSplashPosition, but it records the overlay cold start metric instead.
     */
    private void setOverlayNotificationSplashPosition(boolean pIsColdStartUp, ResultCallback<Boolean> onResult) {
        if (pIsColdStartUp) {
            ColdStartTracker.onOverlaySplashColdStart();
        }
        SplashAdManager.getInstance().showSplash(StringDecoder.decode(new byte[]{}, new byte[]{}), ActivityStackHelper.getInstance().getTopActivity(), onResult);
    }

    @Override
    protected void onCreate(@Nullable Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        ThreadUtils.runOnUiThread(() -> {
            String action = getIntent().getAction();
            // Computed once, before any splash is shown, and captured by every callback. Launch
            // decisions therefore follow the app state at tap time, not at callback time.
            final boolean isColdStartUp = AppStartUtils.INSTANCE.isColdStartUp(YYWNotificationPolytechnicActivity.this);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                // The first argument to track is 1 for the custom-view actions and the first
                // code-1 branch, 2 for the next two branches, and 3 for the overlay branch.
                NotificationClickTracker.track(1, "");
                setCustomSplashPosition(isColdStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean pValue) {
                        LaunchSource.source = StringDecoder.decode(new byte[]{}, new byte[]{});
                        launchApp(isColdStartUp, action);
                    }
                });
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                NotificationClickTracker.track(1, "");
                setCustomSplashPosition(isColdStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean pValue) {
                        LaunchSource.source = StringDecoder.decode(new byte[]{}, new byte[]{});
                        launchApp(isColdStartUp, action);
                    }
                });
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                NotificationClickTracker.track(1, "");
                setCustomSplashPosition(isColdStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean pValue) {
                        // This branch does not use launchApp; it calls the action handler itself.
                        // Warm start with a non-main top activity calls launchMain(true, false); a
                        // main-page top activity or a cold start calls launchMain(false, false).
                        if (!ComponentManager.Companion.getInstance().getActionHandler().handleAction(action)) {
                            LaunchSource.source = StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (!isColdStartUp) {
                                if (ComponentManager.Companion.getInstance().getMainPageProvider()
                                        .isMainPage(ActivityUtils.getTopActivity())) {
                                    PageLauncher.INSTANCE.launchMain(false, false);
                                } else {
                                    PageLauncher.INSTANCE.launchMain(true, false);
                                }
                            } else {
                                PageLauncher.INSTANCE.launchMain(false, false);
                            }
                        }
                    }
                });
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                NotificationClickTracker.track(2, "");
                setCustomSplashPosition(isColdStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean pValue) {
                        LaunchSource.source = StringDecoder.decode(new byte[]{}, new byte[]{});
                        launchApp(isColdStartUp, action);
                    }
                });
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                NotificationClickTracker.track(2, "");
                setCustomSplashPosition(isColdStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean pValue) {
                        LaunchSource.source = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Opens one fixed decoded page directly, skipping both the action handler
                        // and the cold/warm launch logic.
                        PageLauncher.INSTANCE.launchPage(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    }
                });
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                // The content type is read when the tap is handled, before onClicked runs in the
                // callback.
                NotificationClickTracker.track(3, OverlayNotificationHelper.getInstance().getContentType());
                setOverlayNotificationSplashPosition(isColdStartUp, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean pValue) {
                        // onClicked runs only after the splash reports back. If the splash never
                        // calls back, the overlay helper is never told about the click.
                        OverlayNotificationHelper.getInstance().onClicked();
                        LaunchSource.source = StringDecoder.decode(new byte[]{}, new byte[]{});
                        launchApp(isColdStartUp, action);
                    }
                });
            }
            // Runs on every path, including unmatched actions, and does not wait for the splash
            // callback.
            finish();
        });
    }
}
