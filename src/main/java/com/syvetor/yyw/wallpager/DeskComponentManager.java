/*
 * A singleton that reports the desk component as enabled exactly when this app has at least one
 * RechargeAppWidgetProvider4x1 widget placed.
 */
package com.syvetor.yyw.wallpager;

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
        // An empty id array, as when every widget was removed, gives false.
        return RechargeAppWidgetProvider4x1.getWidgetIds(AppUtils.getAppContext()).length > 0;
    }
}
