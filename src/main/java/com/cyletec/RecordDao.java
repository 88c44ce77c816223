/*
 * Reactive data-access contract for TransitNode records keyed by string. Lookups return Single or
 * Maybe, and writes return Completable.
 */
package com.cyletec;

import java.util.Collection;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public interface RecordDao {

  Single<List<TransitNode>> getAll();

  /**
   * Maybe lets a missing key complete without a value instead of failing.
   */
  Maybe<TransitNode> observeByKey(String str);

  Completable insert(TransitNode... transitNodeArr);

  Single<List<TransitNode>> getByKeys(Collection<String> collection);

  Single<List<TransitNode>> getByKey(String str);

  Completable clear();
}
