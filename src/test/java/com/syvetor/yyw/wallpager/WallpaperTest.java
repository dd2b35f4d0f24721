/*
 * Robolectric tests for Live1WallpaperService's engine, driven the way a wallpaper host drives it.
 * The attach helper binds the service through its IWallpaperService binder, keeps the
 * IWallpaperEngine handed to the connection, and returns the LiveEngine the service holds. The
 * show helper sets visibility through that binder and then advances the paused main-looper clock.
 * WallpaperHideEvent posts on the default EventBus are counted, and the tests check when a preview
 * posts one, which surface view is chosen, how a second preview affects the running engine, and
 * how offsets become home pages.
 */
package com.syvetor.yyw.wallpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperColors;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.display.DisplayManagerGlobal;
import android.os.Binder;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.DisplayInfo;
import android.view.WindowManager;

import com.syvetor.yyw.R;
import com.syvetor.yyw.config.YYWUserGroupTestManager;
import com.syvetor.yyw.deskcomponent.RechargeAppWidgetProvider4x1;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import events.WallpaperHideEvent;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built on the first attach of a test and then reused, so a second attach adds another engine
     * to the same service.
     */
    private Live1WallpaperService service;
    /**
     * The binder-side engine from the latest attachEngine callback; show drives this one, so after
     * two attaches it is the newer engine.
     */
    private IWallpaperEngine engine;
    private int hideEvents;

    @Subscribe
    public void onHide(WallpaperHideEvent event) {
        hideEvents++;
    }

    @Before
    public void setUp() {
        // Robolectric leaves the display's committed state unknown, which the engine reads as screen off
        DisplayInfo info = DisplayManagerGlobal.getInstance().getDisplayInfo(Display.DEFAULT_DISPLAY);
        info.committedState = Display.STATE_ON;
        // changeDisplay on the display manager's shadow stores the edited info for the default
        // display, so the engine later reads STATE_ON.
        ReflectionHelpers.callInstanceMethod(Shadow.extract(DisplayManagerGlobal.getInstance()), "changeDisplay",
                ClassParameter.from(int.class, Display.DEFAULT_DISPLAY), ClassParameter.from(DisplayInfo.class, info));
        // This field is static, so it is reset before each test rather than keeping a value from
        // the previous one.
        Live1WallpaperService.firstVisibleTime = 0;
        // Registers onHide; tearDown unregisters it so the default bus does not keep this instance
        // and count events for later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Binds the wallpaper service (once a test) and attaches an engine, as the system's wallpaper host does. */
    private Live1WallpaperService.LiveEngine attach(boolean preview) throws RemoteException {
        if (service == null) {
            service = Robolectric.buildService(Live1WallpaperService.class).create().get();
        }
        // The connection only records the engine it is given; its other callbacks do nothing and
        // setWallpaper returns null.
        IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE))).attach(
                new IWallpaperConnection.Stub() {
                    @Override
                    public void attachEngine(IWallpaperEngine attached, int displayId) {
                        engine = attached;
                    }

                    @Override
                    public void engineShown(IWallpaperEngine shown) {
                    }

                    @Override
                    public ParcelFileDescriptor setWallpaper(String name) {
                        return null;
                    }

                    @Override
                    public void onWallpaperColorsChanged(WallpaperColors colors, int displayId) {
                    }

                    @Override
                    public void onLocalWallpaperColorsChanged(RectF area, WallpaperColors colors, int displayId) {
                    }
                }, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER, preview, 1080, 1920, new Rect(), 0, 1, null);
        // Idling runs the attach work queued on the main looper, so attachEngine has run and the
        // service's engine field is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ReflectionHelpers.getField(service, "engine");
    }

    private void show(boolean visible, long thenMillis) throws RemoteException {
        engine.setVisibility(visible);
        // idleFor moves the paused clock forward by thenMillis and runs every delayed message that
        // falls due in that time; zero runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(thenMillis));
    }

    @Test
    public void previewHiddenAfterASecondPostsTheHideEvent() throws RemoteException {
        Live1WallpaperService.LiveEngine live = attach(true);
        assertTrue(live.isPreview());
        assertTrue(ReflectionHelpers.getField(live, "surfaceView") instanceof SurfaceView1);
        // The preview stays visible for 1100 ms, over a second, and the 600 ms after hiding lets
        // any delayed post run, giving exactly one event.
        show(true, 1100);
        assertTrue(live.isVisible());
        show(false, 600);
        assertEquals(1, hideEvents);
    }

    @Test
    public void previewHiddenTooSoonPostsNothingUnlessTheUserUnlocked() throws RemoteException {
        attach(true);
        // Two short showings of 200 ms and 400 ms each end with no event.
        show(true, 200);
        show(false, 0);
        show(true, 400);
        show(false, 0);
        assertEquals(0, hideEvents);

        show(true, 0);
        // The unlock broadcast is delivered when the looper idles; after it, a showing of only 400
        // ms still ends with one event.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        show(false, 0);
        assertEquals(1, hideEvents);
    }

    @Test
    public void outsideThePreviewTheUserGroupsSurfaceViewDrawsAndHidingPostsNothing() throws RemoteException {
        YYWUserGroupTestManager.Companion.getInstance().surfaceView2 = true;
        // The flag lives on a singleton, so the finally block resets it even if the assertion
        // fails, keeping it from leaking into later tests.
        try {
            Live1WallpaperService.LiveEngine live = attach(false);
            assertTrue(ReflectionHelpers.getField(live, "surfaceView") instanceof SurfaceView2);
        } finally {
            YYWUserGroupTestManager.Companion.getInstance().surfaceView2 = false;
        }
        show(true, 1100);
        show(false, 600);
        assertEquals(0, hideEvents);
    }

    @Test
    public void aPreviewOpenedBesideTheRunningWallpaperLeavesItsSurfaceDrawing() throws RemoteException {
        Live1WallpaperService.LiveEngine running = attach(false);
        Live1WallpaperService.LiveEngine preview = attach(true);
        // The second attach gives a new engine on the same service; running was captured before
        // the service's field moved to the preview.
        assertTrue(preview.isPreview() && running != preview);
        assertNotNull(ReflectionHelpers.getField(ReflectionHelpers.getField(running, "surfaceView"), "holder"));
    }

    @Test
    public void offsetsSetTheHomePageOnlyWhileAWidgetIsPlaced() throws RemoteException {
        Live1WallpaperService.LiveEngine live = attach(false);
        WallpaperPageManager pages = WallpaperPageManager.Companion.getInstance();
        pages.setCurrentPage(0);
        live.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        assertEquals(0, pages.currentPage);

        shadowOf(AppWidgetManager.getInstance(app)).createWidget(RechargeAppWidgetProvider4x1.class,
                R.layout.widget_recharge_4x1);
        // With the 4x1 recharge widget placed, the page is the offset divided by the 0.25 step,
        // plus one: 0 gives 1, 0.5 gives 3 and 1 gives 5. The step itself is stored as offsetStep.
        live.onOffsetsChanged(0, 0, 0.25f, 0, 0, 0);
        assertEquals(1, pages.currentPage);
        assertEquals(0.25f, pages.offsetStep, 0);
        live.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
        assertEquals(3, pages.currentPage);
        live.onOffsetsChanged(1, 0, 0.25f, 0, 0, 0);
        assertEquals(5, pages.currentPage);
    }
}
