/*
 * A singleton, reached through Companion, that keeps a running click total as an int in a private
 * SharedPreferences file of the application context.
 */
package com.syvetor.yyw.clicklimit;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.basis.utils.AppUtils;

import strings.StringDecoder;

/** Counts the desk component's clicks, kept in the app's preferences. */
public final class ClickLimitManager {

    public static final Companion Companion = new Companion();

    private static final ClickLimitManager INSTANCE = new ClickLimitManager();
    private static final String PREFS = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private ClickLimitManager() {
    }

    public void addCount(int count) {
        SharedPreferences prefs = AppUtils.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A read-add-write step in which a missing key counts as 0. For example, addCount(3) on a
        // fresh install stores 3, and addCount(2) then stores 5; a negative count lowers the
        // total. apply writes to disk asynchronously.
        prefs.edit().putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + count).apply();
    }

    public static final class Companion {

        private Companion() {
        }

        public ClickLimitManager getInstance() {
            return INSTANCE;
        }
    }
}
