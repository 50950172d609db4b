/*
 * Has no getJSONObject or getError, unlike the SDK's.
 */
package com.facebook;

import org.json.JSONObject;

/** Stand-in for the Facebook SDK (a sign-in service): what a Graph request answered. */
public class GraphResponse {
    private final JSONObject object;

    GraphResponse(JSONObject object) {
        this.object = object;
    }

    @Override
    public String toString() {
        return "{Response: " + (object == null ? "error: no answer" : object) + "}";
    }
}
