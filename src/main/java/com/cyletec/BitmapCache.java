/*
 * Asynchronous bitmap cache keyed by string: lookups and file-name resolution return Maybe, while
 * writes, removals and clearing return Completable.
 */
package com.cyletec;

import android.graphics.Bitmap;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;

public interface BitmapCache {
    Completable clear();

    Maybe<Bitmap> get(String str);

    Completable put(String str, Bitmap bitmap);

    Completable remove(String str);

    Maybe<String> resolveFileName(String str);
}
