package com.cyletec;

import android.net.Uri;

import com.cyletec.service.CacheContentProvider;

import io.reactivex.rxjava3.functions.Action;

/**
 * Written from its caller (CacheContentProvider.cacheInBackground): the action that starts the
 * caching of an image. Kind 3 hands the image URI and then the row URI to the provider.
 */
public final class UriPairAction implements Action {
    public final CacheContentProvider provider;
    public final Uri first;
    public final Uri second;
    public final int kind;

    public UriPairAction(CacheContentProvider provider, Uri first, Uri second, int kind) {
        this.provider = provider;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                CacheContentProvider.callCacheImage(this.provider, this.first, this.second);
                return;
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
