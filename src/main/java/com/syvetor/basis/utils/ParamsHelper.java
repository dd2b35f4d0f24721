/*
 * A singleton that supplies request params. Each call to getDefaultValue returns a fresh, empty,
 * mutable map, so callers can add entries without affecting one another.
 */
package com.syvetor.basis.utils;

import java.util.HashMap;
import java.util.Map;

public final class ParamsHelper {

    private static final ParamsHelper INSTANCE = new ParamsHelper();

    private ParamsHelper() {
    }

    public static ParamsHelper getInstance() {
        return INSTANCE;
    }

    /** The params of a request that sets none of its own. */
    public Map<String, String> getDefaultValue() {
        return new HashMap<>();
    }
}
