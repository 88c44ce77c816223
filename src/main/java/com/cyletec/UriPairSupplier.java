package com.cyletec;

import android.net.Uri;

import com.cyletec.service.CacheContentProvider;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Supplier;

/**
 * Written from its callers (CacheContentProvider.cacheImage / deferNotifyChange): the deferred
 * change notification after an image was cached. Kind 0 asks the provider for its deferred
 * notification, kind 1 is the notification itself (the provider notifies the URI change).
 */
public final class UriPairSupplier implements Supplier {
    public final CacheContentProvider provider;
    public final Uri uri;
    public final Uri notifyUri;
    public final int kind;

    public UriPairSupplier(CacheContentProvider provider, Uri uri, Uri notifyUri, int kind) {
        this.provider = provider;
        this.uri = uri;
        this.notifyUri = notifyUri;
        this.kind = kind;
    }

    @Override
    public final CompletableSource get() {
        switch (this.kind) {
            case 0:
                return CacheContentProvider.callDeferNotifyChange(this.provider, this.uri, this.notifyUri);
            default:
                return Completable.fromAction(() -> CacheContentProvider.callNotifyUriChanged(this.provider, this.uri, this.notifyUri));
        }
    }
}
