/*
 * Wraps one JourneyInteractor call on a stored text and Instant as a Callable, so the call runs
 * only when call is invoked; kind picks which call.
 */
package com.cyletec;

import com.cyletec.internal.JourneyInteractor;

import java.time.Instant;
import java.util.concurrent.Callable;

public final class InstantFormatCallable implements Callable {
    public final int kind;
    public final String text;
    public final Instant instant;

    public InstantFormatCallable(Instant instant, int kind, String text) {
        this.kind = kind;
        this.text = text;
        this.instant = instant;
    }

    /**
     * kind 0 calls candidateError, 1 calls missingIntentIdErrorStatic, and any other value calls
     * unknownError; the result is returned unchanged.
     */
    @Override
    public final Object call() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return JourneyInteractor.candidateError(text, instant);
            }
            case 1: {
                return JourneyInteractor.missingIntentIdErrorStatic(text, instant);
            }
            default: {
                return JourneyInteractor.unknownError(text, instant);
            }
        }
    }
}
