/*
 * Robolectric tests of the two permission activities. WallPagerCheckPermissionActivity opens the
 * system live wallpaper chooser preset to Live1WallpaperService and asks for storage permission
 * after a delay. It ends 300 ms after the chooser returns or a WallpaperHideEvent arrives, calling
 * onGranted only when our wallpaper runs and onDenied otherwise. CanDrawOverlaysPermissionActivity
 * opens the overlay settings page for this package and answers according to whether overlays may
 * be drawn. Each activity is started by a static checkPermission that keeps the callback; the
 * tests pop each started activity, set it up as the host would, and record every callback in
 * calls.
 */
package com.syvetor.yyw.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.syvetor.yyw.wallpager.Live1WallpaperService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowSettings;

import events.WallpaperHideEvent;

@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every callback of both flows writes here, so the assertions check order across the whole
     * flow.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    private final WallPagerCheckPermissionActivity.WallpaperFlowCallback wallpaperCallback =
            new WallPagerCheckPermissionActivity.WallpaperFlowCallback() {
                @Override
                public void onGranted() {
                    calls.add("granted");
                }

                @Override
                public void onResumed() {
                    calls.add("resumed");
                }

                @Override
                public void onPreStart() {
                    calls.add("preStart");
                }

                @Override
                public void onDenied() {
                    calls.add("denied");
                }

                @Override
                public void onLiveWallpaperCanceled() {
                    calls.add("canceled");
                }

                @Override
                public void onBeforeFinish() {
                    calls.add("beforeFinish");
                }
            };

    private final CanDrawOverlaysPermissionActivity.OverlayPermissionCallback overlayCallback =
            new CanDrawOverlaysPermissionActivity.OverlayPermissionCallback() {
                @Override
                public void onGranted() {
                    calls.add("granted");
                }

                @Override
                public void onDenied() {
                    calls.add("denied");
                }
            };

    @After
    public void destroyOpened() {
        // destroyed activities leave the EventBus, as on a phone
        opened.forEach(ActivityController::destroy);
    }

    /** Opens the activity that the app asked for, as the host does. */
    private <T extends Activity> T open(Class<T> type) {
        // Pops the next started intent, so each call opens what the app started most recently
        // after the previous pop.
        ActivityController<T> controller = Robolectric.buildActivity(type, shadowOf(app).getNextStartedActivity()).setup();
        opened.add(controller);
        return controller.get();
    }

    private void chooserResolves() {
        // Robolectric's package manager resolves nothing by default; this entry lets
        // resolveActivity find a chooser, so the flow starts it instead of cancelling.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "WallpaperChooser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER), chooser);
    }

    private void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task that falls due, which
        // drives the activity's delayed steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void wallpaperFlowOpensTheChooserAndIsGrantedOnceOurWallpaperRuns() {
        chooserResolves();
        WallPagerCheckPermissionActivity.checkPermission(true, wallpaperCallback);
        WallPagerCheckPermissionActivity activity = open(WallPagerCheckPermissionActivity.class);
        // The chooser is started for a result, so it is read from the activity's shadow, not from
        // the application's queue.
        IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        assertEquals(new ComponentName(app, Live1WallpaperService.class),
                chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The permission request is posted with a delay, and 200 ms lets it run.
        idle(200);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The grant lets setWallpaperComponent go through, and that call makes our service the
        // running wallpaper, which is what decides granted.
        shadowOf(app).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, Live1WallpaperService.class));
        // The result and the hide event both reach the activity, yet the flow ends once; idle(300)
        // lets its 300 ms delay elapse.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        EventBus.getDefault().post(new WallpaperHideEvent());
        idle(300);
        // preStart comes before resumed, and beforeFinish always comes just before the final
        // answer.
        assertEquals(Arrays.asList("preStart", "resumed", "beforeFinish", "granted"), calls);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectEndsTheFlowOnceAfter300msAndDeniesWhileOurWallpaperDoesNotRun() {
        chooserResolves();
        WallPagerCheckPermissionActivity.checkPermission(false, wallpaperCallback);
        open(WallPagerCheckPermissionActivity.class);
        EventBus.getDefault().post(new WallpaperHideEvent());
        // At 299 ms the delayed end has not run yet.
        idle(299);
        assertEquals(Arrays.asList("preStart", "resumed"), calls);
        // At exactly 300 ms the flow ends with denied.
        idle(1);
        // A second hide event after the end adds nothing, so the flow ends only once.
        EventBus.getDefault().post(new WallpaperHideEvent());
        idle(300);
        // denied because no setWallpaperComponent ran in this test, so our wallpaper is not the
        // running one.
        assertEquals(Arrays.asList("preStart", "resumed", "beforeFinish", "denied"), calls);
    }

    @Test
    public void wallpaperFlowCancelsWhenNoChooserCanOpen() {
        // Without chooserResolves, resolveActivity gives null, so canceled is reported even before
        // resumed.
        WallPagerCheckPermissionActivity.checkPermission(false, wallpaperCallback);
        open(WallPagerCheckPermissionActivity.class);
        assertEquals(Arrays.asList("canceled", "resumed"), calls);
    }

    @Test
    public void overlayFlowOpensTheSettingsPageAndAnswersByWhetherOverlaysMayBeDrawn() {
        CanDrawOverlaysPermissionActivity.checkPermission(overlayCallback);
        // Overlay drawing is not allowed by default under Robolectric, so this first run ends in
        // denied.
        Activity denied = open(CanDrawOverlaysPermissionActivity.class);
        IntentForResult settings = shadowOf(denied).getNextStartedActivityForResult();
        // The settings intent's data is a URI ending in this package's name, which points the page
        // at this app.
        assertTrue(settings.intent.getDataString().endsWith(app.getPackageName()));
        shadowOf(denied).receiveResult(settings.intent, Activity.RESULT_OK, null);

        // Robolectric resets ShadowSettings between tests, so this only affects the rest of this
        // test.
        ShadowSettings.setCanDrawOverlays(true);
        CanDrawOverlaysPermissionActivity.checkPermission(overlayCallback);
        Activity granted = open(CanDrawOverlaysPermissionActivity.class);
        shadowOf(granted).receiveResult(shadowOf(granted).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("denied", "granted"), calls);
        assertTrue(denied.isFinishing() && granted.isFinishing());

        // the process was recreated while the settings page was open: the callback is gone, the result still ends it
        Activity recreated = Robolectric.buildActivity(CanDrawOverlaysPermissionActivity.class).setup().get();
        shadowOf(recreated).receiveResult(shadowOf(recreated).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(recreated.isFinishing());
    }
}
