package com.syvetor.yyw.sa;

/** Whether our live wallpaper has been applied (shown outside the chooser's preview). */
public final class WallpaperStatus {

    private static boolean applied;

    private WallpaperStatus() {
    }

    public static void setApplied(boolean value) {
        applied = value;
    }
}
