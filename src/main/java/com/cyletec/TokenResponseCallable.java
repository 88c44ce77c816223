package com.cyletec;

import java.util.concurrent.Callable;

/**
 * Stand-in for an R8-merged callable, written from its caller (internal/AuthManager.fetchNewToken):
 * kind 6 gives the access token of the fetched response; a null token leaves the Maybe empty,
 * which the caller turns into the "No token was returned" error.
 */
public final class TokenResponseCallable implements Callable<Object> {
    public final TokenResponse response;
    public final int kind;

    public TokenResponseCallable(TokenResponse response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (this.kind == 6) {
            return this.response.getAccessToken();
        }
        throw new IllegalStateException("TokenResponseCallable kind " + this.kind + " has no callable");
    }
}
