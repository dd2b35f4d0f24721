/*
 * Runs a started service that moves itself to the foreground using a notification and id from
 * NotificationHelper's shared singleton, and asks the system to recreate it after it is killed.
 * The static starter reads the enableHbService flag from that same config before it launches the
 * service from the application context. onStartCommand always reports a start event through
 * TrackHelper, and reports success events only when a permission check on that flag passes.
 */
package com.syvetor.yyw.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.syvetor.basis.notification.NotificationConfig;
import com.syvetor.basis.utils.AppUtils;
import com.syvetor.basis.utils.PermissionUtils;
import com.syvetor.yyw.notification.NotificationHelper;
import com.syvetor.yyw.sa.TrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HBService extends Service {

    /**
     * Skips the launch when checkConfig returns true. Any exception from startService is
     * swallowed, so callers get no signal that the start failed.
     */
    public static void startHbServiceIfNeeded() {
        if (NotificationHelper.checkConfig(null, -1, NotificationHelper.getInstance().getConfig().enableHbService)) {
            return;
        }
        try {
            Intent intent = new Intent(AppUtils.getAppContext(), HBService.class);
            AppUtils.getAppContext().startService(intent);
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable, so it works only through startService.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        super.onStartCommand(intent, flags, startId);

        Notification notification = NotificationHelper.getInstance().buildNotification();
        int notificationId = NotificationHelper.getInstance().getNotificationId();

        TrackHelper.trackHbStart(1);
        NotificationConfig config = NotificationHelper.getInstance().getConfig();
        if (PermissionUtils.checkPermission(AppUtils.getAppContext(), config.enableHbService)) {
            TrackHelper.trackHbSuccess(1);
            TrackHelper.trackEvent(1, "");
        }

        // On Q and above the three-argument startForeground passes
        // FOREGROUND_SERVICE_TYPE_MANIFEST, so the service uses the types declared for it in the
        // manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
        } else {
            startForeground(notificationId, notification);
        }
        // START_STICKY asks the system to recreate the service after it is killed, and
        // onStartCommand may then receive a null intent.
        return START_STICKY;
    }
}
