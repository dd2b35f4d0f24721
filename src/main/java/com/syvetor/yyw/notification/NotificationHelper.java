/*
 * A singleton that owns the notification's config, id and channel. buildNotification first creates
 * the low-importance channel, then builds an ongoing notification with a custom content view.
 * checkConfig decides from the enabled flag alone and ignores context and type. The id is a fixed
 * constant, so posting again with getNotificationId replaces the shown notification instead of
 * adding another.
 */
package com.syvetor.yyw.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.syvetor.basis.notification.NotificationConfig;
import com.syvetor.basis.utils.AppUtils;
import com.syvetor.yyw.R;

import strings.StringDecoder;

/** Builds the resident notification that HBService shows. */
public final class NotificationHelper {

    private static final NotificationHelper INSTANCE = new NotificationHelper();
    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final NotificationConfig config = new NotificationConfig();

    private NotificationHelper() {
    }

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    /** true when the notification's service is not to be started: it is turned off. */
    public static boolean checkConfig(Context context, int type, boolean enabled) {
        // The sense is inverted: enabled true gives false, meaning go ahead, and enabled false
        // gives true, meaning skip.
        return !enabled;
    }

    public NotificationConfig getConfig() {
        return config;
    }

    public Notification buildNotification() {
        Context context = AppUtils.getAppContext();
        // Creating the channel on every build is allowed, since the platform keeps an existing
        // channel with the same id. It must run before the builder uses CHANNEL_ID.
        context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                CHANNEL_ID, StringDecoder.decode(new byte[]{}, new byte[]{}), NotificationManager.IMPORTANCE_LOW));
        return new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setCustomContentView(new YYWNotificationRemoteViews1(context))
                .setOngoing(true)
                .build();
    }

    public int getNotificationId() {
        return NOTIFICATION_ID;
    }
}
