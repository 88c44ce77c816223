package com.cyletec;

import java.util.concurrent.Callable;

import retrofit2.Response;

/**
 * The kinds of ResponseBodyCallable that no file of the set or the build builds (1, 2), moved out of it
 * as they stand; nothing in the app builds these kinds, so this file stays out of the build.
 */
final class ResponseBodyCallableLibrary implements Callable {
    public final int kind;
    public final Response response;

    ResponseBodyCallableLibrary(Response response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object result = response.body();
        switch (kind) {
            case 1:
                return (ListResponse) result;
            case 2:
                return result;
            default:
            	throw new IllegalArgumentException("kind " + kind);
        }
    }
}
