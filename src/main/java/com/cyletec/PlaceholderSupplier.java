package com.cyletec;

import com.cyletec.service.CacheContentProvider;

import java.io.File;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Stand-in written from its caller (CacheContentProvider: Maybe.defer(new PlaceholderSupplier(this,
 * drawableId, file))): renders the placeholder image on subscription, through the provider's static
 * entry point.
 */
public final class PlaceholderSupplier implements Supplier {

    public final CacheContentProvider provider;
    public final int drawableId;
    public final File file;

    public PlaceholderSupplier(CacheContentProvider provider, int drawableId, File file) {
        this.provider = provider;
        this.drawableId = drawableId;
        this.file = file;
    }

    @Override
    public final Object get() {
        return CacheContentProvider.callRenderPlaceholder(provider, drawableId, file);
    }
}
