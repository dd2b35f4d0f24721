/*
 * Handles taps on launcher shortcuts. onCreate reads the intent action and, inside a task passed
 * to ThreadHelper.execute, picks one branch for each known action. The uninstall-style, redpack
 * and withdraw branches set the public static launch flags and then issue a ManagerHelper request.
 * That request's callback opens UninstallActivity, opens a redpack or refreshes, while the test
 * branch calls the test provider directly. Every path ends in finish, which closes the activity
 * without a transition animation.
 */
package com.syvetor.yyw.shortcut;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.utils.ParamsHelper;
import com.syvetor.basis.utils.thread.ThreadHelper;
import com.syvetor.yyw.manger.ManagerHelper;
import com.syvetor.yyw.sa.SaConfig;
import com.syvetor.yyw.sa.TrackHelper;
import com.syvetor.yyw.utils.UtilsWrapper;

import codec.Decoder;

/**
 * 桌面快捷方式
 * 卸载
 * 提现
 */
public class ShortcutPolytechnicActivity extends BaseActivity {

    /**
     * onCreate compares these constants against the incoming intent's action, and each one selects
     * a branch. An action that matches none of them falls to the final else.
     */
    public static final String ACTION_CLICK_SHORTCUT_UNINSTALL = Decoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_DELETE = Decoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_REMOVE = Decoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_TEST = Decoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_REDPACK = Decoder.decode(new byte[]{}, new byte[]{});
    public static final String ACTION_CLICK_SHORTCUT_WITHDRAW = Decoder.decode(new byte[]{}, new byte[]{});

    //extra
    public static final String SHORTCUT_EXTRA = Decoder.decode(new byte[]{}, new byte[]{});
    public static final String SHORTCUT_EXTRA_FIRST_IN = Decoder.decode(new byte[]{}, new byte[]{});

    //是否需要开屏 默认否
    public static boolean isNeedLaunchAdPage = false;
    /**
     * Only the withdraw branch sets isNoNeedSplashScreenA2 to true. Every branch except the test
     * and fallback ones sets launchAppByShortcut to true. Neither flag is reset anywhere in this
     * class.
     */
    public static boolean isNoNeedSplashScreenA2 = false;
    public static boolean launchAppByShortcut = false;

    @Override
    public void finish() {
        super.finish();

        // Passing 0, 0 removes the closing transition, so the activity leaves without a visible
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A null intent has no action to dispatch on, so the activity closes before any work is
        // scheduled.
        if (intent == null) {
            finish();
            return;
        }
        ThreadHelper.execute(() -> {
            // The uninstall, delete and remove branches are identical. Each clears the ad-page
            // flag, marks a shortcut launch and closes any open UninstallActivity. Only when the
            // ManagerHelper request calls back does it open a new UninstallActivity with an
            // enter-type extra, and the Boolean result is ignored.
            if (ACTION_CLICK_SHORTCUT_UNINSTALL.equals(intent.getAction())) {
                isNeedLaunchAdPage = false;
                launchAppByShortcut = true;
                Decoder.decode(new byte[]{}, new byte[]{});
                Decoder.decode(new byte[]{}, new byte[]{});
                // Closing the existing UninstallActivity first keeps a repeated tap from stacking
                // a second copy on top of it.
                checkFinishUninstallActivity();
                ManagerHelper.getInstance().requestWithCallback(Decoder.decode(new byte[]{}, new byte[]{}), ParamsHelper.getInstance().getDefaultValue(), new callback.Callback<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        Intent intent = new Intent(ShortcutPolytechnicActivity.this, UninstallActivity.class);
                        intent.putExtra(UninstallActivity.UNINSTALL_ENTER_TYPE, Decoder.decode(new byte[]{}, new byte[]{}));
                        // Goes through startActivityInternal so that sourceTag is set before the
                        // launch.
                        startActivityInternal(intent);
                    }
                });
            } else if (ACTION_CLICK_SHORTCUT_DELETE.equals(intent.getAction())) {
                isNeedLaunchAdPage = false;
                launchAppByShortcut = true;
                Decoder.decode(new byte[]{}, new byte[]{});
                Decoder.decode(new byte[]{}, new byte[]{});
                checkFinishUninstallActivity();
                ManagerHelper.getInstance().requestWithCallback(Decoder.decode(new byte[]{}, new byte[]{}), ParamsHelper.getInstance().getDefaultValue(), new callback.Callback<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        Intent intent = new Intent(ShortcutPolytechnicActivity.this, UninstallActivity.class);
                        intent.putExtra(UninstallActivity.UNINSTALL_ENTER_TYPE, Decoder.decode(new byte[]{}, new byte[]{}));
                        startActivityInternal(intent);
                    }
                });
            } else if (ACTION_CLICK_SHORTCUT_REMOVE.equals(intent.getAction())) {
                isNeedLaunchAdPage = false;
                launchAppByShortcut = true;
                Decoder.decode(new byte[]{}, new byte[]{});
                Decoder.decode(new byte[]{}, new byte[]{});
                checkFinishUninstallActivity();
                ManagerHelper.getInstance().requestWithCallback(Decoder.decode(new byte[]{}, new byte[]{}), ParamsHelper.getInstance().getDefaultValue(), new callback.Callback<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        Intent intent = new Intent(ShortcutPolytechnicActivity.this, UninstallActivity.class);
                        intent.putExtra(UninstallActivity.UNINSTALL_ENTER_TYPE, Decoder.decode(new byte[]{}, new byte[]{}));
                        startActivityInternal(intent);
                    }
                });
            } else if (ACTION_CLICK_SHORTCUT_REDPACK.equals(intent.getAction())) {
                // Unlike the uninstall branches, this one leaves any UninstallActivity open. Its
                // callback tracks two redpack events, sets sourceTag, then opens the redpack
                // through UtilsWrapper.helper.
                isNeedLaunchAdPage = false;
                launchAppByShortcut = true;
                Decoder.decode(new byte[]{}, new byte[]{});
                Decoder.decode(new byte[]{}, new byte[]{});
                ManagerHelper.getInstance().requestWithCallback(Decoder.decode(new byte[]{}, new byte[]{}), ParamsHelper.getInstance().getDefaultValue(), new callback.Callback<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        TrackHelper.trackRedpack(Decoder.decode(new byte[]{}, new byte[]{}));
                        TrackHelper.trackRedpackExtra(Decoder.decode(new byte[]{}, new byte[]{}));
                        SaConfig.sourceTag = Decoder.decode(new byte[]{}, new byte[]{});
                        UtilsWrapper.helper.openRedpack(Decoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

            } else if (ACTION_CLICK_SHORTCUT_WITHDRAW.equals(intent.getAction())) {
                // Withdraw is the only branch that sets isNeedLaunchAdPage to true. Its callback
                // sets sourceTag and then calls refresh(false, false).
                isNeedLaunchAdPage = true;
                isNoNeedSplashScreenA2 = true;
                launchAppByShortcut = true;
                Decoder.decode(new byte[]{}, new byte[]{});
                Decoder.decode(new byte[]{}, new byte[]{});
                ManagerHelper.getInstance().requestWithCallback(Decoder.decode(new byte[]{}, new byte[]{}), ParamsHelper.getInstance().getDefaultValue(), new callback.Callback<Boolean>() {
                    @Override
                    public void onResult(Boolean data) {
                        SaConfig.sourceTag = Decoder.decode(new byte[]{}, new byte[]{});
                        UtilsWrapper.helper.refresh(false, false);
                    }
                });
            } else if (ACTION_CLICK_SHORTCUT_TEST.equals(intent.getAction())) {
                // The test branch changes none of the static flags and makes no ManagerHelper
                // request.
                Decoder.decode(new byte[]{}, new byte[]{});
                Decoder.decode(new byte[]{}, new byte[]{});
                ComponentManager.Companion.getInstance().getTestProvider().onShortcutTest();
            } else {
                // An action that matches none of the constants, including a null action, leads
                // only to finish.
                Decoder.decode(new byte[]{}, new byte[]{});
                new StringBuilder().append(Decoder.decode(new byte[]{}, new byte[]{})).append(getIntent());
            }
            // finish runs in the same task right after the request is issued, not after its
            // callback, so the activity may already be finishing when a callback starts the next
            // screen.
            finish();
        });
    }

    /**
     * Sets SaConfig.sourceTag immediately before startActivity so the tag is in place when the
     * launched screen starts. Only the three uninstall-style callbacks use this method.
     */
    private void startActivityInternal(Intent intent) {
        SaConfig.sourceTag = Decoder.decode(new byte[]{}, new byte[]{});
        startActivity(intent);
    }

    /**
     * Relies on ActivityUtils.finishActivity to close any UninstallActivity instance currently in
     * the activity stack.
     */
    private void checkFinishUninstallActivity() {
        //先关闭已打开的UninstallActivity
        ActivityUtils.finishActivity(UninstallActivity.class);
    }
}
