/*
 * Turns pressure samples into work on the visit store, as the status flow for the parent provider.
 * The constructor registers under the name "pressure" and rejects a null reading source.
 */
package com.cyletec;

import java.util.Objects;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

public class PressureReadingSource extends FeatureStatusProvider {
    private final PressureSampleSource readingSource;
    private final CurrentVisitDao mapper;

    public PressureReadingSource(TicketDao ticketDao, Clock clock, PressureSampleSource readingSource, CurrentVisitDao currentVisitDao) {
        super("pressure", ticketDao, clock, new SwitchingSupplier3(Objects.requireNonNull(readingSource), 5));
        this.readingSource = readingSource;
        this.mapper = currentVisitDao;
    }

    @Override
    public Completable buildStatusFlow() {
        Flowable<PressureSample> samples = this.readingSource.samples();
        CurrentVisitDao currentVisitDao = this.mapper;
        // Throws NullPointerException right away if no visit store was given, instead of failing
        // later inside the flow.
        currentVisitDao.getClass();
        // flatMapCompletable subscribes to one inner Completable per sample and completes once the
        // source and all inner ones finish; the first error ends the flow.
        return samples.flatMapCompletable(new SwitchingFunction2(currentVisitDao, 1));
    }
}
