/*
 * A routed activity with no layout that reads a type value through ARouter injection, sets the
 * wallpaper when that value equals targetType, and closes at once. onCreate does all the work and
 * ends with finish on every path.
 */
package com.syvetor.yyw.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.yyw.wallpager.WallpaperHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import strings.StringDecoder;

@Route(path = "/gz_yyw/activity/YYWTransparentActivity")
public class YYWTransparentActivity extends Activity {
    @Autowired(name = "type")
    public String type;

    // Value of type that triggers the wallpaper action
    public final String targetType = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before the check below, because type is only filled here.
        ARouter.getInstance().inject(this);
        // The isEmpty test passes over a null or empty type before it is compared with targetType.
        if (!TextUtils.isEmpty(type) && targetType.equals(type)) {
            WallpaperHelper.Companion.getInstance().setWallpaper();
        }
        // finish runs whether or not the wallpaper was set.
        finish();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes an intent that arrives while the activity already exists on to the push tracking
        // helper.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
