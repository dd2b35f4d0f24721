/*
 * Wraps one dynamically registered receiver for screen-off and user-present broadcasts and
 * forwards them to a single listener. The registered flag guards register and unregister, so
 * repeated calls do nothing, and an unregister before any register never reaches the platform. The
 * listener can be set or replaced at any time; events that arrive while it is null are dropped.
 */
package com.syvetor.basis.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Tells its listener when the screen locks (goes off) and when the user unlocks it. */
public class ScreenStateMonitor {

    private final Context context;
    private OnScreenStateListener listener;
    /**
     * Must match whether receiver is registered on context, since the platform rejects
     * unregisterReceiver for a receiver that is not registered.
     */
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (listener == null) {
                return;
            }
            // Only the two actions in the filter arrive here; anything else would match neither
            // branch and be ignored.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                listener.onLock();
            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
                listener.onUnlock();
            }
        }
    };

    public ScreenStateMonitor(Context context) {
        this.context = context;
    }

    public void setListener(OnScreenStateListener listener) {
        this.listener = listener;
    }

    public void register() {
        if (!registered) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    public void unregister() {
        if (registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }

    public interface OnScreenStateListener {
        void onLock();

        void onUnlock();
    }
}
