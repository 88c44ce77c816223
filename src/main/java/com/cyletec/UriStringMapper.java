/*
 * An Rx mapping function that loads an image source through BitmapLoader2. Index 0 expects a Uri
 * and calls loadUriSource; any other index expects a String and calls loadBase64; the wrong input
 * type throws ClassCastException.
 */
package com.cyletec;

import android.net.Uri;
import io.reactivex.rxjava3.functions.Consumer;

public final class UriStringMapper implements io.reactivex.rxjava3.functions.Function {
    public final int index;
    public final BitmapLoader2 loader;

    public UriStringMapper(BitmapLoader2 bitmapLoader2, int n) {
        this.index = n;
        this.loader = bitmapLoader2;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.index) {
            case 0: {
                Uri uri = (Uri)o;
                return this.loader.loadUriSource(uri);
            }
            default:
        }
        String string = (String)o;
        return this.loader.loadBase64(string);
    }
}
