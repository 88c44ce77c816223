/*
 * Bridges reactive calls to a target that can be replaced later. A call returning Flowable or
 * Observable, and in rx mode Completable, Maybe or Single, is recorded as an Invocation and
 * returned as a lazily built Flowable, while other calls go to the base handler. Subscribing feeds
 * an internal subject, and deliver runs the real method on the current target and pipes its output
 * into that subject. setTarget replays every recorded invocation, and all shared state is guarded
 * by the handler's own monitor.
 */
package com.cyletec;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.BackpressureStrategy;

@SuppressWarnings(value = "unchecked")
public class RxBridgeHandler<T> extends BridgeHandlerBase<T> {
    /**
     * Invocations stay here until a startThread hook removes them, and setTarget redelivers each
     * one still listed.
     */
    private final List<RxBridgeHandler<T>.Invocation> calls = new ArrayList<>();
    private boolean released;
    private boolean rxMode;

    public RxBridgeHandler(T delegate) {
        super(delegate);
    }

    private Flowable<?> startCall(Method method, Object... args) {
        Invocation request = new Invocation(method, args);
        this.calls.add(request);
        return request.toObservable();
    }

    @Override
    public Object invoke(Method method, Object... args) throws IllegalAccessException, InvocationTargetException {
        // The return type picks the route. With rxMode off, Completable, Maybe, Single and any
        // other type fall through to super.invoke, which runs outside the lock.
        synchronized (this) {
            if (this.released) {
                throw new IllegalStateException("Instance no longer available");
            }
            if (Flowable.class == method.getReturnType()) {
                return startCall(method, args);
            }
            if (Observable.class == method.getReturnType()) {
                return new PublisherObservable(startCall(method, args), 7);
            }
            // In rx mode, Single takes the first item or errors, and any non-rx return type throws
            // IllegalStateException.
            if (this.rxMode) {
                if (Completable.class == method.getReturnType()) {
                    return new IgnoreElementsCompletable(startCall(method, args));
                }
                if (Maybe.class == method.getReturnType()) {
                    return new ElementAtMaybe(startCall(method, args), 0);
                }
                if (Single.class == method.getReturnType()) {
                    return startCall(method, args).firstOrError();
                }
                throw new IllegalStateException("Unable to bridge non-rx method return type: " + method.getReturnType());
            }
        }
        return super.invoke(method, args);
    }

    @Override
    public void setTarget(T delegate) {
        // The new target is installed before the replay so that each deliver calls it. Clearing
        // rxMode afterwards makes later subscriptions deliver at once.
        synchronized (this) {
            super.setTarget(delegate);
            this.calls.forEach(Invocation::deliver);
            if (this.rxMode) {
                this.rxMode = false;
            }
        }
    }

    /**
     * One recorded call: its method and copied arguments, the subject that subscribers see, the
     * subscription linking the subject to a subscriber, and the disposables for the current
     * target's source.
     */
    public final class Invocation {
        private final Object[] args;
        private final CompositeDisposable disposables = new CompositeDisposable();
        private final Method method;
        private Flowable<Object> observable;
        private final ResultSubject subject = new ResultSubject();
        private Disposable subscription;

        public Invocation(Method method, Object... args) {
            this.method = method;
            // A null argument array becomes empty, and a non-null one is copied, so later writes
            // to the caller's array do not reach replays.
            this.args = args == null ? new Object[0] : Arrays.copyOf(args, args.length);
        }

        /**
         * Runs for each subscriber of the Flowable built in toObservable. The subject's items,
         * error and completion go to the emitter, and cancelling runs cancelSubscription. Outside
         * rx mode, the target call starts immediately.
         */
        private void subscribeTo(FlowableEmitter emitter) {
            synchronized (RxBridgeHandler.this) {
                this.subscription = this.subject.doOnComplete(emitter::onComplete).subscribe(emitter::onNext, emitter::onError);
                RunnableDisposable disposable = new RunnableDisposable(this::cancelSubscription, 0);
                ((FlowableEmitter) emitter).setDisposable(disposable);
                if (!RxBridgeHandler.this.rxMode) {
                    deliver();
                }
            }
        }

        /**
         * Calls the method reflectively on the current target and turns the result into a
         * Flowable, buffering an Observable. It yields null when the call throws, when it returns
         * null, or when the return type is none of these; a Flowable result is passed back as is.
         */
        private Flowable<?> invokeTarget() {
            synchronized (RxBridgeHandler.this) {
                try {
                    if (Completable.class == this.method.getReturnType()) {
                        Completable result = (Completable) this.method.invoke(target, args);
                        if (result != null) {
                            return result.toFlowable();
                        }
                    }
                    if (Flowable.class == this.method.getReturnType()) {
                        return (Flowable) this.method.invoke(target, args);
                    }
                    if (Maybe.class == this.method.getReturnType()) {
                        Maybe result2 = (Maybe) this.method.invoke(target, args);
                        if (result2 != null) {
                            return result2.toFlowable();
                        }
                    }
                    if (Observable.class == this.method.getReturnType()) {
                        Observable result3 = (Observable) this.method.invoke(target, args);
                        if (result3 != null) {
                            return result3.toFlowable(BackpressureStrategy.BUFFER);
                        }
                    }
                    if (Single.class == this.method.getReturnType()) {
                        Single result4 = (Single) this.method.invoke(target, args);
                        if (result4 != null) {
                            return result4.toFlowable();
                        }
                    }
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // a failed call on the target yields no source
                }
                return null;
            }
        }

        public void complete() {
            synchronized (RxBridgeHandler.this) {
                this.subject.onComplete();
            }
        }

        /**
         * Drops the target source and the subject link; with subscription null, a later deliver
         * makes no target call.
         */
        private void cancelSubscription() {
            synchronized (RxBridgeHandler.this) {
                this.disposables.clear();
                this.subscription.dispose();
                this.subscription = null;
            }
        }

        /**
         * Built once and cached, so all callers share the same Flowable, and its startThread hooks
         * remove this invocation from calls.
         */
        public Flowable<?> toObservable() {
            Flowable<Object> flowable;
            synchronized (RxBridgeHandler.this) {
                if (this.observable == null) {
                    Flowable created = Flowable.create(this::subscribeTo, BackpressureStrategy.BUFFER);
                    this.observable = new CallbackFlowable(created, Callbacks.EMPTY_CONSUMER, new ActionConsumer(this::startThread, 12), this::startThread);
                }
                flowable = this.observable;
            }
            return flowable;
        }

        private void removeFromCalls() {
            synchronized (RxBridgeHandler.this) {
                RxBridgeHandler.this.calls.remove(this);
            }
        }

        /**
         * Works only while a subscriber is attached. A null source completes the subject;
         * otherwise the source is observed on the background scheduler, and its items, error and
         * completion feed the subject.
         */
        public void deliver() {
            synchronized (RxBridgeHandler.this) {
                if (this.subscription != null) {
                    Flowable flowable = invokeTarget();
                    if (flowable == null) {
                        complete();
                        return;
                    }
                    logInvocation();
                    // Clearing first disposes the previous target's source, so a redelivery after
                    // setTarget never leaves two sources feeding the subject.
                    this.disposables.clear();
                    CompositeDisposable bag = this.disposables;
                    Flowable scheduled = flowable.observeOn(SchedulerPool.BACKGROUND);
                    CallbackFlowable logged = new CallbackFlowable(scheduled, Callbacks.EMPTY_CONSUMER, new ActionConsumer(this::logInvocation, 12), this::logInvocation);
                    Flowable completing = new CallbackFlowable(logged, Callbacks.EMPTY_CONSUMER, Callbacks.EMPTY_CONSUMER, this.subject::onComplete);
                    bag.add(completing.subscribe(this.subject::onNext, this.subject::onError, Callbacks.EMPTY_ACTION));
                    return;
                }
                logInvocation();
            }
        }

        private void logInvocation() {
            RxBridgeHandler.this.target.getClass();
            this.method.getName();
        }

        private void startThread() {
            new Thread(this::removeFromCalls).start();
        }
    }
}
