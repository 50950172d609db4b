/*
 * Both methods are empty here; the SDK initializes itself.
 */
package com.facebook;

import android.content.Context;

/** Stand-in for the Facebook SDK (a sign-in service, not rebuilt): nothing to set up. */
public class FacebookSdk {
    public static void setClientToken(String clientToken) {
    }

    public static void sdkInitialize(Context context) {
    }
}
