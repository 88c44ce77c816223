package com.cyletec;

import com.cyletec.internal.TrackingEvent;
import com.cyletec.internal.UnclassifiedError;

/**
 * Stand-in written from its callers (service/VibeService and the SDK's internal managers): turns a
 * failure into an error-event builder that carries the throwable's message and stack trace and the
 * caller's description as its comment. The callers cast the builder to the concrete one they build.
 */
public final class ErrorWrapper {
    private ErrorWrapper() {
    }

    public static TrackingEvent.Builder<?> wrap(Throwable error, String comment) {
        return new UnclassifiedError.UnclassifiedErrorBuilder(error).setComment(comment);
    }
}
