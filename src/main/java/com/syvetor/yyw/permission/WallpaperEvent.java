/*
 * Event types with no fields; RejectWallpaperEvent carries its meaning by its class alone.
 */
package com.syvetor.yyw.permission;

public class WallpaperEvent {

    /** The user turned our live wallpaper down. */
    public static class RejectWallpaperEvent {
    }
}
