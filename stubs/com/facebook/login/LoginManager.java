package com.facebook.login;

/** Stand-in for the Facebook SDK (a sign-in service): the app only declares one. */
public class LoginManager {
}
