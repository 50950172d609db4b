package com.facebook;

import android.content.Intent;

/** Stand-in for the Facebook SDK (a sign-in service): the stand-in login opens no activity. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            // Never handles a result, unlike the SDK's manager.
            return (requestCode, resultCode, data) -> false;
        }
    }
}
