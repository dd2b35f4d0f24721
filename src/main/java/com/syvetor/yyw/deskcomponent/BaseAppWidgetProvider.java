/*
 * The base for desk widgets. On each update it inflates the subclass's layout into RemoteViews and
 * points the subclass's click view at a PendingIntent that opens WidgetPolytechnicActivity with
 * ACTION_CLICK. It then pushes the same views to every widget id it was given.
 */
package com.syvetor.yyw.deskcomponent;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import strings.StringDecoder;

/** A desk widget: a click on it sends ACTION_CLICK to WidgetPolytechnicActivity. */
public abstract class BaseAppWidgetProvider extends AppWidgetProvider {

    public static final String ACTION_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());
        Intent intent = new Intent(ACTION_CLICK).setClass(context, WidgetPolytechnicActivity.class);
        views.setOnClickPendingIntent(getClickViewId(),
                PendingIntent.getActivity(context, getClass().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }

    protected abstract int getLayoutId();

    protected abstract int getClickViewId();
}
