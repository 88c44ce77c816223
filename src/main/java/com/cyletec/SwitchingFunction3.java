/*
 * An RxJava Function that hands its input, along with the GraphProvider fixed at construction, to
 * one of four static helpers. Kinds 0 and 2 treat the input as a Throwable. Kind 1 and any other
 * kind treat it as an Instant.
 */
package com.cyletec;

import com.cyletec.internal.SessionRepository;
import com.cyletec.service.VibeService;

import java.time.Instant;
import io.reactivex.rxjava3.functions.Consumer;

public final class SwitchingFunction3 implements io.reactivex.rxjava3.functions.Function {
    public final int kind;
    public final GraphProvider target;

    public SwitchingFunction3(GraphProvider graphProvider, int i) {
        this.kind = i;
        this.target = graphProvider;
    }

    @Override // com.cyletec.Consumer2
    public final Object apply(Object principal) {
        int i = this.kind;
        GraphProvider strategy = this.target;
        // An input of the wrong type for the kind throws ClassCastException, for example an
        // Instant passed to kind 0 or a Throwable passed to kind 3.
        switch (i) {
            case 0:
                return VibeService.handleFailure(strategy, (Throwable) principal);
            case 1:
                return TimelineQueries.loadSince(strategy, (Instant) principal);
            case 2:
                return SessionRepository.clearOnError(strategy, (Throwable) principal);
            default:
                return EntityHelpers.fetchSince(strategy, (Instant) principal);
        }
    }
}
