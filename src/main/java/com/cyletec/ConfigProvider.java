/*
 * Exposes timestamps as Flowable streams, either overall or for the given keys.
 */
package com.cyletec;

import java.time.Instant;
import io.reactivex.rxjava3.core.Flowable;

public interface ConfigProvider {
   Flowable<Instant> observeTimestamp();
   Flowable<Instant> observeTimestampFor(String... keys);
}
