/*
 * Stores each onNext, onError and onComplete signal as a NotificationLite entry in the list
 * itself, and replays the entries to any number of subscriptions through drain. count is raised
 * after each add, so drain only reaches entries already appended. For each ProducerSubscription,
 * drain runs as one serialized loop: done marks a drain in progress, terminated asks the running
 * drain to loop once more, and the subscription's value field holds how far that subscriber has
 * replayed.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import java.util.ArrayList;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ReplayBuffer extends ArrayList implements Subscriber2 {
    public volatile int count;

    @Override
    public final void onComplete() {
        add(NotificationLite.complete());
        ++count;
    }

    @Override
    public final void onNext(Object value) {
        add(NotificationLite.next(value));
        ++count;
    }

    @Override
    public final void onError(Throwable error) {
        add(NotificationLite.error(error));
        ++count;
    }

    @Override
    public final void drain(ProducerSubscription producerSubscription) {
        // A caller that arrives while a drain is running only sets terminated and returns. The
        // running drain sees the flag and repeats its loop.
        synchronized (producerSubscription) {
            if ((producerSubscription.done)) {
                producerSubscription.terminated = true;
                return;
            }

            producerSubscription.done = (true);
        }

        pa9 downstream = producerSubscription.downstream;

        while (!producerSubscription.isDisposed()) {
            int available = this.count;

            Integer index = (Integer) producerSubscription.value;
            int position = index != null ? index : 0;
            long emitted = 0L;
            // Emits at most the requested number of entries and stops at the count read above, so
            // entries added in the meantime wait for the next pass.
            long requested = producerSubscription.get();
            long remaining = requested;

            // Emit each object in the list.
            while (remaining != 0L && position < available) {
                Object obj = get(position);
                boolean finished;
                try {
                    // accept returns true after it delivers a terminal entry, which ends this
                    // replay.
                    finished = NotificationLite.accept(obj, downstream);
                } catch (Throwable err) {
                    cpf.d(err);
                    producerSubscription.dispose();
                    if ((NotificationLite.isError(obj) ||
                            NotificationLite.isComplete(obj))) {
                        // Already terminated downstream, so the error is reported instead.
                        RxJavaPlugins.onError(err);
                        return;
                    }

                    downstream.onError(err);
                    return;
                }
                if (finished || producerSubscription.isDisposed()) {
                    return;
                }
                ++position;
                --remaining;
                ++emitted;
            }

            if (emitted != 0L) {
                index = Integer.valueOf(position);
                producerSubscription.value = (index);
                // A request of Long.MAX_VALUE counts as unbounded and is never lowered through
                // produced.
                if (requested != Long.MAX_VALUE) {
                    producerSubscription.produced(emitted);
                }
            }

            synchronized (producerSubscription) {
                if (!producerSubscription.terminated) {
                    producerSubscription.done = false;
                    break;
                }

                producerSubscription.terminated = false;
            }
        }
    }

    public ReplayBuffer(int i) {
        super(i);
    }
}
