/*
 * Defers a DataRepository load until get is called. The selector fixed at construction picks which
 * of four static loaders runs against the held repository.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Supplier;

public final class DataSupplier implements Supplier {
    public final int selector;
    public final DataRepository sourceHolder;

    public DataSupplier(DataRepository dataRepository, int i) {
        this.selector = i;
        this.sourceHolder = dataRepository;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                return DataRepository.loadCurrent(this.sourceHolder);
            case 1:
                return DataRepository.loadCached(this.sourceHolder);
            case 2:
                return DataRepository.loadDefault(this.sourceHolder);
            // Every selector other than 0, 1 and 2, negatives included, falls through to
            // loadLatest.
            default:
                return DataRepository.loadLatest(this.sourceHolder);
        }
    }
}
