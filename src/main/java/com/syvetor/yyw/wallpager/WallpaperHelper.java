/*
 * Sets up and checks this app's live wallpaper, which Live1WallpaperService serves. setWallpaper
 * hands a callback to WallPagerCheckPermissionActivity.checkPermission and records WallpaperStatus
 * as applied only when the flow reports onGranted; the other callbacks do nothing. Companion gives
 * access to the singleton and two stateless helpers. One compares the system's current live
 * wallpaper with our service's component, and the other opens the system chooser preset to that
 * component.
 */
package com.syvetor.yyw.wallpager;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.syvetor.yyw.permission.WallPagerCheckPermissionActivity;
import com.syvetor.yyw.sa.WallpaperStatus;

public final class WallpaperHelper {

    public static final Companion Companion = new Companion();

    private static final WallpaperHelper INSTANCE = new WallpaperHelper();

    private WallpaperHelper() {
    }

    /** Asks the user to set our live wallpaper. */
    public void setWallpaper() {
        WallPagerCheckPermissionActivity.checkPermission(false, new WallPagerCheckPermissionActivity.WallpaperFlowCallback() {
            @Override
            public void onGranted() {
                // This is the flow's only lasting effect; denial, cancellation and the lifecycle
                // callbacks leave WallpaperStatus as it was.
                WallpaperStatus.setApplied(true);
            }

            @Override
            public void onResumed() {
            }

            @Override
            public void onPreStart() {
            }

            @Override
            public void onDenied() {
                // the user kept the old wallpaper: nothing more to do
            }

            @Override
            public void onLiveWallpaperCanceled() {
                // the chooser could not open: nothing more to do
            }

            @Override
            public void onBeforeFinish() {
            }
        });
    }

    public static final class Companion {

        private Companion() {
        }

        public WallpaperHelper getInstance() {
            return INSTANCE;
        }

        /** Whether the wallpaper that runs is ours. */
        public boolean isLiveWallpaperRunning(Context context) {
            WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
            // getWallpaperInfo returns null when the current wallpaper is a static image, which
            // gives false. Otherwise the component must equal this package plus
            // Live1WallpaperService's class name.
            return info != null && new ComponentName(context, Live1WallpaperService.class).equals(info.getComponent());
        }

        /** Opens the system's chooser for our live wallpaper: onStarted once it opens, onCanceled when it can't. */
        public void setLiveWallpaper(Activity activity, int requestCode, Runnable onCanceled, Runnable onStarted) {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, Live1WallpaperService.class));
            // resolveActivity returns null when no installed activity handles the intent;
            // startActivityForResult would then throw ActivityNotFoundException, so onCanceled
            // runs instead and onStarted does not.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                onCanceled.run();
                return;
            }
            activity.startActivityForResult(intent, requestCode);
            // onStarted runs as soon as the request is sent, not when the chooser returns; the
            // result later reaches the activity's onActivityResult under requestCode.
            onStarted.run();
        }
    }
}
