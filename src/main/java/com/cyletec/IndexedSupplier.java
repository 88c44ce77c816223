/*
 * RxJava Supplier that hands out one of three ServiceGraph providers, chosen by index.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

public final class IndexedSupplier implements Supplier {
    public final int index;
    public final ServiceGraph graph;

    @Override
    public final Object get() {
        // 0 gives the default provider, 1 the secondary one, and any other index the fallback.
        switch (this.index) {
            case 0:
                return ServiceGraph.provideDefault(this.graph);
            case 1:
                return ServiceGraph.provideSecondary(this.graph);
            default:
                return ServiceGraph.provideFallback(this.graph);
        }
    }

    public IndexedSupplier(ServiceGraph graph, int index) {
        this.index = index;
        this.graph = graph;
    }
}
