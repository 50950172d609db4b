package com.google.firebase.auth;

/** Stand-in for firebase-auth (not served): what a successful sign-in gives. */
public interface AuthResult {
}
