/*
 * Shows a transparent activity with no layout that closes itself as soon as it resumes and then
 * runs a callback handed to start. The callback is kept in a static field shared by start and
 * onResume, so at most one is pending at a time. Open and close animations are both turned off, so
 * the screen change is not animated.
 */
package com.syvetor.yyw.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseTransparentActivity;
import com.syvetor.basis.utils.ContextHolder;

import strings.StringDecoder;

@Route(path = "/gz_yyw/main/ShowSplashScreenActivity")
public class ShowSplashScreenActivity extends BaseTransparentActivity {


    @Override
    protected int layoutResID() {
        return 0;
    }

    @Override
    protected void initView() {
    }


    private static Runnable mCallback = null;

    public static void start(Activity activity, Runnable callback) {

        // With no activity passed, the top activity is used instead; if that is also null, the
        // application context branch below starts the screen.
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }

        // A pending callback from an earlier start is run before it is replaced
        if (mCallback != null) {
            mCallback.run();
        }

        mCallback = callback;


        if (activity == null) {
            Context context = ContextHolder.getContext();
            Intent intent = new Intent(context, ShowSplashScreenActivity.class);
            // This flag is required when an activity is started from a context that is not an
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            activity.startActivity(new Intent(activity, ShowSplashScreenActivity.class));
            // Passing 0 for both animations turns off the opening transition.
            activity.overridePendingTransition(0, 0);
        }


    }


    @Override
    public void finish() {
        super.finish();
        // This turns off the closing transition and must come after super.finish().
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // finish is requested before the callback runs, so the callback runs while this screen is
        // already closing. Clearing the field after the run means a later resume runs nothing.
        finish();
        if (mCallback != null) {
            mCallback.run();
            mCallback = null;
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }
}
