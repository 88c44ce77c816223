/*
 * Returns a Retrofit response body cast to DataResponse when kind is 0 and to ApiResponse
 * otherwise. A body of another type throws ClassCastException, while a null body is returned as
 * null.
 */
package com.cyletec;

import java.util.concurrent.Callable;

import retrofit2.Response;

public final class ResponseBodyCallable implements Callable {
    public final int kind;
    public final Response response;

    public ResponseBodyCallable(Response response, int kind) {
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object result = response.body();
        switch (kind) {
            case 0:
                return (DataResponse) result;
            default:
                return (ApiResponse) result;
        }
    }
}
