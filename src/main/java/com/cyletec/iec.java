package com.cyletec;

import com.cyletec.internal.AccessTokenInterceptor;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stand-in for the merged lambda class of AccessTokenInterceptor's token flows (R8's name), written
 * from its callers: applied to the login session, kind 0 refreshes it, 1 tells whether it holds a
 * login and any other kind gives its access token; as a predicate it passes true values only.
 */
@SuppressWarnings("rawtypes")
public final class iec implements Function, Predicate {
    public final int kind;

    public iec(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object session) {
        switch (this.kind) {
            case 0:
                return ((AuthProvider) session).refreshSession();
            case 1:
                return ((AuthProvider) session).isLoggedIn();
            default:
                return ((AuthProvider) session).accessTokenStream();
        }
    }

    @Override
    public boolean test(Object value) {
        return AccessTokenInterceptor.callIsTrueValue((Boolean) value);
    }
}
