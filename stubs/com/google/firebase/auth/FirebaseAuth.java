/*
 * Keeps only a display name, so users lack the SDK's uid, and signOut is absent.
 */
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for firebase-auth (not served): signs in with a Facebook token, which it checks the way
 * the real service does, by asking Facebook's "me" for its owner (here the Facebook stand-in). The
 * user is kept in the app's preferences, as the real library keeps it on the device.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences device() {
        return ActivityThread.currentApplication().getSharedPreferences("firebase_auth", Context.MODE_PRIVATE);
    }

    public FirebaseUser getCurrentUser() {
        String name = device().getString("user", null);
        return name == null ? null : new FirebaseUser(name);
    }

    /** Succeeds for a token that Facebook issued, and fails for any other. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> result = new TaskCompletionSource<>();
        GraphRequest.newMeRequest(new AccessToken(credential.token), (me, response) -> {
            if (me == null) {
                // The SDK fails such sign-ins with a FirebaseAuthException subclass.
                result.setException(new IllegalArgumentException("Facebook does not know this token"));
                return;
            }
            device().edit().putString("user", me.optString("name")).apply();
            result.setResult(new AuthResult() {
            });
        }).executeAsync();
        return result.getTask();
    }
}
