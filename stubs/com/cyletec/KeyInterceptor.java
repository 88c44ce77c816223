package com.cyletec;

import java.io.IOException;

import javax.crypto.spec.SecretKeySpec;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for the request signer of the maker's mobile backends: it holds the service's HMAC key,
 * but the signing scheme (which parts of the request are signed and under which header names the
 * signature is sent) stands nowhere in this tree, so requests pass on unsigned.
 */
public final class KeyInterceptor implements Interceptor {
    public final SecretKeySpec key;

    public KeyInterceptor(SecretKeySpec key) {
        this.key = key;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
