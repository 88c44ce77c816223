/*
 * Binds an UploadManager and a fixed Instant to two callbacks. subscribe passes a disposable, and
 * apply passes an incoming Instant, to static UploadManager helpers, each together with both
 * stored values.
 */
package com.cyletec;

import com.cyletec.internal.UploadManager;

import java.time.Instant;

public final class TimestampedSource implements ValueTransform, SubscriberAdapter {
    public final UploadManager uploadManager;
    public final Instant instant;

    public TimestampedSource(UploadManager uploadManager, Instant instant) {
        this.uploadManager = uploadManager;
        this.instant = instant;
    }

    @Override
    public void subscribe(MultiModeDisposable multiModeDisposable) {
        UploadManager.subscribeWithTimestamp(this.uploadManager, this.instant, multiModeDisposable);
    }

    @Override
    public Object apply(Object obj) {
        return UploadManager.applyTimestamp(this.uploadManager, this.instant, (Instant) obj);
    }
}
