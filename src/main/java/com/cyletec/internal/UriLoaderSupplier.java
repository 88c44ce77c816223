package com.cyletec.internal;

import android.net.Uri;

import java.util.function.Supplier;

/**
 * Supplier that queries a value of a {@link Uri}, selected by {@code acId}.
 */
public final class UriLoaderSupplier implements Supplier {
    public final Uri uri;
    public final int acId;

    public UriLoaderSupplier(final Uri uri,int acId) {
        this.acId = acId;
        this.uri = uri;
    }

    @Override
    public Object get() {
        // acId 0 queries the action of the uri. Every other value queries its id.
        switch(acId) {
            case 0:
                return NudgeWebView.NudgeWebViewClient.queryActionOf(uri);
            default:
                return NudgeWebView.NudgeWebViewClient.queryIdOf(uri);
        }
    }
}
