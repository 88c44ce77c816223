/*
 * RxJava Supplier that runs one of three repository operations with the stored key on each get()
 * call: kind 0 fetches, kind 1 observes, and any other kind resolves. The work happens when get()
 * is called, not when the lambda is created.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

public final class StringArgLambda implements Supplier {
    public final int kind;
    public final TimelineRepository repository;
    public final String key;

    public StringArgLambda(TimelineRepository timelineRepository, String str, int i) {
        this.kind = i;
        this.repository = timelineRepository;
        this.key = str;
    }

    @Override
    public final Object get() {
        String str = this.key;
        TimelineRepository timelineRepository = this.repository;
        switch (this.kind) {
            case 0:
                return TimelineRepository.fetchByKey(timelineRepository, str);
            case 1:
                return TimelineRepository.observeByKey(timelineRepository, str);
            default:
                return TimelineRepository.resolveByKey(timelineRepository, str);
        }
    }
}
