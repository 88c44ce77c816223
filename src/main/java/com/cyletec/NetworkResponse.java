/*
 * Holds one exchange's status code, request and response timestamps, headers, body and an opaque
 * delegate in final fields, with value-style equality, hashing and a debug string. Constructor
 * parameters map one to one onto the fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

/**
 * Models the raw result of a network request.
 */
public final class NetworkResponse {

    public final HttpHeaders headers;
    public final Object delegate;
    public final HttpResponseBody body;
    public final int code;
    public final long requestMillis;
    public final long responseMillis;

    public NetworkResponse(int status, long requestTimestamp, long responseTimestamp, HttpHeaders headers, HttpResponseBody body, Object delegate) {
        this.code = status;
        this.requestMillis = requestTimestamp;
        this.responseMillis = responseTimestamp;
        this.headers = headers;
        this.body = body;
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkResponse)) return false;

        var other = (NetworkResponse) o;
        // Cheap primitive fields are compared first; objects use null-safe equality, so two null
        // bodies count as equal.
        if (code != other.code) return false;
        if (requestMillis != other.requestMillis) return false;
        if (responseMillis != other.responseMillis) return false;
        if (!Intrinsics.areEqual(headers, other.headers)) return false;
        if (!Intrinsics.areEqual(body, other.body)) return false;
        return Intrinsics.areEqual(delegate, other.delegate);
    }

    @Override
    public int hashCode() {
        var result = code;
        // Folds the 64-bit timestamp into an int by XORing its high and low halves; e.g.
        // 0x1_0000_0002 gives 1 ^ 2 = 3.
        result = 31 * result + (int) (requestMillis ^ (requestMillis >>> 32));
        result = 31 * result + (int) (responseMillis ^ (responseMillis >>> 32));
        // Hashes the headers' values collection and the body's source rather than the objects
        // themselves; a null body contributes 0, while headers is dereferenced directly.
        result = 31 * result + headers.values.hashCode();
        result = 31 * result + (body == null ? 0 : body.source.hashCode());
        result = 31 * result + (delegate != null ? delegate.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NetworkResponse(code=" + code + ", requestMillis=" + requestMillis + ", responseMillis=" + responseMillis + ", headers=" + headers + ", body=" + body + ", delegate=" + delegate + ")";
    }
}
