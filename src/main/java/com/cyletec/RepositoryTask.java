package com.cyletec;

import java.time.Instant;

import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in written from its callers (new RepositoryTask(owner, kind) in NudgeRepository3 and
 * TransitRepository): a deferred supplier or a mapping function per kind that hands its argument
 * and the owning repository to the repository's static entry point.
 */
@SuppressWarnings({"rawtypes"})
public final class RepositoryTask implements Supplier, Function {

    public final Object owner;
    public final int kind;

    public RepositoryTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        NudgeRepository3 repository = (NudgeRepository3) this.owner;
        switch (this.kind) {
            case 0:
                return NudgeRepository3.accessRefreshExpiry(repository);
            default:
                return NudgeRepository3.accessCurrentPosition(repository);
        }
    }

    @Override
    public final Object apply(Object value) {
        TransitRepository repository = (TransitRepository) this.owner;
        switch (this.kind) {
            case 0:
                return TransitRepository.callLoadRoute(repository, (TravelQuery) value);
            case 1:
                return TransitRepository.callFindPoiAt(repository, (Instant) value);
            default:
                return TransitRepository.callFindNextPoi(repository, (Instant) value);
        }
    }
}
