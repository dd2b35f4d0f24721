// Stand-in for the ad loader: no ad service is rebuilt, so a triggered load loads nothing.
package com.syvetor.yyw.ad;

public final class AdLoader {

    private AdLoader() {
    }

    /**
     * Returns at once, so any number of triggers has no effect.
     */
    public static void triggerLoad() {
        // no ad service in this program
    }
}
