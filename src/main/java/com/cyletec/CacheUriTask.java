/*
 * Deferred task that runs one of two CacheContentProvider static operations on a uri pair, picked
 * by actionId: 0 notifies a uri change, and any other value downloads an image.
 */
package com.cyletec;

import android.net.Uri;

import com.cyletec.service.CacheContentProvider;

public final class CacheUriTask implements Runnable2 {
    public final int actionId;
    public final CacheContentProvider provider;
    public final Uri uri;
    public final Uri newUri;

    public CacheUriTask(CacheContentProvider provider, Uri uri, Uri newUri, int actionId) {
        this.actionId = actionId;
        this.provider = provider;
        this.uri = uri;
        this.newUri = newUri;
    }

    @Override
    public final void run() {
        // Any id other than 0, negatives included, takes the download branch.
        switch (actionId) {
            case 0 -> CacheContentProvider.notifyUriChangeFor(provider, uri, newUri);
            default -> CacheContentProvider.downloadImageFor(provider, uri, newUri);
        }
    }
}
