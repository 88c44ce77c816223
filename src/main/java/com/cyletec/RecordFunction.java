package com.cyletec;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stand-in written from its caller (AppTerminationsFeature's terminations flow): the function that
 * records each service interruption through the termination DAO; kind 0 inserts one record.
 */
public final class RecordFunction implements Function<ServiceInterruptionRecord, CompletableSource> {
    public final AppTerminationEventDao dao;
    public final int kind;

    public RecordFunction(AppTerminationEventDao dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final CompletableSource apply(ServiceInterruptionRecord record) {
        return this.dao.insertEvent(record);
    }
}
