/*
 * Exposes one Helper instance whose methods forward to PageLauncher. openRedpack records the
 * source in LaunchSource, then routes to a decoded path with no splash. refresh forwards straight
 * to launchMain.
 */
package com.syvetor.yyw.utils;

import com.syvetor.yyw.sa.LaunchSource;

import strings.StringDecoder;

public final class UtilsWrapper {

    public static final Helper helper = new Helper();

    private UtilsWrapper() {
    }

    public static final class Helper {

        private Helper() {
        }

        /** Opens the red packet page for the given source. */
        public void openRedpack(String source) {
            // Stored before navigation starts, so the value is already in place when the page
            // opens.
            LaunchSource.source = source;
            PageLauncher.INSTANCE.launchPage(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        }

        /** Opens the app again: its main page, or its launch intent. */
        public void refresh(boolean openMainPage, boolean showSplash) {
            PageLauncher.INSTANCE.launchMain(openMainPage, showSplash);
        }
    }
}
