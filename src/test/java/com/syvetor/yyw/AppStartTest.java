/*
 * A Robolectric test of a cold start. It checks that the Application is YYWApplication and is
 * registered with blankj's Utils, and that the launcher entry is ShowSplashScreenActivity, which
 * finishes once set up. It also checks that the start queues HBService, which then goes to the
 * foreground with NotificationHelper's id and a YYWNotificationRemoteViews1 layout.
 */
package com.syvetor.yyw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.syvetor.yyw.activity.ShowSplashScreenActivity;
import com.syvetor.yyw.notification.NotificationHelper;
import com.syvetor.yyw.notification.YYWNotificationRemoteViews1;
import com.syvetor.yyw.service.HBService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheAppWhichRunsHbServiceInTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof YYWApplication);
        assertEquals(app, Utils.getApp());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ShowSplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        // setup drives create, start, resume and visible, so the splash must have called finish by
        // the time it returns.
        assertTrue(Robolectric.buildActivity(ShowSplashScreenActivity.class, launch).setup().get().isFinishing());

        // Robolectric only records the service start and does not run it, so the service is built
        // by hand below.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(HBService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) passes flags 0 and startId 1, which drives the onStartCommand that is
        // expected to call startForeground.
        HBService service = Robolectric.buildService(HBService.class, started).create().startCommand(0, 1).get();
        ShadowService shadow = shadowOf(service);
        Notification notification = shadow.getLastForegroundNotification();
        assertEquals(NotificationHelper.getInstance().getNotificationId(), shadow.getLastForegroundNotificationId());
        // contentView holds the custom layout the notification was built with.
        assertTrue(notification.contentView instanceof YYWNotificationRemoteViews1);
    }
}
