package com.cyletec;

import java.time.Instant;

/**
 * Stand-in for the upload-queue state that IntervalScheduler.observeState() emits and internal/UploadManager
 * reads, written from UploadManager's calls: last upload time (EPOCH when none), the time the oldest pending
 * item has waited since, the pending count and the upload deadline.
 */
public interface ItemSource {

    Instant getLastUploadTime();

    Instant getPendingSince();

    int getPendingCount();

    Instant getDeadline();
}
