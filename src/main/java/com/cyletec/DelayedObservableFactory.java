/*
 * Single built from an Observable and a Predicate. classId 0 selects variant 0, and every other
 * value selects variant 1. a() passes the chosen variant to tf6, and l() passes it to uf6.
 */
package com.cyletec;
import io.reactivex.rxjava3.functions.Predicate;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

public final class DelayedObservableFactory extends Single implements ku3 {
    public final int classId;
    public final Observable source;
    public final Predicate scheduler;

    public DelayedObservableFactory(Observable observable, Predicate objectFilter, int classId) {
        super();
        this.classId = classId;
        this.source = observable;
        this.scheduler = objectFilter;
    }

    @Override
    public final Observable a() {
        switch (this.classId) {
            case 0:
                return new tf6(this.source, this.scheduler, 0);
            default:
                return new tf6(this.source, this.scheduler, 1);
        }
    }

    @Override
    public final void l(ty8 downstream) {
        Predicate objectFilter = this.scheduler;
        Observable upstream = this.source;
        switch (this.classId) {
            case 0:
                // The upstream subscription happens inside each l call, so every downstream
                // subscriber causes its own subscription to the source.
                upstream.subscribe(new uf6(downstream, objectFilter, 0));
                return;
            default:
                upstream.subscribe(new uf6(downstream, objectFilter, 1));
                return;
        }
    }
}
