/*
 * Reactive subscriber that passes every signal on to a Matcher2 downstream and runs a finally
 * action at most once, after cancellation, completion, an error, or the end of a synchronously
 * fused queue. It also acts as the downstream's subscription and queue, forwarding request, poll,
 * clear, isEmpty and fusion calls to the upstream. An atomic state inherited from x90 guards the
 * single run of the action.
 */
package com.cyletec;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class FinallyConditionalSubscriber extends x90 implements Matcher2 {
    public final Matcher2 downstream;
    /**
     * Set only when the upstream subscription is itself an io7 queue, and it stays null otherwise.
     */
    public io7 queue;
    public DemandSubscription upstream;
    /**
     * True when the upstream granted fusion mode 1, in which case a null from poll marks the end
     * of the data.
     */
    public boolean outputFused;
    public final Runnable2 onFinally;

    public FinallyConditionalSubscriber(Matcher2 matcher2, Runnable2 runnable2) {
        this.downstream = matcher2;
        this.onFinally = runnable2;
    }

    @Override
    public final boolean matches(Object obj) {
        return this.downstream.matches(obj);
    }

    public final void runFinallyOnce() {
        // The compare-and-set from 0 to 1 lets only the first of cancel, onComplete, onError or an
        // ending poll run the action; anything the action throws is passed to cpf.d and
        // RxJavaPlugins.onError instead of reaching the caller.
        if (compareAndSet(0, 1)) {
            try {
                this.onFinally.run();
            } catch (Throwable error) {
                cpf.d(error);
                RxJavaPlugins.onError(error);
            }
        }
    }

    @Override
    public final void cancel() {
        // The upstream is cancelled before the finally action runs.
        this.upstream.cancel();
        runFinallyOnce();
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final void onComplete() {
        // The downstream is signalled first, so the action runs after the terminal event has been
        // delivered; onError follows the same order.
        this.downstream.onComplete();
        runFinallyOnce();
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
        runFinallyOnce();
    }

    @Override
    public final void onNext(Object obj) {
        this.downstream.onNext(obj);
    }

    @Override
    public final void onSubscribe(DemandSubscription demandSubscription) {
        // validate accepts only the first subscription, and this wrapper, rather than the
        // upstream, is handed to the downstream so that cancel and poll pass through it.
        if (SubscriptionHelper.validate(this.upstream, demandSubscription)) {
            this.upstream = demandSubscription;
            if (demandSubscription instanceof io7) {
                this.queue = (io7) demandSubscription;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final Object poll() {
        Object obj = this.queue.poll();
        // Under synchronous fusion no onComplete arrives, so a null poll is the only point at
        // which the finally action can run.
        if (obj == null && this.outputFused) {
            runFinallyOnce();
        }
        return obj;
    }

    @Override
    public final void request(long j) {
        this.upstream.request(j);
    }

    @Override
    public final int requestFusion(int i) {
        FusedQueue fusedQueue = this.queue;
        // Fusion is refused when there is no upstream queue or when the requested mode has bit 4
        // set, which is RxJava's boundary flag; a granted mode of 1 enables the end check in poll.
        if (fusedQueue != null && (i & 4) == 0) {
            int requestFusion = fusedQueue.requestFusion(i);
            if (requestFusion != 0) {
                this.outputFused = requestFusion == 1;
            }
            return requestFusion;
        }
        return 0;
    }
}
