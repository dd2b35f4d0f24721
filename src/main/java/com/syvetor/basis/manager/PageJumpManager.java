/*
 * Parses a JSON jump string, reads its route field and hands the route to ARouter to navigate.
 * Malformed JSON or a missing route leaves navigation untouched.
 */
package com.syvetor.basis.manager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/** Opens the page that a JSON jump names by its route. */
public final class PageJumpManager {

    private static final PageJumpManager INSTANCE = new PageJumpManager();
    private static final String KEY_ROUTE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private PageJumpManager() {
    }

    public static PageJumpManager getInstance() {
        return INSTANCE;
    }

    public void jump(String json) {
        try {
            // Both the JSONObject constructor, on malformed text, and getString, on an absent key,
            // throw JSONException, so both cases end in the catch below.
            ARouter.getInstance().build(new JSONObject(json).getString(KEY_ROUTE)).navigation();
        } catch (JSONException e) {
            // no route in the jump: nothing to open
        }
    }
}
