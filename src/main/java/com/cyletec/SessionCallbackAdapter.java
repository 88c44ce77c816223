/*
 * Adapts bundle callbacks onto a CachingImageLoader, whose source list collects the callbacks that
 * are added.
 */
package com.cyletec;

import android.os.Bundle;

import java.util.ArrayList;

public final class SessionCallbackAdapter implements BundleCallback {
    public final CachingImageLoader callbacks;

    public SessionCallbackAdapter(CachingImageLoader callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onBundle(Bundle bundle) {
        ((CryptoFactory) this.callbacks.cachedValue).getClass();
    }

    public void addCallback(SwitchAdapter2 switchAdapter2) {
        CachingImageLoader callbacks = this.callbacks;
        // The add is synchronized on the loader, and the loader's source must be an ArrayList for
        // the cast to succeed.
        synchronized (callbacks) {
            ((ArrayList) callbacks.source).add(switchAdapter2);
        }
    }
}
