/*
 * Offers no getUid, unlike the SDK's.
 */
package com.google.firebase.auth;

/** Stand-in for firebase-auth (not served): the signed-in user. */
public class FirebaseUser {
    private final String displayName;

    FirebaseUser(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
