/*
 * Callable that removes the entry under its stored long key from the static map
 * AdOverlayInfoParcel.z. If an entry was still there, it reports an exception through the shared
 * reporter; call returns null either way.
 */
package com.cyletec;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.concurrent.Callable;

public final class AdOverlayCleanupTask implements Callable {
    public final long flags;

    public AdOverlayCleanupTask(long j) {
        this.flags = j;
    }

    @Override
    public final Object call() {
        if (AdOverlayInfoParcel.z.remove(Long.valueOf(this.flags)) != null) {
            CacheKeyFactory.INSTANCE.reporter.report("AdOverlayObjectsCleanupTask", new Exception("Key was non-null in AdOverlayObjectsCleanupTask"));
            return null;
        }
        return null;
    }
}
