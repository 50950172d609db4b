/*
 * Tokens are random UUIDs mapped in ACCOUNTS, unlike the SDK.
 */
package com.facebook;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for the Facebook SDK (a sign-in service): a token, and the accounts of those issued. */
public class AccessToken {
    static final Map<String, String> ACCOUNTS = new HashMap<>();

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    /** A new token for the account: what Facebook's login gives. */
    public static AccessToken issue(String account) {
        AccessToken accessToken = new AccessToken(UUID.randomUUID().toString());
        ACCOUNTS.put(accessToken.token, account);
        return accessToken;
    }

    public String getToken() {
        return token;
    }
}
