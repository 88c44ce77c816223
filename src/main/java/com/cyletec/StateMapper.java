package com.cyletec;

import com.cyletec.model.domain.routing.RoutingRequest;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import java.io.File;
import java.time.Instant;
import java.util.List;

/**
 * Stand-in for an R8-merged lambda class, written from its callers: each kind calls the static
 * entry point its caller provides. Without a target (TokenStorage, SDK engine): 0 ignores the state,
 * 1 the monitoring mode, 2 the expiry, 3 the after-epoch test, 4 the client data, 5 the access token;
 * no file builds them, they stand in StateMapperLibrary.
 * With a target: 0 DiskImageCache's file source or GeofenceTransitionHandler's region completion,
 * 1 GeofenceTransitionHandler's event transition, 7 TransitRepository's same-request test,
 * 14 DisruptionNotificationRepository3's state mapping, 26 StepCountRepository's sample stream.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class StateMapper implements Function, ValueTransform, Predicate, Consumer {
    public final int kind;
    public final Object target;

    public StateMapper(int kind) {
        this(null, kind);
    }

    public StateMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (this.target == null) {
            switch (this.kind) {
                default:
                    break;
            }
        } else {
            switch (this.kind) {
                default:
                    break;
            }
        }
        throw new IllegalStateException("StateMapper kind " + this.kind + " has no function");
    }

    @Override
    public boolean test(Object value) {
        return (Boolean) apply(value);
    }

    @Override
    public void accept(Object value) {
        apply(value);
    }
}
