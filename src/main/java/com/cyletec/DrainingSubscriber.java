/*
 * Base for an upstream subscriber that buffers items in a queue and lets a TaskWorker deliver them
 * through subclass drain loops. Upstream signals, downstream requests and cancellation all lead to
 * drain(), which schedules run() on the worker. run() picks one of three abstract loops by fusion
 * state, and checkTerminated gives such loops the shared stop rules. error is written before the
 * volatile done, so a loop that reads done as true also sees the error.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public abstract class DrainingSubscriber extends QueueSubscriptionBase implements FlowSubscriber, Runnable {
	public final int limit;
	public final int prefetch;
	public final AtomicLong requested;
	public volatile boolean cancelled;
	public long produced;
	public SimpleQueue queue;
	public final TaskWorker worker;
	public boolean outputFused;
	public int sourceMode;
	public DemandSubscription upstream;
	public Throwable error;
	public volatile boolean done;

	public DrainingSubscriber(TaskWorker worker, int prefetch) {
		this.worker = worker;
		this.prefetch = prefetch;
		this.requested = new AtomicLong();
		// Three quarters of prefetch, rounded up: prefetch 128 gives 128 - 32 = 96, and prefetch
		// 10 gives 10 - 2 = 8.
		this.limit = prefetch - (prefetch >> 2);
	}

	/**
	 * Returns true when a drain loop must stop. On cancel it only clears the queue. Once
	 * terminated, a stored error is delivered at once even if items remain, while normal
	 * completion waits for an empty queue; both set cancelled first and dispose the worker.
	 */
	public final boolean checkTerminated(boolean terminated, boolean empty, ResultSubscriber resultSubscriber) {
		if (this.cancelled) {
			clear();
			return true;
		} else if (terminated) {
			Throwable failure = this.error;
			if (failure != null) {
				this.cancelled = true;
				clear();
				resultSubscriber.onError(failure);
				this.worker.dispose();
				return true;
			} else if (empty) {
				this.cancelled = true;
				resultSubscriber.onComplete();
				this.worker.dispose();
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	@Override
	public final void cancel() {
		if (!this.cancelled) {
			this.cancelled = true;
			this.upstream.cancel();
			this.worker.dispose();
			// The queue is cleared here only when no drain pass holds the counter and the consumer
			// is not reading the queue itself; otherwise clearing is left to the pass holding the
			// counter.
			if (!this.outputFused && getAndIncrement() == 0) {
				this.queue.clear();
			}
		}
	}

	@Override
	public final void clear() {
		this.queue.clear();
	}

	public final void drain() {
		// Only the call that finds the counter at zero schedules run(); later calls just raise the
		// counter.
		if (getAndIncrement() == 0) {
			this.worker.schedule(this);
		}
	}

	@Override
	public final boolean isEmpty() {
		return this.queue.isEmpty();
	}

	@Override
	public final void onComplete() {
		if (!this.done) {
			this.done = true;
			drain();
		}
	}

	@Override
	public final void onError(Throwable failure) {
		// A second terminal signal is not forwarded but goes to the global RxJava error handler.
		if (this.done) {
			RxJavaPlugins.onError(failure);
			return;
		}
		this.error = failure;
		this.done = true;
		drain();
	}

	@Override
	public final void onNext(Object obj) {
		if (this.done) {
			return;
		}
		// In mode 2 the item is not offered here; the call only triggers a drain.
		if (this.sourceMode != 2) {
			// A failed offer means the queue is full: upstream is cancelled and the stream ends
			// with a BackpressureException through the normal drain path.
			if (!this.queue.offer(obj)) {
				this.upstream.cancel();
				this.error = new BackpressureException();
				this.done = true;
			}
		}
		drain();
	}

	@Override
	public final void request(long amount) {
		// validate rejects non-positive amounts; valid ones are added through getAndAddCapped
		// before draining.
		if (SubscriptionHelper.validate(amount)) {
			MathAndXmlUtils.getAndAddCapped(this.requested, amount);
			drain();
		}
	}

	/**
	 * Grants mode 2 when async fusion is asked for, which switches run() to runBackfused.
	 */
	@Override
	public final int requestFusion(int mode) {
		// Any other mode is refused with 0.
		if ((mode & 2) != 0) {
			this.outputFused = true;
			return 2;
		}
		return 0;
	}

	public abstract void runAsync();

	public abstract void runBackfused();

	public abstract void runSync();

	@Override
	public final void run() {
		// Output fusion is checked before sourceMode, so a fused consumer always gets
		// runBackfused; mode 1 runs the synchronous loop and any other mode the asynchronous one.
		if (this.outputFused) {
			runBackfused();
		} else if (this.sourceMode == 1) {
			runSync();
		} else {
			runAsync();
		}
	}
}
