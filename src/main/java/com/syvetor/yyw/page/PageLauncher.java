/*
 * A static shortcut that hands a fixed string from StringDecoder, with false, to
 * utils.PageLauncher's launchPage.
 */
package com.syvetor.yyw.page;

import strings.StringDecoder;

public final class PageLauncher {

    private PageLauncher() {
    }

    /** Opens the app's own page over the wallpaper chooser. */
    public static void launchPage() {
        com.syvetor.yyw.utils.PageLauncher.INSTANCE.launchPage(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }
}
