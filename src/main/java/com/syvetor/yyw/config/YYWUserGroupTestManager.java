// The user-group test's config. The config server is not part of this program: the config lives in memory with
// the control group's defaults (no delays, SurfaceView1, the hide event posted).
package com.syvetor.yyw.config;

/**
 * A singleton reached through Companion. The getters below read its public fields, and any caller
 * may also assign those fields directly.
 */
public final class YYWUserGroupTestManager {

    public static final Companion Companion = new Companion();

    private static final YYWUserGroupTestManager INSTANCE = new YYWUserGroupTestManager();

    /** {delay in ms, 1 to show the splash on the main page}, or null for none. */
    public long[] delayRejectConfig;
    /** {delay in ms before the main page shows, delay in ms before the ad loads}, or null for none. */
    public long[] dragBackShowAdDelayConfig;
    /**
     * False by default, so useSurfaceView2 answers false until a caller sets it.
     */
    public boolean surfaceView2;
    public boolean postHideEvent = true;

    private YYWUserGroupTestManager() {
    }

    /**
     * Returns the shared array itself, so changing an element changes the config for every reader.
     * When the value is null, callers must check before indexing.
     */
    public long[] getDelayRejectConfig() {
        return delayRejectConfig;
    }

    public long[] getDragBackShowAdDelayConfig() {
        return dragBackShowAdDelayConfig;
    }

    public boolean useSurfaceView2() {
        return surfaceView2;
    }

    public boolean shouldPostHideEvent() {
        return postHideEvent;
    }

    public static final class Companion {

        private Companion() {
        }

        public YYWUserGroupTestManager getInstance() {
            return INSTANCE;
        }
    }
}
