/*
 * Wraps one Instant for two uses: apply hands it and the given value to
 * SubscriberPredicates.compareInstants, while test is true only when the stored instant is
 * strictly after the given one.
 */
package com.cyletec;

import io.reactivex.rxjava3.functions.Predicate;
import java.time.Instant;

public final class InstantPredicate implements ValueTransform, Predicate {
	public final Instant instant;

	public InstantPredicate(Instant instant) {
		this.instant = instant;
	}

	@Override
	public Object apply(Object value) {
		return SubscriberPredicates.compareInstants(this.instant, (Instant) value);
	}

	@Override
	public boolean test(Object t) {
		return instant.isAfter((Instant) t);
	}
}
