/*
 * The one sink for the analytics helpers here, which pass a fixed event name and alternating
 * property names and values.
 */
package com.syvetor.yyw.sa;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Sends one event to Sensors Analytics, with its properties given as name, value, name, value… */
final class SaTracker {

    private SaTracker() {
    }

    static void track(String event, Object... properties) {
        JSONObject json = new JSONObject();
        try {
            // The loop reads two at a time and drops an odd trailing name; for example, ("a", 1,
            // "b") puts only a=1. A JSONException ends the loop, so the pairs after the failing
            // one are not added either.
            for (int i = 0; i + 1 < properties.length; i += 2) {
                json.put((String) properties[i], properties[i + 1]);
            }
        } catch (JSONException e) {
            // a property that JSON can't hold is left out
        }
        SensorsDataAPI.sharedInstance().track(event, json);
    }
}
