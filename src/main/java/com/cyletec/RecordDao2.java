/*
 * Reactive data-access contract for record entities: list, count, insert and clear them, read the
 * latest readiness status, and run a two-step delete keyed by time, a pinned flag and a reason
 * set.
 */
package com.cyletec;

import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;

public interface RecordDao2 {

  Single<List<RecordEntity>> getAllItems();

  Completable clearAll();

  Single<Integer> countOlder(int to, Instant min);

  Single<Integer> count();

  Maybe<ReadinessStatus> observeLatest();

  Completable deleteSince(Instant instant, boolean isPinned, String urlQuery);

  Single<Integer> insertAll(Collection<RecordEntity> platformPinnedShortcuts);

  Completable countSince(Instant referenceTime, boolean isPinned, String preload);

  /**
   * Converts the reason set to a string once, then runs countSince and only after it completes
   * runs deleteSince with the same arguments; an error from countSince skips the delete.
   */
  default Completable prepareDelete(Instant unit, boolean paymentFlowEnd, Set<BiBoReason> progressBadgeDbContentProvider) {
    String reasons = new ReasonSetConverter().fromReasons(progressBadgeDbContentProvider);
    return this.countSince(unit, paymentFlowEnd, reasons).andThen(this.deleteSince(unit, paymentFlowEnd, reasons));
  }
}
