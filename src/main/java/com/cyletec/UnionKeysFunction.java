/*
 * Lazily builds a key set for one side of a MapPair. Index 0 unions the first map's keys with
 * second.getFirstItems(), and any other index unions the second map's keys with getSecondItems().
 * CollectionsKt.union keeps the map keys' order first and drops duplicates.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class UnionKeysFunction extends Lambda implements Function0 {

    public final int index;
    public final MapPair first;
    public final KeySource second;


    public UnionKeysFunction(MapPair first, KeySource second, int index) {
        super(0);
        this.index = index;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch(this.index) {
            case 0:
                return CollectionsKt.union(this.first.first.keySet(), (Iterable) this.second.getFirstItems());
            default:
                return CollectionsKt.union(this.first.second.keySet(), (Iterable) this.second.getSecondItems());
        }
    }

}
