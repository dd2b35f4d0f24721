/*
 * Application start-up: initialises utilcode, ARouter and Sensors Analytics in that order, then
 * lets HBService decide whether to start.
 */
package com.syvetor.yyw;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.yyw.service.HBService;

import strings.StringDecoder;

public class YYWApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes first so that AppUtils.getApplication has an app to return to everything that runs
        // after it, HBService included.
        Utils.init(this);
        ARouter.init(this);
        SensorsDataAPI.startWithConfigOptions(this,
                new SAConfigOptions(StringDecoder.decode(new byte[]{}, new byte[]{})));
        HBService.startHbServiceIfNeeded();
    }
}
