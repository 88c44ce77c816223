package com.cyletec;

import java.time.Instant;
import java.util.List;

/**
 * Storage contract for AppOpenTimeRecord; the write operations and clear return n31.
 */
public interface RecordRepository {
    yp5<AppOpenTimeRecord> observeAll();

    n31 insert(AppOpenTimeRecord appOpenTimeRecord);

    n31 deleteBefore(Instant instant);

    by8<List<AppOpenTimeRecord>> getAll();

    n31 clear();
}
