package com.cyletec;

import java.time.Instant;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import io.reactivex.rxjava3.core.Maybe;

public interface RecordDao2 {

  SingleResult<List<RecordEntity>> getAllItems();

  CompletableResult clearAll();

  SingleResult<Integer> countOlder(int to, Instant min);

  SingleResult<Integer> count();

  Maybe<ReadinessStatus> observeLatest();

  CompletableResult deleteSince(Instant instant, boolean isPinned, String urlQuery);

  SingleResult<Integer> insertAll(Collection<RecordEntity> platformPinnedShortcuts);

  CompletableResult countSince(Instant referenceTime, boolean isPinned, String preload);

  /**
   * The reason set is converted once, so the count and the delete use the same string. The delete
   * is chained after the count with andThen.
   */
  default CompletableResult prepareDelete(Instant unit, boolean paymentFlowEnd, Set<BiBoReason> progressBadgeDbContentProvider) {
    String reasons = new ReasonSetConverter().fromReasons(progressBadgeDbContentProvider);
    return this.countSince(unit, paymentFlowEnd, reasons).andThen(this.deleteSince(unit, paymentFlowEnd, reasons));
  }
}
