package com.cyletec;

import com.cyletec.internal.AccessTokenInterceptor;

import java.util.concurrent.Callable;

import okhttp3.Request;

/**
 * Stand-in for a merged lambda class (R8's name), written from its callers: kind 2 reads the
 * Android id for UserProfileRepository's device-id chain (null when absent), any other kind builds
 * AccessTokenInterceptor's not-registered response for the request.
 */
@SuppressWarnings("rawtypes")
public final class apb implements Callable {
    public final Object target;
    public final int kind;

    public apb(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        if (this.kind == 2) {
            return UserProfileRepository.accessReadAndroidId((UserProfileRepository) this.target);
        }
        return AccessTokenInterceptor.callNotRegisteredResponse((Request) this.target);
    }
}
