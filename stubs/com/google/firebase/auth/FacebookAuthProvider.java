package com.google.firebase.auth;

/** Stand-in for firebase-auth (not served). */
public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential(accessToken);
    }
}
