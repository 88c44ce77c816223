/*
 * Connects a TableChangeSource to RxJava in two roles: as a Function it passes each List to
 * TableChangeSource.g, and as a FlowableOnSubscribe it hands each new subscriber's emitter to
 * TableChangeSource.a.
 */
package com.cyletec;

import java.util.List;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.functions.Consumer;

public final class ListMapperAdapter implements io.reactivex.rxjava3.core.FlowableOnSubscribe, io.reactivex.rxjava3.functions.Function {
    public final TableChangeSource owner;

    public ListMapperAdapter(TableChangeSource owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object t) {
        return TableChangeSource.g(this.owner, (List) t);
    }

    @Override
    public void subscribe(FlowableEmitter emitter) {
        TableChangeSource owner = this.owner;
        TableChangeSource.a(owner, emitter);
    }
}
