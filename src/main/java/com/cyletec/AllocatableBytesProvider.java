/*
 * Reports how many bytes can still be allocated on the default storage volume through
 * StorageManager.getAllocatableBytes, and wraps that query in a Single built by
 * observeAllocatableBytes. The public static methods forward to the private query and to a
 * fallback that turns any Throwable into -1.
 */
package com.cyletec;

import android.content.Context;
import android.os.storage.StorageManager;

import java.io.IOException;
import io.reactivex.rxjava3.core.Single;

public class AllocatableBytesProvider {
    private final StorageManager storageManager;

    public AllocatableBytesProvider(Context context) {
        this.storageManager = context.getSystemService(StorageManager.class);
    }

    private Long queryAllocatableBytes() throws IOException {
        return this.storageManager.getAllocatableBytes(StorageManager.UUID_DEFAULT);
    }

    public static Long queryAllocatableBytesOf(AllocatableBytesProvider provider) throws IOException {
        return provider.queryAllocatableBytes();
    }

    private static Long unavailableBytes(Throwable throwable) {
        // The throwable is ignored, so every kind of failure maps to the same -1.
        return -1L;
    }

    public static Long unavailableBytesOf(Throwable throwable) {
        return unavailableBytes(throwable);
    }

    public Single<Long> observeAllocatableBytes() {
        fy8 deferredSingle = Single.fromCallable(new TaskCallable2(this, 22));
        IndexedFunction toUnavailableValue = new IndexedFunction(23);
        return new SingleOnErrorReturn(deferredSingle, toUnavailableValue, null);
    }
}
