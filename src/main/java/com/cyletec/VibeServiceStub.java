/*
 * Stands in for the vibe service binding while no real one is connected. Each call asks the
 * manager for the resolved service, which may start a connection, and forwards to it.
 * registerCallback and disconnect run the forwarding chain through execute and return nothing,
 * while getState blocks for the answer. A state read that fails for any reason other than a
 * RemoteException, including the one-second timeout, answers INITIALIZING instead of an error.
 */
package com.cyletec;

import android.os.RemoteException;

import com.cyletec.model.api.VibeState;
import com.cyletec.service.VibeServiceBinding;
import com.cyletec.service.VibeServiceCallback;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Stub implementation of vibe service that forwards calls to the resolved service.
 */
class VibeServiceStub extends VibeServiceBinding.Stub {

    final VibeStateManager outer;

    public VibeServiceStub(VibeStateManager outer) {
        this.outer = outer;
    }

    private static CompletableSource disconnectCompletable(VibeServiceBinding binding) {
        return Completable.fromAction(binding::disconnect);
    }

    /**
     * Adapts the blocking binder call to a Single, so a RemoteException becomes an error signal
     * instead of being thrown.
     */
    private static void fetchState(VibeServiceBinding binding, SingleEmitter<VibeState> emitter) {
        try {
            VibeState state = binding.getState();
            emitter.onSuccess(state);
        } catch (RemoteException e) {
            emitter.onError(e);
        }
    }

    private static void registerFor(VibeServiceBinding binding, VibeServiceCallback callback) throws RemoteException {
        binding.registerCallback(callback);
    }

    private static CompletableSource registerCompletable(VibeServiceCallback callback, VibeServiceBinding binding) {
        return Completable.fromAction(() -> registerFor(binding, callback));
    }

    private static SingleSource<VibeState> fetchSingle(VibeServiceBinding binding) {
        return new SingleCreate<>(emitter -> fetchState(binding, emitter), 0);
    }

    /**
     * Only a RemoteException is passed on; anything else, such as a TimeoutException from the
     * one-second limit in getState, is replaced with INITIALIZING, meaning the state is not known
     * yet.
     */
    private static SingleSource<VibeState> fallbackState(Throwable err) {
        if (err instanceof RemoteException) {
            return Single.error(err);
        }
        return Single.just(VibeState.INITIALIZING);
    }

    @Override
    public void registerCallback(VibeServiceCallback callback) {
        Single<VibeServiceBinding> service = VibeStateManager.obtainServiceFor(outer);
        new CompletableFlatMap<>(6, service, binding -> registerCompletable(callback, binding)).execute();
    }

    @Override
    public void disconnect() {
        Single<VibeServiceBinding> service = VibeStateManager.obtainServiceFor(outer);
        new CompletableFlatMap<>(6, service, VibeServiceStub::disconnectCompletable).execute();
    }

    @Override
    public VibeState getState() {
        Single<VibeServiceBinding> service = VibeStateManager.obtainServiceFor(outer);
        Single<VibeState> state = new SingleTransform<>(service, VibeServiceStub::fetchSingle, 0);
        // The wait is limited to one second and measured on the manager's shared timeout
        // scheduler.
        Single<VibeState> timedState = state.timeout(1L, TimeUnit.SECONDS, ExecutorHolder2.getTimeoutScheduler());
        // Blocks the calling thread until a state, the INITIALIZING fallback or a RemoteException
        // arrives.
        return new SingleTransform<>(timedState, VibeServiceStub::fallbackState, 2).blockingGet();
    }
}
