/*
 * A Completable backed by a Maybe. y subscribes that Maybe through an oq5 built around the
 * incoming observer, and b returns a wq5 over the same Maybe.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public final class ObservableWrapper extends Completable implements ju3 {
    public final Maybe source;

    public ObservableWrapper(Maybe source) {
        this.source = source;
    }

    @Override // com.cyletec.ju3
    public final Maybe b() {
        return new wq5(this.source, 0);
    }

    @Override // com.cyletec.n31
    public final void y(l41 observer) {
        this.source.subscribe(new oq5(observer, 1));
    }
}
