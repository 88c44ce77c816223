package com.cyletec;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds either a success value or a {@link FailureResult}.
 */
@SuppressWarnings("unused")
public final class ResultWrapper implements Serializable {

    public final Object value;

    public ResultWrapper(Object value) {
        this.value = value;
    }

    /**
     * Returns the exception if the given result is a {@link FailureResult}, or null otherwise.
     */
    public static final Throwable exceptionOrNull(Object result) {
        return result instanceof FailureResult
                ? ((FailureResult) result).throwable : null;
    }

    @Override
    public final boolean equals(Object object) {
        // Equality and hash depend only on the wrapped value.
        return object instanceof ResultWrapper && Intrinsics.areEqual(value, ((ResultWrapper) object).value);
    }

    @Override
    public final int hashCode() {
        // A null value hashes to 0, consistent with equals.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        // Failures print as their own toString. Anything else, including null, prints as
        // Success(value).
        return value instanceof FailureResult
                ? ((FailureResult) value).toString() : "Success(" + value + ")";
    }

}
