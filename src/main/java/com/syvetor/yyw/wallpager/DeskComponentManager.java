package com.syvetor.yyw.wallpager;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.syvetor.basis.utils.AppUtils;
import com.syvetor.yyw.deskcomponent.RechargeAppWidgetProvider4x1;

public final class DeskComponentManager {

    private static final DeskComponentManager INSTANCE = new DeskComponentManager();

    private DeskComponentManager() {
    }

    public static DeskComponentManager getInstance() {
        return INSTANCE;
    }

    /** The desk component is on while a widget of ours is placed. */
    public boolean isEnabled() {
        Context context = AppUtils.getAppContext();
        return AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, RechargeAppWidgetProvider4x1.class)).length > 0;
    }
}
