/*
 * Builds the custom notification layout with three buttons, each wired to a PendingIntent. Each
 * intent carries its own decoded action and is sent to YYWNotificationPolytechnicActivity, which
 * dispatches on that action. The bottom padding view is shown or hidden depending on
 * DeviceUtils.needHidePadding(), both at construction and again from updatePadding.
 */
package com.syvetor.yyw.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.syvetor.basis.utils.ContextHolder;
import com.syvetor.basis.utils.DeviceUtils;
import com.syvetor.yyw.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import callback.ResultCallback;
import decoder.StringDecoder;

/**
 * 自定义通知栏视图(1)
 */
public class YYWNotificationRemoteViews1 extends IYYWNotificationRemoteViews {

    /**
     * Decoded once when the class is loaded and shared by all instances.
     */
    static final String ACTION_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String ACTION_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String ACTION_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public YYWNotificationRemoteViews1(Context pContext) {
        super(pContext.getPackageName(), R.layout.hh_yyw_notification_view_1);

        // Each button follows the same steps: action intent, explicit target class, request code,
        // PendingIntent. The PushAutoTrackHelper calls wrap getActivity, one before it and one
        // after it with the created PendingIntent, using the same arguments.
        Intent leftCleanIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        leftCleanIntent.setClass(ContextHolder.getContext(), YYWNotificationPolytechnicActivity.class);
        // The request code is the hashCode of a decoded string, so it can be negative, which is
        // still a valid request code. FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent
        // and updates its extras rather than creating a new one.
        int leftCleanRequestCode = StringDecoder.decode(new byte[]{}, new byte[]{}).hashCode();
        PushAutoTrackHelper.hookIntentGetActivity(pContext, leftCleanRequestCode, leftCleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent leftCleanPendingIntent = PendingIntent.getActivity(pContext, leftCleanRequestCode, leftCleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(leftCleanPendingIntent, pContext, leftCleanRequestCode, leftCleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Tapping iv_l_btn fires leftCleanPendingIntent, which opens the dispatching activity with
        // this intent's action.
        setOnClickPendingIntent(R.id.iv_l_btn, leftCleanPendingIntent);

        Intent leftStartupIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        leftStartupIntent.setClass(ContextHolder.getContext(), YYWNotificationPolytechnicActivity.class);
        int leftStartupRequestCode = StringDecoder.decode(new byte[]{}, new byte[]{}).hashCode();
        PushAutoTrackHelper.hookIntentGetActivity(pContext, leftStartupRequestCode, leftStartupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent leftStartupPendingIntent = PendingIntent.getActivity(pContext, leftStartupRequestCode, leftStartupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(leftStartupPendingIntent, pContext, leftStartupRequestCode, leftStartupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.iv_l_startup_btn, leftStartupPendingIntent);

        Intent rightPowerIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        rightPowerIntent.setClass(ContextHolder.getContext(), YYWNotificationPolytechnicActivity.class);
        int rightPowerRequestCode = StringDecoder.decode(new byte[]{}, new byte[]{}).hashCode();
        PushAutoTrackHelper.hookIntentGetActivity(pContext, rightPowerRequestCode, rightPowerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent rightPowerPendingIntent = PendingIntent.getActivity(pContext, rightPowerRequestCode, rightPowerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(rightPowerPendingIntent, pContext, rightPowerRequestCode, rightPowerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        setOnClickPendingIntent(R.id.iv_r_btn, rightPowerPendingIntent);

        // setInt invokes the named method on the b_padding view. GONE removes the view's space
        // from the layout, while VISIBLE keeps it. This is the same check that updatePadding
        // repeats.
        if (DeviceUtils.needHidePadding()) {
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.GONE);
        } else {
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.VISIBLE);
        }
    }

    /**
     * Re-applies the padding rule and then reports completion through the callback. The setInt
     * call only records an action on this RemoteViews, so the change reaches the visible
     * notification when it is posted again.
     */
    @Override
    public void updatePadding(ResultCallback<String> pCallback) {
        if (DeviceUtils.needHidePadding()) {
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.GONE);
        } else {
            setInt(R.id.b_padding, StringDecoder.decode(new byte[]{}, new byte[]{}), View.VISIBLE);
        }
        pCallback.onResult("");
    }

}
