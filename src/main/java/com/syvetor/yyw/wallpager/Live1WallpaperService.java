/*
 * Runs a live wallpaper whose engine draws through one of two surface view types and reacts to
 * visibility, home screen scrolling, touch and screen unlock. The service keeps a reference only
 * to its newest engine, marks the one it replaces as destroyed, and holds the launch and unlock
 * flags that its engines share. Surface lifecycle calls go straight to the chosen view, while
 * offset changes become a page number stored in WallpaperPageManager when the desk component is
 * open. In preview mode, hiding the wallpaper after it was shown long enough can launch a page
 * after a delayed permission check and post a hide event; outside preview, visibility changes mark
 * the wallpaper as applied.
 */
package com.syvetor.yyw.wallpager;

import android.content.Context;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.syvetor.basis.manager.SwitchManager;
import com.syvetor.basis.utils.AppUtils;
import com.syvetor.basis.utils.ScreenStateMonitor;
import com.syvetor.basis.utils.thread.ThreadUtils;
import com.syvetor.yyw.config.ConfigManager;
import com.syvetor.yyw.config.YYWUserGroupTestManager;
import com.syvetor.yyw.deskcomponent.DeskComponentHelper;
import com.syvetor.yyw.page.PageLauncher;
import com.syvetor.yyw.permission.WallPagerCheckPermissionActivity;
import com.syvetor.yyw.sa.ExposureReporter;
import com.syvetor.yyw.sa.WallpaperStatus;

import org.greenrobot.eventbus.EventBus;

import callback.ValueCallback;
import events.WallpaperHideEvent;
import strings.StringDecoder;

public class Live1WallpaperService extends WallpaperService {

    /**
     * Newest engine handed out by onCreateEngine; any earlier engine is no longer referenced here.
     */
    private LiveEngine engine;

    /**
     * Set when a hidden preview starts the launch path and cleared when the preview shows again;
     * while it is true, unlock callbacks do not re-run the hide logic.
     */
    private boolean launchingOwnerPage;  // 标识是否正在拉起 OwnerPage
    /**
     * Lets a hide right after unlock launch the page even within the first second after the first
     * show; cleared on every preview show.
     */
    private boolean unlockReceived = false; // 标识是否收到解锁回调
    /**
     * Static, so it is set once per process by the first preview show of any engine and never
     * reset afterwards.
     */
    public static long firstVisibleTime;  // 首次显示壁纸的时间

    @Override
    public void onCreate() {
        super.onCreate();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Engine onCreateEngine() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Marking the replaced engine destroyed stops its hide handling from starting another page
        // launch once the new engine takes over.
        if (engine != null) {
            engine.destroyed = true;
        }

        engine = new LiveEngine(this);
        return engine;
    }

    public class LiveEngine extends Engine {

        private ISurfaceView surfaceView;
        private final Context context;
        private long visibleSince;
        private boolean wasVisible;
        private boolean destroyed;
        private ScreenStateMonitor screenMonitor;  // 屏幕锁定解锁监听

        /**
         * Registers an unlock listener as soon as the engine exists, before any surface is
         * created.
         */
        LiveEngine(Context context) {
            this.context = context;

            screenMonitor = new ScreenStateMonitor(context);
            screenMonitor.setListener(new ScreenStateMonitor.OnScreenStateListener() {
                @Override
                public void onLock() {
                    // 屏幕锁定回调
                }

                @Override
                public void onUnlock() {
                    // 屏幕解锁回调
                    unlockReceived = true;
                    // Unlock with the preview not visible and no launch in progress is treated as
                    // a hide, so onVisibilityChanged(false) runs with unlockReceived already true.
                    if (!launchingOwnerPage && !wasVisible) {
                        onVisibilityChanged(false);
                    }
                }
            });
            screenMonitor.register();
        }


        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            setupSurface();
        }

        /**
         * Chooses the view type once, by the user group test, and reuses it on later calls; attach
         * receives the holder and isPreview as a callback so the view can check preview mode
         * itself.
         */
        private void setupSurface() {
            if (null == surfaceView) {
                if (YYWUserGroupTestManager.Companion.getInstance().useSurfaceView2()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    surfaceView = new SurfaceView2(context);
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    surfaceView = new SurfaceView1(context);
                }
            }

            surfaceView.attach(getSurfaceHolder(), this::isPreview);
        }

        /**
         * Marks the engine destroyed before releasing the surface, so any later hide callback
         * skips the launch path.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            destroyed = true;
            if (null != surfaceView) {
                surfaceView.surfaceDestroyed(getSurfaceHolder());
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset,
                                     int yPixelOffset) {
            super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
            // The page number is only updated once the callback reports that the desk component is
            // open; otherwise offsets are ignored.
            ConfigManager.getInstance().checkDeskComponentOpen(new ValueCallback<Boolean>() {
                @Override
                public void onResult(Boolean isOpenDeskComponent) {
                    if (isOpenDeskComponent){
                        int pageIndex;
                        // 可滚动的壁纸
                        if (xOffset == 0) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(xOffset)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(yOffset)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(xOffsetStep)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(yOffsetStep)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(xPixelOffset)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(yPixelOffset);
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            pageIndex = 1;
                            WallpaperPageManager.Companion.getInstance().setOffsetStep(xOffsetStep);
                            WallpaperPageManager.Companion.getInstance().setCurrentPage(pageIndex);
                        } else if (xOffset == 1) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(xOffset)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(yOffset)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(xOffsetStep)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(yOffsetStep)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(xPixelOffset)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(yPixelOffset);
                            // A step of 0 falls back to page 1 and avoids dividing by zero; with a
                            // step of 0.25 (five pages) an offset of 1 gives round(4.0) + 1 = 5.
                            pageIndex = xOffsetStep == 0 ? 1 : Math.round(xOffset / xOffsetStep) + 1;
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(pageIndex);
                            WallpaperPageManager.Companion.getInstance().setOffsetStep(xOffsetStep);
                            WallpaperPageManager.Companion.getInstance().setCurrentPage(pageIndex);
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(xOffset)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(yOffset)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(xOffsetStep)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(yOffsetStep)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(xPixelOffset)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(yPixelOffset);
                            // Intermediate offsets round to the nearest page: step 0.25 and offset
                            // 0.5 give round(2.0) + 1 = 3, and offset 0.6 gives round(2.4) + 1 =
                            // 3.
                            pageIndex = xOffsetStep == 0 ? 1 : Math.round(xOffset / xOffsetStep) + 1;
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            new StringBuilder()
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .append(xOffset / xOffsetStep)
                                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pageIndex);
                            WallpaperPageManager.Companion.getInstance().setOffsetStep(xOffsetStep);
                            WallpaperPageManager.Companion.getInstance().setCurrentPage(pageIndex);
                        }
                    }
                }
            });
        }

        /**
         * Registers the screen monitor again on every surface creation, since onSurfaceDestroyed
         * unregisters it.
         */
        @Override
        public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
            super.onSurfaceCreated(surfaceHolder);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (null != surfaceView) {
                surfaceView.surfaceCreated(surfaceHolder);
            }
            screenMonitor.register();
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            super.onSurfaceChanged(surfaceHolder, format, width, height);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // No null check here: the surface view is expected to exist because onCreate has
            // already called setupSurface.
            surfaceView.surfaceChanged(surfaceHolder, format, width, height);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (null != surfaceView) {
                surfaceView.surfaceDestroyed(surfaceHolder);
            }

            // Unlock callbacks stop until the next surface is created.
            if (screenMonitor != null) {
                screenMonitor.unregister();
            }

        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            // The cast requires each surface view implementation to also be a View subclass.
            if (surfaceView != null) {
                ((View) surfaceView).onTouchEvent(event);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visibility) {
            super.onVisibilityChanged(visibility);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(visibility);

            // The launch and timing logic only runs for the preview engine; the installed
            // wallpaper engine just records that it is applied.
            if (isPreview()) {
                if (visibility) {
                    // 显示
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Start of this showing, used by the 300 ms check on the next hide.
                    visibleSince = SystemClock.elapsedRealtime();
                    
                    if (firstVisibleTime == 0) {
                        firstVisibleTime = SystemClock.elapsedRealtime();
                    }
                    
                    wasVisible = true;
                    unlockReceived = false;
                    launchingOwnerPage = false;
                } else {
                    // 隐藏
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    // Ignores brief flashes: shown at 5000 ms and hidden at 5200 ms gives 200,
                    // which is not above 300, so nothing is launched.
                    boolean shownLongEnough = SystemClock.elapsedRealtime() - visibleSince > 300;

                    // Past the first second after the first show, a hide qualifies without an
                    // unlock; before that, an unlock is needed.
                    boolean firstShownOverASecondAgo = (SystemClock.elapsedRealtime() - firstVisibleTime) > 1000;  // 距离首次显示超过 1 秒

                    if (!destroyed && shownLongEnough && (unlockReceived || firstShownOverASecondAgo)) {
                        // If WallPagerCheckPermissionActivity has already started the owner page,
                        // this hide launches nothing and posts no event.
                        if (WallPagerCheckPermissionActivity.isLaunchOwnerPage) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // Set before scheduling so that a quick unlock callback does not send
                            // a second hide through onVisibilityChanged.
                            launchingOwnerPage = true;
                            scheduleCheck();
                            postEvent();
                        }
                    }
                    // Cleared on every preview hide, whether or not a launch started.
                    wasVisible = false;
                }
            } else {
                WallpaperStatus.setApplied(true);
            }

            // 桌面组件开启不走曝光上报
            if (!DeskComponentManager.getInstance().isEnabled()){
                ExposureReporter.report(visibility);
            }

            // 可见性分发
            if (null != surfaceView) {
                // Forwarded last, after the launch decision and the exposure report have used the
                // new state.
                surfaceView.onVisibilityChanged(visibility);
            }
        }

        /**
         * Does nothing when the switch is off; otherwise the permission check waits 500 ms on
         * ThreadUtils, so the hide has settled before the page is launched.
         */
        private void scheduleCheck() {
            boolean supportDeskComp = SwitchManager.getInstance().isSwitchOn();
            if (supportDeskComp) {
                ThreadUtils.postDelayed(() -> {
                    handleDelayedCheck();
                }, 500L);
            }
        }

        /**
         * Reads the application context instead of the engine, so it needs no engine state;
         * without permission it just returns.
         */
        private static void handleDelayedCheck() {
            boolean permissionValid = DeskComponentHelper.INSTANCE
                    .hasPermission(AppUtils.getApplication());
            if (permissionValid) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                PageLauncher.launchPage();
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        /**
         * Whether the hide event is posted depends only on the user group test; subscribers of the
         * default EventBus receive a new WallpaperHideEvent.
         */
        private void postEvent() {
            if (YYWUserGroupTestManager.Companion.getInstance().shouldPostHideEvent()) {
                EventBus.getDefault().post(new WallpaperHideEvent());
            }
        }

    }
}
