package com.cyletec;

import android.net.Uri;

import com.cyletec.service.CacheContentProvider;

import io.reactivex.rxjava3.functions.Action;

/**
 * Written from its caller (CacheContentProvider.cacheImage): the completion action of an image
 * download. Kind 3 reports the cached image URI to the provider.
 */
public final class UriAction implements Action {
    public final Uri uri;
    public final int kind;

    public UriAction(Uri uri, int kind) {
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                CacheContentProvider.callOnImageCached(this.uri);
                return;
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
