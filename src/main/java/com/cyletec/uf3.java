/*
 * Moves items from a queue to a ResultSubscriber on a worker, in one of three modes. runAsync
 * serves a plain or async-fused upstream and re-requests in batches; runSync serves a sync-fused
 * source, where a null from poll means completion; runBackfused only tells the downstream to poll
 * this object itself. onSubscribe picks the mode by trying fusion with the upstream, and otherwise
 * creates its own g49 queue and requests prefetch items. Each drain loop uses this object's
 * counter through get and addAndGet, so signals that arrive during a drain make it loop again
 * rather than run a second drain at the same time.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

public final class uf3 extends DrainingSubscriber {
    public final ResultSubscriber downstream;

    public uf3(ResultSubscriber resultSubscriber, al8 worker, int prefetch) {
        super(worker, prefetch);
        this.downstream = resultSubscriber;
    }

    @Override
    public final void runAsync() {
        ResultSubscriber resultSubscriber = this.downstream;
        rx8 queue = this.queue;
        // produced is kept in the field between drains so the batch count carries over.
        long produced = this.produced;
        int missed = 1;
        do {
            long requested = this.requested.get();
            // Emits only up to the downstream's outstanding request.
            while (produced != requested) {
                boolean done = this.done;
                Object item;
                try {
                    item = queue.poll();
                } catch (Throwable error) {
                    // A failing poll cancels upstream, drops the queued items and ends with
                    // onError, and the worker is disposed so no further drain runs.
                    cpf.d(error);
                    this.cancelled = true;
                    this.upstream.cancel();
                    queue.clear();
                    resultSubscriber.onError(error);
                    this.worker.dispose();
                    return;
                }
                boolean empty = item == null;
                // done is read before poll, so an empty queue seen after done was already true
                // really means the stream has finished.
                if (checkTerminated(done, empty, resultSubscriber)) {
                    return;
                }
                if (empty) {
                    break;
                }
                resultSubscriber.onNext(item);
                produced++;
                // After limit items, asks upstream for that many more and, unless the request is
                // unbounded, deducts them from requested; with limit 3 and 10 requested, requested
                // drops to 7 and upstream gets request(3).
                if (produced == this.limit) {
                    if (requested != Long.MAX_VALUE) {
                        requested = this.requested.addAndGet(-produced);
                    }
                    this.upstream.request(produced);
                    produced = 0;
                }
            }
            // Even with the demand used up, completion is still checked so a terminal event is not
            // held back waiting for more demand.
            if (produced == requested && checkTerminated(this.done, queue.isEmpty(), resultSubscriber)) {
                return;
            }
            int current = get();
            // With no new signal since this pass began, it saves produced and subtracts the
            // signals it handled, and 0 means nothing is pending; otherwise it loops again with
            // the new count.
            if (missed == current) {
                this.produced = produced;
                missed = addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            } else {
                missed = current;
            }
        } while (true);
    }

    @Override
    public final void runBackfused() {
        int missed = 1;
        do {
            if (this.cancelled) {
                return;
            }
            boolean done = this.done;
            // null here only signals that items are ready; the downstream then calls poll on this
            // object.
            this.downstream.onNext(null);
            // done was read before the signal, so items queued before completion are polled first.
            if (done) {
                this.cancelled = true;
                Throwable error = this.error;
                if (error != null) {
                    this.downstream.onError(error);
                } else {
                    this.downstream.onComplete();
                }
                this.worker.dispose();
                return;
            }
            missed = addAndGet(-missed);
        } while (missed != 0);
    }

    @Override
    public final void runSync() {
        ResultSubscriber resultSubscriber = this.downstream;
        rx8 queue = this.queue;
        long produced = this.produced;
        int missed = 1;
        do {
            long requested = this.requested.get();
            while (produced != requested) {
                Object item;
                try {
                    item = queue.poll();
                } catch (Throwable error) {
                    cpf.d(error);
                    this.cancelled = true;
                    this.upstream.cancel();
                    resultSubscriber.onError(error);
                    this.worker.dispose();
                    return;
                }
                if (this.cancelled) {
                    return;
                }
                // In sync mode a null from poll means the source has no more items, so completion
                // is sent without any upstream request.
                if (item == null) {
                    this.cancelled = true;
                    resultSubscriber.onComplete();
                    this.worker.dispose();
                    return;
                }
                resultSubscriber.onNext(item);
                produced++;
            }
            if (this.cancelled) {
                return;
            }
            // Once demand is met, an empty queue also means the sync source has finished.
            if (queue.isEmpty()) {
                this.cancelled = true;
                resultSubscriber.onComplete();
                this.worker.dispose();
                return;
            } else {
                this.produced = produced;
                missed = addAndGet(-missed);
            }
        } while (missed != 0);
    }

    @Override
    public final void onSubscribe(ra9 subscription) {
        // SubscriptionHelper.validate accepts only the first subscription.
        if (SubscriptionHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            if (subscription instanceof io7) {
                go7 queueSubscription = (io7) subscription;
                int requestFusion = queueSubscription.requestFusion(7);
                // Sync fusion: the subscription itself is the queue, done is set at once and
                // nothing is requested.
                if (requestFusion == 1) {
                    this.sourceMode = 1;
                    this.queue = queueSubscription;
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    return;
                }
                // Async fusion: the subscription itself is the queue, and prefetch items are
                // requested.
                if (requestFusion == 2) {
                    this.sourceMode = 2;
                    this.queue = queueSubscription;
                    this.downstream.onSubscribe(this);
                    subscription.request(this.prefetch);
                    return;
                }
            }
            // Without fusion, items are buffered in a new g49 sized by prefetch.
            this.queue = new g49(this.prefetch);
            this.downstream.onSubscribe(this);
            subscription.request(this.prefetch);
        }
    }

    @Override
    public final Object poll() {
        Object item = this.queue.poll();
        // When the downstream polls directly, consumed items are counted and limit more are
        // requested each time the count reaches limit; a sync source needs no requests.
        if (item != null && this.sourceMode != 1) {
            long produced = this.produced + 1;
            if (produced == this.limit) {
                this.produced = 0L;
                this.upstream.request(produced);
            } else {
                this.produced = produced;
            }
        }
        return item;
    }
}
