// The config server is not part of this program and its address is hidden: the config lives in memory with its
// defaults (the control group), so a request for it answers at once.
package com.syvetor.yyw.config;

import com.syvetor.yyw.wallpager.DeskComponentManager;

import callback.ResultCallback;
import callback.ValueCallback;

/**
 * A singleton whose requests answer synchronously on the caller's thread, before the request
 * method returns.
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** Answers whether the config is ready. */
    public void requestConfig(ResultCallback<Boolean> callback) {
        // Always answers true, and the callback runs inside this call, so code after requestConfig
        // sees it already done.
        callback.onResult(true);
    }

    /** Answers whether the desk component is open: a widget of ours is placed. */
    public void checkDeskComponentOpen(ValueCallback<Boolean> callback) {
        // Passes DeskComponentManager's isEnabled value straight through.
        callback.onResult(DeskComponentManager.getInstance().isEnabled());
    }
}
