package com.cyletec;

import java.util.List;

/**
 * Gives one TableChangeSource two roles: mapping query lists through transformList and subscribing
 * emitters through subscribeQuery.
 */
public final class ListMapperAdapter implements CallbackConsumer, Consumer2 {
    public final TableChangeSource owner;

    public ListMapperAdapter(TableChangeSource owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(Object t) {
        return TableChangeSource.transformList(this.owner, (List) t);
    }

    @Override
    public void subscribe(Emitter3 emitter) {
        TableChangeSource owner = this.owner;
        TableChangeSource.subscribeQuery(owner, emitter);
    }
}
