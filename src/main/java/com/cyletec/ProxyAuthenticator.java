package com.cyletec;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Stand-in written from its caller (ProxyConfigCoroutine): answers the HTTP proxy's challenge
 * with basic credentials of the configured proxy user.
 */
public final class ProxyAuthenticator implements Authenticator {
    public final String username;
    public final String password;
    public final int kind;

    public ProxyAuthenticator(String username, String password, int kind) {
        this.username = username;
        this.password = password;
        this.kind = kind;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        String credential = Credentials.basic(username, password);
        if (credential.equals(response.request().header("Proxy-Authorization"))) {
            return null;
        }
        return response.request().newBuilder().header("Proxy-Authorization", credential).build();
    }
}
