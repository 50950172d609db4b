/*
 * Lacks getProvider and getSignInMethod, unlike the SDK's.
 */
package com.google.firebase.auth;

/** Stand-in for firebase-auth (not served): a Facebook access token to sign in with. */
public class AuthCredential {
    final String token;

    AuthCredential(String token) {
        this.token = token;
    }
}
