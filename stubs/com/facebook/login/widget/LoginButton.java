/*
 * Ignores setPermissions and callbackManager, which the SDK uses to request permissions and route
 * the login result.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

/**
 * Stand-in for the Facebook SDK's login button (a sign-in service, not rebuilt). A tap signs in as
 * the account named by the system property facebook.account, with a new token; with none given,
 * the login is cancelled.
 */
public class LoginButton extends Button {
    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPermissions(String... permissions) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        setOnClickListener(view -> {
            String account = System.getProperty("facebook.account", "");
            if (account.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onSuccess(new LoginResult(AccessToken.issue(account)));
            }
        });
    }
}
