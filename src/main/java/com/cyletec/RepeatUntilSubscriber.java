/*
 * Repeats an upstream source. Items pass straight downstream, and each completion asks the stop
 * condition whether to finish or to subscribe again. The SubscriptionSwitcher arbiter holds the
 * current upstream subscription and is told, before each resubscription, how many items the last
 * round emitted. The AtomicInteger value is a counter that keeps resubscriptions from nesting when
 * a completion arrives during subscribe.
 */
package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicInteger;

public final class RepeatUntilSubscriber extends AtomicInteger implements FlowSubscriber {
	public long emitted;
	public final ResultSubscriber downstream;
	public final StopCondition predicate;
	public final SubscriptionSwitcher arbiter;
	public final UpstreamSource source;

	public RepeatUntilSubscriber(ResultSubscriber resultSubscriber, StopCondition stopCondition, SubscriptionSwitcher subscriptionSwitcher, UpstreamSource upstreamSource) {
		this.downstream = resultSubscriber;
		this.arbiter = subscriptionSwitcher;
		this.source = upstreamSource;
		this.predicate = stopCondition;
	}

	// Resubscribes to the source until cancelled or no further resubscription is pending.
	public final void drain() {
		// Only the caller that moves the counter from 0 runs the loop. For example, the counter is
		// 1 and another completion during subscribe makes it 2; addAndGet(-1) leaves 1, so the
		// loop runs once more, and the next subtraction reaches 0 and ends it.
		if (getAndIncrement() == 0) {
			int i = 1;
			while (!this.arbiter.cancelled) {
				long count = this.emitted;
				// The finished round's count is reported to the arbiter and then reset, so each
				// item is reported once.
				if (count != 0) {
					this.emitted = 0L;
					this.arbiter.produced(count);
				}
				this.source.subscribe(this);
				i = addAndGet(-i);
				if (i == 0) {
					return;
				}
			}
		}
	}

	@Override
	public final void onComplete() {
		boolean stop;
		try {
			// A throwing predicate becomes a downstream error, unless throwIfFatal rethrows it.
			stop = this.predicate.isMet();
		} catch (Throwable error) {
			Exceptions.throwIfFatal(error);
			this.downstream.onError(error);
			return;
		}
		if (stop) {
			this.downstream.onComplete();
		} else {
			drain();
		}
	}

	@Override
	public final void onError(Throwable error) {
		// An error ends the stream; there is no resubscription after one.
		this.downstream.onError(error);
	}

	@Override
	public final void onNext(Object obj) {
		this.emitted++;
		this.downstream.onNext(obj);
	}

	@Override
	public final void onSubscribe(DemandSubscription subscription) {
		this.arbiter.setSubscription(subscription);
	}
}
