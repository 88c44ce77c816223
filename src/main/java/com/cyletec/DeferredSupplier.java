/*
 * Hands a callable and a ValueTransform to FileBackedCache only when get() is called, not at
 * construction. The kind fixed in the constructor picks the route: 0 goes to callLoadWithMapper,
 * any other value to callLoadAndMap, each receiving the cache, the callable and the mapper.
 */
package com.cyletec;

import com.cyletec.internal.FileBackedCache;

import java.util.concurrent.Callable;
import io.reactivex.rxjava3.functions.Supplier;

public final class DeferredSupplier implements Supplier {
    /**
     * Only 0 is tested; every nonzero value takes the callLoadAndMap path.
     */
    public final int kind;
    public final FileBackedCache owner;
    public final Callable callable;
    public final ValueTransform mapper;

    public DeferredSupplier(FileBackedCache fileBackedCache, Callable callable, ValueTransform valueTransform, int i) {
        this.kind = i;
        this.owner = fileBackedCache;
        this.callable = callable;
        this.mapper = valueTransform;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        ValueTransform valueTransform = this.mapper;
        Callable callable = this.callable;
        FileBackedCache fileBackedCache = this.owner;
        switch (i) {
            case 0:
                return FileBackedCache.callLoadWithMapper(fileBackedCache, callable, valueTransform);
            default:
                return FileBackedCache.callLoadAndMap(fileBackedCache, callable, valueTransform);
        }
    }
}
