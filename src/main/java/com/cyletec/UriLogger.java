package com.cyletec;

import android.net.Uri;

import io.reactivex.rxjava3.core.MaybeEmitter;
import io.reactivex.rxjava3.core.MaybeOnSubscribe;

/**
 * Maybe source over one picture address, written from its caller (BitmapLoader2.loadUriSource):
 * decodes the stream behind the address and emits the bitmap.
 */
public final class UriLogger implements MaybeOnSubscribe {

    private final Uri uri;

    public UriLogger(Uri uri) {
        this.uri = uri;
    }

    @Override
    public void subscribe(MaybeEmitter emitter) throws Throwable {
        BitmapLoader2.runDecodeUrlStream(uri, emitter);
    }
}
