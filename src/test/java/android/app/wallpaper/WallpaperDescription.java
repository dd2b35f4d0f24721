package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this class of a later SDK; on SDK 35 it is missing, and
 * WallpaperManager fails to load without it.
 */
public class WallpaperDescription {
}
