/*
 * executeAsync returns void here, where the SDK returns a GraphRequestAsyncTask, and a failed
 * lookup gives a null object with no FacebookRequestError attached.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Stand-in for the Facebook SDK (a sign-in service): "me" answers later on the main thread with
 * the name of the token's account, or with no object for a token that was not issued, or for any
 * token while the system property facebook.offline is true (no network).
 */
public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /** The stand-in's "me" holds the name alone, whatever fields are asked for. */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            String name = Boolean.getBoolean("facebook.offline") ? null : AccessToken.ACCOUNTS.get(accessToken.getToken());
            JSONObject me = name == null ? null : new JSONObject(Collections.singletonMap("name", name));
            callback.onCompleted(me, new GraphResponse(me));
        });
    }
}
