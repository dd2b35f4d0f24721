// Stand-in for the ad request service, which is not rebuilt: every request answers that no ad was shown.
package com.syvetor.yyw.manger;

import java.util.Map;

import callback.Callback;

public final class ManagerHelper {

    private static final ManagerHelper INSTANCE = new ManagerHelper();

    private ManagerHelper() {
    }

    public static ManagerHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores position and params and calls back false synchronously, before this method returns,
     * so the caller's false branch always runs at once.
     */
    public void requestWithCallback(String position, Map<String, String> params, Callback<Boolean> callback) {
        callback.onResult(false);
    }
}
