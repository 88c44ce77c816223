package com.cyletec;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.stream.Collector;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

/**
 * The library half of ObservableDispatch (rx operator copies nothing in the app builds: its modes 1-8,
 * among them the ref-count connection (release, disconnectIfIdle), the window subject (tryClaim) and the
 * collector of mode 3, built only by WindowSubscriber, WindowOverlapSubscriber, QueueDrainSubscriber and
 * ObservableCollector, copies outside the app), moved out of it as it stands; this file stays out of the build.
 */
final class ObservableDispatchLibrary extends BaseObservable {
    public final int mode;
    public final Object source;
    public Object state;

    ObservableDispatchLibrary(int mode, Object source, Object state) {
        super();
        this.mode = mode;
        this.source = source;
        this.state = state;
    }

    ObservableDispatchLibrary(ConnectableSource source, Scheduler scheduler) {
        super();
        mode = 5;
        this.source = source;
    }

    /**
     * Mode 8 keeps an AtomicBoolean in state. It starts false and is flipped by subscribeActual or
     * tryClaim.
     */
    ObservableDispatchLibrary(WindowSubject source) {
        super();
        mode = 8;
        this.source = source;
        state = new AtomicBoolean();
    }

    // drops one subscriber from the shared connection and resets the source once none are left
    public void release(ResultObserverTask connection) {
        synchronized (this) {
            // A stale connection from an earlier cycle is ignored, so releasing it cannot tear
            // down the current one.
            if ((ResultObserverTask) state == connection) {
                DisposableSlot timer = connection.timer;
                if (timer != null) {
                    DisposableUtil.dispose(timer);
                    connection.timer = null;
                }
                // When the count drops to zero, state is cleared so the next subscriber builds a
                // fresh connection.
                if ((connection.subscriberCount -= 1L) == 0L) {
                    state = null;
                    ((ConnectableSource) this.source).reset();
                }
            }
        }
    }

    // tears the connection down if it still has no subscribers
    public void disconnectIfIdle(ResultObserverTask connection) {
        synchronized (this) {
            // Both checks run under the lock. A subscriber may have arrived since the idle check
            // was scheduled, or the connection may already have been replaced.
            if (connection.subscriberCount == 0L && connection == (ResultObserverTask) state) {
                state = null;
                // The handle is read before disposal. A null handle means connect has not produced
                // one yet, so the connection is only flagged rather than reset.
                ConnectionHandle handle = (ConnectionHandle) connection.get();
                DisposableUtil.dispose(connection);
                if (handle == null) {
                    connection.disconnectedEarly = true;
                } else {
                    ((ConnectableSource) source).reset();
                }
            }
        }
    }

    public boolean tryClaim() {
        AtomicBoolean claimed = (AtomicBoolean) this.state;
        // The plain get() skips the CAS once the flag is set. Exactly one caller ever sees true.
        return !claimed.get() && claimed.compareAndSet(false, true);
    }

    @Override
    public final void subscribeActual(Observer observer) {
        int mode = this.mode;
        int i = 0;
        switch (mode) {
            case 1:
                {
                    InnerObserver2 inner = new InnerObserver2(observer, (FunctionAdapter2) this.state, 1);
                    observer.onSubscribe(inner);
                    ((Maybe) this.source).subscribe(inner);
                    return;
                }
            case 2:
                {
                    PlaceSubscribable[] sources = (PlaceSubscribable[]) this.source;
                    int count;
                    // With no array given, sources are drained from the Iterable in state. A null
                    // element fails the whole subscription.
                    if (sources == null) {
                        sources = new PlaceSubscribable[8];
                        try {
                            Iterator iterator = ((Iterable) this.state).iterator();
                            count = 0;
                            while (iterator.hasNext()) {
                                PlaceSubscribable next = (PlaceSubscribable) iterator.next();
                                if (next == null) {
                                    EmptyDisposable.error(new NullPointerException("One of the sources is null"), observer);
                                    return;
                                }
                                if (count == sources.length) {
                                    // Grows by a quarter, starting from 8. For example 8 becomes
                                    // 10, then 12, then 15. Because count is at least 8 here,
                                    // growth is always positive.
                                    PlaceSubscribable[] grown = new PlaceSubscribable[(count >> 2) + count];
                                    System.arraycopy(sources, 0, grown, 0, count);
                                    sources = grown;
                                }
                                int nextCount = count + 1;
                                sources[count] = next;
                                count = nextCount;
                            }
                        } catch (Throwable e) {
                            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
                            EmptyDisposable.error(e, observer);
                            return;
                        }
                    } else {
                        count = sources.length;
                    }
                    // An empty set completes at once, and a single source is subscribed directly
                    // without a coordinator.
                    if (count == 0) {
                        EmptyDisposable.complete(observer);
                    } else if (count == 1) {
                        sources[0].subscribe(observer);
                    } else {
                        CompositeDisposable2 coordinator = new CompositeDisposable2(observer, count);
                        AtomicInteger winner = (AtomicInteger) coordinator.winner;
                        Observer downstream = (Observer) coordinator.downstream;
                        Disposable22[] inners = (Disposable22[]) coordinator.innerObservers;
                        int length = inners.length;
                        int nextIndex;
                        for (int index = 0; index < length; index = nextIndex) {
                            // Inner indices are 1-based, so a winner value of 0 still means no
                            // source has won.
                            inners[index] = new Disposable22(coordinator, nextIndex = index + 1, downstream);
                        }
                        // Reset before onSubscribe, so the downstream cannot see a stale winner.
                        winner.lazySet(0);
                        downstream.onSubscribe(coordinator);
                        // Subscribing stops early once a source has won, for example by emitting
                        // synchronously.
                        for (; i < length && winner.get() == 0; i++) {
                            sources[i].subscribe(inners[i]);
                        }
                    }
                    return;
                }
            case 3:
                {
                    Collector collector = (Collector) this.state;
                    Object container;
                    BiConsumer accumulator;
                    Function finisher;
                    // The collector parts are fetched before subscribing. If any of them throws,
                    // the upstream is never subscribed.
                    try {
                        container = collector.supplier().get();
                        accumulator = collector.accumulator();
                        finisher = collector.finisher();
                    } catch (Throwable e) {
                        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
                        EmptyDisposable.error(e, observer);
                        return;
                    }
                    ((BaseObservable) this.source).subscribe(new CollectObserver(observer, container, accumulator, finisher));
                    return;
                }
            case 4:
                {
                    DisposableSlot slot = new DisposableSlot(1);
                    observer.onSubscribe(slot);
                    SubscribeRelay relay = new SubscribeRelay(this, slot, observer);
                    ((PlaceSubscribable) this.state).subscribe(relay);
                    return;
                }
            case 5:
                {
                    ResultObserverTask connection;
                    // Only the decision to connect is made under the lock. connect itself runs
                    // outside it.
                    synchronized (this) {
                        connection = (ResultObserverTask) this.state;
                        if (connection == null) {
                            connection = new ResultObserverTask(this, 1);
                            this.state = connection;
                        }
                        long count = connection.subscriberCount;
                        // A count of zero means an idle-disconnect timer may be pending. It is
                        // disposed so the existing connection is reused.
                        if (count == 0L) {
                            DisposableSlot timer = connection.timer;
                            if (timer != null) {
                                DisposableUtil.dispose(timer);
                            }
                        }
                        long updated = connection.subscriberCount = count + 1L;
                        // Only the first subscriber of a not-yet-connected connection triggers
                        // connect.
                        if (!connection.connected && updated == 1L) {
                            connection.connected = true;
                            i = 1;
                        }
                    }
                    ((ConnectableSource) this.source).subscribe(new RefCountSubscriber(observer, this, connection));
                    // Subscribing happens before connect, so the first subscriber does not miss
                    // items emitted while connecting.
                    if (i != 0) {
                        ((ConnectableSource) this.source).connect(connection);
                    }
                    return;
                }
            case 6:
                {
                    ConnectableSource connectable;
                    PlaceSubscribable selected;
                    try {
                        // A null from the factory or the selector becomes a NullPointerException
                        // and is delivered to the observer like any other failure.
                        Object created = ((Supplier) this.source).get();
                        Objects.requireNonNull(created, "The connectableFactory returned a null ConnectableObservable");
                        connectable = (ConnectableSource) created;
                        Object result = ((ValueTransform) this.state).apply(connectable);
                        Objects.requireNonNull(result, "The selector returned a null ObservableSource");
                        selected = (PlaceSubscribable) result;
                    } catch (Throwable e) {
                        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
                        EmptyDisposable.error(e, observer);
                        return;
                    }
                    NextObserver target = new NextObserver(observer, 1);
                    // The selected source is subscribed before connecting, so early emissions
                    // reach the observer.
                    selected.subscribe(target);
                    connectable.connect(new ConnectionConsumer(target, 24));
                    return;
                }
            case 7:
                {
                    PlaceSubscribable mapped;
                    try {
                        Object result = ((ValueTransform) this.state).apply(this.source);
                        Objects.requireNonNull(result, "The mapper returned a null ObservableSource");
                        mapped = (PlaceSubscribable) result;
                    } catch (Throwable e) {
                        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
                        EmptyDisposable.error(e, observer);
                        return;
                    }
                    // A Supplier2 result is evaluated immediately. Null completes empty, and any
                    // other value is emitted as a single scalar.
                    if (mapped instanceof Supplier) {
                        Object value;
                        try {
                            value = ((Supplier) mapped).get();
                        } catch (Throwable e) {
                            io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
                            EmptyDisposable.error(e, observer);
                            return;
                        }
                        if (value == null) {
                            EmptyDisposable.complete(observer);
                        } else {
                            ScalarEmission emission = new ScalarEmission(value, observer);
                            observer.onSubscribe(emission);
                            emission.run();
                        }
                    } else {
                        mapped.subscribe(observer);
                    }
                    return;
                }
            case 8:
                ((WindowSubject) this.source).subscribe(observer);
                ((AtomicBoolean) this.state).set(true);
                return;
            default:
                ((ValueSource) this.source).subscribe(new MappedObserver(observer, (io.reactivex.rxjava3.functions.Function) this.state));
                return;
        }
    }
}
