/*
 * Turns a widget click into an app launch or page jump. onCreate queues one task on ThreadHelper
 * and finishes the activity at once. The task compares the intent action with ACTION_CLICK and
 * with a series of decoded strings. Most branches reset the two static flags, work out whether
 * this is a cold start, and call LaunchHelper.prepare. Its callback sets LaunchSource.source and
 * lets the widget provider claim the action. If the provider declines, the branch falls back to
 * its own navigation through the static helpers below. After dispatch the task always requests
 * config and may raise the click-limit count.
 */
package com.syvetor.yyw.deskcomponent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.manager.PageJumpManager;
import com.syvetor.basis.utils.ActivitySetupUtils;
import com.syvetor.basis.utils.AppLaunchUtils;
import com.syvetor.basis.utils.ContextUtils;
import com.syvetor.basis.utils.thread.ThreadHelper;
import com.syvetor.yyw.clicklimit.ClickLimitManager;
import com.syvetor.yyw.config.ConfigManager;
import com.syvetor.yyw.sa.LaunchSource;
import com.syvetor.yyw.sa.SaFlags;
import com.syvetor.yyw.utils.LaunchHelper;
import com.syvetor.yyw.utils.PageLauncher;
import com.syvetor.yyw.utils.WidgetClickUtils;

import callback.ResultCallback;
import decoder.StringDecoder;
import events.WidgetClickEvent;
import widgetstate.WidgetState;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class WidgetPolytechnicActivity extends BaseActivity {

    /**
     * Static, so the value outlives this short-lived activity and any code in the process can read
     * it. Every branch except ACTION_CLICK sets it to false, and nothing here sets it to true.
     */
    public static boolean needHotStartAdPage = false;
    /**
     * Set to true by every branch that goes through LaunchHelper.prepare. ACTION_CLICK and the
     * scan-page branch leave it unchanged.
     */
    public static boolean launchAppByClickWidget =false;




    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on the creating thread before the task is queued, so setup is done before finish()
        // below.
        ActivitySetupUtils.setup(this);
        // The queued task reads getIntent() after finish() may already have been called. It relies
        // on the intent still being held by the finished activity.
        ThreadHelper.post(() -> {
            if (getIntent() != null) {
                final String action = getIntent().getAction();
                // The plain click branch does no navigation. It only posts a WidgetClickEvent,
                // lets WidgetClickUtils handle the click, and marks both the analytics flag and
                // the widget state as active.
                if (BaseAppWidgetProvider.ACTION_CLICK.equals(action)) {

                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    EventBus.getDefault().post(new WidgetClickEvent());

                    WidgetClickUtils.handleClick();
                    SaFlags.setWidgetLaunch(true);
                    WidgetState.setActive(true);


                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(action)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Both flags are written before prepare so they are already set when its
                    // callback and any later launch code run.
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    // Computed once and captured as final. The callback and openAdPageInternal
                    // then see the same answer even if the activity list changes while prepare
                    // runs.
                    final boolean coldStartUp = isColdStartUp();
                    LaunchHelper.INSTANCE.prepare(coldStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean aBoolean) {
                            // Only this branch clears WidgetState and redraws the 4x1 widget; the
                            // other prepare callbacks leave the widget as it is. This is the
                            // reverse of the ACTION_CLICK branch, which sets the state active.
                            WidgetState.clear();
                            RechargeAppWidgetProvider4x1.updateWidget(ContextUtils.getContext());
                            runIfPresent(() -> {
                                // The source is assigned before the provider is asked, so the
                                // value is in place for both handleAction and the fallback
                                // navigation.
                                LaunchSource.source = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                // If handleAction returns true the provider has taken over and no
                                // fallback runs. Only a false result opens the ad page here.
                                if (!ComponentManager.Companion.getInstance().getWidgetProvider().handleAction(action)) {
                                    openAdPageInternal(coldStartUp);
                                }
                            });
                        }
                    });

                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(action)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    needHotStartAdPage = false;
                    // This branch launches an external package directly from the activity context,
                    // without prepare. It also leaves launchAppByClickWidget untouched.
                    goToScanPage(this);
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(action)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    final boolean coldStartUp = this.isColdStartUp();
                    LaunchHelper.INSTANCE.prepare(coldStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean aBoolean) {
                            runIfPresent(() -> {
                                LaunchSource.source = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getWidgetProvider().handleAction(action)) {
                                    // The jump to the wheel page is requested first, then
                                    // openAdPageInternal either launches the app (cold) or routes
                                    // to its page (warm, top activity not main).
                                    goToBigWheel();
                                    openAdPageInternal(coldStartUp);
                                }
                            });
                        }
                    });
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(action)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    final boolean coldStartUp = this.isColdStartUp();
                    LaunchHelper.INSTANCE.prepare(coldStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean aBoolean) {
                            runIfPresent(() -> {
                                LaunchSource.source = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getWidgetProvider().handleAction(action)) {
                                    // Same order as the wheel branch, but the jump goes to the
                                    // red-pocket page.
                                    goToGetRedPocket();
                                    openAdPageInternal(coldStartUp);
                                }
                            });
                        }
                    });
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(action)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    // Unlike the other branches, this one asks LaunchHelper.isColdStart rather
                    // than this class's isColdStartUp, so the two checks may disagree.
                    final boolean coldStartUp = LaunchHelper.INSTANCE.isColdStart(this);
                    LaunchHelper.INSTANCE.prepare(coldStartUp, new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean aBoolean) {
                            runIfPresent(() -> {
                                LaunchSource.source = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getWidgetProvider().handleAction(action)) {
                                    // The first argument to launch is true only on a warm start
                                    // whose top activity is not the main one. For example: warm
                                    // with main on top gives (false,false), warm with another page
                                    // on top gives (true,false), and cold gives (false,false).
                                    if (!coldStartUp) {
                                        if (ComponentManager.Companion.getInstance().getMainProvider().isMainActivity(ActivityUtils.getTopActivity())) {
                                            PageLauncher.INSTANCE.launch(false, false);
                                        }else {
                                            PageLauncher.INSTANCE.launch(true, false);
                                        }
                                    } else {
                                        PageLauncher.INSTANCE.launch(false, false);
                                    }
                                }
                            });
                        }
                    });
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(action)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    final boolean coldStartUp = this.isColdStartUp();
                    LaunchHelper.INSTANCE.prepare(coldStartUp,new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean aBoolean) {
                            runIfPresent(() -> {
                                LaunchSource.source = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getWidgetProvider().handleAction(action)) {
                                    // Repeats the red-pocket fallback for a different action
                                    // string.
                                    goToGetRedPocket();
                                    openAdPageInternal(coldStartUp);
                                }
                            });
                        }
                    });
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equals(action)) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    needHotStartAdPage = false;
                    launchAppByClickWidget = true;
                    final boolean coldStartUp = this.isColdStartUp();
                    LaunchHelper.INSTANCE.prepare(coldStartUp,new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean aBoolean) {
                            runIfPresent(() -> {
                                LaunchSource.source = StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                if (!ComponentManager.Companion.getInstance().getWidgetProvider().handleAction(action)) {
                                    // A third action string mapped to the same red-pocket
                                    // fallback.
                                    goToGetRedPocket();
                                    openAdPageInternal(coldStartUp);
                                }
                            });
                        }
                    });
                }
            }
            // Runs after the action dispatch whatever the action was, even when the intent is
            // null. Only a true result adds one to the click-limit count.
            ConfigManager.getInstance().requestConfig(new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean aBoolean) {
                    if (aBoolean) {
                        ClickLimitManager.Companion.getInstance().addCount(1);
                    }
                }
            });
        });
        // Closes the activity straight away so it never stays on screen. All real work happens in
        // the queued task.
        finish();

    }

    /**
     * Runs the given Runnable on the calling thread, and does nothing if it is null.
     */
    private static void runIfPresent(Runnable statement) {
        if (statement == null) {
            return;
        }
        statement.run();
    }

    /**
     * 冷启动
     */
    private boolean isColdStartUp() {
        List<Activity> activities = ActivityUtils.getActivityList();
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Null or empty list gives true. One activity gives true only if it is this one. Two or
        // more gives false. For example, with [this] the result is true, with [Other] it is false,
        // and with [Main, this] it is false because the size is not below 2.
        return (activities == null || activities.size() < 2 )
                && (activities == null || activities.size() != 1 || activities.get(0) == this);
    }

    /**
     * Static so it can be called with any Context. It shows a short toast and returns if the
     * target package is not installed.
     */
    public static void goToScanPage(Context context) {
        boolean installed = AppUtils.isAppInstalled(StringDecoder.decode( new byte[]{},
                new byte[]{}));
        if (!(installed)) {
            ToastUtils.showShort(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            return;
        }

        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(
                    StringDecoder.decode( new byte[]{},
                    new byte[]{}));
            // The boolean extra is added only when the package manager returns a launch intent.
            if (intent != null) {
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),true);
            }
            // Any exception from resolving or starting the intent is caught and dropped, so a
            // failed launch gives the user no feedback.
            context.startActivity(intent);
        } catch (Exception e) {
        }

    }

    /**
     * Instance method that starts the intent from this activity. It uses the same install check
     * and toast as goToScanPage.
     */
    private final void gotoZfbScanPage() {
        boolean installed = AppUtils.isAppInstalled(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        if (!(installed)) {
            ToastUtils.showShort(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            return;
        }

        // An implicit intent built from a decoded action and a decoded URI. Which app handles it
        // is left to the system resolver.
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode( new byte[]{},
                new byte[]{})));
        startActivity(intent);

    }


    /**
     * Builds a one-entry JSON object and passes its string form to PageJumpManager. If put throws,
     * the stack trace is printed and jump still receives "{}".
     */
    public static void goToBigWheel() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PageJumpManager.getInstance().jump(jsonObject.toString());

    }

    /**
     * Same pattern as goToBigWheel with a different key/value pair; on a JSONException the jump is
     * again made with "{}".
     */
    public static void goToGetRedPocket() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode( new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PageJumpManager.getInstance().jump(jsonObject.toString());
    }

    /**
     * On a cold start it relaunches the app by its own package name. On a warm start it routes
     * only when the current top activity is not the main one, and otherwise does nothing.
     */
    public static void openAdPageInternal(boolean coldStartUp) {
        if (coldStartUp) {
            AppLaunchUtils.launchApp(ContextUtils.getContext(), AppUtils.getAppPackageName());
        } else  if (!ComponentManager.Companion.getInstance().getMainProvider().isMainActivity(ActivityUtils.getTopActivity())){
            ARouter.getInstance().build(StringDecoder.decode( new byte[]{},
                    new byte[]{})).navigation();
        }
    }

}
