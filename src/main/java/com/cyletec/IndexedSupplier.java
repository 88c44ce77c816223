package com.cyletec;

public final class IndexedSupplier implements Supplier2 {
    public final int index;
    public final ServiceGraph graph;

    @Override
    public final Object get() {
        // Indexes 0 and 1 select fixed providers. Any other value, including a negative one, uses
        // provideFallback.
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
