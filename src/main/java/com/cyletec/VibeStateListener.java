/*
 * Callback handed to the vibe service: every state it reports, from the initial sync or a later
 * change, is pushed into the manager's state subject, which feeds the manager's state stream.
 */
package com.cyletec;

import com.cyletec.model.api.VibeState;
import com.cyletec.service.VibeServiceCallback;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

class VibeStateListener extends VibeServiceCallback.Stub {

    final VibeStateManager outer;

    /**
     * Start of the connection sequence
     *
     * @see System#nanoTime()
     */
    final long startNanos;

    final CompositeDisposable disposables;

    public VibeStateListener(VibeStateManager outer, long startNanos, CompositeDisposable disposables) {
        this.outer = outer;
        this.startNanos = startNanos;
        this.disposables = disposables;
    }

    private void forwardState(VibeState state) {
        VibeStateManager.getStateSubject(outer).onNext(state);
    }

    @Override
    public void onStateSynced(VibeState state) {
        System.nanoTime();
        onStateChanged(state);
    }

    @Override
    public void onStateChanged(VibeState newState) {
        // The push is wrapped in a Completable and handed to Disposables.addTo along with the
        // connection's CompositeDisposable, the same one that is disposed when the connection
        // Single is disposed.
        Disposables.addTo(Completable.fromAction(() -> forwardState(newState)), disposables);
    }
}
