/*
 * Holds, in one process-wide instance reached through Companion.getInstance, the last offset step
 * and page index pushed in through the setters. The fields are package-private, so classes in this
 * package read them directly.
 */
package com.syvetor.yyw.wallpager;

/** Which home screen page the launcher shows, as the wallpaper's offsets tell. */
public final class WallpaperPageManager {

    public static final Companion Companion = new Companion();

    private static final WallpaperPageManager INSTANCE = new WallpaperPageManager();

    /**
     * Both fields start at 0 until their setters run.
     */
    float offsetStep;
    int currentPage;

    private WallpaperPageManager() {
    }

    public void setOffsetStep(float offsetStep) {
        this.offsetStep = offsetStep;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public static final class Companion {

        private Companion() {
        }

        public WallpaperPageManager getInstance() {
            return INSTANCE;
        }
    }
}
