package com.syvetor.yyw.utils;

import com.blankj.utilcode.util.llIi11l_2;
import com.syvetor.basis.utils.AppLaunchUtils;
import com.syvetor.basis.utils.ContextUtils;

public final class WidgetClickUtils {

    private WidgetClickUtils() {
    }

    /** A click on the desk widget opens the app. */
    public static void handleClick() {
        AppLaunchUtils.launchApp(ContextUtils.getContext(), llIi11l_2.lLIlLLll1ll());
    }
}
