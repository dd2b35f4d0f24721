/*
 * A singleton, reached through Companion, that forwards a main-page request to PageLauncher. It
 * always passes true first and the caller's splash choice second.
 */
package com.syvetor.yyw.manger;

import com.syvetor.yyw.utils.PageLauncher;

public final class AppLaunchManager {

    public static final Companion Companion = new Companion();

    private static final AppLaunchManager INSTANCE = new AppLaunchManager();

    private AppLaunchManager() {
    }

    /** Opens the main page, after the splash when asked. */
    public void showMainPage(boolean showSplash) {
        PageLauncher.INSTANCE.launchMain(true, showSplash);
    }

    public static final class Companion {

        private Companion() {
        }

        public AppLaunchManager getInstance() {
            return INSTANCE;
        }
    }
}
