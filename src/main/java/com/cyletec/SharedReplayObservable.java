package com.cyletec;

import io.reactivex.rxjava3.exceptions.Exceptions;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;

/**
 * Connectable observable that shares one upstream subscription between
 * observers through a connection created by the connect factory.
 */
public final class SharedReplayObservable extends ObservableBase {

    public static final DefaultConnectFactory DEFAULT_FACTORY = new DefaultConnectFactory(0);

    /**
     * Creates a shared replay observable from the given upstream source and connect factory.
     * @param callable the upstream source
     * @param observer the factory for new connections
     * @return a new shared replay observable
     */
    public static SharedReplayObservable create(
        final UpstreamSource callable,
        final ConnectCallable observer
    ) {
        // The same reference goes to the subscribe side and to connect, so both see the current
        // connection.
        final AtomicReference atomicReference = new AtomicReference();
        return new SharedReplayObservable(
            new ReplayOnSubscribe(atomicReference, observer),
            callable,
            atomicReference,
            observer
        );
    }

    public final ReplayOnSubscribe source;
    public final UpstreamSource upstream;
    public final AtomicReference reference;
    public final ConnectCallable connectFactory;

    public SharedReplayObservable(final ReplayOnSubscribe source, final UpstreamSource subject, final AtomicReference atomicReference, final ConnectCallable callable) {
        this.source = source;
        this.upstream = subject;
        this.reference = atomicReference;
        this.connectFactory = callable;
    }

    /**
     * Connects to the upstream source, handing the connection to the given consumer.
     * If no live connection exists, creates a new one.
     * @param function2 the consumer that receives the connection
     */
    @Override
    public final void connect(final Function2 function2) {
        ConnectionHandle handle;
        retry:
        while (true) {
            final AtomicReference reference = this.reference;
            handle = (ConnectionHandle) reference.get();
            // An existing connection is reused until it is disposed.
            if (handle != null && !handle.isDisposed()) {
                break;
            }
            // The factory may run and its connection be thrown away if another thread installs a
            // handle first; the outer loop then reads that handle.
            final ConnectionHandle connectionHandle = new ConnectionHandle(this.connectFactory.call(), reference);
            do {
                if (reference.compareAndSet(handle, connectionHandle)) {
                    handle = connectionHandle;
                    break retry;
                }
            } while (reference.get() == handle);
        }
        final AtomicBoolean b = handle.subscribed;
        // Only the caller that flips subscribed from false to true subscribes upstream, so
        // concurrent connects subscribe once per handle.
        final boolean b2 = !b.get() && b.compareAndSet(false, true);
        try {
            function2.accept(handle);
        }
        catch (final Throwable t) {
            Exceptions.throwIfFatal(t);
            // If the consumer throws, the flag is reset and upstream is not subscribed, so a later
            // connect can try again.
            if (b2) {
                b.compareAndSet(true, false);
            }
            Exceptions.throwIfFatal(t);
            throw ErrorWrapper.wrapOrThrow(t);
        }
        // Upstream is subscribed only after the consumer has the handle, so the consumer is set up
        // before events arrive.
        if (b2) {
            this.upstream.subscribe(handle);
        }
    }

    @Override
    public final void dispose() {
        final AtomicReference reference = this.reference;
        final ConnectionHandle connectionHandle = (ConnectionHandle) reference.get();
        // Only an already disposed handle is cleared; the loop stops once the reference holds
        // something else.
        if (connectionHandle != null && connectionHandle.isDisposed()) {
            while (!reference.compareAndSet(connectionHandle, null) && reference.get() == connectionHandle) {}
        }
    }

    @Override
    public final void subscribeActual(final Observer observer3) {
        this.source.subscribe(observer3);
    }
}
