/*
 * Opens the app's pages, with or without a splash ad first. launchMain and launchPage wrap their
 * navigation in a Runnable and pass it to afterSplash. afterSplash either runs it at once or hands
 * it to SplashAdManager, which runs it from the splash's completion callback. launchMain either
 * navigates ARouter to ROUTE_MAIN or starts the package's launch intent through AppLaunchUtils,
 * and launch only forwards to launchMain.
 */
package com.syvetor.yyw.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.utils.ActivityStackHelper;
import com.syvetor.basis.utils.AppLaunchUtils;
import com.syvetor.basis.utils.ContextHolder;
import com.syvetor.yyw.manger.SplashAdManager;

import strings.StringDecoder;

/** Opens the app's pages, after the splash when asked. */
public final class PageLauncher {

    public static final PageLauncher INSTANCE = new PageLauncher();

    /**
     * Both constants are decoded once, at class load. ROUTE_MAIN is the ARouter path that
     * launchMain opens, and SPLASH_POSITION is the placement name passed to SplashAdManager.
     */
    private static final String ROUTE_MAIN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SPLASH_POSITION = StringDecoder.decode(new byte[]{}, new byte[]{});

    private PageLauncher() {
    }

    /** true: routes to the main page; false: starts the app from its launch intent. */
    public void launchMain(boolean openMainPage, boolean showSplash) {
        // The choice of target is made inside the Runnable, so with a splash it is evaluated only
        // when the splash callback fires.
        afterSplash(showSplash, () -> {
            if (openMainPage) {
                ARouter.getInstance().build(ROUTE_MAIN).navigation();
            } else {
                AppLaunchUtils.launchApp(ContextHolder.getContext(), AppUtils.getAppPackageName());
            }
        });
    }

    public void launch(boolean openMainPage, boolean showSplash) {
        launchMain(openMainPage, showSplash);
    }

    public void launchPage(String route, boolean showSplash) {
        afterSplash(showSplash, () -> ARouter.getInstance().build(route).navigation());
    }

    private static void afterSplash(boolean showSplash, Runnable launch) {
        if (showSplash) {
            // The splash is shown over ActivityStackHelper's top activity. The callback ignores
            // its shown argument, so the launch runs whether or not a splash actually appeared.
            SplashAdManager.getInstance().showSplash(SPLASH_POSITION,
                    ActivityStackHelper.getInstance().getTopActivity(), shown -> launch.run());
        } else {
            launch.run();
        }
    }
}
