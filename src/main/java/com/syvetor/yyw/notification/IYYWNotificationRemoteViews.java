/*
 * Abstract RemoteViews built from a package name and a layout id; subclasses must refresh their
 * padding and report back through the callback.
 */
package com.syvetor.yyw.notification;

import android.widget.RemoteViews;

import callback.ResultCallback;

/** The notification's custom view. */
public abstract class IYYWNotificationRemoteViews extends RemoteViews {

    public IYYWNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** Sets the bottom padding again for this device, then calls back. */
    public abstract void updatePadding(ResultCallback<String> callback);
}
