package com.syvetor.yyw.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.basis.utils.AppContextHolder;
import com.syvetor.basis.utils.SafeRunUtils;
import com.syvetor.basis.utils.thread.ThreadUtils;
import com.syvetor.yyw.ad.AdLoader;
import com.syvetor.yyw.config.YYWUserGroupTestManager;
import com.syvetor.yyw.manger.AppLaunchManager;
import com.syvetor.yyw.sa.SaTrackHelper;
import com.syvetor.yyw.wallpager.WallpaperHelper;

import decrypt.StringDecryptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WallPagerCheckPermissionActivity extends BaseActivity {

    private static final long START_ACTIVITY_MAX_TIME = 5000;
    private static final int SET_LIVE_WALLPAPER_REQUEST_CODE = WallPagerCheckPermissionActivity.class.hashCode();

    private static final int STORAGE_REQUEST_CODE_PERMISSION = 0x2;

    private static boolean needStoragePermission = false;
    private static Handler mainHandle = new Handler(Looper.getMainLooper());

    private boolean callGoOnAppStartFlow;
    private static Runnable startActivityFailRunnable = null;
    private static WallpaperFlowCallback permissionCallback;
    public static boolean isLaunchOwnerPage = false;//是否跳转了自己的页面

    public static void checkPermission(boolean needStoragePermission, WallpaperFlowCallback permissionCallback) {
        WallPagerCheckPermissionActivity.needStoragePermission = needStoragePermission;
        WallPagerCheckPermissionActivity.permissionCallback = permissionCallback;
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(context, WallPagerCheckPermissionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void goOnAppStartFlow() {
        if (callGoOnAppStartFlow) {
            return;
        }
        if (permissionCallback != null) {
            permissionCallback.onBeforeFinish();
        }
        finish();
        if (permissionCallback != null) {
            if (WallpaperHelper.Companion.isLiveWallpaperRunning(AppContextHolder.getContext())) {
                permissionCallback.onGranted();
            } else {
                permissionCallback.onDenied();
            }
            permissionCallback = null;
        }
        callGoOnAppStartFlow = true;
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);

        mainHandle.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRejectWallpaperEvent(WallpaperEvent.RejectWallpaperEvent rejectWallpaperEvent) {
        mainHandle.removeCallbacksAndMessages(null);

        ThreadUtils.runOnUiThreadDelayed(() -> {
            if (!callGoOnAppStartFlow) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                SafeRunUtils.run(() -> {
                    ARouter.getInstance().build(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).navigation();
                    ThreadUtils.runOnUiThread(() -> goOnAppStartFlow());
                });
            }
        }, 300);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SET_LIVE_WALLPAPER_REQUEST_CODE) {
            goOnAppStartFlow();
        }
    }

    @Override
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBus.getDefault().register(this);

        isLaunchOwnerPage = false;
        if (startActivityFailRunnable != null) {
            mainHandle.removeCallbacksAndMessages(startActivityFailRunnable);
            startActivityFailRunnable = null;
        }


        WallpaperHelper.Companion.setLiveWallpaper(this, SET_LIVE_WALLPAPER_REQUEST_CODE, ()->{

            if (permissionCallback != null) {

                permissionCallback.onLiveWallpaperCanceled();
            }

        }, ()->{

            if (permissionCallback != null) {
                permissionCallback.onPreStart();
            }

            if (needStoragePermission) {

                ThreadUtils.runOnUiThreadDelayed(() -> {

                    SaTrackHelper.trackPermissionRequest(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            STORAGE_REQUEST_CODE_PERMISSION);
                }, 200);

            }

            startDragBackShowADelay();
            startDelayReject();

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == STORAGE_REQUEST_CODE_PERMISSION) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意权限
                SaTrackHelper.trackPermissionResult(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {

                //拒绝权限
                SaTrackHelper.trackPermissionResult(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (permissionCallback != null) {
            permissionCallback.onResumed();
        }
    }


    public interface WallpaperFlowCallback {
        //壁纸已设置为本应用时回调
        void onGranted();

        //页面onResume时回调
        void onResumed();

        void onPreStart();

        //壁纸未设置为本应用时回调
        void onDenied();


        void onLiveWallpaperCanceled();

        //关闭WallPagerCheckPermissionActivity之前回调
        void onBeforeFinish();
    }

    private void startDelayReject() {

        long[] delay = YYWUserGroupTestManager.Companion.getInstance().getDelayRejectConfig();
        if (delay != null && delay.length == 2) {
            long delayShowKpOnAdFrontTime = delay[0];
            if (delay[1] == 1) {//第二个参数为1时在首页展示开屏
                showKpOnMainWhenStartDragBackShowADelay = true;
            } else {
                showKpOnMainWhenStartDragBackShowADelay = false;
            }
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(delayShowKpOnAdFrontTime / 1000).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            mainHandle.postDelayed(() -> {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});

                isLaunchOwnerPage = true;

                SafeRunUtils.run(() -> {
                    ARouter.getInstance().build(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).navigation();
                    ThreadUtils.executeOnMainThread(() -> {
                        goOnAppStartFlow();
                        isLaunchOwnerPage = false;
                    }, true);
                });

            }, delayShowKpOnAdFrontTime);

        }
    }


    private boolean showKpOnMainWhenStartDragBackShowADelay = false;

    private void startDragBackShowADelay() {

        long[] delay = YYWUserGroupTestManager.Companion.getInstance().getDragBackShowAdDelayConfig();
        if (delay != null && delay.length == 2) {

            long delayShowKpOnAdFrontTime = delay[0];
            long triggerLoadTime = delay[1];

            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(triggerLoadTime / 1000).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            new StringBuilder().append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(delayShowKpOnAdFrontTime / 1000).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            if (triggerLoadTime >= 0) {
                mainHandle.postDelayed(() -> {
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    AdLoader.triggerLoad();
                }, triggerLoadTime);

            }

            mainHandle.postDelayed(() -> {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                isLaunchOwnerPage = true;
                AppLaunchManager.Companion.getInstance().showMainPage(showKpOnMainWhenStartDragBackShowADelay);
            }, delayShowKpOnAdFrontTime);

        }
    }

}
