package com.cyletec;

import android.util.Log;

import com.cyletec.service.CacheContentProvider;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

/**
 * Written from its caller (CacheContentProvider): the rx callbacks of the image cache, chosen by
 * kind. Kind 26 is the download's error consumer (the provider ignores the error), kind 27 the
 * error filter of the core wait (every error lets the wait complete); logWarning reports a cache
 * lookup that found nothing.
 */
public final class CommonCallbacks implements Consumer<Throwable>, Predicate<Throwable> {
    private static final String TAG = "CacheContentProvider";

    public final int kind;

    public CommonCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        CacheContentProvider.callIgnoreError(error);
    }

    @Override
    public boolean test(Throwable error) {
        return CacheContentProvider.callShouldRetry(error);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}
