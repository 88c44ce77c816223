package com.cyletec;

import android.net.Uri;

import com.cyletec.service.CacheContentProvider;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Written from its caller (CacheContentProvider.cacheImage): the error filter of an image
 * download, handed to onErrorComplete; it asks the provider whether the error for that URI may be
 * ignored.
 */
public final class UriErrorFilter implements Predicate {
    public final Uri uri;

    public UriErrorFilter(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean test(Object error) {
        return CacheContentProvider.callIsIgnorableError(this.uri, (Throwable) error);
    }
}
